// Stand-in for rxerrorhandler (me.jessyan.rxerrorhandler): only the members this app calls.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;
import android.util.Log;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * App-wide error handler of the Rx streams: ErrorHandleSubscriber hands every error it gets to
 * {@link #handleError(Throwable)}, which passes it to the listener the Application set up.
 * The app's Application creates one and returns it from AppComponent.rxErrorHandler().
 */
public class RxErrorHandler {

    private static final String TAG = "RxErrorHandler";

    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    /** Passes the error to the listener; without a listener it is only logged. */
    public void handleError(Throwable t) {
        if (mListener != null) {
            mListener.handleResponseError(mContext, t);
        } else {
            Log.w(TAG, "Unhandled error", t);
        }
    }
}
