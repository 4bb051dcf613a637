/*
 * Sorts an ApiResponse delivered by an RxJava Single by its code. Code 0 goes to the subclass's
 * onResult. Code 401 shows a login-expired toast and posts true on the "logout" event bus channel.
 * Any other code is wrapped in HttpResultException and sent through onError, which toasts that
 * message; transport failures toast a generic server-connection text instead.
 */
package com.torratix.base.api;

import android.text.TextUtils;

import com.elvivan.joytalk.util.AppToastHelper;
import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import com.elvivan.joytalk.data.ApiResponse;

/**
 * Http请求回调
 */
public abstract class HttpCallback<T> implements SingleObserver<ApiResponse<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onSuccess(ApiResponse<T> t) {
        int code = t.getCode();
        if (code == 0) {
            onResult(t);
        }else if (code == 401){
            AppToastHelper.show("登录过期，请重新登录");
            LiveEventBus.get("logout").post(true);
        }
        else {
            // A null or empty msg falls back to the network-error text, so the toast is never
            // blank.
            String message = TextUtils.isEmpty(t.getMsg()) ? "网络连接错误，请检查一下网络设置" : t.getMsg();
            onError(new HttpResultException(message));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpResultException){
            AppToastHelper.show(e.getMessage());
        }else{
            // 服务器连接错误
            AppToastHelper.show("服务器连接错误");
        }
    }

    /**
     * http请求结果回调
     */
    protected abstract void onResult(ApiResponse<T> response);
}
