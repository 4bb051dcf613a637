/*
 * Runs face-based identity checks. checkId first checks the login state, name and ID number
 * locally, then asks the backend for a verification order and passes the returned data to
 * openCloudFaceService. checkHead skips the local checks and sends its data to
 * openCloudFaceServiceHeadOnly. Both open methods log in to the face-verify SDK with initSdk and
 * start the capture only inside onLoginSuccess. Every branch shown ends in one call to the
 * caller's callback, skipped when it is null, and no state is kept between calls: the Activity and
 * callback travel inside the anonymous listeners.
 */
package com.elvivan.joytalk.util.face;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.data.UserFaceData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.api.result.WbFaceVerifyResult;
import com.webank.facelight.process.FaceVerifyStatus;

import java.util.UUID;

public class AppFaceHelper implements LifecycleObserver {
    private static final String TAG = "AppFaceHelper";
    /**
     * Created lazily by the first getInstance call; later calls return the same object.
     */
    private static AppFaceHelper mFaceHelper;

    public static AppFaceHelper getInstance() {
        if (mFaceHelper == null) {
            mFaceHelper = new AppFaceHelper();
        }
        return mFaceHelper;
    }

    /**
     * VERIFY_SUCCESS and VERIFY_FAIL come from a finished SDK verification. NET_FAIL comes from a
     * failed backend request, and in checkId also from not being logged in. FAIL covers bad local
     * input, SDK login failure and a missing SDK result or error.
     */
    public enum RESULT {
        VERIFY_SUCCESS, VERIFY_FAIL, NET_FAIL, FAIL
    }

    /**
     * orderNo is filled only on VERIFY_SUCCESS. reason and code come from the SDK error on
     * VERIFY_FAIL, and reason carries a fixed text on SDK login failure. In every other case the
     * code here passes empty strings.
     */
    public interface IDAuthCallback {
        void onIDAuth(RESULT result, String orderNo, String reason, String code);
    }

