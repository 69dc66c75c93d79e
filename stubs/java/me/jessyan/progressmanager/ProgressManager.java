// Stand-in for progressmanager (me.jessyan.progressmanager): only the members this app calls.
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import me.jessyan.progressmanager.body.ProgressInfo;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * Reports download progress per URL. Clients set up through {@link #with} wrap each response
 * body whose request URL has listeners; reading the body reports progress (at most every
 * 150 ms, and when done) and read failures, on the main thread.
 */
public class ProgressManager {

    private static final long REFRESH_INTERVAL_MS = 150;
    private static final ProgressManager INSTANCE = new ProgressManager();

    /**
     * Listeners are held strongly and never removed in this stub, whereas the library keeps its
     * URL-to-listeners map in a WeakHashMap.
     */
    private final Map<String, List<ProgressListener>> mResponseListeners = new HashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final AtomicLong mNextId = new AtomicLong(1);
    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            List<ProgressListener> listeners = listenersFor(request.url().toString());
            if (listeners.isEmpty()) {
                return chain.proceed(request);
            }
            long id = mNextId.getAndIncrement();
            Response response;
            try {
                response = chain.proceed(request);
            } catch (IOException e) {
                reportError(listeners, id, e);
                throw e;
            }
            if (response.body() == null) {
                return response;
            }
            return response.newBuilder()
                    .body(new ProgressResponseBody(response.body(), listeners, id))
                    .build();
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    /** Adds the progress interceptor to an OkHttp client builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        // This stub adds an application interceptor, which matches listeners against the URL the
        // app requested and also runs for responses served from the cache, whereas the library
        // adds a network interceptor.
        return builder.addInterceptor(mInterceptor);
    }

    /** Listens to the downloads of this URL made through a client set up with {@link #with}. */
    public void addResponseListener(String url, ProgressListener listener) {
        String key = normalize(url);
        synchronized (mResponseListeners) {
            List<ProgressListener> list = mResponseListeners.get(key);
            if (list == null) {
                list = new ArrayList<>();
                mResponseListeners.put(key, list);
            }
            list.add(listener);
        }
    }

    private List<ProgressListener> listenersFor(String url) {
        synchronized (mResponseListeners) {
            List<ProgressListener> list = mResponseListeners.get(normalize(url));
            return list == null ? new ArrayList<ProgressListener>() : new ArrayList<>(list);
        }
    }

    /** Same spelling OkHttp uses for request URLs, so keys match. */
    private static String normalize(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed != null ? parsed.toString() : url;
    }

    private void reportProgress(final List<ProgressListener> listeners, final ProgressInfo info) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) {
                    listener.onProgress(info);
                }
            }
        });
    }

    private void reportError(final List<ProgressListener> listeners, final long id, final Exception e) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressListener listener : listeners) {
                    listener.onError(id, e);
                }
            }
        });
    }

    /** Response body that counts the bytes read from it. */
    private class ProgressResponseBody extends ResponseBody {
        private final ResponseBody mDelegate;
        private final List<ProgressListener> mListeners;
        private final long mId;
        private BufferedSource mSource;

        ProgressResponseBody(ResponseBody delegate, List<ProgressListener> listeners, long id) {
            mDelegate = delegate;
            mListeners = listeners;
            mId = id;
        }

        @Override
        public MediaType contentType() {
            return mDelegate.contentType();
        }

        @Override
        public long contentLength() {
            return mDelegate.contentLength();
        }

        @Override
        public BufferedSource source() {
            if (mSource == null) {
                mSource = Okio.buffer(counting(mDelegate.source()));
            }
            return mSource;
        }

        private Source counting(Source source) {
            return new ForwardingSource(source) {
                private long mRead;
                private long mLastReport;
                private boolean mDone;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n;
                    try {
                        n = super.read(sink, byteCount);
                    } catch (IOException e) {
                        reportError(mListeners, mId, e);
                        throw e;
                    }
                    if (mDone) {
                        return n;
                    }
                    long total = contentLength();
                    if (n != -1) {
                        mRead += n;
                    }
                    boolean finished = n == -1 || (total > 0 && mRead >= total);
                    long now = SystemClock.elapsedRealtime();
                    if (finished || now - mLastReport >= REFRESH_INTERVAL_MS) {
                        mLastReport = now;
                        mDone = finished;
                        reportProgress(mListeners, new ProgressInfo(mRead, finished && total <= 0 ? mRead : total));
                    }
                    return n;
                }
            };
        }
    }
}
