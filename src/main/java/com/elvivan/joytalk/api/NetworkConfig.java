package com.elvivan.joytalk.api;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's side of com.torratix.base.api.NetworkConfig, which holds the shared OkHttp client and
 * Retrofit: the app's API service, and the server that every address can be pointed at.
 */
public class NetworkConfig {

    private static final NetworkConfig sInstance = new NetworkConfig();

    /**
     * When set, every request (and every image URL passed through toServer) goes to this server.
     */
    private HttpUrl server;
    private IMApiService apiService;

    public static NetworkConfig getInstance() {
        return sInstance;
    }

    /**
     * Builds the shared client. A null or empty server leaves all addresses as the code names
     * them; the interceptors are added before the server redirect.
     */
    public void init(String baseUrl, String serverUrl, Interceptor... interceptors) {
        server = serverUrl == null || serverUrl.isEmpty() ? null : HttpUrl.get(serverUrl);
        com.torratix.base.api.NetworkConfig config = com.torratix.base.api.NetworkConfig.getInstance()
                .setBaseUrl(server == null ? baseUrl : serverUrl);
        for (Interceptor interceptor : interceptors) {
            config.addInterceptor(interceptor);
        }
        if (server != null) {
            // IMApiService names absolute URLs, so the server is applied to each request.
            config.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(toServer(chain.request().url())).build()));
        }
        config.build().init();
        apiService = config.getRetrofitService(IMApiService.class);
    }

    public IMApiService getApiService() {
        return apiService;
    }

    /**
     * The client built by init(): the app's interceptors (token, server) on it.
     */
    public OkHttpClient getOkHttpClient() {
        return (OkHttpClient) com.torratix.base.api.NetworkConfig.getInstance().getRetrofit().callFactory();
    }

    /**
     * Moves an http(s) address to the server (scheme, host and port; the server's path goes in
     * front of the address's path). Other addresses, and all when no server is set, are returned
     * unchanged.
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
}
