/*
 * Lists, page by page, the people who viewed the user's profile and lets the user select entries
 * and delete them in one batch. loadVisitors fetches pages of 12 through a Retrofit service and
 * passes each result with its refresh flag to EmptyViewHelper, and load-more requests advance
 * pageIndex. The header's left button toggles every loaded row's isSeleted flag and its right
 * button closes the screen. The remove view joins the selected seeIds with commas and sends them
 * to the delete API, and a successful delete reloads from page 1.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.EmptyViewHelper;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.VisitMeAdapter;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.api.ActionApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.VisiteMeFrgRyBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class DelectBatchActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, TopNavigationLayout.OnNavigationClickListener, IView {


    @BindView(R.id.visite_me_ry)
    RecyclerView mVisiteMeRy;
    @BindView(R.id.visite_remove_tv)
    TextView mVisiteRemoveTv;
    @BindView(R.id.title_top)
    TopNavigationLayout mTitleTop;

    /**
     * Saved in setupActivityComponent because there is no presenter; every request gets its
     * Retrofit service and error handler from it, so it must be set before initData runs.
     */
    private AppComponent appComponent;
    /**
     * Page last requested; refreshes set it back to 1.
     */
    private int pageIndex = 1;
    private VisitMeAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_delect_batch;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupTopNavigation();
        loadVisitors(true, 1);
        mVisiteRemoveTv.setOnClickListener(this);

    }

    /**
     * The first call creates the layout manager and adapter, and later calls reuse them. isRefresh
     * is passed on to EmptyViewHelper with the page's data, and the request is bound to the
     * activity lifecycle.
     */
    private void loadVisitors(final boolean isRefresh, int page) {
        pageIndex = page;
        if (adapter == null) {
            mVisiteMeRy.setLayoutManager(new LinearLayoutManager(this));
            adapter = new VisitMeAdapter(R.layout.visite_me_frg_ry_item, new ArrayList<>(), this, true);
            adapter.setOnLoadMoreListener(this);
            mVisiteMeRy.setAdapter(adapter);
        }
        // Used only on the error path, so a failed load is shown with no rows.
        final List<VisiteMeFrgRyBean> visitors = new ArrayList<>();
        appComponent.repositoryManager()
                .obtainRetrofitService(ActionApi.class)
                .getAccessList(page, 12)
                .compose(RxTransformers.bindActivityLifecycle((ActivityLifecycleable) this))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<VisiteMeFrgRyBean>>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<List<VisiteMeFrgRyBean>> visitBaseBean) {
                        handleResponse(visitBaseBean);
                    }

                    private void handleResponse(BaseJson<List<VisiteMeFrgRyBean>> data) {
                        updateVisitList(data.data, isRefresh,false);
                        // The remove view is hidden only when a refresh returns nothing; an empty
                        // later page leaves it visible.
                        if (isRefresh && (data.data == null || data.data.size() == 0)) {
                            mVisiteRemoveTv.setVisibility(View.GONE);
                        } else {
                            mVisiteRemoveTv.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Failure is reported through EmptyViewHelper with the empty list and
                        // isFailed set.
                        updateVisitList(visitors, isRefresh, true);
                    }

                });
    }

    private void updateVisitList(List<VisiteMeFrgRyBean> visitList, boolean isRefresh, boolean isFailed) {
        // The retry callback resets to page 1 and refreshes the list.
        EmptyViewHelper.getInstance().show(isRefresh, isFailed, visitList, adapter, "还没有人关注你，快去关注专家吧！",
                () -> {
                    pageIndex = 1;
                    loadVisitors(true, pageIndex);
                });
    }

    private void setupTopNavigation() {
        mTitleTop.setLiftText("全选", null);// 左边内容
        mTitleTop.setMoreButton("取消", 0, null);
        mTitleTop.setTitle("谁看过我"); //中间
        mTitleTop.setOnClickLiftBtn(this);
        mTitleTop.setMoreBtn(this);


    }

    /**
     * seeIds is the comma-separated list built in onClick; the request is bound to the activity
     * lifecycle.
     */
    private void deleteVisitors(String seeIds) {
        appComponent.repositoryManager()
                .obtainRetrofitService(MessageApi.class)
                .delHowHasSeenMe(seeIds)
                .compose(RxTransformers.bindActivityLifecycle((ActivityLifecycleable) this))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(BaseJson<Object> voidBaseJson) {
                        handleDeleteResponse(voidBaseJson);
                    }

                    private void handleDeleteResponse(BaseJson<Object> voidBaseJson) {
                        if (voidBaseJson.isSuccess()) {
                            // On success the list reloads from page 1. A non-success response
                            // shows a failure message.
                            loadVisitors(true, 1);
                            showToast("删除成功！");
                        } else {
                            showToast("删除失败！");
                        }
                    }

                    // The base handler passes the error to rxErrorHandler first, then the failure
                    // toast is shown.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showToast("删除失败！");
                    }
                });

    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The left button's state is read from its own label: the select-all label marks every loaded
     * row and switches to the cancel label, and the cancel label clears them and switches back.
     * Any other label leaves the rows unchanged.
     */
    @Override
    public void onClickLisener(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                List<VisiteMeFrgRyBean> datas = adapter.getData();

                if (mTitleTop.getLiftText().equals("全选")) {
                    for (int i = 0; i < datas.size(); i++) {
                        VisiteMeFrgRyBean visiteMeFrgRyBean = datas.get(i);
                        visiteMeFrgRyBean.isSeleted = true;
                    }
                    mTitleTop.setLiftText("取消全选",null);
                }else if (mTitleTop.getLiftText().equals("取消全选") ){
                    for (int i = 0; i < datas.size(); i++) {
                        VisiteMeFrgRyBean visiteMeFrgRyBean = datas.get(i);
                        visiteMeFrgRyBean.isSeleted = false;
                    }
                    mTitleTop.setLiftText("全选",null);
                }
                // Redraws the rows from their updated flags.
                adapter.notifyDataSetChanged();
                break;
            case R.id.top_navigation_more:
                finish();
                break;
        }
    }


    /**
     * pageIndex is advanced before the request, so pages are fetched as 2, 3 and so on; isRefresh
     * false marks the result as a further page.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        loadVisitors(false, pageIndex);

    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this,"",false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    /**
     * The first selected row sets the string and each later one adds a comma and its id, so
     * selected seeIds 3 and 7 give "3,7". With nothing selected a prompt toast is shown and no
     * request is sent.
     */
    @Override
    public void onClick(View view) {
        List<VisiteMeFrgRyBean> datas = adapter.getData();
        String  seeIds = "";
        for (VisiteMeFrgRyBean visiteMeList : datas) {
            if (visiteMeList.isSeleted && !TextUtils.isEmpty(seeIds)) {
                seeIds += ",";
                seeIds += visiteMeList.seeId;
            }else if (visiteMeList.isSeleted && TextUtils.isEmpty(seeIds)){
                seeIds = ""+  visiteMeList.seeId;
            }
        }

        if (!TextUtils.isEmpty(seeIds)){
            deleteVisitors(seeIds);
        }else {
            showToast("请选择删除对象！");
        }

    }
}
