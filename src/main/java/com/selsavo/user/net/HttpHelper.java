/*
 * Each client logs full bodies through HttpLogger and allows 15 seconds to connect and 30 to read.
 * setSessionId only changes a static field that the interceptor reads on every request. Clients
 * already built therefore pick up a new session without being rebuilt.
 */
package com.selsavo.user.net;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit per host type. The base URL is the system property app.host when it is
 * set, else BaseHost.getHost(type). The login session goes with every request as the SESSION_ID
 * header.
 */
public class HttpHelper {

    /**
     * Cache keyed by host type, guarded by getDefault being synchronized.
     */
    private static final Map<Integer, Retrofit> retrofits = new HashMap<>();
    private static String sessionId;

    public static void setSessionId(String id) {
        sessionId = id;
    }

    public static synchronized Retrofit getDefault(int hostType) {
        Retrofit retrofit = retrofits.get(hostType);
        // Read on every call, so setting app.host later moves the next getDefault to a new
        // Retrofit.
        String host = System.getProperty("app.host", BaseHost.getHost(hostType));
        // Rebuilds when nothing is cached or the cached base URL's text differs from host; the new
        // instance replaces the old one under the same key.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(host)) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            // A null or empty session sends no header at all, rather than an empty
                            // one.
                            if (!TextUtils.isEmpty(sessionId)) {
                                builder.header("SESSION_ID", sessionId);
                            }
                            return chain.proceed(builder.build());
                        }
                    })
                    .addInterceptor(logging)
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(hostType, retrofit);
        }
        return retrofit;
    }
}
