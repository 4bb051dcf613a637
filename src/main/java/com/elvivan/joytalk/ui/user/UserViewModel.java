/*
 * Issues the app's requests for user accounts, profiles, social lists, verification and membership
 * through OkGo, and republishes each result on a public MutableLiveData that screens observe. Most
 * request methods follow one shape. An OkGoJsonCallback drives the inherited dialog LiveData,
 * checks the envelope's isSuccess flag, and then either updates the cached account in
 * AppAccountHelper and sets a result LiveData, or toasts the server message; transport failures
 * toast a network-error string. Paged lists share the inherited page counter and request-state
 * LiveData: each first-page loader resets the counter to 1, and each load-more call asks for the
 * next page and advances the counter only after a full page of 10. File upload goes straight to
 * Alibaba Cloud OSS with temporary credentials fetched from the backend, and reports back with
 * postValue from the SDK's callback thread.
 */
package com.elvivan.joytalk.ui.user;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.R;
import com.elvivan.joytalk.base.callback.ApiEmptyResponse;
import com.elvivan.joytalk.base.callback.ApiResponse;
import com.elvivan.joytalk.base.callback.OkGoJsonCallback;
import com.elvivan.joytalk.base.type.RequestType;
import com.elvivan.joytalk.base.viewmodel.PayViewModel;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.LoginResponse;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserNumberData;
import com.elvivan.joytalk.data.UserRaiseMemberData;
import com.elvivan.joytalk.data.UserTrialDayData;
import com.elvivan.joytalk.data.UserWXData;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserViewModel extends PayViewModel {

    /**
     * Receives the data string returned by sendSmsCode, whichever of the three code types was
     * requested.
     */
    public MutableLiveData<String> mLoginSendCodeLiveData = new MutableLiveData<>();
    /**
     * Set only by loginByMobile, after the token and the cached account have been stored.
     */
    public MutableLiveData<UserInfoData> mMobileLoginLiveData = new MutableLiveData<>();
    /**
     * Shared by both getUserInfo overloads, so it carries the signed-in user's profile or any
     * other user's profile, depending on which call answered last.
     */
    public MutableLiveData<UserInfoData> mUserInfoLiveData = new MutableLiveData<>();
    /**
     * Carries an empty string as a bare success signal from editUserInfo; the value itself holds
     * no data.
     */
    public MutableLiveData<String> mEditUserInfoLiveData = new MutableLiveData<>();
    /**
     * Republishes the same UserInfoData instance that was passed to addUserAttention, after its
     * attention flag has been changed.
     */
    public MutableLiveData<UserInfoData> mUserAttentionLiveData = new MutableLiveData<>();
    /**
     * Attention totals from getUserNumberInfo, published after the same totals are cached in
     * AppAccountHelper.
     */
    public MutableLiveData<UserNumberData> mUserNumberInfoLiveData = new MutableLiveData<>();
    /**
     * Written with postValue from the OSS callback thread; it carries the local path and the
     * uploaded object key.
     */
    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();
    /**
     * First page of one user's posts from loadUserFeedList; no other method writes it.
     */
    public MutableLiveData<List<FeedData>> mFeedListLiveData = new MutableLiveData<>();
    /**
     * Written by postIDVerifyResult; the value depends on the caller's input, not on the server
     * response body.
     */
    public MutableLiveData<Boolean> mVerifyResultLiveData = new MutableLiveData<>();
    /**
     * Shared by verifyEducation and verifyEduAboard: true on a successful response, false on a
     * network error, and no value on a server-side rejection.
     */
    public MutableLiveData<Boolean> mVerifyEducationLiveData = new MutableLiveData<>();
    /**
     * Written by blockUser with the block direction, and by reportUser with true.
     */
    public MutableLiveData<Boolean> mBlockUserLiveData = new MutableLiveData<>();
    /**
     * Set to true after a successful getVipTrail call; it is never set to false.
     */
    public MutableLiveData<Boolean> mVipTrailLiveData = new MutableLiveData<>();

    /**
     * Card list from loadVipList, published as returned, including when it is empty.
     */
    public MutableLiveData<List<VipCardData>> mVipListLiveData = new MutableLiveData<>();
    /**
     * First page of either super-like list; whichever list loaded last owns the value.
     */
    public MutableLiveData<List<SuperLikeUserData>> mSuperUserListLiveData = new MutableLiveData<>();
    /**
     * Subsequent pages of either super-like list; observers append them to what
     * mSuperUserListLiveData delivered.
     */
    public MutableLiveData<List<SuperLikeUserData>> mMoreSuperUserListLiveData = new MutableLiveData<>();
    /**
     * First page of the fans, follow, my-like, visitor, like-me and dont-like lists, and also the
     * help list.
     */
    public MutableLiveData<List<UserInfoData>> mUserListLiveData = new MutableLiveData<>();
    /**
     * Next pages of the six paged user lists; the help list has no load-more, so it never writes
     * here.
     */
    public MutableLiveData<List<UserInfoData>> mMoreUserListLiveData = new MutableLiveData<>();
    /**
     * First page of the block list.
     */
    public MutableLiveData<List<BlockUserData>> mBlockUserListLiveData = new MutableLiveData<>();
    /**
     * Next pages of the block list, driven by the same shared page counter as the other lists.
     */
    public MutableLiveData<List<BlockUserData>> mMoreBlockUserListLiveData = new MutableLiveData<>();
    /**
     * Set only when superLike gets both a success flag and a data string of "true".
     */
    public MutableLiveData<UserInfoData> mSuperLikeLiveData = new MutableLiveData<>();
    /**
     * Republishes the unchanged UserInfoData passed to like once the server accepts it.
     */
    public MutableLiveData<UserInfoData> mLikeLiveData = new MutableLiveData<>();
    /**
     * Empty-string trigger written after a successful account cancellation.
     */
    public MutableLiveData<String> mLogoutLiveData = new MutableLiveData<>();
    public MutableLiveData<UserWXData> mWXLoginLiveData = new MutableLiveData<>();
    /**
     * Never receives null from getUserRaiseMember, because a missing payload is replaced by a
     * default instance.
     */
    public MutableLiveData<UserRaiseMemberData> mRaiseMemberLiveData = new MutableLiveData<>();
    /**
     * Set from getTrailVipDay on success only; failures leave the previous value in place.
     */
    public MutableLiveData<UserTrialDayData> mVipTrailDayLiveData = new MutableLiveData<>();

    /**
     * Requests account cancellation. Most methods here share this dialog pattern: onStart shows
     * the dialog, onSuccess dismisses it before looking at isSuccess so it closes for both server
     * outcomes, and onError dismisses it after the toast.
     */
    public void deleteAccount() {
        OkGo.<ApiEmptyResponse>get("https://api.service.example/social/userInfo/cancelAccount")
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        // Only the envelope flag decides the outcome; on a rejection the server's
                        // own message is toasted and mLogoutLiveData is left untouched, so the
                        // screen stays where it is.
                        if (response.isSuccess()) {
                            mLogoutLiveData.setValue("");
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Signs in with a phone number and the code obtained from sendSmsCode with type 1. The server
     * answer carries both a token and the user profile.
     */
    public void loginByMobile(String mobile, String code) {
        OkGo.<ApiResponse<LoginResponse>>get("https://api.service.example/appUser/mobileLogin")
                .params("phone", mobile)
                .params("code", code)
                .execute(new OkGoJsonCallback<ApiResponse<LoginResponse>>() {
                    @Override
                    public void onStart(Request<ApiResponse<LoginResponse>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<LoginResponse> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The token is stored first, then the cached account, and only then is
                            // the user published, so an observer of mMobileLoginLiveData already
                            // finds both in AppAccountHelper. A success envelope with null data
                            // would throw here, because getData() is dereferenced without a check.
                            AppAccountHelper.get().setToken(response.getData().token);
                            AppAccountHelper.get().updateAccount(response.getData().userInfo);
                            mMobileLoginLiveData.setValue(response.getData().userInfo);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<LoginResponse>> response) {
                        super.onError(response);
                        // A transport failure toasts a generic network string rather than any
                        // server text, because no envelope was decoded.
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    /**
     * @param type 1:登录 2:更换手机号 3:绑定
     */
    public void sendSmsCode(int type, String phone) {
        // The initial value doubles as the fallback. Any type other than 2 or 3 ends up on the
        // login code endpoint, including 1 and out-of-range values such as 0 or 4. For example,
        // sendSmsCode(2, phone) reassigns api to the change-mobile endpoint before the request is
        // built.
        String api = "https://api.service.example/appUser/sendSmsCode";
        if (type == 1) {
            api = "https://api.service.example/appUser/sendSmsCode";
        } else if (type == 2) {
            api = "https://api.service.example/appUser/updateMobileSendSmsCode";
        } else if (type == 3) {
            api = "https://api.service.example/appUser/bindSendSmsCode";
        }
        OkGo.<ApiResponse<String>>get(api)
                .params("phone", phone)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // All three code types deliver their data string to the same
                            // mLoginSendCodeLiveData, so an observer cannot tell from the value
                            // alone which type was requested.
                            mLoginSendCodeLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Exchanges the given code at the wx callback endpoint and hands the returned UserWXData to
     * listeners, with the usual dialog handling around it.
     */
    public void wxLogin(String code) {
        OkGo.<ApiResponse<UserWXData>>get("https://api.service.example/appUser/callback/wx")
                .params("code", code)
                .execute(new OkGoJsonCallback<ApiResponse<UserWXData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserWXData>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserWXData> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The result goes out on the LiveEventBus key "wx_login_data", not on
                            // a field of this view model. Any subscriber to that key receives it,
                            // including ones on other screens, while this instance's observers get
                            // nothing directly.
                            LiveEventBus.get("wx_login_data").post(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<UserWXData>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    /**
     * Binds a mobile number, verified by smsCode, to the account known by openId, and treats the
     * bind as a login: the server returns a token and user just as in loginByMobile.
     */
    public void bindWX(String mobile, String openId, String smsCode) {
        OkGo.<ApiResponse<LoginResponse>>get("https://api.service.example/appUser/bindMobile")
                .params("mobile", mobile)
                .params("code", smsCode)
                .params("openId", openId)
                .execute(new OkGoJsonCallback<ApiResponse<LoginResponse>>() {
                    @Override
                    public void onStart(Request<ApiResponse<LoginResponse>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<LoginResponse> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // Same order as loginByMobile: token, then cached account, then the
                            // event. The user is announced on the LiveEventBus key "user_login",
                            // so listeners anywhere in the app can react to the sign-in.
                            AppAccountHelper.get().setToken(response.getData().token);
                            AppAccountHelper.get().updateAccount(response.getData().userInfo);
                            LiveEventBus.get("user_login").post(response.getData().userInfo);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<LoginResponse>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });

    }

    /**
     * Fetches the signed-in user's own profile. onStart adds nothing beyond the base callback, so
     * no dialog is shown for this request, but success and error still send DISMISS to the shared
     * dialog LiveData.
     */
    public void getUserInfo() {
        OkGo.<ApiResponse<UserInfoData>>post("https://api.service.example/social/userInfo/getUserInfoSelf")
                .execute(new OkGoJsonCallback<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserInfoData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserInfoData> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The cache is updated before publishing, so observers that read
                            // AppAccountHelper inside their callback see the fresh profile rather
                            // than the old one.
                            AppAccountHelper.get().updateAccount(response.getData());
                            mUserInfoLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<UserInfoData>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Fetches the signed-in user's attention totals. This request never touches dialog state, so
     * it can run beside other requests without closing their dialogs.
     */
    public void getUserNumberInfo() {
        OkGo.<ApiResponse<UserNumberData>>post("https://api.service.example/social/userInfo/getUserAttentionTotal")
                .execute(new OkGoJsonCallback<ApiResponse<UserNumberData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserNumberData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserNumberData> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // Cache first, LiveData second, for the same reason as in getUserInfo:
                            // observers that read AppAccountHelper get the new numbers.
                            AppAccountHelper.get().updateAccountNumber(response.getData());
                            mUserNumberInfoLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<UserNumberData>> response) {
                        super.onError(response);
                        // A failure only toasts. mUserNumberInfoLiveData keeps its previous value
                        // and the cached totals are unchanged.
                        AppToastHelper.show(R.string.app_network_error);
                    }
                });
    }

    /**
     * Loads any user's profile with distance by social id. It publishes on the same
     * mUserInfoLiveData as the no-argument overload, so a screen observing that field receives
     * both kinds of result.
     */
    public void getUserInfo(long userId) {
        OkGo.<ApiResponse<UserInfoData>>post("https://api.service.example/social/userInfo/getUserInfoAndDistance")
                .params("socialId", userId)
                .execute(new OkGoJsonCallback<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserInfoData>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserInfoData> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The cached account is refreshed only when the requested id matches
                            // the signed-in user's id. Viewing someone else, say id 42 while
                            // signed in as 7, leaves the cache untouched and only publishes.
                            if (AppAccountHelper.get().getUserId() == userId) {
                                AppAccountHelper.get().updateAccount(response.getData());
                            }
                            mUserInfoLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<UserInfoData>> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Follows the user in data when isAttention is true and unfollows when it is false; the flag
     * chooses between the add and remove endpoints.
     */
    public void addUserAttention(boolean isAttention, UserInfoData data) {
        // The same social id is sent under both "id" and "ids", so whichever endpoint is chosen
        // receives it under both keys.
        OkGo.<ApiEmptyResponse>post(isAttention ? "https://api.service.example/social/attention/add"
                : "https://api.service.example/social/attention/remove")
                .params("id", data.getSocialId())
                .params("ids", data.getSocialId())
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // The passed object is changed in place to 1 or 0 and the same
                            // instance is republished, so any list that already holds that object
                            // sees the new flag. A rejected or failed call leaves the object as it
                            // was.
                            data.setIsAttention(isAttention ? 1 : 0);
                            mUserAttentionLiveData.setValue(data);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * Loads only the first page of up to 10 posts for one user. It has no load-more counterpart
     * and never touches the shared page counter.
     */
    public void loadUserFeedList(long socialId) {
        OkGo.<ApiResponse<List<FeedData>>>post("https://api.service.example/social/personalNews/listByUserId")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .params("socialId", socialId)
                .execute(new OkGoJsonCallback<ApiResponse<List<FeedData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<FeedData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // Success sets no request state, even for an empty list; only the
                            // error path writes TYPE_NET_ERROR. Emptiness therefore has to be
                            // judged from the published list itself.
                            mFeedListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<FeedData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Sends every entry of the data's getParamMap() as form parameters, so UserInfoData decides
     * which fields go out. Success publishes an empty string as a signal and does not refresh the
     * cached account.
     */
    public void editUserInfo(UserInfoData userInfoData) {
        OkGo.<ApiEmptyResponse>post("https://api.service.example/social/userInfo/edit")
                .params(userInfoData.getParamMap())
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mEditUserInfoLiveData.setValue("");
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * Changes the bound mobile number using a phone and the code obtained through sendSmsCode with
     * type 2.
     */
    public void editUserMobile(String phone, String code) {
        OkGo.<ApiEmptyResponse>get("https://api.service.example/appUser/updateBindMobile")
                .params("phone", phone)
                .params("code", code)
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            AppToastHelper.show("保存成功");
                            // A success does not publish a result of its own; it chains into
                            // getUserInfo(), which refreshes the cached account and delivers the
                            // updated profile on mUserInfoLiveData. Observers of that field are
                            // how the screen learns the new number.
                            getUserInfo();
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        AppToastHelper.show(R.string.app_network_error);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }


    /**
     * Uploads a local file to the OSS bucket under the profile/ prefix and reports the object key
     * on mUploadLiveData. It must be called on the main thread, because the dialog is set with
     * setValue. Later results arrive through postValue from the SDK's callback thread.
     */
    public void uploadFile(String filePath) {
        File file = new File(filePath);
        // A missing file toasts and returns before any dialog is shown, so nothing has to be
        // dismissed afterwards.
        if (!file.exists()) {
            AppToastHelper.show("文件出错");
            return;
        }
        // SHOWUPLOAD is a separate dialog action from SHOW, and only this method uses it.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOWUPLOAD);
        // The millisecond clock is prefixed to the file name so that repeated uploads of the same
        // name get different keys: at clock 1234, avatar.jpg becomes profile/1234avatar.jpg. Two
        // uploads in the same millisecond would still produce the same key.
        String name = System.currentTimeMillis() + file.getName();
        PutObjectRequest put = new PutObjectRequest("test-app-social", "profile/" + name, file.getPath());

        // Progress is only logged; no LiveData carries it to the screen.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // The SDK calls this provider off the main thread whenever it needs temporary credentials,
        // which is why the blocking OkGo execute() can be used inside it. The backend wraps the
        // four credential fields inside a data member of its response.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                Log.e("uploadFile", "getFederationToken");
                try {
                    String responseBody = OkGo.get("https://api.service.example/social/userInfo/oosSign").execute().body().string();
                    JSONObject responseData = new JSONObject(responseBody);
                    // getString on a nested object returns that object's JSON text, so the second
                    // parse works whether data is sent as an object or as a string that holds
                    // JSON.
                    String dataJson = responseData.getString("data");
                    JSONObject dataObject = new JSONObject(dataJson);
                    String ak = dataObject.getString("accessKeyId");
                    String sk = dataObject.getString("accessKeySecret");
                    String token = dataObject.getString("securityToken");
                    String expiration = dataObject.getString("expiration");
                    // The expiration string is passed to the SDK unchanged, and the SDK uses it to
                    // decide when to call this provider again.
                    return new OSSFederationToken(ak, sk, token, expiration);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when either the request or the JSON parsing throws. The exception is
                // only printed, and the SDK receives null in place of a token.
                return null;
            }
        };

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(6); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数

        String endpoint = "https://oss-cn-shanghai.aliyuncs.com";
        // A new client is built on every call, using the application context, the Shanghai
        // endpoint and the provider above.
        OSS oss = new OSSClient(App.app, endpoint, credentialProvider);
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The presigned public URL is only logged; the published value is the object key,
                // not this URL.
                String url = oss.presignPublicObjectURL("test-app-social", "profile/" + name);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("ResultUrl", url);
                Log.d("RequestId", result.getRequestId());
                FileUploadPicData fileUploadPicData = new FileUploadPicData();
                // path echoes the caller's local path, and fileUrl holds the key relative to the
                // bucket, for example profile/1234avatar.jpg.
                fileUploadPicData.path = filePath;
                fileUploadPicData.fileUrl = "profile/" + name;
                // postValue is used because this callback runs off the main thread, where setValue
                // would throw an IllegalStateException.
                mUploadLiveData.postValue(fileUploadPicData);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Each exception is checked for null separately and only logged; no toast reaches
                // the user when an upload fails.
                if (clientException != null) {
                    // 本地异常如网络异常等。
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // The upload dialog is closed with postValue for the same threading reason as on
                // the success path.
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
            }
        });
    }


    /**
     * Reports the outcome of an identity check to the backend, sending only the arguments that are
     * non-empty.
     */
    public void postIDVerifyResult(String orderNumber, String msg, String code) {
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats null and "" alike. With orderNumber null, msg "x" and code "",
        // the map holds only msg.
        if (!TextUtils.isEmpty(orderNumber)) {
            params.put("orderNumber", orderNumber);
        }
        if (!TextUtils.isEmpty(msg)) {
            params.put("msg", msg);
        }

        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        OkGo.<ApiEmptyResponse>get("https://api.service.example/appUser/getIdentifyResult")
                .params(params)
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // The published value reflects the caller's input, not the server: it
                            // is true exactly when an orderNumber was supplied. The example above
                            // therefore publishes false even on a successful response.
                            mVerifyResultLiveData.setValue(!TextUtils.isEmpty(orderNumber));
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                        // Here the dialog is dismissed after publishing. Because setValue notifies
                        // active observers synchronously, observers of mVerifyResultLiveData run
                        // before DISMISS is sent.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(R.string.app_network_error);
                    }
                });
    }

    /**
     * Submits an education verification code. A network error publishes false, while a server-side
     * rejection only toasts, so observers see false only for transport failures.
     */
    public void verifyEducation(String code) {
        OkGo.<ApiEmptyResponse>get("https://api.service.example/appUser/educationIdentify")
                .params("code", code)
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            mVerifyEducationLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                        // As in postIDVerifyResult, DISMISS comes after the result, so the
                        // observer of mVerifyEducationLiveData runs while the dialog state is
                        // still SHOW.
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        mVerifyEducationLiveData.setValue(false);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(R.string.app_network_error);
                    }
                });
    }

    /**
     * Sends only number to the abroad-education endpoint. It publishes on the same
     * mVerifyEducationLiveData as verifyEducation, with the same rule: true on success, false on a
     * network error.
     */
    public void verifyEduAboard(String schoolName, String number) {
        OkGo.<ApiEmptyResponse>get("https://api.service.example/social/userInfo/abroadEducation")
                .params("number", number)
                .execute(new OkGoJsonCallback<ApiEmptyResponse>() {
                    @Override
                    public void onStart(Request<ApiEmptyResponse, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiEmptyResponse response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            mVerifyEducationLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }

                    @Override
                    public void onError(Response<ApiEmptyResponse> response) {
                        super.onError(response);
                        mVerifyEducationLiveData.setValue(false);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(R.string.app_network_error);
                    }
                });
    }

    /**
     * Loads the first page of fans. The page counter is reset to 1 synchronously, before the
     * request leaves, so a load-more issued after this call asks for page 2 even if this response
     * has not arrived yet.
     */
    public void loadFansList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/attention/listFans")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        // TYPE_LOADING is set in onStart only for first pages; load-more calls
                        // skip it so the list keeps showing its current rows.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // Status for a first page: an empty list, as AppCollectionHelper
                            // judges it, gives TYPE_EMPTY; 1 to 9 items give TYPE_NO_MORE because
                            // a short page must be the last; 10 or more give TYPE_SUCCESS, so more
                            // can be requested. With 7 fans, the screen gets TYPE_NO_MORE.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }
                            // In every branch, including the empty one, the list is published
                            // after the status, so status observers have already run when the list
                            // arrives.
                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        // A failed first page moves the screen to TYPE_NET_ERROR; the counter
                        // stays at the 1 set before the request.
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Loads the next page of fans. pageNum is the counter plus one, read when the call is made, so
     * a counter of 1 requests page 2. Results go to mMoreUserListLiveData, the channel shared by
     * every user-list load-more here.
     */
    public void loadMoreUserList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/attention/listFans")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // A load-more never reports TYPE_EMPTY: an empty page and a short page
                            // both mean TYPE_NO_MORE.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // The counter advances only after a full page arrives, so it
                                // always names the last page fully received. Trace: counter 1,
                                // page 2 requested, 10 items back, counter becomes 2, and the next
                                // call requests page 3. Had page 2 returned 4 items, the counter
                                // would stay at 1 and the status would become TYPE_NO_MORE.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            // Even an empty page is published, so observers must cope with
                            // appending an empty or null list.
                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        // A failure changes no request state: the list keeps its current status
                        // and the counter is unchanged, so calling again retries the same page.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }


    /**
     * Same first-page flow as loadFansList, but for the follow list: the shared counter is reset
     * and the page is published on mUserListLiveData.
     */
    public void loadFollowList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/attention/list")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // Single-value mapping: exactly one of TYPE_EMPTY, TYPE_NO_MORE or
                            // TYPE_SUCCESS is set per response, as in loadFansList.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * Next-page counterpart of loadFollowList. It reads and advances the same inherited counter
     * that every paged list here uses, so a first-page load of another list in between resets its
     * position to 1.
     */
    public void loadMoreFollowList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/attention/list")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // Advanced only on a full page of 10, matching the threshold used
                                // in the request's pageSize.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        // Failure only toasts; the follow list keeps its status, and the next call
                        // asks for the same page again.
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }


    /**
     * First page of the my-like list; the counter is reset to 1 before the request is sent.
     */
    public void loadMyLikeList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/favoriteList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // A non-empty short page sets TYPE_SUCCESS and then TYPE_NO_MORE
                            // straight away. Because setValue dispatches synchronously, an active
                            // observer receives both values in turn, while an inactive one later
                            // sees only TYPE_NO_MORE. With exactly 10 items, only TYPE_SUCCESS is
                            // set.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of the my-like list. Its status logic uses else-if, so each response sets a single
     * value, unlike the two-step sequence in loadMyLikeList.
     */
    public void loadMoreMyLikeList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/favoriteList")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                // With the counter at 3 and a full page back, the counter becomes
                                // 4 and the next request asks for page 5.
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * First page of the visitor list. Its status follows the same two-step TYPE_SUCCESS then
     * TYPE_NO_MORE sequence as loadMyLikeList when fewer than 10 visitors come back.
     */
    public void loadMyVisitorList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/visitor/list")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * Next page of the visitor list, published on the shared mMoreUserListLiveData and advancing
     * the shared counter only on a full page.
     */
    public void loadMoreMyVisitorList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/visitor/list")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * First page of the like-me list, resetting the counter and using the two-step status sequence
     * for short pages.
     */
    public void loadLikeMeList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/loveMeList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of the like-me list. An empty or short page ends paging with TYPE_NO_MORE and
     * leaves the counter where it was.
     */
    public void loadMoreLikeMeList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/loveMeList")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * First page of the dont-like list, using the single-value status mapping of loadFansList
     * rather than the two-step sequence.
     */
    public void loadDontLikeList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/notFavoriteList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of the dont-like list; pageNum again comes from the shared counter plus one at
     * call time.
     */
    public void loadMoreDontLikeList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/favorite/notFavoriteList")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * The super-like lists carry SuperLikeUserData and publish on their own pair,
     * mSuperUserListLiveData and mMoreSuperUserListLiveData, but they still share the counter and
     * request state with the other lists.
     */
    public void loadMySuperLikeList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<SuperLikeUserData>>>post("https://api.service.example/social/message/getMySuperLoveList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<SuperLikeUserData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<SuperLikeUserData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<SuperLikeUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            // For 3 super-likes, an active observer sees TYPE_SUCCESS and then
                            // TYPE_NO_MORE; for 10, it sees TYPE_SUCCESS alone.
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mSuperUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<SuperLikeUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of the list of users this account super-liked, written to
     * mMoreSuperUserListLiveData.
     */
    public void loadMoreMySuperLikeList() {
        OkGo.<ApiResponse<List<SuperLikeUserData>>>post("https://api.service.example/social/message/getMySuperLoveList")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<SuperLikeUserData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<SuperLikeUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreSuperUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<SuperLikeUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * First page of the users who super-liked this account. It writes the same
     * mSuperUserListLiveData as loadMySuperLikeList, so only one of the two lists should be
     * observed at a time.
     */
    public void loadSuperLikeMeList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<SuperLikeUserData>>>post("https://api.service.example/social/message/getMySuperLoveMeList")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<SuperLikeUserData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<SuperLikeUserData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<SuperLikeUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mSuperUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<SuperLikeUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Next page of the super-like-me list; a failed request leaves both the counter and the status
     * unchanged.
     */
    public void loadMoreSuperLikeMeList() {
        OkGo.<ApiResponse<List<SuperLikeUserData>>>post("https://api.service.example/social/message/getMySuperLoveMeList")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<SuperLikeUserData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<SuperLikeUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreSuperUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<SuperLikeUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Loads the issue list in a single request, with no paging parameters and no counter reset.
     * Items are decoded as UserInfoData and published on mUserListLiveData, the same field the
     * user lists use. The 10-item threshold still chooses between TYPE_SUCCESS and TYPE_NO_MORE.
     */
    public void loadHelpList() {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/issue/list")
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                if (response.getData().size() < 10) {
                                    mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                                }
                            }

                            mUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }

    /**
     * Fetches the card list with the dialog pattern instead of request-state updates, so no
     * loading, empty or error state is shown for it.
     */
    public void loadVipList() {
        OkGo.<ApiResponse<List<VipCardData>>>post("https://api.service.example/social/card/list")
                .execute(new OkGoJsonCallback<ApiResponse<List<VipCardData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<VipCardData>>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<VipCardData>> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mVipListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<VipCardData>>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Claims the member card. Success shows a fixed toast and then publishes true; a rejection or
     * a failure publishes nothing.
     */
    public void getVipTrail() {
        OkGo.<ApiResponse<String>>get("https://api.service.example/appUser/receiveMemberCard")
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            AppToastHelper.show("领取成功");
                            mVipTrailLiveData.setValue(true);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Block-list pages use BlockUserData and their own LiveData pair, with the single-value status
     * mapping and the shared counter.
     */
    public void loadBlockList() {
        mPageMutableLiveData.setValue(1);
        OkGo.<ApiResponse<List<BlockUserData>>>post("https://api.service.example/social/blacklist/list")
                .params("pageSize", "10")
                .params("pageNum", "1")
                .execute(new OkGoJsonCallback<ApiResponse<List<BlockUserData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<BlockUserData>>, ? extends Request> request) {
                        super.onStart(request);
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_LOADING);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<BlockUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_EMPTY);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                            }

                            mBlockUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<BlockUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NET_ERROR);
                    }
                });
    }


    /**
     * Next page of the block list; the counter moves only when 10 entries come back.
     */
    public void loadMoreBlockList() {
        OkGo.<ApiResponse<List<BlockUserData>>>post("https://api.service.example/social/blacklist/list")
                .params("pageSize", "10")
                .params("pageNum", mPageMutableLiveData.getValue() + 1)
                .execute(new OkGoJsonCallback<ApiResponse<List<BlockUserData>>>() {

                    @Override
                    public void onSuccess(ApiResponse<List<BlockUserData>> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            if (AppCollectionHelper.isEmpty(response.getData())) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else if (response.getData().size() < 10) {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_NO_MORE);
                            } else {
                                mRequestTypeMutableLiveData.setValue(RequestType.TYPE_SUCCESS);
                                mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                            }

                            mMoreBlockUserListLiveData.setValue(response.getData());
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<BlockUserData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Adds a block on socialId when isBlock is true and removes it when false, sending the id as
     * both blackId and ids. Success publishes isBlock itself, so observers learn which direction
     * succeeded; the response's list payload is not read.
     */
    public void blockUser(boolean isBlock, long socialId) {
        OkGo.<ApiResponse<List<UserInfoData>>>post(isBlock ? "https://api.service.example/social/blacklist/add"
                : "https://api.service.example/social/blacklist/remove")
                .params("blackId", socialId)
                .params("ids", socialId)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mBlockUserLiveData.setValue(isBlock);
                            AppToastHelper.show("操作成功");
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Files a report on socialId. Success publishes true on mBlockUserLiveData, the field
     * blockUser also writes, so observers react to a successful report as they do to a successful
     * block.
     */
    public void reportUser(long socialId) {
        OkGo.<ApiResponse<List<UserInfoData>>>post("https://api.service.example/social/report/add")
                .params("socialId", socialId)
                .execute(new OkGoJsonCallback<ApiResponse<List<UserInfoData>>>() {
                    @Override
                    public void onStart(Request<ApiResponse<List<UserInfoData>>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<UserInfoData>> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mBlockUserLiveData.setValue(true);
                            AppToastHelper.show("操作成功");
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<List<UserInfoData>>> response) {
                        super.onError(response);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                    }
                });
    }

    /**
     * Records a like or a dislike for the user. The id comes from data.mFavoriteId, and superFlag
     * maps isLike true to 0 and false to 1. Success republishes the unchanged data object on
     * mLikeLiveData.
     */
    public void like(UserInfoData data, boolean isLike) {
        OkGo.<ApiResponse<String>>post("https://api.service.example/social/favorite/add")
                .params("id", data.mFavoriteId)
                .params("superFlag", isLike ? 0 : 1)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onStart(Request<ApiResponse<String>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            mLikeLiveData.setValue(data);
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Sends a super-like with the message word, using the user's social id and superFlag 2. It
     * shows no dialog and no toast.
     */
    public void superLike(UserInfoData data, String word) {
        OkGo.<ApiResponse<String>>post("https://api.service.example/social/favorite/add")
                .params("id", data.getSocialId())
                .params("superFlag", 2)
                .params("content", word)
                .execute(new OkGoJsonCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> response) {
                        super.onSuccess(response);
                        // Both the envelope's success flag and a data string equal to "true" are
                        // required. "true".equals copes with null data, which then simply
                        // publishes nothing. Any other outcome, including a network error, stays
                        // silent.
                        if (response.isSuccess() && "true".equals(response.getData())) {
                            mSuperLikeLiveData.setValue(data);
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<String>> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Fetches the raise-member data under the dialog pattern.
     */
    public void getUserRaiseMember() {
        OkGo.<ApiResponse<UserRaiseMemberData>>get("https://api.service.example/social/userInfo/getUserRaiseMember")
                .execute(new OkGoJsonCallback<ApiResponse<UserRaiseMemberData>>() {
                    @Override
                    public void onStart(Request<ApiResponse<UserRaiseMemberData>, ? extends Request> request) {
                        super.onStart(request);
                        mDialogActionMutableLiveData.setValue(DialogAction.SHOW);
                    }

                    @Override
                    public void onSuccess(ApiResponse<UserRaiseMemberData> response) {
                        super.onSuccess(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        if (response.isSuccess()) {
                            // A successful envelope with no data is replaced by a freshly
                            // constructed UserRaiseMemberData. Observers therefore always receive
                            // a non-null object on success and can read its defaults.
                            if (response.getData() == null) {
                                mRaiseMemberLiveData.setValue(new UserRaiseMemberData());
                            } else {
                                mRaiseMemberLiveData.setValue(response.getData());
                            }
                        } else {
                            AppToastHelper.show(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<ApiResponse<UserRaiseMemberData>> response) {
                        super.onError(response);
                        mDialogActionMutableLiveData.setValue(DialogAction.DISMISS);
                        AppToastHelper.show(App.app.getString(R.string.app_network_error));
                    }
                });
    }

    /**
     * Fetches the trial-day data quietly: no dialog, no toast and no onError override. Failures
     * and server rejections leave mVipTrailDayLiveData untouched, and only the base callback's own
     * handling applies.
     */
    public void getTrailVipDay() {
        OkGo.<ApiResponse<UserTrialDayData>>get("https://api.service.example/social/userInfo/getAddMemberDay")
                .execute(new OkGoJsonCallback<ApiResponse<UserTrialDayData>>() {

                    @Override
                    public void onSuccess(ApiResponse<UserTrialDayData> response) {
                        super.onSuccess(response);
                        if (response.isSuccess()) {
                            mVipTrailDayLiveData.setValue(response.getData());
                        }
                    }
                });
    }

    /**
     * Reports the current device time to the backend; the response is received and ignored.
     */
    public void insertOpenTime() {
        // SimpleDateFormat uses the device's default time zone, so the sent time is local rather
        // than UTC. The pattern yields a zero-padded 19-character string with a 24-hour hour
        // field: 10 characters for the date part, 1 space and 8 for the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateStr = format.format(new Date());
        OkGo.<ApiResponse<Object>>get("https://api.service.example/social/userInfo/insertRaiseMemberTime")
                .params("startTime", dateStr)
                .execute(new OkGoJsonCallback<ApiResponse<Object>>() {

                    @Override
                    public void onSuccess(ApiResponse<Object> response) {
                        super.onSuccess(response);
                    }
                });
    }
}
