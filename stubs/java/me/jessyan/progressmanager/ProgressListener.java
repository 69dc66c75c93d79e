// Stand-in for progressmanager (me.jessyan.progressmanager): only the members this app calls.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

/** Hears the progress of the transfers of one URL. Called on the main thread. */
public interface ProgressListener {
    void onProgress(ProgressInfo progressInfo);

    /** The transfer with this id failed. */
    void onError(long id, Exception e);
}
