// Stand-in for DragPhotoView (com.wc.dragphoto): a plain stand-in, only the members this app calls.
package com.wc.dragphoto.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.wc.dragphoto.photoview.OnPhotoTapListener;

/**
 * A photo that can be dragged down to close its screen. Dragging moves and shrinks it; let go far
 * enough down and the exit listener is told, otherwise it springs back. A tap reports to the tap
 * listeners. The exit animations move the photo onto a thumbnail's place and finish the activity.
 * Zooming is left out: the picture is always fitted to the view.
 */
public class DragPhotoView extends ImageView {
    private static final long ANIMATION_MS = 300;

    /** A tap on the photo. */
    public interface OnTapListener {
        void onTap(DragPhotoView view);
    }

    /** The photo was let go far enough down; x and y are its offset, w and h its size. */
    public interface OnExitListener {
        void onExit(DragPhotoView view, float x, float y, float w, float h, int alpha);
    }

    private OnTapListener tapListener;
    private OnExitListener exitListener;
    private OnPhotoTapListener photoTapListener;
    private float minScale = 0.5f;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragPhotoView(Context context) {
        this(context, null);
    }

    public DragPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setClickable(true);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnTapListener(OnTapListener listener) {
        this.tapListener = listener;
    }

    public void setOnExitListener(OnExitListener listener) {
        this.exitListener = listener;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    /** The smallest scale a drag shrinks the photo to. */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getRawY() - downY;
                if (!dragging && dy > touchSlop) {
                    dragging = true;
                    cancelLongPress();
                    setPressed(false);
                }
                if (dragging) {
                    float dx = event.getRawX() - downX;
                    setTranslationX(dx);
                    setTranslationY(Math.max(0, dy));
                    float scale = dragScale(Math.max(0, dy));
                    setScaleX(scale);
                    setScaleY(scale);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float dy = getTranslationY();
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && dy > exitDistance() && exitListener != null) {
                        exitListener.onExit(this, getTranslationX(), dy, getWidth(), getHeight(), alpha(dy));
                    } else {
                        animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(ANIMATION_MS).start();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (tapListener != null) {
            tapListener.onTap(this);
            handled = true;
        }
        if (photoTapListener != null) {
            float w = getWidth();
            float h = getHeight();
            photoTapListener.onPhotoTap(this, w > 0 ? downX / w : 0, h > 0 ? downY / h : 0);
            handled = true;
        }
        return handled;
    }

    /** Grows the photo from the scale it was put at (over a thumbnail) to its full place. */
    public void performEnterAnimation(float scaleX, float scaleY) {
        setScaleX(scaleX);
        setScaleY(scaleY);
        animate().translationX(0).translationY(0).scaleX(1).scaleY(1).setDuration(ANIMATION_MS).start();
    }

    /** Moves the photo onto the thumbnail at left/top (width x height), then closes the activity. */
    public void finishWithAnimation(Activity activity, int left, int top, int width, int height) {
        animateOnto(activity, left, top, width, height);
    }

    /** Like finishWithAnimation, starting from where the drag left the photo. */
    public void performExitAnimation(Activity activity, int left, int top, int width, int height) {
        animateOnto(activity, left, top, width, height);
    }

    private void animateOnto(final Activity activity, int left, int top, int width, int height) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            finish(activity);
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The location includes the current translation; take it out to get the resting place.
        float restCenterX = location[0] - getTranslationX() + viewWidth / 2;
        float restCenterY = location[1] - getTranslationY() + viewHeight / 2;
        float targetX = left + width / 2f - restCenterX;
        float targetY = top + height / 2f - restCenterY;
        animate().translationX(targetX).translationY(targetY)
                .scaleX(width / viewWidth).scaleY(height / viewHeight)
                .alpha(0f)
                .setDuration(ANIMATION_MS)
                .withEndAction(() -> finish(activity))
                .start();
    }

    private static void finish(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }

    private float exitDistance() {
        return Math.max(touchSlop * 4, getHeight() / 8f);
    }

    private float dragScale(float dy) {
        float h = getHeight() > 0 ? getHeight() : 1;
        return Math.max(minScale, 1 - dy / h);
    }

    private int alpha(float dy) {
        float h = getHeight() > 0 ? getHeight() : 1;
        return (int) (255 * Math.max(0, 1 - dy / h));
    }
}
