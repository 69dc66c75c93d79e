// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {

    /** A new danmaku of the type; null for an unknown type. */
    public BaseDanmaku createDanmaku(int type) {
        if (type < 1 || type > 7) {
            return null;
        }
        return new BaseDanmaku(type);
    }
}
