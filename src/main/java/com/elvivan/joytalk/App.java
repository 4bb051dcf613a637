package com.elvivan.joytalk;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.elvivan.joytalk.api.ApiUrl;
import com.elvivan.joytalk.api.NetworkConfig;
import com.elvivan.joytalk.base.AppConfig;
import com.elvivan.joytalk.ui.im.IMImpl;
import com.elvivan.joytalk.util.AppAccountHelper;
import com.elvivan.joytalk.util.AppConfigHelper;
import com.elvivan.joytalk.util.AppLifeHelper;
import com.elvivan.joytalk.util.AppToastHelper;
import com.lzy.okgo.OkGo;
import com.umeng.commonsdk.UMConfigure;

import java.io.InputStream;

import okhttp3.Request;

/**
 * Application: sets up storage, toasts, the activity tracker and the network client at start;
 * the SDKs that collect device data (Umeng, AMap, IM) start only after the privacy consent.
 */
public class App extends Application {

    public static App app;

    /**
     * Points the API and image hosts at another server, e.g. -Djoytalk.server=http://127.0.0.1:8080/
     * (scheme, host and port are replaced, a path in it is put in front of the request path).
     * Unset, the code's own URLs are used.
     */
    public static final String PROP_SERVER = "joytalk.server";

    /**
     * Name of the request header that carries the token saved by AppAccountHelper after login.
     */
    public static final String HEADER_TOKEN = "token";

    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_CHANNEL = "official";

    private static boolean sPrivacyInit;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        AppConfigHelper.init(this);
        AppToastHelper.init(this);
        AppLifeHelper.init(this);

        String server = System.getProperty(PROP_SERVER);
        NetworkConfig.getInstance().init(ApiUrl.BASE_URL + "/", server, chain -> {
            String token = AppAccountHelper.get().getToken();
            Request request = chain.request();
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header(HEADER_TOKEN, token).build();
            }
            return chain.proceed(request);
        });
        // Version B's view models call the API through OkGo: same client, token and server.
        OkGo.getInstance().setOkHttpClient(NetworkConfig.getInstance().getOkHttpClient());
        if (!TextUtils.isEmpty(server)) {
            // Images are loaded by Glide; send every image URL to the same server.
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new ModelLoaderFactory<GlideUrl, InputStream>() {
                @Override
                public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                    HttpGlideUrlLoader http = new HttpGlideUrlLoader();
                    return new ModelLoader<GlideUrl, InputStream>() {
                        @Override
                        public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
                            return http.buildLoadData(new GlideUrl(NetworkConfig.getInstance().toServer(model.toStringUrl())), width, height, options);
                        }

                        @Override
                        public boolean handles(GlideUrl model) {
                            return true;
                        }
                    };
                }

                @Override
                public void teardown() {
                }
            });
        }

        UMConfigure.preInit(this, UMENG_APPKEY, UMENG_CHANNEL);
        // The consent is asked once (splash); later starts initialise here.
        if (AppConfig.getIsProtocolShow()) {
            initAfterPrivacy();
        }
    }

    /**
     * Starts the SDKs that may only run after the user agreed to the privacy policy. Runs once.
     */
    public static void initAfterPrivacy() {
        if (sPrivacyInit) {
            return;
        }
        sPrivacyInit = true;
        // Umeng stays in its silent pre-init mode until the consent is reported to it.
        UMConfigure.submitPolicyGrantResult(app, true);
        UMConfigure.init(app, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
        AMapLocationClient.updatePrivacyShow(app, true, true);
        AMapLocationClient.updatePrivacyAgree(app, true);
        ServiceSettings.updatePrivacyShow(app, true, true);
        ServiceSettings.updatePrivacyAgree(app, true);
        IMImpl.init(app);
    }
}
