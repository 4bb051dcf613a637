// Stand-in for the WeBank face-verification SDK (com.webank.facelight): a service that can't be had here; the SDK session opens, but every verification ends not passed, with an error.
package com.webank.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** Opens a session with the order data in params ("inputData"); without it the login fails. */
    public void initSdk(Context context, Bundle params, final WbCloudFaceVerifyLoginListener listener) {
        inputData = (InputData) params.getSerializable("inputData");
        main.post(new Runnable() {
            @Override
            public void run() {
                if (inputData == null) {
                    listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "NO_INPUT_DATA", "inputData missing", "缺少刷脸参数"));
                } else {
                    listener.onLoginSuccess();
                }
            }
        });
    }

    /** No face-verification service is reachable, so the result is always not passed. */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        final String orderNo = inputData == null ? null : inputData.orderNo;
        main.post(new Runnable() {
            @Override
            public void run() {
                WbFaceError error = new WbFaceError("WBFaceErrorDomainNativeProcess", "SERVICE_UNAVAILABLE",
                        "face verification service unavailable", "刷脸服务不可用");
                listener.onFinish(new WbFaceVerifyResult(false, orderNo, null, null, error));
            }
        });
    }

    /** Order data the backend issues for one verification; only the order number is used here. */
    public static class InputData implements Serializable {
        final String orderNo;

        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String licence) {
            this.orderNo = orderNo;
        }
    }
}
