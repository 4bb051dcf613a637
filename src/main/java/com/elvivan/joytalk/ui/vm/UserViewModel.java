/*
 * Serves the user-facing screens with account, profile, social-list, verification, VIP and payment
 * requests, each sent through the shared IMApiService and reported back through public
 * MutableLiveData fields or LiveEventBus channels. Nearly every method follows one pattern: call
 * the service, compose IMTransformer plus IMTransformerLoading or IMTransformerRefresh, subscribe
 * an HttpDataCallback, and publish the result in onDataResult. Login flows store the token in
 * AppAccountHelper first, then chain into getUserInfo, whose listener sends the final login
 * signal. The paged lists share one inherited page counter, mPageMutableLiveData, which each
 * first-page load resets to 1 and each load-more advances only on non-empty pages. Image uploads
 * skip the service and go straight to object storage through the OSS SDK, fetching temporary
 * credentials from the server when the SDK asks for them.
 */
package com.elvivan.joytalk.ui.vm;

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
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMApiService;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.IMTransformerLoading;
import com.elvivan.joytalk.api.IMTransformerRefresh;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.BaseViewModel;
import com.elvivan.joytalk.base.I.UserInfoListener;
import com.elvivan.joytalk.base.type.DialogAction;
import com.elvivan.joytalk.data.ApiResponse;
import com.elvivan.joytalk.data.BlockUserData;
import com.elvivan.joytalk.data.FeedData;
import com.elvivan.joytalk.data.FileUploadPicData;
import com.elvivan.joytalk.data.LoginResponse;
import com.elvivan.joytalk.data.OssAccessData;
import com.elvivan.joytalk.data.PayWXData;
import com.elvivan.joytalk.data.ResultAndCodeBean;
import com.elvivan.joytalk.data.SuperLikeUserData;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.data.UserNumberData;
import com.elvivan.joytalk.data.UserTagListBean;
import com.elvivan.joytalk.data.UserWXData;
import com.elvivan.joytalk.data.VerifyResultBean;
import com.elvivan.joytalk.data.VipCardData;
import com.elvivan.joytalk.data.VipCountCardBean;
import com.elvivan.joytalk.data.VipListBean;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppCollectionHelper;
import com.elvivan.joytalk.util.AppToastHelper;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uses mPageMutableLiveData, mDialogActionMutableLiveData and setRefreshNoMoreData inherited from
 * BaseViewModel, and passes itself as the argument to every transformer it composes.
 */
public class UserViewModel extends BaseViewModel {

    /**
     * Set once from the NetworkConfig singleton in the constructor and reused by every request
     * method, including the blocking credential fetch inside uploadFile.
     */
    private IMApiService imApiService;

    public UserViewModel() {
        imApiService = NetworkConfig.getInstance().getApiService();
    }

