/*
 * Holds the LiveData shared by list screens: the current page number and the footer request state.
 * Each is exposed through a getter for observers and a setter that calls setValue.
 */
package com.elvivan.joytalk.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elvivan.joytalk.base.type.RequestFootType;

/**
 * <pre>
 *     desc   : 定义framework中各层通用LiveData,用于列表
 * </pre>
 */
public class BaseListViewModel extends ViewModel {
    protected MutableLiveData<RequestFootType> mRequestFootTypeMutableLiveData = new MutableLiveData<>();
    protected MutableLiveData<Integer> mPageMutableLiveData;

    public BaseListViewModel() {
        mPageMutableLiveData = new MutableLiveData<>();
        // Page numbering starts at 1, so the first load asks for page 1; the footer LiveData
        // starts with no value.
        mPageMutableLiveData.setValue(1);
    }

    public MutableLiveData<RequestFootType> getRequestFootTypeMutableLiveData() {
        return mRequestFootTypeMutableLiveData;
    }

    public void setRequestFootTypeMutableLiveData(RequestFootType type) {
        mRequestFootTypeMutableLiveData.setValue(type);
    }

    public MutableLiveData<Integer> getPageMutableLiveData() {
        return mPageMutableLiveData;
    }

    public void setPageMutableLiveData(Integer value) {
        mPageMutableLiveData.setValue(value);
    }

}
