// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** A surface that shows danmakus at their times on its own clock. */
public interface IDanmakuView {

    interface OnDanmakuClickListener {
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        boolean onViewClick(IDanmakuView view);
    }

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    /** Parses the parser's danmakus with the context; Callback.prepared() follows. */
    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    boolean isPrepared();

    void showFPS(boolean show);

    void enableDanmakuDrawingCache(boolean enable);

    void addDanmaku(BaseDanmaku danmaku);

    void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure);

    /** Starts (or restarts) the clock at 0. */
    void start();

    void resume();

    void pause();

    void stop();

    void show();

    void hide();

    /** Milliseconds. */
    void seekTo(Long time);

    /** Milliseconds on the danmaku clock. */
    long getCurrentTime();

    void clearDanmakusOnScreen();

    boolean isShown();
}
