/*
 * Wraps an AMap location client configured for a single high-accuracy fix. The constructor builds
 * the client with the default option, and start() registers a one-off listener and begins
 * locating. The first result stops the client, unregisters that listener, and routes to the
 * success or fail callback by error code. The result listener may be set after construction, but
 * it must be in place before a result arrives to be told. After destory() the client is gone and
 * start() does nothing.
 */
package com.torratix.base.utils.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService {
    private static final String TAG = "LocationService";
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mOption;
    private boolean mNeedPoi;
    private AMapLocationListener mBDAbstractLocationListener;

    public LocationService(Context locationContext) {
        // In a new instance the field is always null here, so the client is always created.
        if (mLocationClient == null) {
            try {
                mLocationClient = new AMapLocationClient(locationContext);
                mLocationClient.setLocationOption(getDefaultLocationClientOption());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void start() {
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // Stopping and unregistering inside the first callback means each start()
                    // delivers at most one result; a fresh listener is registered on every call.
                    mLocationClient.stopLocation();
                    mLocationClient.unRegisterLocationListener(this);
                    // An error code of 0 means success. Any other code goes to the fail callback
                    // with the same location object, so the caller can read the error from it.
                    if (amapLocation.getErrorCode() == 0) {
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationSuccess(amapLocation);
                        }
                    } else {
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationFail(amapLocation);
                        }
                    }
                }
            });
            mLocationClient.startLocation();
        }
    }

    public void destory() {
        // Clearing the result listener first means a result arriving during teardown is dropped,
        // because the callback checks it for null.
        if (mLocationResultListener != null) {
            mLocationResultListener = null;
        }
        if (null != mLocationClient && mLocationClient.isStarted()) {
            if (mBDAbstractLocationListener != null) {
                mLocationClient.unRegisterLocationListener(mBDAbstractLocationListener);
                mBDAbstractLocationListener = null;
            }
        }
        mLocationClient.onDestroy();
        // With the client nulled, any later start() skips all work.
        mLocationClient = null;
    }

    public AMapLocationClientOption getDefaultLocationClientOption() {
        // The option is built once and cached, so every call returns the same shared instance.
        if (mOption == null) {
            mOption = new AMapLocationClientOption();
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式，可选的模式有高精度、仅设备、仅网络
            // Single-shot mode makes the client stop after one fix, matching the stop in the
            // start() callback.
            mOption.setOnceLocation(true);//设置是否单次定位
            mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
            // The timeout is in milliseconds, so this is 30 seconds.
            mOption.setHttpTimeOut(30000);//设置网络请求超时时间
            mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
            // This setter is static, so the protocol applies to every client in the process, not
            // just this option.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
            mOption.setSensorEnable(false);//设置是否使用传感器
            mOption.setWifiScan(true); //设置是否开启wifi扫描
            mOption.setLocationCacheEnable(false); //设置是否使用缓存定位
            mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        }
        return mOption;
    }

    /**
     * Read by the callback in start(); while it is null, results are silently dropped.
     */
    private LocationResultListener mLocationResultListener;

    public interface LocationResultListener {

        /**
         * 没有权限
         */
        public void onPermissionRefuse();

        /**
         * 定位失败的时候回调这里
         */
        public void onReceiveLocationFail(AMapLocation location);

        /**
         * 这里是定位成功的回调
         */
        public void onReceiveLocationSuccess(AMapLocation location);

        /**
         * 开始定位的时候回调
         */
        public void onStartLocation();
    }

    public void setLocationResultListener(LocationResultListener listener) {
        mLocationResultListener = listener;
    }

}
