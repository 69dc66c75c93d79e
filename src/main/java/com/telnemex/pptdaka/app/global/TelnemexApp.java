/*
 * Runs app-wide setup and holds sign-in state. onCreate first sets the instance, then restores any
 * user saved under KEY_USER, then builds the Component and registers the LoadSir callbacks. login,
 * saveLogin and logout keep the static user fields and the stored copy in step. The HTTP client
 * built by the Component reads the static token on every request, so a change in sign-in state
 * reaches requests without rebuilding the client.
 */
package com.telnemex.pptdaka.app.global;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.kingja.loadsir.core.LoadSir;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.load.callback.ErrorCallback;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.greendao.gen.DaoSession;
import com.telnemex.pptdaka.greendao.manager.DbManager;
import com.telnemex.pptdaka.mvp.model.bean.AllRequestBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.net.UserBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's Application: holds the signed-in user and the app-wide state the screens share, and
 * hands each screen the AppComponent (repository manager over the base URL, error handler, image
 * loader, Gson, AppManager).
 */
public class TelnemexApp extends Application implements App {
    /**
     * The user object is written under this key through ObjectPrefs and removed through PrefsUtils
     * on logout.
     */
    private static final String KEY_USER = "key_login_user";

    /**
     * This stays null until onCreate runs, and getInstance, getAppContext, saveLogin and logout
     * all depend on it.
     */
    private static TelnemexApp instance;

    /** 0 until the configure flag is known, then 1 (audit) or 2. */
    public static int status;
    /**
     * setUser fills these four fields together and logout clears them together; customerId and
     * token are copies taken at sign-in, so a later change to the user's fields reaches them only
     * through another login.
     */
    public static UserBean user;
    public static String customerId;
    public static String token;
    public static boolean loggedIn;
    public static AppDataBean appData;
    public static SharePrizeBean sharePrize;
    public static boolean backToVideoPlay;
    public static List<AllRequestBean> requestHistory = new ArrayList<>();
    public static Map<String, String> responseCache = new HashMap<>();

    private AppComponent appComponent;

    public static TelnemexApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // When no object is stored, the sign-in fields keep their defaults and loggedIn stays
        // false.
        UserBean saved = (UserBean) ObjectPrefs.getObject(this, KEY_USER);
        if (saved != null) {
            setUser(saved);
        }
        appComponent = new Component(this);
        // This registers the loading and error callbacks app-wide, for screens that use LoadSir.
        new LoadSir.Builder().addCallback(new LoadingCallback()).addCallback(new ErrorCallback()).commit();
    }

    public DaoSession getDaoSession() {
        return DbManager.getInstance(this).getDaoSession();
    }

    @Override
    public AppComponent getAppComponent() {
        return appComponent;
    }

    /** Signs the user in app-wide and keeps the user for the next start. */
    public static void login(UserBean loginUser) {
        setUser(loginUser);
        saveLogin();
    }

    /** Stores the current user again after one of its fields changed. */
    public static void saveLogin() {
        ObjectPrefs.putObject(instance, KEY_USER, user);
    }

    /**
     * Removing the stored key means the next onCreate finds no saved user.
     */
    public static void logout() {
        user = null;
        customerId = null;
        token = null;
        loggedIn = false;
        PrefsUtils.removeKey(instance, KEY_USER);
    }

    /**
     * loginUser must not be null, because its fields are read directly.
     */
    private static void setUser(UserBean loginUser) {
        user = loginUser;
        customerId = loginUser.customerId;
        token = loginUser.token;
        loggedIn = true;
    }

    /** App-wide singletons; the repository manager reads the base URL setting on first use. */
    private static class Component implements AppComponent {
        private final Application application;
        private final AppManager appManager;
        private final RxErrorHandler rxErrorHandler;
        private final ImageLoader imageLoader = new ImageLoader();
        private final Gson gson = new Gson();
        private IRepositoryManager repositoryManager;

        Component(Application application) {
            this.application = application;
            this.appManager = new AppManager(application);
            // Errors passed to this handler are only printed, with no other handling.
            this.rxErrorHandler = new RxErrorHandler(application, (context, t) -> t.printStackTrace());
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public synchronized IRepositoryManager repositoryManager() {
            // synchronized makes threads that ask at the same moment share one manager; the base
            // URL setting is read once, so this cached manager never sees a later change to it.
            if (repositoryManager == null) {
                // Requests of a signed-in user carry the user's token.
                OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read from the static field on each request, so login and logout
                    // apply to the very next request; a null or empty token sends the request
                    // unchanged.
                    return chain.proceed(TextUtils.isEmpty(token) ? request
                            : request.newBuilder().header("token", token).build());
                }).build();
                // When no base URL has been saved, the default written here is used.
                repositoryManager = new RepositoryManager(
                        PrefsUtils.getString("key_baseurl", "https://203.0.113.10:8443"), client, gson);
            }
            return repositoryManager;
        }

        @Override
        public RxErrorHandler rxErrorHandler() {
            return rxErrorHandler;
        }

        @Override
        public ImageLoader imageLoader() {
            return imageLoader;
        }

        @Override
        public Gson gson() {
            return gson;
        }

        @Override
        public AppManager appManager() {
            return appManager;
        }
    }
}
