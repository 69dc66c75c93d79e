// Stand-in for retrofit-url-manager (me.jessyan.retrofiturlmanager): only the members this app calls.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Switches the host of Retrofit calls at run time. Clients set up through {@link #with} send
 * every request to the scheme/host/port of the global domain, once one is set; the path and
 * query stay. Registered listeners hear about each rewrite.
 */
public class RetrofitUrlManager {

    /** Domain name reported to listeners for the global domain. */
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl mGlobalDomain;
    private final List<onUrlChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(rewrite(chain.request()));
        }
    };

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the URL-rewriting interceptor to an OkHttp client builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /** From now on, requests go to this URL's scheme, host and port, e.g. "http://192.168.1.50:8080". */
    public void setGlobalDomain(String globalDomain) {
        HttpUrl url = globalDomain == null ? null : HttpUrl.parse(globalDomain);
        if (url == null) {
            throw new IllegalArgumentException("Invalid global domain: " + globalDomain);
        }
        mGlobalDomain = url;
    }

    public void registerUrlChangeListener(onUrlChangeListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void unregisterUrlChangeListener(onUrlChangeListener listener) {
        mListeners.remove(listener);
    }

    private Request rewrite(Request request) {
        HttpUrl domain = mGlobalDomain;
        if (domain == null) {
            return request;
        }
        HttpUrl oldUrl = request.url();
        if (oldUrl.scheme().equals(domain.scheme()) && oldUrl.host().equals(domain.host())
                && oldUrl.port() == domain.port()) {
            return request;
        }
        for (onUrlChangeListener listener : mListeners) {
            listener.onUrlChangeBefore(oldUrl, GLOBAL_DOMAIN_NAME);
        }
        HttpUrl newUrl = oldUrl.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .build();
        for (onUrlChangeListener listener : mListeners) {
            listener.onUrlChanged(newUrl, oldUrl);
        }
        return request.newBuilder().url(newUrl).build();
    }
}
