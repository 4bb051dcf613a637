/*
 * Runs upstream work on the io scheduler and delivers results on the Android main thread. It also
 * ties each subscription to a BaseViewModel: the disposable is registered when the Single is
 * subscribed and removed when the Single ends. A null view model skips only this bookkeeping.
 */
package com.torratix.base.api;

import com.torratix.base.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class IMTransformer<T> implements SingleTransformer<T,T> {

    private Disposable disposable;
    private BaseViewModel vm;

    public IMTransformer(BaseViewModel vm) {
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.disposable = disposable;
                    if (vm != null){
                        vm.addDisposable(disposable);
                    }
                })
                .doOnTerminate(() -> {
                    if (vm != null){
                        vm.removeDisposable(disposable);
                    }
                });
    }
}
