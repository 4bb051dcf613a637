/*
 * Publishes a list of strings through LiveData for observers of the discovery screen.
 */
package com.elvivan.joytalk.ui.main.found;

import androidx.lifecycle.MutableLiveData;

import com.elvivan.joytalk.base.viewmodel.BaseViewModel;

import java.util.List;

public class FoundViewModel extends BaseViewModel {


    public MutableLiveData<List<String>> mFeedListLiveData = new MutableLiveData<>();

    public void loadFeedNearBy() {

    }
}
