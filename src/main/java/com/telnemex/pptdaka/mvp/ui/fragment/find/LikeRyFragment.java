/*
 * Shows the likes for one action, whose id arrives through the arguments that newInstance sets.
 * Dagger injects the presenter in setupFragmentComponent. Then initData reads the id and asks the
 * presenter to load likes. The presenter's adapter comes back through setLikeAdapter, which
 * attaches it to the recycler view and listens for child clicks. ButterKnife binds the recycler
 * view in onCreateView and releases it in onDestroyView. Tapping a row's header image opens that
 * user's home page.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerLikeRyComponent;
import com.telnemex.pptdaka.di.module.LikeRyModule;
import com.telnemex.pptdaka.mvp.adapter.DynamicLikeAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicLikeContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicLikeListBean;
import com.telnemex.pptdaka.mvp.presenter.LikeRyPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class LikeRyFragment extends BaseFragment<LikeRyPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DynamicLikeContract.DynamicLikeView {
   /**
    * Bundle key that newInstance writes and loadData reads; both must use the same key for the id
    * to round-trip.
    */
   private static String actionIdKey = "actionId";
   private  long actionId;
    @BindView(R.id.like_frg_ry)
    RecyclerView mLikeFrgRy;
 Unbinder unbinder;
    @Override
    public Activity getActivityContext() {
        return super.getActivity();
    }
    /**
     * Create the fragment through this factory. loadData calls getArguments().getLong, and
     * getArguments() returns null when no arguments were set.
     */
    public static LikeRyFragment newInstance(long actionId){
        LikeRyFragment ryFragment = new LikeRyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(actionIdKey,actionId);
        ryFragment.setArguments(bundle);
        return ryFragment;
    }
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLikeRyComponent.builder()
                .appComponent(appComponent)
                .likeRyModule(new LikeRyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_like_ry, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadData();

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

    }

    private void loadData() {
        // Caches the id so that setData can reload the same action without reading the arguments
        // again.
        actionId = getArguments().getLong(actionIdKey);
        mPresenter.loadLikes(true,actionId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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
    public void setData(Object data) {
        // The passed object is not used; this only reloads likes for the actionId cached by
        // loadData.
        mPresenter.loadLikes(true,actionId);
    }

    @Override
    public void setLikeAdapter(DynamicLikeAdapter likeAdapter) {
        // Kept so onItemChildClick can read the clicked row's bean from this adapter's data list.
        this.adapter = likeAdapter;
        // The recycler view needs a layout manager before it can display the adapter's rows.
        ArmsUtils.configRecycleView(mLikeFrgRy, new LinearLayoutManager(mContext));
        mLikeFrgRy.setAdapter(likeAdapter);
        likeAdapter.setOnItemChildClickListener(this);
    }

    private DynamicLikeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout through initView. Binding this root afterwards fills
        // mLikeFrgRy, which setLikeAdapter depends on.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mLikeFrgRy; the unbinder throws if unbind is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.header_img:
                // position indexes the adapter's data list, so a tap on the header image at
                // position 2 opens the home page for the third DynamicLikeListBean's customerId.
                // Clicks on other child ids are ignored.
                MyHomePageActivity.start(mContext, ((DynamicLikeListBean)this.adapter.getData()
                        .get(position)).customerId);
                break;
        }
    }
}
