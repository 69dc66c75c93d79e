// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.integration;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * IRepositoryManager over one Retrofit: RxJava2 call adapter, Gson converter, and an OkHttp
 * client that goes through RetrofitUrlManager, so RetrofitUrlManager.setGlobalDomain switches
 * the host of every call. Service instances are made once per interface and cached.
 * The app's Application builds one and returns it from AppComponent.repositoryManager().
 */
public class RepositoryManager implements IRepositoryManager {

    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    /**
     * @param baseUrl base URL of the API, e.g. "https://example.com:8443"
     * @param client  client to extend (the app's own interceptors, timeouts); null for a default one
     * @param gson    Gson used to convert bodies; null for a default one
     */
    public RepositoryManager(String baseUrl, OkHttpClient client, Gson gson) {
        OkHttpClient.Builder builder = client != null ? client.newBuilder() : new OkHttpClient.Builder();
        RetrofitUrlManager.getInstance().with(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson != null ? gson : new Gson()))
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return (T) instance;
    }
}
