// Stand-in for progressmanager (me.jessyan.progressmanager): only the members this app calls.
package me.jessyan.progressmanager.body;

/** Snapshot of one transfer's progress. */
public class ProgressInfo {

    private final long mCurrentBytes;
    private final long mContentLength;

    public ProgressInfo(long currentBytes, long contentLength) {
        this.mCurrentBytes = currentBytes;
        this.mContentLength = contentLength;
    }

    /** Percent done, 0 to 100; 0 while the total size is unknown. */
    public int getPercent() {
        if (mContentLength <= 0) {
            return 0;
        }
        return (int) (mCurrentBytes * 100 / mContentLength);
    }
}
