/*
 * Tells the view model that refreshing has finished once a Single succeeds or fails, without
 * changing threads.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.base.BaseViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class IMTransformerRefresh<T> implements SingleTransformer<T,T>{

    private BaseViewModel vm;

    public IMTransformerRefresh(BaseViewModel vm){
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        // The subscribe hook is empty, so subscribing has no side effect here.
        return upstream.doOnSubscribe(disposable -> {
        }).doOnTerminate(() -> {
            if(vm!= null){
                vm.setRefreshFinish();
            }
        });
    }
}
