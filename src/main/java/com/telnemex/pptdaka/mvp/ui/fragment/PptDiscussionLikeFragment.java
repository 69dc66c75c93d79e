/*
 * Shows the likes for one discussion of a ppt and reports the like count to its host activity.
 * newInstance stores the detail bean in the arguments. After injection sets mPresenter, initData
 * reads that bean back and asks the presenter to load likes. Of the contract's view callbacks,
 * setLikeAdapter attaches an adapter to the RecyclerView bound in onCreateView, and showLikeList
 * forwards the list size only when the host is a DiscussionDetailsActivity. The other loading and
 * lifecycle hooks either delegate to the base class or do nothing.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.PptDiscussionLikeComponent;
import com.telnemex.pptdaka.di.module.PptDiscussionLikeModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.list.PptDiscussionLikeAdapter;
import com.telnemex.pptdaka.mvp.contract.PptDiscussionLikeContract;
import com.telnemex.pptdaka.mvp.model.bean.home.PptLikeListBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.presenter.PptDiscussionLikePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.DiscussionDetailsActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class PptDiscussionLikeFragment extends BaseFragment<PptDiscussionLikePresenter> implements PptDiscussionLikeContract.PptDiscussionLikeView {

    @BindView(R.id.like_frg_ry)
    RecyclerView mLikeFrgRy;
    Unbinder unbinder;
    /**
     * Key under which newInstance stores the detail bean and loadLikes reads it back.
     * ReplyDetilsRvFragment and ReplyRyFragment use the same string.
     */
    private static String bundleKey = "ppt_details";
    private PptMessgeDatileBean pptDetail;
    private PptDiscussionLikeAdapter likeAdapter;

    /**
     * Passing the bean through the arguments Bundle lets the framework restore it when it
     * recreates the fragment.
     */
    public static PptDiscussionLikeFragment newInstance(PptMessgeDatileBean pptDetail) {
        PptDiscussionLikeFragment pptDiscussionLikeFragment = new PptDiscussionLikeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(bundleKey, pptDetail);
        pptDiscussionLikeFragment.setArguments(bundle);
        return pptDiscussionLikeFragment;
    }

    /**
     * Builds the component with a module that wraps this fragment as the view, and injects fields
     * such as mPresenter, which loadLikes depends on.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PptDiscussionLikeComponent
                .builder()
                .appComponent(appComponent)
                .pptDiscussionLikeModule(new PptDiscussionLikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_ppt_discussion_like, viewGroup, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadLikes();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

    private void loadLikes() {
        // Requires a fragment created by newInstance and a bean whose pptdiscussionlistbean and
        // commentId are non-null, because toString is called on them directly.
        pptDetail = (PptMessgeDatileBean) getArguments().getSerializable(bundleKey);
         // Example: pptId 42 becomes "42" through string concatenation. A customerId that is null
         // or "" is sent as "1", since TextUtils.isEmpty covers both cases.
         mPresenter.loadLikes(pptDetail.pptdiscussionlistbean.commentId.toString(), ""+pptDetail.pptId, TextUtils.isEmpty(TelnemexApp.customerId) ?"1":TelnemexApp.customerId);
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

    /**
     * unbind clears mLikeFrgRy, so setLikeAdapter must not run after this point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void killMyself() {

    }

    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    /**
     * mLikeFrgRy must already be bound, so this call has to come after onCreateView. The layout
     * manager uses mContext from the base class.
     */
    @Override
    public void setLikeAdapter(PptDiscussionLikeAdapter pptDiscussionLikeAdapter) {
        this.likeAdapter = pptDiscussionLikeAdapter;
        ArmsUtils.configRecycleView(mLikeFrgRy, new LinearLayoutManager(mContext));
        mLikeFrgRy.setAdapter(likeAdapter);
    }

    /**
     * Only list.size() is used. With any other host activity the call does nothing.
     */
    @Override
    public void showLikeList(List<PptLikeListBean> list) {
        if (getActivity() instanceof DiscussionDetailsActivity) {
            ((DiscussionDetailsActivity) getActivity()).setLikeCount(list.size());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
