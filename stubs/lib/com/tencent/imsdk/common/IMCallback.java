// Stand-in for the Tencent IM SDK's com.tencent.imsdk.common.IMCallback: hands a result on to a V2TIMCallback.
package com.tencent.imsdk.common;

import com.tencent.imsdk.v2.V2TIMCallback;

public class IMCallback<T> {
    private final V2TIMCallback callback;

    public IMCallback(V2TIMCallback callback) {
        this.callback = callback;
    }

    public void success(T data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void fail(int code, String msg) {
        if (callback != null) {
            callback.onError(code, msg);
        }
    }
}
