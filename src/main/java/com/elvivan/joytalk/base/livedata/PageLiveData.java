/*
 * Pairs a MutableLiveData with a page counter so observers can tell first-page results from later
 * ones.
 */
package com.elvivan.joytalk.base.livedata;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public class PageLiveData<T> {
    public MutableLiveData<T> liveData = new MutableLiveData<>();
    private int page = 1;

    public void observe(LifecycleOwner owner, PageObserver<T> observer) {
        liveData.observe(owner, book -> {
            // page is read when the value is delivered, and setValue bumps it only after dispatch,
            // so an observer that is active during the first load sees true.
            observer.onChanged(book, page == 1);
        });
    }

    public void setValue(T t) {
        liveData.setValue(t);
        page++;
    }

    public T getValue() {
        return liveData.getValue();
    }

    public int getPage() {
        return page;
    }

    public void initPage() {
        page = 1;
    }

    public interface PageObserver<T> {
        void onChanged(@Nullable T t, boolean initPage);
    }
}
