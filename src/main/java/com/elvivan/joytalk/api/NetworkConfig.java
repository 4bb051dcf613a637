package com.elvivan.joytalk.api;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide holder of the shared OkHttp client and Retrofit (same design as
 * com.torratix.base.api.NetworkConfig). Set the base URL and interceptors, then call build().init()
 * before getApiService (App does this at start).
 */
public class NetworkConfig {

    private OkHttpClient.Builder builder;
    private String baseUrl;
    private OkHttpClient okHttpClient;
    /**
     * When set, every request (and every image URL passed through toServer) goes to this server.
     */
    private HttpUrl server;
    private IMApiService apiService;

    private NetworkConfig(){
        this.builder = new OkHttpClient.Builder();
    }

    /**
     * The holder class creates the instance lazily and thread-safely on first call.
     */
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
     * A null or empty url leaves all addresses as the code names them.
     */
    public NetworkConfig setServer(String url) {
        this.server = url == null || url.isEmpty() ? null : HttpUrl.get(url);
        return this;
    }

    /**
     * Moves an http(s) address to the server set by setServer (scheme, host and port; the server's
     * path goes in front of the address's path). Other addresses, and all when no server is set,
     * are returned unchanged.
     */
    public String toServer(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null || server == null ? url : toServer(parsed).toString();
    }

    private HttpUrl toServer(HttpUrl url) {
        String prefix = server.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath(prefix + url.encodedPath()).build();
    }

    /**
     * Interceptors count only if added before init(), which builds the client from this builder.
     */
    public NetworkConfig addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    /**
     * The client built by init(): the app's interceptors (token, server) on it.
     */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Build build(){
        return new Build();
    }

    private Retrofit retrofit;

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T getRetrofitService(Class<T> serviceClass){
        // Throws NullPointerException until init() has run, because retrofit is still null.
        return getRetrofit().create(serviceClass);
    }

    /**
     * The app's API, created once from the Retrofit built by init().
     */
    public synchronized IMApiService getApiService() {
        if (apiService == null) {
            apiService = getRetrofitService(IMApiService.class);
        }
        return apiService;
    }

    public class Build {

        public void init(){
            // default TLS certificate and hostname verification
            builder.readTimeout(60000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
            builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
            if (server != null) {
                // IMApiService names absolute URLs, so the server is applied to each request.
                builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(toServer(chain.request().url())).build()));
            }
            NetworkConfig.this.okHttpClient = builder.build();
            // Retrofit rejects a null base URL, and a base URL with a path that does not end in
            // "/".
            NetworkConfig.this.retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(NetworkConfig.this.okHttpClient)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build();
            apiService = null;
        }
    }

    private static class NetworkConfigInstance{
        private static final NetworkConfig sInstance = new NetworkConfig();
    }
}
