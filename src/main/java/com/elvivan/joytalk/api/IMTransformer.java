/*
 * Composed onto a Single, this runs the upstream subscription on the io scheduler and delivers the
 * result on the Android main thread. It registers the subscription's Disposable with the view
 * model when subscribed, and removes it again on success or error.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class IMTransformer<T> implements SingleTransformer<T,T>{

    private Disposable disposable;
    private BaseViewModel vm;

    public IMTransformer(BaseViewModel vm){
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            this.disposable = disposable;
            if(vm!= null){
                vm.addDisposable(disposable);
            }
        }).doOnTerminate(() -> {
            // This reads the field, not a lambda parameter, so it removes whichever Disposable the
            // most recent subscription stored. doOnTerminate does not fire on disposal.
            if(vm!= null){
                vm.removeDisposable(disposable);
            }
        });
    }
}
