/*
 * Holds one process-wide Retrofit instance built on an OkHttp client. Callers configure the
 * singleton first with setBaseUrl and addInterceptor, which return this for chaining, then call
 * build().init(). init sets 60-second read, write and connect timeouts, builds the client and
 * creates Retrofit with RxJava3 call adapters and Gson conversion. getRetrofit returns null until
 * init has run, and init needs a base URL set first.
 */
package com.torratix.base.api;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkConfig {

    private OkHttpClient.Builder builder;
    private String baseUrl;
    private OkHttpClient okHttpClient;

    private NetworkConfig(){
        this.builder = new OkHttpClient.Builder();
    }

    public static NetworkConfig getInstance(){
        return NetworkConfig.NetworkConfigInstance.sInstance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public NetworkConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * The builder is shared, so an interceptor added after init takes effect only at the next init
     * call.
     */
    public NetworkConfig addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public Build build(){
        return new Build();
    }

    private Retrofit retrofit;

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T getRetrofitService(Class<T> serviceClass){
        return getRetrofit().create(serviceClass);
    }

    /**
     * Build is an inner class, so init writes the enclosing NetworkConfig's client and retrofit
     * fields.
     */
    public class Build {

        public void init(){
            // default TLS certificate and hostname verification
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
            NetworkConfig.this.okHttpClient = builder.build();
            NetworkConfig.this.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(NetworkConfig.this.okHttpClient)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
    }

    /**
     * The holder class creates the instance on the first getInstance call, and the JVM's class
     * initialization makes this thread-safe.
     */
    private static class NetworkConfigInstance{
        private static final NetworkConfig sInstance = new NetworkConfig();
    }
}
