/*
 * Loads the questions of one subject and shows them in a pull-to-refresh list. The subject id
 * comes from the arguments, set in newInstance and read in initData. Loading starts the first time
 * the page becomes visible, and again on each pull-down. The presenter replies by handing an
 * adapter to showOnlineAnswerList, and it ends the spinner through hideLoading.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.DaggerAnswerQuestionComponent;
import com.telnemex.pptdaka.di.module.AnswerQuestionModule;
import com.telnemex.pptdaka.mvp.adapter.AnswerQuestionAdapter;
import com.telnemex.pptdaka.mvp.contract.MyAnswerContract2;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerQuestionBean;
import com.telnemex.pptdaka.mvp.model.bean.question.OnlineAnswerBean;
import com.telnemex.pptdaka.mvp.presenter.AnswerQuestionPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;

/**
 * One subject's page of AnswerQuestionActivity: the questions of that subject with their latest
 * answer, paged and refreshed by pulling down. Tapping a question opens its detail.
 */
public class AnswerQuestionFragment extends BaseFragment<AnswerQuestionPresenter> implements MyAnswerContract2.View2 {
    private static final String KEY_SUBJECT_ID = "key_subject_id";
    /** The list's sort type sent with every page; the presenter's default. */
    private static final int SORT_TYPE = 1;

    private SwipeRefreshLayout swipeLayout;
    private RecyclerView rvAnswerQuestion;
    /**
     * 0 when the fragment was created without arguments.
     */
    private int subjectId;

    public static AnswerQuestionFragment newInstance(int subjectId) {
        AnswerQuestionFragment fragment = new AnswerQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerAnswerQuestionComponent
                .newBuilder()
                .initialize(appComponent)
                .answerQuestionModule(new AnswerQuestionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_answer_question, container, false);
        swipeLayout = view.findViewById(R.id.swipe_layout);
        rvAnswerQuestion = view.findViewById(R.id.rv_answer_question);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        subjectId = getArguments() != null ? getArguments().getInt(KEY_SUBJECT_ID) : 0;
        // Pulling down reloads with the same subject and sort type.
        swipeLayout.setOnRefreshListener(this::loadQuestions);
    }

    /** Each subject loads when its page is first shown. */
    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The spinner is turned on before the request; hideLoading turns it off only while it is
        // refreshing.
        swipeLayout.setRefreshing(true);
        loadQuestions();
    }

    private void loadQuestions() {
        // Every load, the first one and each pull-down, passes true.
        mPresenter.loadQuestions(true, subjectId, SORT_TYPE);
    }

    @Override
    public void showOnlineAnswerList(AnswerQuestionAdapter adapter) {
        // The layout manager and the divider are set up together with the adapter, so the list
        // gets them only once the presenter has data to show.
        ArmsUtils.configRecycleView(rvAnswerQuestion, new LinearLayoutManager(getContext()));
        // The last spacing argument is 10 dp, turned into pixels for this device.
        rvAnswerQuestion.addItemDecoration(new DividerItemDecoration2(getContext(), 1, 0, ArmsUtils.dip2px(getContext(), 10)));
        rvAnswerQuestion.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (baseAdapter, view, position) -> {
            // The row at the tapped position is cast to OnlineAnswerBean, and its questionId opens
            // the detail screen.
            OnlineAnswerBean bean = (OnlineAnswerBean) baseAdapter.getData().get(position);
            QuestionDetailActivity.start(getContext(), bean.questionId);
        });
    }

    @Override
    public void showMyAnswerQuestion(MyAnswerQuestionBean questionBean) {
    }

    @Override
    public void hideLoading() {
        // swipeLayout is null until initView runs, so a call before that does nothing.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
