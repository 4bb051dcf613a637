/*
 * Wraps an AMap location client set up for a single high-accuracy fix with a reverse-geocoded
 * address, and reports the result through a LocationResultListener. The client is created once in
 * the constructor; if that throws, it stays null, and start() and destory() leave it untouched.
 * Each start() registers a fresh one-shot callback, which stops the client, unregisters itself and
 * then reports success or failure by error code. destory() drops the listener and releases the
 * client, and the service cannot be started again after that.
 */
package com.elvivan.joytalk.util.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationService {

    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mOption;
    private AMapLocationListener mBDAbstractLocationListener;
    private boolean mNeedPoi;
    private LocationResultListener mLocationResultListener;
    private static final String TAG = "LocationService";

    public LocationService(Context context) {

        // A failure to construct the client is caught here and leaves mLocationClient null.
        try {
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mLocationClient != null) {
            // Options are applied once here, before any start().
            mLocationClient.setLocationOption(getDefaultLocationClientOption());
        }
    }


    public void start() {
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(new AMapLocationListener() {//设置定位回调监听
                @Override
                public void onLocationChanged(AMapLocation bdLocation) {
                    // Stopping and unregistering before reporting makes each start() deliver at
                    // most one result, so a listener that calls start() again does not stack
                    // callbacks.
                    mLocationClient.stopLocation();//停止定位
                    mLocationClient.unRegisterLocationListener(this);//注销定位回调监听
                    // An error code of 0 means a fix was obtained; any other code goes to the
                    // failure callback with the same location object, so the caller can read its
                    // error details.
                    if (bdLocation.getErrorCode() == 0) {//定位成功
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationSuccess(bdLocation);
                        }

                    } else {//定位失败
                        if (mLocationResultListener != null) {
                            mLocationResultListener.onReceiveLocationFail(bdLocation);
                        }
                    }
                }
            });
            mLocationClient.startLocation();//启动定位
        }
    }

    public void destory() {
        // With the listener cleared first, a fix that arrives during teardown is not delivered.
        if (mLocationResultListener != null) {
            mLocationResultListener = null;
        }
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                if (mBDAbstractLocationListener != null) {
                    // 取消注册监听接口
                    mLocationClient.unRegisterLocationListener(mBDAbstractLocationListener);
                    mBDAbstractLocationListener = null;
                }
            }
            mLocationClient.onDestroy();
        }
        // A null client makes later start() and destory() calls do nothing instead of touching a
        // destroyed client.
        mLocationClient = null;
    }

    public AMapLocationClientOption getDefaultLocationClientOption() {

        // Built on the first call and cached, so later calls return the same object with the same
        // settings.
        if (mOption == null) {
            mOption = new AMapLocationClientOption();
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);// 可选，设置定位模式
            mOption.setOnceLocation(true);//可选，设置是否只定位一次
            mOption.setOnceLocationLatest(false);//可选，获取上次缓存位置+连续的获取位置是否获取最新的并期望返回
            // Network request timeout in milliseconds: 30000 is 30 seconds.
            mOption.setHttpTimeOut(30000);// 可选，设置网络请求超时时间
            mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息

            // This setter is static, so the HTTP protocol choice applies to the SDK as a whole,
            // not to mOption alone.
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            // 可选， 设置网络请求的协议
            mOption.setSensorEnable(false);//可选，设置是否使用传感器
            mOption.setWifiScan(true); // 可选，设置是否开启wifi扫描
            mOption.setLocationCacheEnable(false);// 可选，设置是否使用缓存定位
            mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);// 可选，设置逆地理信息的语言
        }
        return mOption;
    }


    public void setLocationResultListener(LocationResultListener mLocationResultListener) {
        this.mLocationResultListener = mLocationResultListener;
    }

    /**
     * Success and failure carry the client's AMapLocation, while the start and permission-refusal
     * callbacks are sent by LocationComponent, not by this service.
     */
    public interface LocationResultListener {
        void onPermissionRefuse();

        void onReceiveLocationFail(AMapLocation bdLocation);

        void onReceiveLocationSuccess(AMapLocation bdLocation);

        void onStartLocation();
    }
}
