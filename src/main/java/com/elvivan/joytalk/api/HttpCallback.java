/*
 * Runs every API response from an RxJava Single through one error policy. Code 0 goes to the
 * subclass's onResult. Code 401 shows an expiry toast and logs the account out. Any other code
 * becomes a TaskCancelException carrying the server message, or a fallback string when the message
 * is empty. onError toasts that message, or a fixed connection-error text for any other throwable.
 */
package com.elvivan.joytalk.api;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.TaskCancelException;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

//本层主要用于统一流程化错误处理，大体为401重新登录，有具体提示信息则提示，否则提示网络连接错误
public abstract class HttpCallback<T> implements SingleObserver<ApiResponse<T>> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<T> data) {

        final int code = data.getCode();
        if (code == 0) {
            onResult(data);
        } else if (code == 401) {
            AppToastHelper.show("登录过期，请重新登录");
            // A 401 calls neither onResult nor onError, so subclasses get no callback at all for
            // an expired login.
            AppAccountHelper.get().logout();
        } else {
            String errMsg = data.getMsg();
            if(TextUtils.isEmpty(errMsg)){
                errMsg = App.app.getResources().getString(R.string.app_network_error);
            }
            onError(new TaskCancelException(errMsg));
        }
    }


    @Override
    public void onError(Throwable throwable) {
        if (throwable instanceof TaskCancelException) {
            AppToastHelper.show(throwable.getMessage());
        } else {
            AppToastHelper.show("服务器连接错误");
        }
    }

    protected abstract void onResult(ApiResponse<T> data);
}
