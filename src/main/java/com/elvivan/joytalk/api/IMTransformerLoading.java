/*
 * Shows the view model's loading dialog when a Single is subscribed and dismisses it when the
 * Single succeeds or fails. It sets no scheduler, so these calls run on whatever thread the chain
 * uses at that point.
 */
package com.elvivan.joytalk.api;

import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.base.type.DialogAction;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.SingleTransformer;

public class IMTransformerLoading<T> implements SingleTransformer<T,T>{

    private BaseViewModel vm;

    public IMTransformerLoading(BaseViewModel vm){
        this.vm = vm;
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe(disposable -> {
            if(vm!= null){
                vm.setDialogActionMutableLiveData(DialogAction.SHOW);
            }
        }).doOnTerminate(() -> {
            // doOnTerminate skips disposal, so a disposed chain never posts DISMISS.
            if(vm!= null){
                vm.setDialogActionMutableLiveData(DialogAction.DISMISS);
            }
        });
    }
}
