// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Measures and draws danmakus; the app's stuffer gets a danmaku ready and lets go of it. */
public abstract class BaseCacheStuffer {

    /** Told around the stuffer's work on a danmaku. */
    public abstract static class Proxy {
        public abstract void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(BaseDanmaku danmaku);
    }

    protected Proxy proxy;

    public void setProxy(Proxy proxy) {
        this.proxy = proxy;
    }

    /** Gets a danmaku ready to be drawn. */
    public void prepare(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    /** The danmaku has left; drop what was held for it. */
    public void releaseResource(BaseDanmaku danmaku) {
    }
}
