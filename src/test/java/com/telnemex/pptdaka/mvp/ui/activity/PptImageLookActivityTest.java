/*
 * Robolectric test of the full-screen picture viewer: it opens three backend picture URLs at index
 * 1, as PptSeePictureActivity would. The counter follows the pager, and a downward drag on the
 * photo finishes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PptImageLookActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** A PPT's pictures, opened at the tapped one as PptSeePictureActivity does: paging shows the count, dragging the photo down closes. */
    @Test
    public void pagesThroughPicturesAndDragsAPhotoClosed() {
        String base = run.backend.url();
        // The URLs point at the test backend, so the pictures can load during settle.
        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(base + "/ppt/1.jpg", base + "/ppt/2.jpg", base + "/ppt/3.jpg"));
        // The extras PptImageLookActivity.start puts (it needs an activity to start from).
        Intent intent = new Intent(AppRun.app(), PptImageLookActivity.class)
                .putStringArrayListExtra("mArrayImgs", pictures).putExtra("position", 1);
        PptImageLookActivity look = Robolectric.buildActivity(PptImageLookActivity.class, intent).setup().get();
        TextView count = look.findViewById(R.id.close_tv);
        // The counter is one-based: index 1 of three pictures shows "2/3".
        assertEquals("2/3", count.getText().toString());
        ((ViewPager) look.findViewById(R.id.imge_list_vp)).setCurrentItem(2);
        assertEquals("3/3", count.getText().toString());
        run.settle(); // the new page is laid out

        // One timestamp serves as the down time of the whole gesture, and each event is 20 ms
        // after the one before.
        long t = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes the down time, event time, action, x, y and meta state. The
        // finger starts at (150, 100).
        look.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 100, 0));
        look.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 150, 0));
        // The drag reaches y = 450, 350 pixels below where it started, with no sideways movement.
        look.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 150, 450, 0));
        look.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 150, 450, 0));
        // The release after the long downward drag must finish the activity.
        AppRun.await(look::isFinishing);
    }
}
