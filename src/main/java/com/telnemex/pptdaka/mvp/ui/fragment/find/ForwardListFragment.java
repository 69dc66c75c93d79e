/*
 * Lists who forwarded one dynamic, in a RecyclerView whose adapter the presenter builds and hands
 * back through setForwardAdapter. initData reads the dynamic's id from the arguments and asks the
 * presenter for the list, and setData repeats that request when the detail screen reports a new
 * forward. The adapter fills its own rows, so showForwardList does nothing. The fragment handles
 * only taps on a row's avatar, and each one opens that user's home page.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ForwardListComponentImpl;
import com.telnemex.pptdaka.di.module.ForwardListModule;
import com.telnemex.pptdaka.mvp.adapter.ForwardAdapter;
import com.telnemex.pptdaka.mvp.contract.ForwardContract;
import com.telnemex.pptdaka.mvp.model.bean.home.ForwardListBean;
import com.telnemex.pptdaka.mvp.presenter.ForwardListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 动态详情的转发列表页：列出转发了该动态的用户和转发语，点头像进入其主页。
 */
public class ForwardListFragment extends BaseFragment<ForwardListPresenter>
        implements ForwardContract.ForwardView, BaseQuickAdapter.OnItemChildClickListener {
    private static String actionIdKey = "actionId";
    /**
     * Read once in initData and reused by every reload in setData.
     */
    private long actionId;
    private RecyclerView recyclerView;
    private ForwardAdapter adapter;

    /**
     * The dynamic's id travels in the arguments, so it survives re-creation.
     */
    public static ForwardListFragment newInstance(long actionId) {
        ForwardListFragment fragment = new ForwardListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(actionIdKey, actionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection supplies mPresenter, which both initData and setData call.
        ForwardListComponentImpl.builder()
                .appComponent(appComponent)
                .appModule(new ForwardListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forward_list, container, false);
        recyclerView = view.findViewById(R.id.forward_list_ry);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        actionId = getArguments().getLong(actionIdKey);
        // By now initView has set recyclerView, which setForwardAdapter needs because it installs
        // the adapter into that view.
        mPresenter.loadList(actionId, true);
    }

    /**
     * Called by the detail screen after a forward; the data argument is ignored and the list is
     * reloaded from the first page.
     */
    @Override
    public void setData(Object data) {
        if (mPresenter != null) {
            mPresenter.loadList(actionId, true);
        }
    }

    @Override
    public void setForwardAdapter(ForwardAdapter forwardAdapter) {
        // Kept for onItemChildClick, which reads the tapped row's bean from it; taps can only
        // arrive after this point, since the click listener is attached here too.
        this.adapter = forwardAdapter;
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(mContext));
        recyclerView.setAdapter(forwardAdapter);
        forwardAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void showForwardList(List<ForwardListBean> data) {
        // The presenter fills the adapter itself; nothing else on this page shows the rows.
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.header_img) {
            // Only the avatar child reacts, and other clickable children are ignored. customerId
            // is turned into a String because that is what start takes.
            MyHomePageActivity.start(mContext, String.valueOf(adapter.getData().get(position).customerId));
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
}
