/*
 * Lists the replies to one discussion of a ppt with pull-to-refresh, lets the discussion author or
 * the ppt owner delete replies, and reports the reply count to the host activity. newInstance puts
 * the detail bean in the arguments. After injection, initData reads the bean, asks the presenter
 * for replies and registers the refresh listener. setupReplyAdapter attaches the adapter and
 * decides deletability from the bean, so it relies on pptDetail having been read first.
 * Pull-to-refresh and onRetry reload with the same three ids, and item child clicks either delete
 * a reply after confirmation or open the poster's home page.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ReplyDetilsRvComponent;
import com.telnemex.pptdaka.di.module.ReplyDetilsRvModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.mvp.adapter.list.ForwardRyAdapter;
import com.telnemex.pptdaka.mvp.contract.ReplyDetilsContract;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptReplyListBean;
import com.telnemex.pptdaka.mvp.presenter.ReplyDetilsRvPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.DiscussionDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class ReplyDetilsRvFragment extends BaseFragment<ReplyDetilsRvPresenter> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, ReplyDetilsContract.ReplyDetilsRvView {
    @BindView(R.id.reply_ry)
    RecyclerView mReplyRy;
    Unbinder unbinder;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Must match the key used by newInstance and by the other fragments that read "ppt_details".
     */
    private static String bundleKey = "ppt_details";
    private PptMessgeDatileBean pptDetail;

    /**
     * The bean travels in the arguments so it survives recreation. A null bean is accepted and
     * turns loading into a no-op.
     */
    public static ReplyDetilsRvFragment newInstance(PptMessgeDatileBean pptDetail) {
        ReplyDetilsRvFragment forwardRyFragment = new ReplyDetilsRvFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(bundleKey, pptDetail);
        forwardRyFragment.setArguments(bundle);
        return forwardRyFragment;
    }

    /**
     * Injects mPresenter through a component built around this fragment as the view. loadReplies
     * needs it set.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ReplyDetilsRvComponent
                .builder()
                .appComponent(appComponent)
                .replyDetilsRvModule(new ReplyDetilsRvModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.fragment_reply_detils_rv, viewGroup, false);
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
        // getArguments must be non-null here, so the fragment needs to have been made by
        // newInstance or given arguments some other way.
        pptDetail = (PptMessgeDatileBean) getArguments().getSerializable(bundleKey);
        // With a null bean the method returns early, so no load runs and the refresh listener is
        // never set.
        if(pptDetail==null){
            return;
        }
        // Unlike the likes fragment, customerId is passed unchanged, even when it is null or
        // empty.
        mPresenter.loadReplies(pptDetail.pptdiscussionlistbean.commentId.toString(), ""+pptDetail.pptId, TelnemexApp.customerId);
        // The refresh listener is registered only after the first load has been requested.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void hideLoading() {
        // mSwipeRefreshLayout is null once onDestroyView has unbound it, so a callback that
        // arrives after the view is gone does nothing here.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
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

    /**
     * pptDetail must already be loaded, so this has to follow loadReplies. Both customerId fields
     * are turned into strings and must be non-null. A null TelnemexApp.customerId never matches,
     * since equals(null) is false.
     */
    @Override
    public void setupReplyAdapter(ForwardRyAdapter forwardRyAdapter) {
        mReplyRy.setLayoutManager(new LinearLayoutManager(mContext));
        mReplyRy.setAdapter(forwardRyAdapter);
        forwardRyAdapter.init();
        forwardRyAdapter.setOnItemChildClickListener(this);
        // replies can be deleted by the discussion author or the ppt owner
        if(pptDetail.pptdiscussionlistbean.customerId.toString().equals(TelnemexApp.customerId)|pptDetail.customerId.toString().equals(TelnemexApp.customerId)){
            // Example: discussion customerId 7, ppt customerId 9 and TelnemexApp.customerId "9"
            // give true through the second test. The single | evaluates both sides, so both
            // toString calls run every time.
            forwardRyAdapter.setDeletable(true);
        }else{
            // The flag is set on both branches, so the adapter always reflects this check.
            forwardRyAdapter.setDeletable(false);
        }
    }

    /**
     * Retry reuses the pull-to-refresh path, so it shares the null-bean guard.
     */
    @Override
    public void onRetry() {
        onRefresh();
    }

    /**
     * Only the size is forwarded, and only when the host is a DiscussionDetailsActivity.
     */
    @Override
    public void updateReplyCount(List<PptReplyListBean> pptReplyListBeans) {
        if (getActivity() instanceof DiscussionDetailsActivity) {
            ((DiscussionDetailsActivity) getActivity()).setReplyCount(pptReplyListBeans.size());
        }
    }

    /**
     * Re-requests replies with the same three ids as loadReplies. The spinner the swipe started is
     * stopped only in hideLoading.
     */
    @Override
    public void onRefresh() {
        if(pptDetail==null){
            return;
        }
        mPresenter.loadReplies(pptDetail.pptdiscussionlistbean.commentId.toString(), ""+pptDetail.pptId, TelnemexApp.customerId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the adapter's current data, so position indexes the list as it is shown at click
        // time. The variable is final so the dialog callback can capture it.
        final List<PptReplyListBean> list = adapter.getData();
        switch (view.getId()) {
            case R.id.delete_or_reply_tv:
               if(list.get(position)!=null){
                   DialogHelper.showLogoutDialog(mContext, "是否删除该回复!", new DialogHelper.ConfirmCallback() {
                       @Override
                       public void onConfirm() {
                           // The entry is read again when the user confirms, not when the dialog
                           // opened, so it is checked again at that point.
                           if(list.get(position)!=null){
                               // Passes the current user's id and the chosen reply's replyId to
                               // the presenter.
                               mPresenter.submitReply(TelnemexApp.customerId, list.get(position).replyId);
                           }
                       }
                   });
               }
                break;

            case R.id.header_img:
                // Opens the poster's home page only when the reply has a non-empty customerId. A
                // null or "" value does nothing.
                if(!TextUtils.isEmpty(list.get(position).customerId)){
                    MyHomePageActivity.start(mContext, list.get(position).customerId);
                }
                break;
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }
}
