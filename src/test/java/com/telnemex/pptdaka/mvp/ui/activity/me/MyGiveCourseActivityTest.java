/*
 * Seeds two course gifts for user 10001, one not yet given and one given to a phone number. It
 * then opens 我的赠送课程 and checks, through the window's text list, that a single request fills the
 * list in newest-bought order.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnemex.pptdaka.AppRun;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGiveCourseActivityTest {
    @Rule
    public AppRun run = new AppRun();

    /** 我的赠送课程: the courses the user bought to give, with their titles. */
    @Test
    public void givenCoursesAreListed() {
        // buyTime '@now-2d' against '@now-5d' makes gift 7001, for course 102, the newer one.
        run.put("courseGifts", "[{id:7001,customerId:'10001',courseId:102,mobile:'',status:0,resourceType:1,endDate:'@now+60d',buyTime:'@now-2d'},"
                + "{id:7002,customerId:'10001',courseId:103,mobile:'13900005678',status:1,resourceType:1,endDate:'@now+30d',buyTime:'@now-5d'}]"); // test-only gifts
        WalletTestSupport.signIn();
        MyGiveCourseActivity gifts = Robolectric.buildActivity(MyGiveCourseActivity.class,
                new Intent(AppRun.app(), MyGiveCourseActivity.class)).setup().get();
        run.settle();
        List<String> texts = WalletTestSupport.texts(gifts.getWindow().getDecorView());
        assertEquals(texts.toString(), 1, run.backend.requestCount("/api/courseGift/getCourses"));
        // Newest bought first: one still to give, one given to a phone number.
        int toGive = texts.indexOf("函数与导数专题精讲");
        int given = texts.indexOf("高考作文素材与结构");
        assertTrue(texts.toString(), toGive >= 0 && given > toGive);
        assertTrue(texts.contains("赠送"));
        // The phone number follows its label as the next text, for the gift with status 1.
        assertEquals("13900005678", texts.get(texts.indexOf("已赠送给：") + 1));
    }
}
