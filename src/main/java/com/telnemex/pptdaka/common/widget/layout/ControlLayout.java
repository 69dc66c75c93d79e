/*
 * A RelativeLayout that hides itself five seconds after it becomes visible, and plays an optional
 * animation on each visibility change. Becoming visible restarts the timer. The delayed handler
 * message then sets the view GONE, which runs onVisibilityChanged again and plays the exit
 * animation. Callers can restart or cancel the timer directly.
 */
package com.telnemex.pptdaka.common.widget.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class ControlLayout extends RelativeLayout {
    private Animation visibleAnim;
    private Animation goneAnim;

    private static class HideHandler extends Handler {
        /**
         * Weak reference, so a pending delayed message does not keep a discarded layout alive; if
         * the layout has been collected, the message is ignored.
         */
        private WeakReference<ControlLayout> ref;

        public HideHandler(ControlLayout layout) {
            ref = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlLayout layout = ref.get();
            if (layout != null) {
                layout.setVisibility(GONE);
            }
            super.handleMessage(msg);
        }
    }

    private HideHandler hideHandler = new HideHandler(this);

    public ControlLayout(Context context) {
        super(context);
    }

    public ControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onVisibilityChanged(@Nullable View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Stops any animation still running from the previous change so that the new one starts
        // from a clean state.
        clearAnimation();
        if (visibility == VISIBLE) {
            scheduleHide();
            if (visibleAnim != null) {
                startAnimation(visibleAnim);
            }
        } else {
            if (goneAnim != null) {
                startAnimation(goneAnim);
            }
        }
    }

    public void scheduleHide() {
        // Removing first keeps at most one hide pending, so each call restarts the 5000 ms
        // countdown rather than adding a second one.
        hideHandler.removeMessages(0);
        hideHandler.sendEmptyMessageDelayed(0, 5000);
    }

    public void cancelHide() {
        // A null token removes every message and callback on this handler, so the layout stays
        // visible until scheduleHide runs again or it is shown anew.
        hideHandler.removeCallbacksAndMessages(null);
    }


    public void setVisibleAnim(Animation visibleAnim) {
        this.visibleAnim = visibleAnim;
    }

    public void setGoneAnim(Animation goneAnim) {
        this.goneAnim = goneAnim;
    }
}
