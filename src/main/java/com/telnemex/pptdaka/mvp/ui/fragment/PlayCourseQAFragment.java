/*
 * Shows a pull-to-refresh list of questions for a course section and opens a question's detail
 * screen when a row is tapped. The values given to newInstance are read back only when the
 * fragment first becomes visible. At that point a load-status view is registered over the refresh
 * layout and a first load is requested from the presenter. The presenter hands back the list
 * adapter through setPresenter, which configures the list, and reports progress through
 * showLoadSir and hideLoading. Every reload, whether from a swipe, a retry tap on the status view
 * or the first display, calls loadQuestions with the same stored values.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.DaggerPlayCourseQAComponent;
import com.telnemex.pptdaka.di.module.PlayCourseQAModule;
import com.telnemex.pptdaka.mvp.adapter.PlayCourseQaAdapter;
import com.telnemex.pptdaka.mvp.contract.PlayCourseQaContract;
import com.telnemex.pptdaka.mvp.model.bean.question.PlayCourseQABean;
import com.telnemex.pptdaka.mvp.presenter.PlayCourseQAPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.QuestionDetailActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * 问答
 */

public class PlayCourseQAFragment extends BaseFragment<PlayCourseQAPresenter> implements PlayCourseQaContract.View2, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_question)
    RecyclerView rvQuestion;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Filled from the arguments in onFragmentFirstVisible and passed unchanged on every refresh.
     */
    private int type;
    private int courseId;
    private int sectionId;
    private String pageNum;
    private LoadService loadService;


    /**
     * Stores the four values in the arguments Bundle under the keys that onFragmentFirstVisible
     * reads back; pageNum travels as a string, not an int.
     */
    public static PlayCourseQAFragment newInstance(int type, int courseId, int sectionId, String pageNum) {
        PlayCourseQAFragment fragment = new PlayCourseQAFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("courseId", courseId);
        bundle.putInt("sectionId", sectionId);
        bundle.putString("pageNum", pageNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlayCourseQAComponent.builder()
                .initialize(appComponent)
                .playCourseQAModule(new PlayCourseQAModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_course_q, container, false);
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        type = getArguments().getInt("type");
        courseId = getArguments().getInt("courseId");
        sectionId = getArguments().getInt("sectionId");
        pageNum = getArguments().getString("pageNum");
        // Status views replace the wrapped refresh layout, and the convertor maps whatever object
        // showLoadSir passes into one of them; the retry listener switches to the loading state
        // before it reloads.
        loadService = LoadSir.getDefault().register(swipeLayout, view -> {
            loadService.showCallback(LoadingCallback.class);
            onRefresh();
        }, new LoadStatusConvertor());
        // Loading starts here, on first visibility, not in initData.
        onRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The null check covers calls that arrive after the views are unbound; the spinner is
        // stopped only if it is running.
        if (swipeLayout != null)
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
    }

    @Override
    public void showMessage(@NonNull String message) {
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

    }

    @Override
    public void showLoadSir(Object loadStatus) {
        // Status updates that arrive before onFragmentFirstVisible registers the service are
        // dropped.
        if (null != loadService) {
            loadService.showWithConvertor(loadStatus);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only wires the swipe gesture here; data loading waits for first visibility.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Passes true plus the stored values; the same call serves swipes, retry taps and the
        // first load.
        mPresenter.loadQuestions(true, courseId, sectionId, pageNum, type);
    }

    @Override
    public void setPresenter(PlayCourseQaAdapter questAdapter) {
        // Called with the adapter from the presenter; the divider inset is 15dp converted to
        // pixels for the screen density.
        ArmsUtils.configRecycleView(rvQuestion, new LinearLayoutManager(getContext()));
        rvQuestion.addItemDecoration(new DividerItemDecoration2(getContext(), 1, 0, ArmsUtils.dip2px(getContext(), 15)));
        rvQuestion.setAdapter(questAdapter);
        questAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped row from the adapter's current data by position and opens the
                // detail screen for its questionId.
                PlayCourseQABean item = (PlayCourseQABean) adapter.getData().get(position);
                QuestionDetailActivity.start(getActivity(), item.questionId);
            }
        });
    }
}
