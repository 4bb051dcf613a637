/*
 * Posts DialogAction.SHOW to the view model when a Single is subscribed and DISMISS when it
 * succeeds or fails. It does no thread switching of its own. A null view model makes it a
 * pass-through.
 */
package com.torratix.base.api;

import com.torratix.base.base.BaseViewModel;
import com.elvivan.joytalk.base.type.DialogAction;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class IMTransformerLoading<T> implements SingleTransformer<T,T> {
    private BaseViewModel vm;

    public IMTransformerLoading(BaseViewModel vm) {
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream
                .doOnSubscribe(disposable -> {
                    if (vm != null){
                        vm.setDialogActionMutableLiveData(DialogAction.SHOW);
                    }
                })
                .doOnTerminate(() -> {
                    if (vm != null){
                        vm.setDialogActionMutableLiveData(DialogAction.DISMISS);
                    }
                });
    }
}
