/*
 * Robolectric tests of HomeTabFragment, hosted in ContainerActivity with a bundle built the way a
 * topic tap sends it: a topic id, a title and a serialized list of topics. One test checks that a
 * topic page lists one set of PPTs and swaps to the finished ones when the sort corner is tapped.
 * The other sets the elite flag, picks a sub-topic from the list header, and checks the unionType
 * query that the backend receives.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.view.View;

import com.telnemex.pptdaka.AppRun;
import com.telnemex.pptdaka.HomeViews;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    @Rule
    public AppRun run = new AppRun();

    @Test
    public void aTopicsTabPageListsItsPptsAndSwitchesToTheFinishedOnes() {
        // The bundle the home page's topic tap sends.
        HomeHeaderBean.TopicsBean math = new HomeHeaderBean.TopicsBean();
        math.topicId = "11";
        math.topicName = "数学";
        Bundle bundle = new Bundle();
        bundle.putString(HomeTabFragment.topicIdKey, "11");
        bundle.putString("title", "数学");
        bundle.putSerializable(HomeTabFragment.topicListKey, new ArrayList<>(Arrays.asList(math)));
        ContainerActivity activity = HomeFragmentTest.host(HomeTabFragment.class, bundle);
        View root = activity.findViewById(android.R.id.content);
        // Before the switch the list holds 数列求和的五种方法 and 导数压轴题精讲 but not 三角函数公式总表; tapping
        // rl_sort_top_right_container reverses this.
        AppRun.await(() -> HomeViews.texts(root).containsAll(Arrays.asList("数学", "更新中", "数列求和的五种方法", "导数压轴题精讲")));
        assertFalse(HomeViews.texts(root).contains("三角函数公式总表"));

        activity.findViewById(R.id.rl_sort_top_right_container).performClick();
        AppRun.await(() -> HomeViews.texts(root).contains("三角函数公式总表"));
        assertFalse(HomeViews.texts(root).contains("数列求和的五种方法"));
    }

    /** The elite list (the home page's "more") offers its sub-topics in the list's header; one narrows the list. */
    @Test
    public void theEliteListsHeaderNarrowsToASubTopic() {
        ArrayList<HomeHeaderBean.TopicsBean> topics = new ArrayList<>();
        for (String[] t : new String[][]{{"11", "数学"}, {"12", "物理"}}) {
            HomeHeaderBean.TopicsBean topic = new HomeHeaderBean.TopicsBean();
            topic.topicId = t[0];
            topic.topicName = t[1];
            topics.add(topic);
        }
        Bundle bundle = new Bundle();
        // Topic id "0" together with topicEliteKey true sets up the elite list, whose sub-topics
        // 11 and 12 come from the serialized list.
        bundle.putString(HomeTabFragment.topicIdKey, "0");
        bundle.putBoolean(HomeTabFragment.topicEliteKey, true);
        bundle.putSerializable(HomeTabFragment.topicListKey, topics);
        ContainerActivity activity = HomeFragmentTest.host(HomeTabFragment.class, bundle);
        run.settle();
        View root = activity.findViewById(android.R.id.content);
        // ll_sort_on_off opens the header's choices. After 物理 is picked, the last getUnionList
        // request the backend recorded must carry unionType 12, the id paired with 物理 above.
        activity.findViewById(R.id.ll_sort_on_off).performClick();
        HomeViews.withText(root, "物理").performClick();
        run.settle();
        java.util.List<com.telnemex.pptdaka.server.ApiCall> calls = run.backend.requests("/api/union/getUnionList");
        assertEquals("12", calls.get(calls.size() - 1).query("unionType"));
    }
}
