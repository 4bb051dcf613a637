/*
 * Connects the app's own account to the Tencent IM kit. init fills TUIKit's configs and starts it,
 * registers the custom chat and conversation controllers, forwards app foreground and background
 * changes to the offline push manager, and installs a listener that vibrates or posts a system
 * notification for new messages. login fetches a user signature from the app's API, logs into
 * TUIKit with the app user id as a string, and on success pushes the account's nickname, avatar
 * and gender to the IM profile. The state involved is held by TUIKit, the IM SDK and
 * AppAccountHelper, not by this class.
 */
package com.elvivan.joytalk.ui.im;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.elvivan.joytalk.App;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.api.HttpDataCallback;
import com.elvivan.joytalk.api.IMTransformer;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.data.UserInfoData;
import com.elvivan.joytalk.ui.activity.IMChatActivity;
import com.elvivan.joytalk.ui.im.controller.IMCustomController;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppLifeHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class IMImpl {
    public static final String TAG = "IMImpl";

    /**
     * Intent extra key for the ChatInfo handed to IMChatActivity; MessageNotification uses it for
     * its tap intent.
     */
    public static final String CHAT_INFO = "chat_info";

    // SDKAppID of the Tencent IM application
    private static final int SDK_APP_ID = 0;
    
    /**
     * 初始化
     */
    public static void init(Application application) {
        // The configs are filled before TUIKit.init because init receives them as an argument.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        TUIKit.init(application, SDK_APP_ID, configs);

        TUIKitListenerManager.getInstance().addChatListener(new IMCustomController());
        TUIKitListenerManager.getInstance().addConversationListener(new IMCustomController.MatchController());

        // App lifecycle drives the offline push state: entering the foreground calls doForeground,
        // entering the background calls doBackground.
        AppLifeHelper.addStatusListener(new AppLifeHelper.OnAppStatusChangedListener() {
            @Override
            public void onForeground() {
                IMLog.i(TAG, "application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        IMLog.e(TAG, "doForeground err = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {
                        IMLog.i(TAG, "doForeground success");
                    }
                });
            }

            @Override
            public void onBackground() {
                // The first argument is the unread count reported with the background state; 0 is
                // always passed here.
                V2TIMManager.getOfflinePushManager().doBackground(0, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        IMLog.i(TAG, "doBackground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        IMLog.e(TAG, "doBackground err = " + code + ", desc = " + desc);
                    }
                });
            }
        });

        // mIMEventListener is a static field, so it is already built when init runs, even though
        // it is declared below.
        TUIKit.addIMEventListener(mIMEventListener);
    }

    /**
     * In the foreground a new message vibrates the device; in the background it becomes a system
     * notification. Messages excluded from the unread count never alert in either case.
     */
    private static IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onNewMessage(V2TIMMessage msg) {
            ChatInfo currentChatInfo = C2CChatManagerKit.getInstance().getCurrentChatInfo();

            if (!AppLifeHelper.isBackGround()) {
                // 判断是否在会话界面
                if (currentChatInfo != null) {
                    String userID = msg.getUserID();
                    // Stays silent only when the sender matches the open chat's id and the chat
                    // screen is on top. A message from another user, or one arriving while another
                    // activity is on top, still vibrates.
                    if (currentChatInfo.getId().equals(userID) &&
                            AppLifeHelper.getTopActivity() instanceof IMChatActivity) {
                        return;
                    }
                    // 如果是一对一聊天界面，则不触发震动
                }

                if (msg.isExcludedFromUnreadCount()) {
                    return;
                }

                // 震动
                Vibrator vibrator = (Vibrator) App.app.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);

            } else {
                if (msg.isExcludedFromUnreadCount()) {
                    return;
                }

                V2TIMManager.getInstance().getVersion();

                // MessageNotification can still drop the message through
                // TUIKitUtils.ignoreNotification.
                MessageNotification.getInstance().notify(msg);
            }
        }
    };

    /**
     * IM 是否登录
     */
    public static boolean isIMLogin() {
        // The SDK's logged-in user must equal the app user id as a string. For example, user id
        // 1024 must match "1024". A null SDK user gives false.
        if (!AppAccountHelper.get().isLogin()) {
            return false;
        }
        if (V2TIMManager.getInstance().getLoginUser() != null
                && String.valueOf(AppAccountHelper.get().getUserId()).equals(V2TIMManager.getInstance().getLoginUser())) {
            return true;
        }
        return false;
    }

    /**
     * IM 登录
     */
    public static void login() {
        if (!AppAccountHelper.get().isLogin()) {
            return;
        }
        // Skips when TUIKit's general config already holds this user id as a string. This reads
        // the config, not the SDK login user that isIMLogin compares.
        if (TUIKitConfigs.getConfigs().getGeneralConfig().getUserId() != null
                && String.valueOf(AppAccountHelper.get().getUserId()).equals(TUIKitConfigs.getConfigs().getGeneralConfig().getUserId())) {
            return;
        }
        NetworkConfig.getInstance().getApiService().getImUserSign().compose(new IMTransformer<>(null))
                .subscribe(new HttpDataCallback<String>() {
                    @Override
                    protected void onDataResult(String sign) {
                        TUIKit.login(String.valueOf(AppAccountHelper.get().getUserId()), sign, new IUIKitCallBack() {

                            @Override
                            public void onSuccess(Object data) {
                                IMLog.i("login", "login success");
                                // Posts an empty payload on the "im_login" channel, then syncs the
                                // profile, so editIMInfo runs here only after a successful login.
                                LiveEventBus.get("im_login").post("");
                                editIMInfo();
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                IMLog.e("login", "login fail:" + errMsg);
                            }

                        });
                    }
                });
    }

    /**
     * 修改 IM 信息
     */
    public static void editIMInfo() {
        UserInfoData accountInfo = AppAccountHelper.get().getAccountInfo();
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        // A null gender is sent as 0. The account's head picture path is turned into a full URL by
        // ApiUrl.getImageUrl.
        info.setGender(accountInfo.getGender() == null ? 0 : accountInfo.getGender());
        info.setFaceUrl(ApiUrl.getImageUrl(accountInfo.getHeadPic()));
        info.setNickname(accountInfo.getNickName());
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                IMLog.i("login", "set user info success");
            }

            @Override
            public void onError(int code, String desc) {
                IMLog.e("login", "set user info fail:" + desc);
            }
        });
    }

    /**
     * Logout IMSDK
     */
    public static void logout() {
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The kit is uninitialised only after a successful logout. On error nothing
                // happens and TUIKit stays initialised.
                TUIKit.unInit();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }
}
