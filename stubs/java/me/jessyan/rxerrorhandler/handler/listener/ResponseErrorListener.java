// Stand-in for rxerrorhandler (me.jessyan.rxerrorhandler): only the members this app calls.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/** App-wide handling of an error from an Rx stream (network failure, bad response...). */
public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
