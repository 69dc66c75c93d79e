// Stand-in for retrofit-url-manager (me.jessyan.retrofiturlmanager): only the members this app calls.
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;

/** Told when RetrofitUrlManager redirects a request to another host. Runs on the OkHttp thread. */
public interface onUrlChangeListener {
    /** Before the request's URL is replaced; domainName names the domain setting used. */
    void onUrlChangeBefore(HttpUrl oldUrl, String domainName);

    /** After the request's URL has been replaced, before it is sent. */
    void onUrlChanged(HttpUrl newUrl, HttpUrl oldUrl);
}
