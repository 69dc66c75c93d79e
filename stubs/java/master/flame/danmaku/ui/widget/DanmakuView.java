// Stand-in for DanmakuFlameMaster (master.flame.danmaku): a plain stand-in, only the members this app calls.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Holds the danmakus and runs their clock, but draws nothing. When the clock passes a danmaku's
 * time the danmaku counts as shown (Callback.danmakuShown), after its stuffer got it ready.
 */
public class DanmakuView extends View implements IDanmakuView {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTick;
    private final Danmakus danmakus = new Danmakus();
    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private DanmakuContext context;
    private boolean prepared;
    private boolean visible = true;
    /** Clock at clockStart, or the standing clock while paused. */
    private long baseTime;
    /** Uptime at which the clock last started, or -1 while it stands. */
    private long clockStart = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
        setClickable(listener != null);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        if (parser != null) {
            parser.setConfig(context);
            // Parsing runs at once on the calling thread here; the library parses on its own
            // drawing thread.
            IDanmakus parsed = parser.getDanmakus();
            if (parsed != null) {
                BaseDanmaku item;
                while ((item = parsed.first()) != null) {
                    parsed.removeItem(item);
                    danmakus.addItem(item);
                }
            }
        }
        handler.post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Ignored here; the library draws a frame-rate readout on the view when this is on.
     */
    @Override
    public void showFPS(boolean show) {
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /** May be called from any thread. */
    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        if (danmaku != null) {
            danmakus.addItem(danmaku);
        }
    }

    /**
     * Does nothing in this stub; the library re-measures and redraws the given danmaku.
     */
    @Override
    public void invalidateDanmaku(BaseDanmaku danmaku, boolean remeasure) {
    }

    @Override
    public void start() {
        baseTime = 0;
        timer.update(0);
        startClock();
    }

    @Override
    public void resume() {
        if (prepared && clockStart < 0) {
            startClock();
        }
    }

    @Override
    public void pause() {
        if (clockStart >= 0) {
            baseTime = now();
            clockStart = -1;
            handler.removeCallbacks(tick);
        }
    }

    @Override
    public void stop() {
        pause();
        baseTime = 0;
    }

    @Override
    public void show() {
        visible = true;
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        visible = false;
        setVisibility(INVISIBLE);
    }

    @Override
    public void seekTo(Long time) {
        long ms = time == null ? 0 : time;
        baseTime = ms;
        timer.update(ms);
        if (clockStart >= 0) {
            clockStart = SystemClock.uptimeMillis();
        }
    }

    @Override
    public long getCurrentTime() {
        return now();
    }

    @Override
    public void clearDanmakusOnScreen() {
        // Drops every danmaku, including ones not yet due, unlike the library, which only clears
        // the danmakus currently on screen.
        danmakus.clear();
    }

    @Override
    public boolean isShown() {
        return visible && super.isShown();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (clickListener != null) {
            // Picks the latest danmaku due in the last four seconds wherever the tap lands, while
            // the library hit-tests the touch point against the danmakus drawn there.
            BaseDanmaku last = danmakus.sub(now() - 4000, now() + 1).last();
            if (last != null) {
                Danmakus clicked = new Danmakus();
                clicked.addItem(last);
                handled |= clickListener.onDanmakuClick(clicked);
            } else {
                handled |= clickListener.onViewClick(this);
            }
        }
        return handled;
    }

    private long now() {
        if (clockStart < 0) {
            return baseTime;
        }
        return baseTime + (SystemClock.uptimeMillis() - clockStart);
    }

    private void startClock() {
        clockStart = SystemClock.uptimeMillis();
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, TICK_MS);
    }

    private void onTick() {
        long previous = timer.currMillisecond;
        long current = now();
        timer.update(current);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        if (current > previous) {
            Danmakus due = danmakus.sub(previous, current);
            BaseDanmaku item;
            while ((item = due.first()) != null) {
                due.removeItem(item);
                show(item);
            }
        }
        if (clockStart >= 0) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void show(BaseDanmaku danmaku) {
        if (context != null && context.cacheStuffer != null) {
            if (context.cacheStufferProxy != null) {
                context.cacheStufferProxy.prepareDrawing(danmaku, false);
            }
            context.cacheStuffer.prepare(danmaku, false);
        }
        if (callback != null) {
            callback.danmakuShown(danmaku);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (clockStart >= 0) {
            handler.removeCallbacks(tick);
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
