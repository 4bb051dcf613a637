/*
 * Calls the view model's setRefreshFinish once a Single succeeds or fails; the empty doOnSubscribe
 * adds nothing.
 */
package com.torratix.base.api;

import com.torratix.base.base.BaseViewModel;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class IMTransformerRefresh<T> implements SingleTransformer<T,T> {
    private BaseViewModel vm;

    public IMTransformerRefresh(BaseViewModel vm) {
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .doOnSubscribe(disposable -> {
                })
                .doOnTerminate(() -> {
                    if (vm != null){
                        vm.setRefreshFinish();
                    }
                });
    }
}
