/*
 * Builds a CourseSectionAdapter over two hand-made sections and lays the RecyclerView out at a
 * fixed size so that it creates both rows. It then checks each row's bound texts and whether the
 * trial mark shows. The first section has status 1 and a trial flag, while the second has status
 * 0, no duration and no flag, so the two rows take different branches.
 */
package com.telnemex.pptdaka.mvp.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The course page's section list binds each section's number, title, pages and trial mark. */
@RunWith(RobolectricTestRunner.class)
public class CourseSectionAdapterTest {

    private static SectionListBean section(String title, int status, String pages, String duration, int testFlag) {
        SectionListBean bean = new SectionListBean();
        bean.sectionTitle = title;
        bean.sectionStatus = status;
        bean.sectionPageNum = pages;
        bean.sectionDuration = duration;
        bean.testFlag = testFlag;
        return bean;
    }

    @Test
    public void bindsSectionsInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new CourseSectionAdapter(Arrays.asList(
                section("Opening", 1, "12", "150", 1),
                section("Later", 0, "3", "", 0))));
        activity.setContentView(list);
        // Without an explicit measure and layout the RecyclerView has no children to read; 480 by
        // 800 leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        // The rows are numbered from 1 in list order; the beans set no number of their own.
        assertEquals("1", text(first, R.id.tv_course_serial_number));
        assertEquals("Opening", text(first, R.id.tv_course_title));
        // Pages "12" and duration "150" are expected to show as 12页 and 2分钟, which is 150 read as
        // seconds and cut down to whole minutes.
        assertEquals("12页  2分钟", text(first, R.id.tv_course_info));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_audition).getVisibility());
        assertEquals("2", text(second, R.id.tv_course_serial_number));
        // The second section, with status 0 and an empty duration, is expected to show 待更新 in
        // place of its pages and time.
        assertEquals("待更新", text(second, R.id.tv_course_info));
        assertEquals(View.GONE, second.findViewById(R.id.tv_audition).getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
