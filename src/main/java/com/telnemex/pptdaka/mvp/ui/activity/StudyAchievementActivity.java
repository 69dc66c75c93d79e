/*
 * Screen that shows the user's study totals and a bar chart of recent daily study durations.
 * initData asks the presenter to load the data, and the presenter's callback showStudyAchievement
 * hands the result to showStudyData. That method fills four summary labels, sorts the daily
 * entries by date and adds one animated bar per day. Each bar's height and animation length scale
 * with that day's share of the largest duration. The running animators are kept so onDestroy can
 * cancel them.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerStudyAchievementComponent;
import com.telnemex.pptdaka.di.module.StudyAchievementModule;
import com.telnemex.pptdaka.mvp.contract.StudyAchievementContract;
import com.telnemex.pptdaka.mvp.model.bean.StudyAchievementBean;
import com.telnemex.pptdaka.mvp.presenter.StudyAchievementPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class StudyAchievementActivity extends BaseActivity<StudyAchievementPresenter> implements StudyAchievementContract.View2 {
    @BindView(R.id.top_navigation)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_study_time_count)
    TextView tvStudyTimeCount;
    @BindView(R.id.tv_study_ppt_cnt)
    TextView tvStudyPptCnt;
    @BindView(R.id.tv_study_opinion_cnt)
    TextView tvStudyOpinionCnt;
    @BindView(R.id.tv_study_date_cnt)
    TextView tvStudyDateCnt;
    @BindView(R.id.ll_study_histogram)
    LinearLayout llStudyHistogram;

    private List<ValueAnimator> animators = new ArrayList<>();
    /**
     * Orders entries by ascending dayTime and never returns 0. Equal dates compare as -1, so their
     * final order depends on the sort's internals.
     */
    private Comparator<StudyAchievementBean.RecentDaysDurationsBean> recentDaysComparator = (o1, o2) -> new Date(o1.dayTime).after(new Date(o2.dayTime)) ? 1 : -1;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerStudyAchievementComponent
                .builder()
                .appComponent(appComponent)
                .studyAchievementModule(new StudyAchievementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_study_achievement;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The load is started before the title is set, but the result arrives through
        // showStudyAchievement, so it can only land after this method has set the title.
        mPresenter.loadAchievement();
        topTitle.setTitle("我的学习成就");
        topTitle.setOnClickLiftBtn(v -> finish());
    }

    private void showStudyData(StudyAchievementBean studyAchievementBean) {
        // formatHours(totalDuration, 3600, 1) treats totalDuration as seconds and shows hours with
        // one decimal, for example 5400 → "1.5". The other three labels show their counts
        // unchanged in the same highlight colour.
        tvStudyTimeCount.setText(Html.fromHtml("<strong><font color='#FF9800'><big><big>" + formatHours(studyAchievementBean.totalDuration, 3600, 1) + "</big></big></font></strong>小时"));
        tvStudyPptCnt.setText(Html.fromHtml("<strong><font color='#FF9800'>" + studyAchievementBean.totalSectionNum + "</font></strong>节"));
        tvStudyOpinionCnt.setText(Html.fromHtml("<strong><font color='#FF9800'>" + studyAchievementBean.totalCommentNum + "</font></strong>条"));
        tvStudyDateCnt.setText(Html.fromHtml("<strong><font color='#FF9800'>" + studyAchievementBean.continueDay + "</font></strong>天"));

        List<StudyAchievementBean.RecentDaysDurationsBean> recentDaysDurations = studyAchievementBean.recentDaysDurations;
        // Without daily entries the summary labels stay filled, but no bars are added.
        if (recentDaysDurations == null || recentDaysDurations.size() <= 0) {
            return;
        }
        //时长柱高计算
        int maxDuration = 0;
        // The maximum is taken before sorting; the order of the list does not affect it.
        for (int i = 0; i < recentDaysDurations.size(); i++) {
            if (recentDaysDurations.get(i).duration > maxDuration) {
                maxDuration = recentDaysDurations.get(i).duration;
            }
        }
        // Sorts the bean's own list in place, oldest first, so bar index 0 is the earliest day.
        Collections.sort(recentDaysDurations, recentDaysComparator);
        for (int h = 0; h < recentDaysDurations.size(); h++) {
            // Inflated without a parent; addHistogramBar supplies the layout params when it adds
            // the view to the chart.
            View histogramView = LayoutInflater.from(this).inflate(R.layout.view_study_histogram, null);
            addHistogramBar(h, recentDaysDurations.size(), histogramView, recentDaysDurations.get(h), maxDuration);
        }
    }

    /**
     * Any exception while building one bar is swallowed, so that bar is skipped and the rest still
     * draw.
     */
    private void addHistogramBar(int index, int size, View histogramView, StudyAchievementBean.RecentDaysDurationsBean recentDaysDurationsBeam, float maxDuration) {
        try {
            TextView tvDuration = (TextView) histogramView.findViewById(R.id.tv_study_histogram_duration);
            TextView tvDate = (TextView) histogramView.findViewById(R.id.tv_study_histogram_date);
            // Integer division shows whole minutes, for example 150 → "2".
            tvDuration.setText(String.valueOf(recentDaysDurationsBeam.duration / 60));
            // After the ascending sort the last entry is labelled "today" whatever its actual date
            // is.
            if (index == size - 1) {
                tvDate.setText("今天");
            } else {
                tvDate.setText(DateUtils.formatMonthDotDay(recentDaysDurationsBeam.dayTime));
            }
            // Zero width with weight 1 gives every bar an equal share of the chart's width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            llStudyHistogram.addView(histogramView, index, layoutParams);
            final View histogram = histogramView.findViewById(R.id.view_histogram);
            int percent ;
            // Days under 60 get percent 0, and the animator below then uses a minimum of 5 dp so
            // the bar stays visible. Otherwise the bar height is the duration as a percentage of
            // the maximum, in dp. For example 1800 against a maximum of 3600 gives 50, so 50 dp;
            // the longest day reaches 100 dp.
            if(recentDaysDurationsBeam.duration < 60){
                percent = 0;
            }else{
                percent = (int) (recentDaysDurationsBeam.duration * 100 / maxDuration);
            }
            final ValueAnimator barAnimator = ValueAnimator.ofInt(0, AppUtils.dp2px(percent <=0 ? 5:percent));
            barAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                histogram.getLayoutParams().height = value;
                histogram.requestLayout();
            });
            // Animation time scales the same way: the longest day takes 1500 ms, and a day at half
            // the maximum takes 750 ms.
            long animationDuration = (long) (1500 * recentDaysDurationsBeam.duration / maxDuration);
            barAnimator.setDuration(animationDuration);
            barAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            barAnimator.start();
            // Kept so onDestroy can cancel bars that are still growing.
            animators.add(barAnimator);
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before it reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, StudyAchievementActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showStudyAchievement(StudyAchievementBean studyAchievementBean) {
        showStudyData(studyAchievementBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the update listeners, which would otherwise keep resizing views of a
        // destroyed screen.
        if (animators != null && animators.size() > 0) {
            for (ValueAnimator animator : animators) {
                animator.cancel();
            }
        }
    }

    private String formatHours(int duration, int unit, int scale) {
        // Both values pass through their decimal string form, and the division rounds half up to
        // scale digits. For example 3780 / 3600 = 1.05 → "1.1". A unit of 0 would throw
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(java.lang.Double.toString(duration));
        BigDecimal b2 = new BigDecimal(java.lang.Double.toString(unit));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toString();
    }
}
