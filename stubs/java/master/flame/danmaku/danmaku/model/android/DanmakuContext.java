// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.danmaku.model.android;

import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** Settings of a danmaku view, and the factory its danmakus come from. */
public class DanmakuContext {
    public static final int DANMAKU_STYLE_NONE = 0;
    public static final int DANMAKU_STYLE_SHADOW = 1;
    public static final int DANMAKU_STYLE_STROKEN = 2;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public int danmakuStyle = DANMAKU_STYLE_NONE;
    public float[] danmakuStyleValues;
    public boolean duplicateMergingEnabled;
    public float scrollSpeedFactor = 1f;
    public float scaleTextSize = 1f;
    public BaseCacheStuffer cacheStuffer;
    public BaseCacheStuffer.Proxy cacheStufferProxy;
    public Map<Integer, Integer> maximumLines;
    public Map<Integer, Boolean> overlappingEnabled;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * The setters here only store their values, and of these DanmakuView reads only the cache
     * stuffer and its proxy, whereas the library applies each setting to how it lays out and draws
     * danmakus.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        this.danmakuStyle = style;
        this.danmakuStyleValues = values;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        this.duplicateMergingEnabled = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        this.cacheStuffer = cacheStuffer;
        this.cacheStufferProxy = proxy;
        if (cacheStuffer != null) {
            cacheStuffer.setProxy(proxy);
        }
        return this;
    }

    /** Most lines per danmaku type; null for no limit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        this.maximumLines = maxLinesPair;
        return this;
    }

    /** Per danmaku type, whether overlapping is prevented. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        this.overlappingEnabled = preventPair;
        return this;
    }
}
