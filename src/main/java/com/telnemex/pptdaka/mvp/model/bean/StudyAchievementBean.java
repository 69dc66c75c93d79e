/*
 * Study statistics with totals, a streak count, and per-day durations.
 */
package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

/**
 * 我的数据实体
 */
public class StudyAchievementBean {

    public int totalSectionNum;
    public int totalDuration;
    public int totalCommentNum;
    public int continueDay;
    public List<RecentDaysDurationsBean> recentDaysDurations;

    /**
     * One entry per day: the day as a long time value and its int duration.
     */
    public static class RecentDaysDurationsBean {
        public int duration;
        public long dayTime;
    }
}
