// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Turns a data source into danmakus. */
public abstract class BaseDanmakuParser {
    protected DanmakuContext mContext;
    private IDanmakus danmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        this.mContext = config;
        return this;
    }

    public IDanmakus getDanmakus() {
        if (danmakus == null) {
            danmakus = parse();
        }
        return danmakus;
    }

    protected abstract IDanmakus parse();
}