    /**
     * Returns false after a toast and a synchronous callback when the login, name or ID check
     * fails, in that order. Returns true as soon as the backend request is sent, and the real
     * outcome arrives later through the callback.
     */
    public boolean checkId(final Activity activity, String userName, String IDCard, final IDAuthCallback callback) {
        if (!AppAccountHelper.get().isLogin()) {
            AppToastHelper.show("请先登录");
            if (callback != null)
                callback.onIDAuth(RESULT.NET_FAIL, "", "", "");
            return false;
        }
        if (userName == null || userName.length() == 0) {
            AppToastHelper.show("用户姓名不能为空");
            if (callback != null)
                callback.onIDAuth(RESULT.FAIL, "", "", "");
            return false;
        }
        if (IDCard == null || IDCard.length() == 0) {
            AppToastHelper.show("用户证件号不能为空");
            if (callback != null)
                callback.onIDAuth(RESULT.FAIL, "", "", "");
            return false;
        }
        // Only a lowercase x is changed: for example "...123x" becomes "...123X". This happens
        // before validation, so the check and the backend both get the uppercase form.
        if (IDCard.contains("x")) {//身份证最后一位，x必须是大写
            IDCard = IDCard.replace('x', 'X');
        }
        IdentifyCardValidateHelper idcHelper = new IdentifyCardValidateHelper();//验证用户证件号是否合法，不合法，弹出提示
        // The number passes only when validate_effective returns a string equal to the input. Any
        // other returned string is treated as an invalid number.
        if (!IdentifyCardValidateHelper.validate_effective(IDCard).equals(IDCard)) {
            AppToastHelper.show("用户证件号错误");
            if (callback != null)
                callback.onIDAuth(RESULT.FAIL, "", "", "");
            return false;
        }
        // A random UUID with its four dashes removed gives a 32-character hex string.
        String nonceStr = UUID.randomUUID().toString().replace("-", "");
        Log.i(TAG, "Called Face Verify Sdk nonceStr=" + nonceStr);

        String finalIDCard = IDCard;
        // On success, the order data goes straight to the SDK flow. On error, super.onError runs
        // first, then the caller gets NET_FAIL with empty strings.
        NetworkConfig.getInstance().getApiService().faceCheckId(userName, finalIDCard).compose(new IMTransformer<>(null)).subscribe(new HttpDataCallback<UserFaceData>() {
            @Override
            protected void onDataResult(UserFaceData data) {
                openCloudFaceService(activity, data, callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.onIDAuth(RESULT.NET_FAIL, "", "", "");
            }
        });


        return true;
    }

    /**
     * Copies the backend fields into InputData in the order the SDK constructor takes them, with
     * GRADE mode, then packs the options into a Bundle. Verification can only start after initSdk
     * reports a successful login, which is why startWbFaceVerifySdk is nested inside
     * onLoginSuccess.
     */
    private void openCloudFaceService(Activity activity, UserFaceData data, IDAuthCallback callback) {
        Log.d(TAG, "openCloudFaceService");
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                data.getFaceId(),
                data.getOrderNo(),
                data.getWebankAppId(),
                data.getVersion(),
                data.getNonce(),
                data.getUserId(),
                data.getNonceTicket(),
                FaceVerifyStatus.Mode.GRADE,
                data.getLicense());
        // 传入必要参数
        final Bundle param = new Bundle();
        param.putSerializable("inputData", inputData);
        // 不显示结果页面
        param.putBoolean("showSuccessPage", false);
        param.putBoolean("showFailPage", false);
        // 设置 UI 的颜色格式
        param.putString("colorMode", "white");
        // 设置视频上传模式
        param.putBoolean("videoUpload", true);
        param.putBoolean("playVoice", true);//设置是否播放提示音
        // 设置对比类型
        param.putString("compareType", "idCard");

        Log.d(TAG, "WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, param, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // A null result or a failed result without an error both map to FAIL. Only
                        // a failed result that carries an error maps to VERIFY_FAIL, with that
                        // error's reason and code.
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d(TAG, "刷脸成功! liveRate=" + result.getLiveRate()
                                        + "; similarity=" + result.getSimilarity());
                                if (callback != null)
                                    callback.onIDAuth(RESULT.VERIFY_SUCCESS, result.getOrderNo(), "", "");
                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    // The callback runs before the failure is logged. When the
                                    // error domain is the compare-server one, the liveness and
                                    // similarity scores are logged as well.
                                    if (callback != null)
                                        callback.onIDAuth(RESULT.VERIFY_FAIL, "", error.getReason(), error.getCode());
                                    Log.d(TAG, "刷脸失败！domain=" + error.getDomain() + " ;code= "
                                            + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                } else {
                                    Log.e(TAG, "sdk返回error为空！");
                                    if (callback != null)
                                        callback.onIDAuth(RESULT.FAIL, "", "", "");
                                }
                            }
                        } else {
                            Log.e(TAG, "sdk返回结果为空！");
                            if (callback != null)
                                callback.onIDAuth(RESULT.FAIL, "", "", "");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // The SDK's error object is not passed on: the caller gets a fixed reason and an
                // empty code.
                Log.i(TAG, "onLoginFailed!");
                if (callback != null)
                    callback.onIDAuth(RESULT.FAIL, "", "登录刷脸sdk失败", "");
            }
        });
    }

    /**
     * Same four values as IDAuthCallback, used by the checkHead flow.
     */
    public interface OnlyFaceAuthCallback {
        void onFaceAuth(RESULT result, String orderNo, String reason, String code);
    }

    /**
     * Sends no name or ID number and returns nothing, so the result is known only through the
     * callback. A network error gives NET_FAIL with a fixed retry message.
     */
    public void checkHead(Activity activity, OnlyFaceAuthCallback callback) {
        NetworkConfig.getInstance().getApiService().faceCheckHead().compose(new IMTransformer<>(null)).subscribe(new HttpDataCallback<UserFaceData>() {
            @Override
            protected void onDataResult(UserFaceData data) {
                openCloudFaceServiceHeadOnly(activity, data, callback);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callback != null)
                    callback.onFaceAuth(RESULT.NET_FAIL, "", "检查失败，请重试", "");
            }
        });
    }


    /**
     * Uses the same InputData mapping and Bundle options as openCloudFaceService, including
     * compareType "idCard". It differs only in the callback type and in the reason text given on
     * the FAIL paths.
     */
    public void openCloudFaceServiceHeadOnly(Activity activity, UserFaceData data, OnlyFaceAuthCallback callback) {
        Log.d(TAG, "openCloudFaceService");
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(
                data.getFaceId(),
                data.getOrderNo(),
                data.getWebankAppId(),
                data.getVersion(),
                data.getNonce(),
                data.getUserId(),
                data.getNonceTicket(),
                FaceVerifyStatus.Mode.GRADE,
                data.getLicense());
        // 传入必要参数
        final Bundle param = new Bundle();
        param.putSerializable("inputData", inputData);
        // 不显示结果页面
        param.putBoolean("showSuccessPage", false);
        param.putBoolean("showFailPage", false);
        // 设置 UI 的颜色格式
        param.putString("colorMode", "white");
        // 设置视频上传模式
        param.putBoolean("videoUpload", true);
        param.putBoolean("playVoice", true);//设置是否播放提示音
        // 设置对比类型
        param.putString("compareType", "idCard");

        Log.d(TAG, "WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk.getInstance().initSdk(activity, param, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                WbCloudFaceVerifySdk.getInstance()
                        .startWbFaceVerifySdk(activity, new WbCloudFaceVerifyResultListener() {
                            @Override
                            public void onFinish(WbFaceVerifyResult result) {
                                if (result != null) {
                                    if (result.isSuccess()) {
                                        Log.d(TAG, "刷脸成功! liveRate=" + result.getLiveRate()
                                                + "; similarity=" + result.getSimilarity());
                                        if (callback != null)
                                            callback.onFaceAuth(RESULT.VERIFY_SUCCESS, result.getOrderNo(), "", "");
                                    } else {
                                        WbFaceError error = result.getError();
                                        if (error != null) {
                                            if (callback != null)
                                                callback.onFaceAuth(RESULT.VERIFY_FAIL, "", error.getReason(), error.getCode());
                                            Log.d(TAG, "刷脸失败！domain=" + error.getDomain() + " ;code= "
                                                    + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                            if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                                Log.d(TAG, "对比失败，liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                            }
                                        } else {
                                            Log.e(TAG, "sdk返回error为空！");
                                            // Unlike the checkId flow, a missing SDK error here
                                            // still gives the caller a non-empty reason.
                                            if (callback != null)
                                                callback.onFaceAuth(RESULT.FAIL, "", "认证失败", "");
                                        }
                                    }
                                } else {
                                    Log.e(TAG, "sdk返回结果为空！");
                                    if (callback != null)
                                        callback.onFaceAuth(RESULT.FAIL, "", "认证失败", "");
                                }
                            }
                        });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                if (callback != null)
                    callback.onFaceAuth(RESULT.FAIL, "", "登录刷脸sdk失败", "");
            }
        });
    }

    /**
     * Runs on ON_DESTROY only after this instance is added as an observer to a Lifecycle, and its
     * body is empty.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void OnDestory() {
    }

}
