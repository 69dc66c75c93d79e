/*
 * Shows the replies for one discussion of a ppt in a RecyclerView with pull-to-refresh, driven by
 * a ForwardRyPresenter. After injection sets mPresenter, initData reads the detail bean from the
 * arguments and asks the presenter for replies. setReplyAdapter attaches the adapter it is given,
 * and onRefresh repeats the same load. This class has no factory method, so whoever creates it
 * must supply arguments. A null bean makes both loads do nothing.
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ReplyRyComponent;
import com.telnemex.pptdaka.di.module.ReplyRyModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.list.ForwardRyAdapter;
import com.telnemex.pptdaka.mvp.contract.ForwardRyContract;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.presenter.ForwardRyPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class ReplyRyFragment extends BaseFragment<ForwardRyPresenter> implements SwipeRefreshLayout.OnRefreshListener, ForwardRyContract.ReplyRyView {
    @BindView(R.id.reply_ry)
    RecyclerView mReplyRy;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Must match the key that the code creating this fragment uses to fill its arguments. The
     * other two fragments use the same string.
     */
    private static String bundleKey = "ppt_details";
    private PptMessgeDatileBean pptDetail;

    /**
     * Injects mPresenter, which both loadReplies and onRefresh call.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ReplyRyComponent
                .builder()
                .appComponent(appComponent)
                .replyRyModule(new ReplyRyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_reply_ry, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadReplies();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    private void loadReplies() {
        // getArguments must be non-null, because the result is dereferenced without a check.
        pptDetail = (PptMessgeDatileBean) getArguments().getSerializable(bundleKey);
        if(pptDetail==null){
            return;
        }
        // commentId and pptId are turned into strings, and customerId is passed unchanged even
        // when it is null.
        mPresenter.loadReplies(pptDetail.pptdiscussionlistbean.commentId.toString(), ""+pptDetail.pptId, TelnemexApp.customerId);
        // The refresh listener is set only after a bean was found and the first load requested.
        mSwipeRefreshLayout.setOnRefreshListener(this);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setReplyAdapter(ForwardRyAdapter forwardRyAdapter) {
        // Turning off nested scrolling makes the list move with an enclosing scrolling parent
        // instead of scrolling on its own.
        mReplyRy.setNestedScrollingEnabled(false);
        mReplyRy.setLayoutManager(new LinearLayoutManager(mContext));
        mReplyRy.setAdapter(forwardRyAdapter);
    }

    /**
     * Re-requests replies with the same ids as loadReplies and does nothing while pptDetail is
     * null.
     */
    @Override
    public void onRefresh() {
        if(pptDetail==null){
            return;
        }
        mPresenter.loadReplies(pptDetail.pptdiscussionlistbean.commentId.toString(), ""+pptDetail.pptId, TelnemexApp.customerId);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }

}
