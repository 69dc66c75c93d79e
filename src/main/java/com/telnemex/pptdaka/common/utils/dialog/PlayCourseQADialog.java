/*
 * A full-screen, right-aligned dialog fragment hosting a course question-and-answer panel.
 * newInstance stores courseId, sectionId and pageNum as arguments, and setupData uses them to
 * build two PlayCourseQAFragment tabs in a ViewPager linked to a sliding tab bar. The host calls
 * showAskQuestion to open a CourseAskQuestionFragment in a separate container. Taps on the ask
 * button and dismissal are reported through a DialogCallback set with setListener. ButterKnife
 * binds the views in onCreateView and unbinds them in onDestroyView.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.widget.dialog.base.BaseDialogFragment;
import com.telnemex.pptdaka.mvp.adapter2.FragmentListPagerAdapter;
import com.telnemex.pptdaka.mvp.model.bean.course.CourseScheduleBean;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;
import com.telnemex.pptdaka.mvp.ui.fragment.CourseAskQuestionFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.PlayCourseQAFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayCourseQADialog extends BaseDialogFragment {

    @BindView(R.id.ask_question)
    TextView askQuestion;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.vp_qa)
    ViewPager vpQa;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.bg_blank)
    View bgBlank;
    Unbinder unbinder;

    private DialogCallback listener;

    /**
     * Values go into the arguments bundle, so they survive the fragment being recreated. pageNum
     * is only used by the first tab.
     */
    public static PlayCourseQADialog newInstance(int courseId, int sectionId, String pageNum) {
        PlayCourseQADialog fragment = new PlayCourseQADialog();
        Bundle args = new Bundle();
        args.putInt("courseId", courseId);
        args.putInt("sectionId", sectionId);
        args.putString("pageNum", pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.popup_play_course_qa, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // 全屏背景透明
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(), AppUtils.getScreenHeight());
        getDialog().getWindow().setGravity(Gravity.RIGHT);
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // A dim amount of 0 leaves whatever is behind the dialog fully visible instead of
        // darkened.
        layoutParams.dimAmount = 0.0f;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llQuestion.getLayoutParams();
        // The question panel takes two fifths of the screen width, for example 1080 px * 2 / 5 =
        // 432 px.
        layoutParams.width = AppUtils.getScreenWidth() * 2 / 5;
        bgBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当前的fragment
                Fragment currentFragment = getChildFragmentManager().findFragmentByTag("CourseAskQuestionFragment");
                // The tag matches the one used in showAskQuestion. A tap on the blank area closes
                // the dialog only while no ask-question fragment is visible, so it cannot close
                // the dialog while that fragment is open.
                if (currentFragment == null || !currentFragment.isVisible()) {
                    dismiss();
                }
            }
        });
        setupData();
    }

    private void setupData() {
        // The title order must match the order of the fragments added below, because the tab bar
        // labels the pages by index.
        String[] mTitles = {"本页问答", "我的提问"};
        List<Fragment> fragmentList = new ArrayList<>();
        int courseId = getArguments().getInt("courseId");
        int sectionId = getArguments().getInt("sectionId");
        // Type 1, the "本页问答" tab, is scoped to the page passed in. Type 2, "我的提问", gets an empty
        // page number.
        fragmentList.add(PlayCourseQAFragment.newInstance(1, courseId, sectionId, getArguments().getString("pageNum")));
        fragmentList.add(PlayCourseQAFragment.newInstance(2, courseId, sectionId, ""));
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(fragmentList, getChildFragmentManager());
        vpQa.setAdapter(pagerAdapter);
        // With the limit set to the page count (2), both tabs stay alive, so switching tabs never
        // recreates them or reloads their data.
        vpQa.setOffscreenPageLimit(fragmentList.size());
        slidingTab.setViewPager(vpQa, mTitles);
    }

    @OnClick(R.id.ask_question)
    public void onViewClicked() {
        // Taps arriving before setListener has been called are silently ignored.
        if (listener != null) {
            listener.onAskClick();
        }
    }

    public void showAskQuestion(Bitmap b, CourseScheduleBean courseScheduleBean, SectionListBean section, int pageNum) {
        // Requires the views to be bound, that is, after onCreateView and before onDestroyView.
        // Otherwise flContainer is null.
        flContainer.setVisibility(View.VISIBLE);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // replace swaps out any earlier question fragment, so repeated calls never stack them. The
        // tag is what the blank-area handler looks up.
        ft.replace(R.id.fl_container, CourseAskQuestionFragment.newInstance(b, courseScheduleBean, section, pageNum), "CourseAskQuestionFragment");
        // Allowing state loss lets the commit run even after the host's state is saved, at the
        // cost that this fragment may be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener is told only after the base class has handled the dismissal.
            listener.onDialogDismissed(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the views are released only once the base class is finished with
        // them.
        unbinder.unbind();
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    public interface DialogCallback {

        void onDialogDismissed(DialogInterface dialog);

        void onAskClick();
    }

}