    /**
     * Deletes the account on the server and, on success, sets mLogoutLiveData to an empty string,
     * the same field and value an observer watching for logout receives; nothing is emitted here
     * on failure.
     */
    public void deleteAccount() {
        imApiService.deleteAccount()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mLogoutLiveData.setValue("");
                    }
                });
    }

    //loginSendCodeLiveData
    public MutableLiveData<String> mLoginSendCodeLiveData = new MutableLiveData<>();

    //loginByMobileLiveData
    public MutableLiveData<Boolean> mMobileLoginLiveData = new MutableLiveData<>();

    /**
     * Logs in with a phone number and SMS code. The returned token is saved before getUserInfo is
     * called, and mMobileLoginLiveData becomes true only inside the getUserInfo listener, so a
     * login whose profile fetch fails leaves the token stored but never signals true; no path in
     * this method sets false.
     */
    public void loginByMobile(String mobile, String code) {
        imApiService.loginByMobile(mobile, code)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<LoginResponse>() {
                    @Override
                    protected void onDataResult(LoginResponse result) {
                        //login success.
                        AppAccountHelper.get().setToken(result.token);
                        UserViewModel.this.getUserInfo(
                                data -> mMobileLoginLiveData.setValue(true)
                        );
                    }
                });
    }

    /**
     * Picks the endpoint by type: 1 for sendSmsCodeLogin, 2 for sendSmsCodeUpdate, 3 for
     * sendSmsCodeBindWX. Callers must pass one of these three, because any other value makes the
     * nested ternary yield null and the following compose call then throws a NullPointerException.
     * The server's string reply goes unchanged to mLoginSendCodeLiveData whatever the type.
     */
    public void sendSmsCode(int type, String mobile) {
        (type == 1 ? imApiService.sendSmsCodeLogin(mobile)
                : type == 2 ? imApiService.sendSmsCodeUpdate(mobile)
                : type == 3 ? imApiService.sendSmsCodeBindWX(mobile) : null)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mLoginSendCodeLiveData.setValue(result);
                    }
                });

    }

    //userDetailLiveData
    public MutableLiveData<UserInfoData> mUserDetailLiveData = new MutableLiveData<>();

    /**
     * Exchanges an authorization code for a UserWXData result. When isIsBind() is true, the token
     * is stored, the profile is refreshed, and only after that is the result posted on the
     * "wx_login_data" channel. When false, the result is posted at once with no token saved, so
     * observers of that channel tell the two cases apart by reading isIsBind().
     */
    public void wxLogin(String code) {
        imApiService.wxLogin(code)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<UserWXData>() {
                    @Override
                    protected void onDataResult(UserWXData result) {
                        if (result.isIsBind()) {
                            //login success.
                            AppAccountHelper.get().setToken(result.getToken());
                            UserViewModel.this.getUserInfo(
                                    data -> {
                                        LiveEventBus.get("wx_login_data").post(result);
                                    }
                            );
                        } else {
                            LiveEventBus.get("wx_login_data").post(result);
                        }
                    }
                });
    }

    /**
     * Completes binding with a phone number and SMS code. The service receives the arguments in
     * the order telCode, code, tel, which differs from this method's parameter order. On success
     * the token is saved, the profile is fetched again, and true is posted on "user_login", a
     * different channel from the one wxLogin uses.
     */
    public void bindWX(String telCode, String tel, String code) {
        imApiService.bindWX(telCode, code, tel)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<LoginResponse>() {
                    @Override
                    protected void onDataResult(LoginResponse result) {
                        //login success.
                        AppAccountHelper.get().setToken(result.token);
                        UserViewModel.this.getUserInfo(
                                data -> LiveEventBus.get("user_login").post(true)
                        );
                    }
                });
    }

    /**
     * Refreshes the signed-in user's profile with no follow-up step; the account cache update and
     * the "user_info" broadcast still happen.
     */
    public void getUserInfo() {
        getUserInfo(null);
    }

    /**
     * Fetches the signed-in user's profile, then updates AppAccountHelper, posts the data on the
     * "user_info" channel, and calls the listener if one was given, in that order. The login,
     * verification and mobile-edit flows use the listener as their continuation, so their own
     * LiveData fires only after the cached account is current. On failure neither the cache nor
     * the listener is touched.
     */
    public void getUserInfo(UserInfoListener userInfoListener) {
        imApiService.getUserInfo()
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<UserInfoData>() {
                    @Override
                    protected void onDataResult(UserInfoData result) {
                        //get user info success.
                        AppAccountHelper.get().updateAccount(result);
                        LiveEventBus.get("user_info", UserInfoData.class).post(result);
                        if (userInfoListener != null) {
                            userInfoListener.userInfo(result);
                        }
                    }
                });
    }
    //getUserNumberInfo
    public MutableLiveData<UserNumberData> mUserNumberInfoLiveData = new MutableLiveData<>();

    /**
     * Fetches the user's counters and stores them in AppAccountHelper before publishing to
     * mUserNumberInfoLiveData, so an observer that reads the helper when notified sees the same
     * values it was given.
     */
    public void getUserNumberInfo() {
        imApiService.getUserNumberInfo()
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<UserNumberData>() {
                    @Override
                    protected void onDataResult(UserNumberData result) {
                        //get user number info success.
                        AppAccountHelper.get().updateAccountNumber(result);

                        mUserNumberInfoLiveData.setValue(result);
                    }
                });
    }


    /**
     * Loads a profile by user id. Unlike the overloads above it neither updates AppAccountHelper
     * nor posts on "user_info"; the result goes only to mUserDetailLiveData.
     */
    public void getUserInfo(long userId) {
        imApiService.getUserInfo(userId)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<UserInfoData>() {
                    @Override
                    protected void onDataResult(UserInfoData result) {
                        //get user info success.
                        mUserDetailLiveData.setValue(result);
                    }
                });
    }

    //userAttentionLiveData
    public MutableLiveData<Boolean> mUserAttentionLiveData = new MutableLiveData<>();
    /**
     * Receives an empty string after either editUserInfo or editTag succeeds, so one observer
     * covers both kinds of save.
     */
    public MutableLiveData<String> mEditUserInfoLiveData = new MutableLiveData<>();

    /**
     * Follows or unfollows the user given by userInfoData.getSocialId(). A resultCode of 0 counts
     * as success: the passed object itself gets isAttention 1 for follow or 0 for unfollow, and
     * true is emitted. Any other code emits false and leaves the object unchanged, and a request
     * error emits nothing. Example: isAdd true with code 0 sets isAttention to 1 and emits true.
     */
    public void addUserAttention(boolean isAdd, UserInfoData userInfoData) {
        (isAdd ?
                imApiService.addUserAttention(userInfoData.getSocialId()) :
                imApiService.removeUserAttention(userInfoData.getSocialId()))
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<ResultAndCodeBean>() {
                    @Override
                    protected void onDataResult(ResultAndCodeBean result) {
                        if (result.getResultCode() == 0) {
                            userInfoData.setIsAttention(isAdd ? 1 : 0);
                            mUserAttentionLiveData.setValue(true);
                        } else {
                            mUserAttentionLiveData.setValue(false);
                        }
                    }

                });
    }

    //userFeedListLiveData
    public MutableLiveData<List<FeedData>> mFeedListLiveData = new MutableLiveData<>();

    /**
     * Requests only the first page of a user's feed, 10 items, and publishes it as it arrives; it
     * does not touch the shared page counter, and this class has no load-more for this list.
     */
    public void loadUserFeedList(long userId) {
        imApiService.loadUserFeedList(10, 1, userId)
                .compose(new IMTransformer<>(this))
                .subscribe(new HttpDataCallback<List<FeedData>>() {
                    @Override
                    protected void onDataResult(List<FeedData> result) {
                        mFeedListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Sends the profile fields produced by getParamMap() and signals mEditUserInfoLiveData on
     * success; the cached account is not refreshed here, so callers that need it current must call
     * getUserInfo themselves.
     */
    public void editUserInfo(UserInfoData userInfoData) {
        imApiService.editUserInfo(userInfoData.getParamMap())
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mEditUserInfoLiveData.setValue("");
                    }
                });

    }

    /**
     * Changes the bound phone number with an SMS code, shows a toast, then calls getUserInfo() so
     * AppAccountHelper and "user_info" observers pick up the new number. No LiveData field of this
     * class fires for this call; the change reaches screens through that broadcast.
     */
    public void editUserMobile(String mobile, String code) {
        imApiService.editUserMobile(mobile, code)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        AppToastHelper.show("保存成功");
                        getUserInfo();
                    }
                });

    }

    //uploadLiveData
    public MutableLiveData<FileUploadPicData> mUploadLiveData = new MutableLiveData<>();

    /**
     * Uploads a local image to object storage and reports its URL together with the caller's
     * index. A missing file shows a toast and returns before the upload dialog appears. Each call
     * builds a fresh OSSClient with its own configuration and credential provider, and the SDK
     * asks that provider for a token when it needs one.
     */
    public void uploadFile(String path, int index) {
        File file = new File(path);
        if (!file.exists()) {
            AppToastHelper.show("文件出错");
            return;
        }
        // The dialog is shown here with setValue on the calling thread; the failure callback later
        // hides it with postValue, while the success path posts no DISMISS of its own.
        mDialogActionMutableLiveData.setValue(DialogAction.SHOWUPLOAD);
        // The key suffix is the current time in milliseconds followed by the file name: a file
        // named a.jpg uploaded at 12345 ms gives "12345a.jpg" and the key "profile/12345a.jpg".
        // The same value is reused for the logged URL and the reported one, so both point at the
        // uploaded object.
        String day = System.currentTimeMillis() + file.getName();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("test-app-social", "profile/" + day, file.getPath());

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            // Progress is only logged; no LiveData receives it, so screens cannot show a
            // percentage from this callback.
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        // Fetches temporary STS credentials from the app's server with blockingGet, so it blocks
        // whichever thread the SDK calls it on. Any exception, including a NullPointerException
        // from a null getData(), is caught and logged, and null is returned to the SDK in place of
        // a token.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 从业务服务器同步获取STS临时凭证
                Log.e("uploadFile", "getFederationToken");
                try {
                    final ApiResponse<OssAccessData> ossAccessData = imApiService.getFederationToken()
                            .compose(new IMTransformer<>(UserViewModel.this))
                            .blockingGet();
                    final OssAccessData data = ossAccessData.getData();
                    // The four server fields map one to one onto the token: access key id, access
                    // key secret, security token and expiration.
                    OSSFederationToken ossFederationToken = new OSSFederationToken(data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken(), data.getExpiration());
                    return ossFederationToken;
                } catch (Exception e) {
                    Log.e("uploadFile", "getFederationToken failed", e);
                    return null;
                }
            }
        };

        // Connection and socket timeouts are 15 × 1000 = 15000 ms each; at most 6 requests run at
        // once and a failing request is retried up to 2 times.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(6);
        conf.setMaxErrorRetry(2);
        // The endpoint string is passed through NetworkConfig.toServer before the client is built,
        // and App.app supplies the application context the client constructor takes.
        OSS oss = new OSSClient(App.app, NetworkConfig.getInstance().toServer("https://oss-cn-shanghai.aliyuncs.com"), credentialProvider, conf);
        // asyncPutObject returns at once; onSuccess or onFailure runs later, and both publish with
        // postValue, which unlike setValue may be called from any thread.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                String url = oss.presignPublicObjectURL("test-app-social", "profile/" + day);
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("ResultUrl", url);
                Log.d("RequestId", result.getRequestId());
                FileUploadPicData fileUploadData = new FileUploadPicData();
                fileUploadData.path = path;
                // The URL handed to observers is the image host plus the same "profile/" key (the
                // host that UserHeadSettingActivity strips and getDisplayHeadPic adds back). The
                // presigned URL above is only logged, so a change to the bucket or key prefix must
                // be matched in both places.
                fileUploadData.fileUrl = ApiUrl.getImageUrl("profile/" + day);
                // The index is echoed back untouched, so a screen uploading several images can
                // match each result to the slot it started from.
                fileUploadData.index = index;
                mUploadLiveData.postValue(fileUploadData);
                Log.e("uploadPic=", "success=" + fileUploadData.fileUrl);
            }

            // Either exception may be null: clientExcepion covers local errors such as network
            // trouble and serviceException covers errors returned by the service, and each is
            // logged only when present. The user gets no toast here, only the dialog dismissal
            // posted at the end.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Log.e("uploadPic=", "fail=" + (serviceException != null ? serviceException.getRawMessage() : null));
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                mDialogActionMutableLiveData.postValue(DialogAction.DISMISS);
            }
        });

    }

    //verifyLiveData
    public MutableLiveData<Boolean> mVerifyEducationLiveData = new MutableLiveData<>();

    //blockUserLiveData
    public MutableLiveData<Boolean> mBlockUserLiveData = new MutableLiveData<>();

    //vipTrailLiveData
    public MutableLiveData<Boolean> mVipTrailLiveData = new MutableLiveData<>();

    //requestFriendLiveData
    public MutableLiveData<ResultAndCodeBean> requestFriendLiveData = new MutableLiveData<>();

    //replyRequestFriendLiveData
    public MutableLiveData<Boolean> replyRequestFriendLiveData = new MutableLiveData<>();

    // postIDVerifyResultLiveData
    public MutableLiveData<VerifyResultBean> postIDVerifyResultLiveData = new MutableLiveData<>();

    /**
     * Sends an identity-verification outcome, adding each argument only when non-empty, so an
     * empty name or IDCard leaves its key out of the request. The keys are orderNumber, msg for
     * the name, and code for the IDCard value. Success refreshes the profile first and then emits
     * a VerifyResultBean marked true; a request error emits one marked false at once, carrying the
     * same name and IDCard.
     */
    public void postIDVerifyResult(String orderNumber, String name, String IDCard) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(orderNumber)) {
            params.put("orderNumber", orderNumber);
        }
        if (!TextUtils.isEmpty(name)) {
            params.put("msg", name);
        }
        if (!TextUtils.isEmpty(IDCard)) {
            params.put("code", IDCard);
        }
        imApiService.postIDVerifyResult(params)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        // The true result is set only inside the listener, so if the follow-up
                        // profile fetch fails after a successful post, no result is emitted at
                        // all.
                        UserViewModel.this.getUserInfo(data -> postIDVerifyResultLiveData.setValue(new VerifyResultBean(name, IDCard, true)));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        postIDVerifyResultLiveData.setValue(new VerifyResultBean(name, IDCard, false));
                    }
                }
        );
    }

    /**
     * Submits the education input. It shares mVerifyEducationLiveData with verifyEduAboard, so one
     * observer handles both. True arrives only after the profile refresh finishes, keeping the
     * cached account current; false arrives on any request error.
     */
    public void verifyEducation(String input) {
        imApiService.verifyEducation(input)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        UserViewModel.this.getUserInfo(data -> mVerifyEducationLiveData.setValue(true));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mVerifyEducationLiveData.setValue(false);
                    }
                }
        );
    }

    /**
     * Same flow as verifyEducation against the verifyEduAboard endpoint, emitting on the same
     * LiveData.
     */
    public void verifyEduAboard(String input) {
        imApiService.verifyEduAboard(input)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        UserViewModel.this.getUserInfo(data -> mVerifyEducationLiveData.setValue(true));
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mVerifyEducationLiveData.setValue(false);
                    }
                }
        );
    }

    //fansListLiveData
    public MutableLiveData<List<UserInfoData>>  mUserListLiveData = new MutableLiveData<>();
    /**
     * The fans, follow and visitor lists all publish first pages to mUserListLiveData and later
     * pages to this field, so an observer of this pair receives whichever of the three lists was
     * loaded last.
     */
    public MutableLiveData<List<UserInfoData>>  mMoreUserListLiveData = new MutableLiveData<>();

    /**
     * Starts the fans list over: the shared page counter is reset to 1 before page 1 with 10 items
     * is requested. An empty first page calls setRefreshNoMoreData, and the list is still
     * delivered to mUserListLiveData even when empty.
     */
    public void loadFansList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadFansList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Requests the page after the stored one and advances the counter only when items arrive.
     * Trace: after loadFansList the counter is 1, so this asks for page 2; a non-empty reply sets
     * it to 2 and the next call asks for 3; an empty reply leaves it at 2 and calls
     * setRefreshNoMoreData.
     */
    public void loadMoreUserList() {
        // mPageMutableLiveData is one counter for every paged list here, and its value is unboxed,
        // so it must already hold a value; a load-more must follow the first-page load of the same
        // list, not of another.
        imApiService.loadFansList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreUserListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Same reset-and-load as loadFansList against the follow-list endpoint, publishing to the same
     * mUserListLiveData.
     */
    public void loadFollowList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadFollowList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Follow-list counterpart of loadMoreUserList: asks for the stored page plus one, advances
     * only on a non-empty result, and an empty result ends paging.
     */
    public void loadMoreFollowList() {
        imApiService.loadFollowList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreUserListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Same reset-and-load as loadFansList for the visitor list, again publishing to
     * mUserListLiveData.
     */
    public void loadMyVisitorList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadMyVisitorList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Visitor-list load-more with the same rule: the counter advances only when the requested page
     * has items.
     */
    public void loadMoreMyVisitorList() {
        imApiService.loadMyVisitorList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<UserInfoData>>() {
                    @Override
                    protected void onDataResult(List<UserInfoData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreUserListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Both super-like lists share this pair: first pages from loadMySuperLikeList or
     * loadSuperLikeMeList go to mSuperUserListLiveData, later pages to mMoreSuperUserListLiveData.
     */
    public MutableLiveData<List<SuperLikeUserData>>  mSuperUserListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<SuperLikeUserData>>  mMoreSuperUserListLiveData = new MutableLiveData<>();

    /**
     * Resets the shared counter to 1 and loads the first 10 entries of the user's own super-like
     * list; empty calls setRefreshNoMoreData.
     */
    public void loadMySuperLikeList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadMySuperLikeList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<SuperLikeUserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<SuperLikeUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mSuperUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Load-more for the user's own super-like list, advancing the shared counter only on a
     * non-empty page.
     */
    public void loadMoreMySuperLikeList() {
        imApiService.loadMySuperLikeList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<SuperLikeUserData>>() {
                    @Override
                    protected void onDataResult(List<SuperLikeUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreSuperUserListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Resets the shared counter to 1 and loads the first 10 entries of the super-likes received,
     * into the same LiveData as loadMySuperLikeList.
     */
    public void loadSuperLikeMeList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadSuperLikeMeList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<SuperLikeUserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<SuperLikeUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mSuperUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Load-more for received super-likes, same page rule as the other load-more methods.
     */
    public void loadMoreSuperLikeMeList() {
        imApiService.loadSuperLikeMeList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<SuperLikeUserData>>() {
                    @Override
                    protected void onDataResult(List<SuperLikeUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreSuperUserListLiveData.setValue(result);
                    }
                });
    }

    public MutableLiveData<List<UserTagListBean>> mTagListLiveData = new MutableLiveData<>();

    /**
     * These three fields hold the results of loadVipList, loadVipCountList and getVipMemberList
     * respectively.
     */
    public MutableLiveData<List<VipCardData>> mVipCardLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VipCountCardBean>> mVipCountCardLiveData = new MutableLiveData<>();
    public MutableLiveData<List<VipListBean>> mVipListLiveData = new MutableLiveData<>();

    /**
     * Loads the VIP card list and publishes it unchanged.
     */
    public void loadVipList() {
        imApiService.loadVipList()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<List<VipCardData>>() {
                    @Override
                    protected void onDataResult(List<VipCardData> result) {
                        mVipCardLiveData.setValue(result);
                    }
                });
    }

    /**
     * Loads the VIP count-card list and publishes it unchanged.
     */
    public void loadVipCountList() {
        imApiService.loadVipCountList()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<List<VipCountCardBean>>() {
                    @Override
                    protected void onDataResult(List<VipCountCardBean> result) {
                        mVipCountCardLiveData.setValue(result);
                    }
                });
    }

    /**
     * Copies the server's list into a new ArrayList and appends seven fixed entries, each built
     * with the flag true and both numbers 0, before publishing. Example: a reply of 3 items yields
     * 10, and an empty reply still yields the seven local entries. This code adds to the copy and
     * not to the reply's own list.
     */
    public void getVipMemberList() {
        imApiService.getVipMemberList()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<List<VipListBean>>() {
                    @Override
                    protected void onDataResult(List<VipListBean> result) {
                        final ArrayList<VipListBean> vipListBeans = new ArrayList<>();
                        vipListBeans.addAll(result);
                        vipListBeans.add(new VipListBean("高级筛选", true, 0, 0));
                        vipListBeans.add(new VipListBean("会员标识", true, 0, 0));
                        vipListBeans.add(new VipListBean("最近访客", true, 0, 0));
                        vipListBeans.add(new VipListBean("优先推荐", true, 0, 0));
                        vipListBeans.add(new VipListBean("隐藏活跃状态", true, 0, 0));
                        vipListBeans.add(new VipListBean("解锁活动限制", true, 0, 0));
                        vipListBeans.add(new VipListBean("隐藏会员标识", true, 0, 0));
                        mVipListLiveData.setValue(vipListBeans);
                    }
                });
    }

    /**
     * Block-list pair, paged with the shared counter like the other lists.
     */
    public MutableLiveData<List<BlockUserData>>  mBlockUserListLiveData = new MutableLiveData<>();
    public MutableLiveData<List<BlockUserData>>  mMoreBlockUserListLiveData = new MutableLiveData<>();

    /**
     * Resets the shared counter to 1 and loads the first 10 blocked users; empty calls
     * setRefreshNoMoreData.
     */
    public void loadBlockList() {
        mPageMutableLiveData.setValue(1);
        imApiService.loadBlockList(10, 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<BlockUserData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    protected void onDataResult(List<BlockUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        }
                        mBlockUserListLiveData.setValue(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Load-more for the block list, advancing the shared counter only when the page has items.
     */
    public void loadMoreBlockList() {
        imApiService.loadBlockList(10, mPageMutableLiveData.getValue() + 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerRefresh<>(this))
                .subscribe(new HttpDataCallback<List<BlockUserData>>() {
                    @Override
                    protected void onDataResult(List<BlockUserData> result) {
                        if (AppCollectionHelper.isEmpty(result)) {
                            UserViewModel.this.setRefreshNoMoreData();
                        } else {
                            mPageMutableLiveData.setValue(mPageMutableLiveData.getValue() + 1);
                        }
                        mMoreBlockUserListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Blocks or unblocks by user id and emits isBlock itself, so observers learn which action
     * succeeded; a toast confirms it. A request error emits nothing.
     */
    public void blockUser(boolean isBlock, long userId) {
        (isBlock ?
                imApiService.addBlockUser(userId) :
                imApiService.removeBlockUser(userId))
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mBlockUserLiveData.setValue(isBlock);
                        AppToastHelper.show("操作成功");
                    }
                });
    }

    /**
     * Emits true on mBlockUserLiveData, the same value blockUser(true, ...) emits, so an observer
     * of that field cannot tell a report from a block.
     */
    public void reportUser(long userId) {
        imApiService.reportUser(userId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mBlockUserLiveData.setValue(true);
                        AppToastHelper.show("操作成功");
                    }
                });
    }

    public MutableLiveData<UserInfoData>  mLikeLiveData = new MutableLiveData<>();
    /**
     * Set by deleteAccount to an empty string.
     */
    public MutableLiveData<String>  mLogoutLiveData = new MutableLiveData<>();

    /**
     * Sends userInfoData.mFavoriteId with 0 when isLike is true and 1 when it is false; like(u,
     * true) sends (u.mFavoriteId, 0). On success the same object passed in is emitted unchanged,
     * so the observer decides what to update.
     */
    public void like(UserInfoData userInfoData, boolean isLike) {

        imApiService.like(userInfoData.mFavoriteId, isLike ? 0 : 1)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mLikeLiveData.setValue(userInfoData);
                    }
                });
    }

    /**
     * Reports the open time as device-local wall-clock text in yyyy-MM-dd HH:mm:ss, using the
     * default time zone and locale. A new formatter per call avoids sharing SimpleDateFormat,
     * which is not thread-safe. The bare subscribe() means no LiveData or toast reflects the
     * outcome.
     */
    public void insertOpenTime() {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        final String time = format.format(new Date());
        imApiService.insertOpenTime(time)
                .compose(new IMTransformer<>(this))
                .subscribe();
    }

    /**
     * Loads the tag catalogue and publishes it unchanged to mTagListLiveData.
     */
    public void getTagsList() {
        imApiService.getTagsList()
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<List<UserTagListBean>>() {
                    @Override
                    protected void onDataResult(List<UserTagListBean> result) {
                        mTagListLiveData.setValue(result);
                    }
                });
    }

    /**
     * Saves the chosen tag ids and, like editUserInfo, signals mEditUserInfoLiveData with an empty
     * string.
     */
    public void editTag(List<String> ids) {
        imApiService.editTag(ids)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        mEditUserInfoLiveData.setValue("");
                    }
                });
    }

    /**
     * Sends a friend request with a fixed message text and forwards the whole ResultAndCodeBean,
     * so the observer must inspect its code itself; unlike addUserAttention, success and failure
     * codes are not split here.
     */
    public void requestFriend(String socialId) {
        imApiService.requestFriend(socialId, "等待回应")
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<ResultAndCodeBean>() {
                    @Override
                    protected void onDataResult(ResultAndCodeBean result) {
                        requestFriendLiveData.setValue(result);
                    }
                });
    }

    /**
     * Answers the pending request from socialId; only success is reported, as true, and a request
     * error emits nothing.
     */
    public void replyRequestFriend(String socialId) {
        imApiService.replyRequestFriend(socialId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String result) {
                        replyRequestFriendLiveData.setValue(true);
                    }
                });
    }
    //payWXLiveData
    public MutableLiveData<PayWXData>  mPayWXLiveData = new MutableLiveData<>();
    /**
     * Receives the raw string the service returns for the Ali payment call.
     */
    public MutableLiveData<String>  mPayALiLiveData = new MutableLiveData<>();

    /**
     * Fetches payment parameters for an order of the given activity type and forwards them
     * unchanged; this class does not start any payment itself.
     */
    public void loadActivityPayWx(int activityType, long orderId) {
        imApiService.loadActivityPayWx(activityType, orderId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<PayWXData>() {
                    @Override
                    protected void onDataResult(PayWXData data) {
                        mPayWXLiveData.setValue(data);
                    }
                });
    }

    /**
     * Same as loadActivityPayWx but for the Ali endpoint, whose reply is a plain string sent to
     * mPayALiLiveData.
     */
    public void loadActivityPayAli(int activityType, long orderId) {
        imApiService.loadActivityPayAli(activityType, orderId)
                .compose(new IMTransformer<>(this))
                .compose(new IMTransformerLoading<>(this))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String data) {
                        mPayALiLiveData.setValue(data);
                    }
                });
    }
}
