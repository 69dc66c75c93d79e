/*
 * Shows a list of liked PPTs, optionally for a customerId and in a mode read from the arguments.
 * Every load goes through loadLikes(true, customerId, 0): first visibility, retry,
 * pull-to-refresh, mode 1 startup, and an emptied list with more items left. The presenter
 * supplies a ready adapter through setPresenter, sets the total through showPptStoreList, and
 * reports a removed like through showTabCount, which updates the row count and header. Play-state
 * events tagged "play_ppt" are stored and pushed to the adapter. In mode 1 a tapped row is
 * returned to the caller as the activity result.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.widget.popup.PptMorePopup;
import com.telnemex.pptdaka.di.component.MyLikeComponentBuilder;
import com.telnemex.pptdaka.di.module.LikeModule;
import com.telnemex.pptdaka.mvp.adapter.PurchasedPptAdapter;
import com.telnemex.pptdaka.mvp.contract.PptStoreListContract;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.bean.study.MyLikePPTBean;
import com.telnemex.pptdaka.mvp.presenter.MyLikePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayVideoActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyLikeFragment extends BaseFragment<MyLikePresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, PptStoreListContract.View2 {

    @BindView(R.id.refresh_ry)
    SwipeRefreshLayout refreshRy;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    Unbinder unbinder;
    /**
     * Total from the server, decremented locally for each removal but never below zero.
     */
    private int totalCount;
    /**
     * Null until setPresenter inflates the header, and showPptStoreList and showTabCount depend on
     * it being set.
     */
    private TextView headerText;
    private PurchasedPptAdapter adapter;
    /**
     * Stays 0 when there are no arguments or the key is absent, since getInt defaults to 0.
     */
    private int from = 0;
    /**
     * Argument keys read in initData.
     */
    public static String FROM_KEY = "form";
    public static String CUSTOMER_ID_KEY = "customerId";
    private String customerId;
    private LoadService loadService;
    private PptMorePopup popupMenu;
    /**
     * Last play event state, applied to the adapter in setPresenter and on each event.
     */
    private int playId;
    private int playStatus = 5;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MyLikeComponentBuilder
                .builder()
                .initialize(appComponent)
                .module(new LikeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_like, container, false);
        loadService = LoadSir.getDefault().register(rootView, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                // Retries with the same customerId and arguments as the first load.
                mPresenter.loadLikes(true, customerId, 0);
            }
        }, new LoadStatusConvertor());
        return loadService.getLoadLayout();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        mPresenter.loadLikes(true, customerId, 0);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            from = getArguments().getInt(FROM_KEY);
            // Null when the argument is absent, and then passed to loadLikes unchanged.
            customerId = getArguments().getString(CUSTOMER_ID_KEY);
            // 1: opened to pick a PPT, 2: list without pull-to-refresh and header
            if (from == 1) {
                mPresenter.loadLikes(true, customerId, 0);
            }
            if (from == 2) {
                // Only the swipe gesture is disabled. The refresh listener is still attached
                // below.
                refreshRy.setEnabled(false);
            }
        }
        refreshRy.setOnRefreshListener(this);
    }

    @Override
    public void showLoadSir(Object o) {
        if (loadService != null) {
            loadService.showWithConvertor(o);
        }
    }

    @Override
    public void hideLoading() {
        if (refreshRy != null && refreshRy.isRefreshing()) {
            refreshRy.setRefreshing(false);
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
        // Finishes the host activity if there is one.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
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
    public void showLoading() {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast requires the adapter's data to be an ArrayList.
        ArrayList<PPTBean> pptList = (ArrayList<PPTBean>) adapter.getData();
        if (view.getId() == R.id.tv_more) {//展示更多
            showMorePopup(view, pptList.get(position), position);
        } else if (view.getId() == R.id.tv_play_ppt) {
            // Passes the whole list plus the tapped index, so playback starts at that row.
            PptPlayVideoActivity.start(getContext(), pptList, 2, position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PPTBean pptBean = (PPTBean) adapter.getData().get(position);
        //从添加,返回pptBean
        if (from == 1 && getActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("data", pptBean);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();

        } else {
            PptPlayActivity.startWithList(mContext, (ArrayList<PPTBean>) adapter.getData(), pptBean.pptId);
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.loadLikes(true, customerId, 0);
    }

    @Override
    public void setPresenter(PurchasedPptAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setMode(from);
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        this.adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        View head = LayoutInflater.from(getContext()).inflate(R.layout.item_my_like_head, null);
        headerText = (TextView) head.findViewById(R.id.tv_header);
        if (from != 2) {
            this.adapter.addHeaderView(head);
        }
        adapter.setSize(playId, playStatus);
    }

    @Override
    public void showPptStoreList(MyLikePPTBean list) {
        // The server total replaces any locally decremented count.
        totalCount = list.totalCnt;
        headerText.setText(totalCount + " 课程");
    }

    @Override
    public void showTabCount(int position, int count) {
        // Guards against a position that is already out of range.
        if (adapter.getData().size() > position) {
            adapter.remove(position);
        }
        if (totalCount > 0) {
            totalCount--;
        }
        headerText.setText(totalCount + " 课程");
        if (adapter.getData().size() == 0 && totalCount > 0) {//先判断是否有多余的课程
            mPresenter.loadLikes(true, customerId, 0);
        }
    }


    private void showMorePopup(View more, PPTBean bean, int pos) {
        // The popup is created once and reused, but its listener is replaced on each call so its
        // actions use this row's bean and pos.
        if (popupMenu == null) {
            popupMenu = new PptMorePopup(getActivity(), 3);
        }
        popupMenu.setListener(new PptMorePopup.PptMenuListener() {
            @Override
            public void onSecondAction() {
                // Sends the PPT id together with the row position.
                mPresenter.cancelLike(bean.pptId, 0, pos);
            }

            @Override
            public void onDownloadAdded() {

            }
        });
        popupMenu.show(more, bean);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "play_ppt")
    public void updatePlayStatu(Message message) {
        if (message != null && message.getData() != null) {
            playId = message.getData().getInt("playId");
            playStatus = (int) message.obj;
            if (adapter != null) {
                adapter.setSize(playId, playStatus);
                adapter.notifyDataSetChanged();
            }
        }
    }


}
