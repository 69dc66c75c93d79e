/*
 * Shows a feed of dynamic posts in a RecyclerView with pull-to-refresh and a LoadSir status layer,
 * acting as the view side of the dynamic page contract. Dagger injects the presenter, which hands
 * over the adapter through setDynamicAdapter and reports like, follow and forward results by row
 * position through showLikeState, showFollowState and showPageRange. Loading starts only when the
 * fragment first becomes visible, and the fragment arguments decide whether it runs a customer or
 * keyword query or a per-type user query. Event-bus subscribers for login, logout, deletion and
 * detail-page updates patch the shown list in place. A single MediaPlayer plays one row's audio at
 * a time and is stopped on pause, when the fragment is hidden, and on logout.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.di.component.DaggerDynamicListComponent;
import com.telnemex.pptdaka.di.module.DynamicListModule;
import com.telnemex.pptdaka.mvp.adapter.DynamicListAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicPageContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.presenter.DynamicListPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ActivityManageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.LoginActivity;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.VideoPlayerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.activity.find.ForwardActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 列表的变化
 */
public class DynamicListFragment extends BaseFragment<DynamicListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener, DynamicPageContract.DynamicPageView {
    @BindView(R.id.rv_dynamic_list)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.view_login)
    FrameLayout viewLogin;

    /**
     * Bundle keys shared by the factories and onFragmentFirstVisible; the second factory also
     * writes literal keys userType, title and url, which setDynamicAdapter reads back.
     */
    private static String ARG_CUSTOMER_ID = "customerId";
    private static String ARG_FORM = "form";
    private static String ARG_TYPE = "type";

    private String customerId;//客户id
    private DynamicListAdapter adapter;
    /**
     * Read with default 0, so only the second factory can set it; 1 disables pull-to-refresh, puts
     * the adapter in homepage mode and allows the activity header.
     */
    private int form;//1：二级页面，不可下拉刷新
    /**
     * Only the first factory writes it; it is passed to loadUserDynamics whenever customerId is
     * empty.
     */
    private int type = 0;//1：我的动态，未登录时显示登录页
    private MediaPlayer mediaPlayer;
    /**
     * Set only after the player finishes preparing, and reset to empty on completion, error or
     * stop; playAudio compares it to toggle the same clip off.
     */
    private String currentAudioId; //当前播放的音频

    Unbinder unbinder;

    private LoadService loadService;

    /**
     * Leaves customerId null, so loadData always takes the loadUserDynamics(true, type) path for
     * this instance.
     */
    public static DynamicListFragment newInstance(int type) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @param id      用户Id
     * @param form    1 为二级页面
     * @param title   话题
     * @param actUrl  话题链接
     * @param actType 类型：2 为活动话题，显示活动头部
     */
    public static DynamicListFragment newInstance(String id, int form, int actType, String title, String actUrl) {
        // A non-empty id makes loadData use loadDynamicsByKeyword; actType is stored as userType,
        // and only 2 together with form 1 adds the activity header.
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CUSTOMER_ID, id);
        args.putInt(ARG_FORM, form);
        args.putInt("userType", actType);
        args.putString("title", title);
        args.putString("url", actUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the contract view, so the injected presenter can
        // call back into it.
        DaggerDynamicListComponent.builder()
                .initialize(appComponent)
                .dynamicListModule(new DynamicListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dynamic_list, container, false);
        // The retry click shows the loading callback and reloads; the LoadSir load layout, not
        // rootView, becomes the fragment's view, and LoadStatusConvertor turns the objects passed
        // to showLoadSir into a status.
        loadService = LoadSir.getDefault().register(rootView, retryView -> {
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }, new LoadStatusConvertor());
        return loadService.getLoadLayout();
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // getInt falls back to 0, so type is 0 for fragments from the second factory and form is 0
        // for those from the first.
        type = getArguments().getInt(ARG_TYPE);
        customerId = getArguments().getString(ARG_CUSTOMER_ID);
        form = getArguments().getInt(ARG_FORM, 0);
        //我的动态没有登录显示登录页
        if (type == 1 && !TelnemexApp.loggedIn) {
            swipeRefreshLayout.setVisibility(View.GONE);
            viewLogin.setVisibility(View.VISIBLE);
            loadService.showSuccess();
            return;
        }
        //走二级页面的接口展示，不用显示刷新框
        if (form == 1) {
            // Second-level pages show content at once without the spinner; otherwise the spinner
            // runs until hideLoading stops it.
            swipeRefreshLayout.setEnabled(false);
            loadService.showSuccess();
        } else {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(true);
        }
        loadData();
    }

    @Override
    protected void onFragmentNotVisible() {
        super.onFragmentNotVisible();
        stopAudio();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAudio();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "logout")
    public void onLoginout(Boolean isLogout) {
        if (type == 1) {
            swipeRefreshLayout.setVisibility(View.GONE);
            viewLogin.setVisibility(View.VISIBLE);
        }
        stopAudio();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean isLogin) {
        if (type == 1) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            viewLogin.setVisibility(View.GONE);
        }
        loadData();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers onRefresh; onFragmentFirstVisible sets the enabled flag again after it has
        // read form from the arguments.
        if (form == 1) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        // Called from setDynamicAdapter just before bindToRecyclerView, so the layout manager is
        // in place when the adapter attaches.
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
    }

    @Override
    public void showLoadSir(Object state) {
        if (loadService != null) {
            loadService.showWithConvertor(state);
        }
    }

    @Override
    public void setData(Object data) {
        // For message what 1, arg1 is the dynamic id and arg2 the new state, where 1 means liked.
        // Only the first matching row is changed, and only while getUserVisibleHint is false. For
        // example, arg1 42 with arg2 1 marks the row with actionId 42 liked and adds one to its
        // count.
        if (data instanceof android.os.Message) {
            Message msg = (Message) data;
            switch (msg.what) {
                case 1://动态点赞信息返回数据
                    if (!getUserVisibleHint()) {
                        List<DynamicListBean> dynamicList = adapter.getData();
                        for (int i = 0; i < dynamicList.size(); i++) {
                            if (dynamicList.get(i).actionId == msg.arg1) {
                                showLikeState(msg.arg2 == 1, i);
                                return;
                            }
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // The field is null after onDestroyView unbinds, so a late call does nothing.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding looks up the ids inside the view the base class builds from initView, which
        // is the LoadSir wrapper.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields; calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<DynamicListBean> data = adapter.getData();
        //跳转到动态详情页，携带动态信息
        DynamicDetailsActivity.startByBean(getContext(), data.get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<DynamicListBean> data = adapter.getData();
        // Each branch reads the row at position. For a forwarded row (flowAction set), the
        // content, voice, PPT and video branches use the original dynamic's data instead of the
        // wrapper's.
        switch (view.getId()) {
            case R.id.ll_dynamic_list_content:
                if (data.get(position).flowAction != null) {
                    DynamicDetailsActivity.startByBean(getContext(), data.get(position).flowAction);
                }
                break;
            case R.id.iv_dynamic_list_avatar:
                MyHomePageActivity.start(getContext(), String.valueOf(data.get(position).customerId));
                break;
            case R.id.tv_dynamic_list_focus:
                if (!LoginUtils.checkLogin(mContext)) {
                    return;
                }
                // Sends the toggled follow state: isFollow 1 sends 2, any other value sends 1; the
                // position is passed along for the later row update.
                mPresenter.followUser(data.get(position).customerId + "", data.get(position)
                        .isFollow == 1 ? 2 : 1, position);
                break;

            case R.id.tv_dynamic_list_like:
                if (!LoginUtils.checkLogin(mContext)) {
                    return;
                }
                // Same toggle for likes: isLiked 1 sends 2, any other value sends 1.
                mPresenter.likeDynamic(data.get(position).actionId,
                        data.get(position).isLiked == 1 ? 2 : 1, position);
                break;
            case R.id.tv_dynamic_list_forward:
                if (!LoginUtils.checkLogin(mContext)) {//登录判断
                    return;
                }
                if (!LoginUtils.checkCanPublish(mContext)) {
                    return;
                }
                // A forward whose original is gone (isFlow 1 with no flowAction) stops here with a
                // toast.
                if (data.get(position).isFlow == 1 && data.get(position).flowAction == null) {
                    showToast("原动态已删除");
                    return;
                }
                SelectDialog selectDialog = new SelectDialog(mContext, R.style.ActionSheetDialogStyle);
                selectDialog.setButtonTexts("快速转发", "评论并转发", "", "取消");
                selectDialog.setButtonsVisible(true, true, false, true);
                // Index 1 opens ForwardActivity with the row, and index 3 calls forwardDynamic
                // with empty text and 0; every other index does nothing.
                selectDialog.setListener(index -> {
                    switch (index) {
                        case 1:
                            ForwardActivity.start(mContext, data.get(position));
                            break;
                        case 3:
                            mPresenter.forwardDynamic(data.get(position).actionId, "", 0, position);
                            break;
                        default:
                            break;
                    }
                });
                break;
            case R.id.ll_dynamic_list_voice://点击音频
                // The chosen id is used directly as the MediaPlayer data source in playAudio.
                String audioId = data.get(position).audioId;
                if (data.get(position).flowAction != null) {
                    audioId = data.get(position).flowAction.audioId;
                }
                playAudio(audioId, position);
                break;
            case R.id.ll_ppt://点击PPT
                String pptId = data.get(position).pptId;
                if (data.get(position).flowAction != null) {
                    pptId = data.get(position).flowAction.pptId;
                }
                // Integer.parseInt throws NumberFormatException if pptId is null or not numeric.
                PptPlayActivity.start(getContext(), Integer.parseInt(pptId));
                break;
            case R.id.rl_dynamic_list_video://点击视频
                String videoId = data.get(position).videoId;
                if (data.get(position).flowAction != null) {
                    videoId = data.get(position).flowAction.videoId;
                }
                VideoPlayerActivity.start(mContext, videoId, "");
                break;
        }
    }

    @Override
    public void setDynamicAdapter(DynamicListAdapter dynamicAdapter) {
        this.adapter = dynamicAdapter;
        if (form == 1) {
            adapter.setHomepageMode(1);
            String title = getArguments().getString("title");
            String url = getArguments().getString("url");
            // This local hides the type field; it holds the userType argument.
            int type = getArguments().getInt("userType");
            if (type == 2) {
                View headerView = LayoutInflater.from(getContext()).inflate(R.layout.view_activity, null);
                TextView tvTitle = headerView.findViewById(R.id.tv_activity_title);
                TextView tvManage = headerView.findViewById(R.id.tv_activity_manage);
                // The manage link is shown only when this page's customerId equals the logged-in
                // user's id.
                tvManage.setVisibility(TextUtils.equals(customerId, TelnemexApp.customerId) ? View.VISIBLE : View.GONE);
                tvManage.setOnClickListener(v -> ActivityManageActivity.start(getContext()));
                // The title row needs both a title and a url; if either is empty it is hidden.
                if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(title);
                    tvTitle.setOnClickListener(v -> WebActivity.start(getContext(), url, title));
                } else {
                    tvTitle.setVisibility(View.GONE);
                }
                adapter.addHeaderView(headerView, 0);
            }
        }
        setupRecyclerView();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }


    /**
     * 动态两处同步在评论中点赞改变了点赞状态
     */
    @Override
    public void showLikeState(boolean isLike, int position) {
        // Rows are changed in place. For example, likeCnt 5 with isLike true becomes 6 with
        // isLiked 1; unliking decrements but stops at 0, and a position past the end of the list
        // is ignored.
        List<DynamicListBean> data = adapter.getData();
        if (data.size() > position) {//再次判断list大小。防止点击的时候,item被清空
            data.get(position).isLiked = isLike ? 1 : 0;
            if (isLike) {
                data.get(position).likeCnt++;
            } else {
                if (data.get(position).likeCnt > 0) {
                    data.get(position).likeCnt--;
                }
            }
            // Passing back the same object makes the adapter refresh just that item.
            adapter.setData(position, data.get(position));
        }
    }

    /**
     * 动态两处同步在评论中转发
     */
    @Override
    public void showPageRange(int kind, int position) {
        // Every call adds one to flowCnt, and kind 1 also adds one to commentCnt, so counts 3 and
        // 7 become 4 and 8.
        List<DynamicListBean> data = adapter.getData();
        if (data.size() > position) {
            data.get(position).flowCnt++;

            if (kind == 1) {
                data.get(position).commentCnt++;
            }
            adapter.setData(position, data.get(position));
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "forward_success")
    public void forwardSucceed(Bundle bundle) {
        if (bundle != null) {
            // Reads the bean stored under dynamic and reuses updateList, which ignores a null
            // bean.
            updateList((DynamicListBean) bundle.getSerializable("dynamic"));
        }
    }

    /**
     * 用户关注后刷新列表数据
     */
    @Override
    public void showFollowState(boolean isFollow, int position) {
        List<DynamicListBean> data = adapter.getData();
        if (data.size() > position) {//再次判断list大小。防止同时删除导致角标越界
            // notifyItemChanged takes adapter positions, which include header rows; with one
            // header, data position 2 redraws adapter item 3.
            data.get(position).isFollow = isFollow ? 1 : 0;
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void loadData() {
        // Used by the retry click, pull-to-refresh, first visibility and login. Both presenter
        // calls pass true as their first argument.
        if (!TextUtils.isEmpty(customerId)) {
            mPresenter.loadDynamicsByKeyword(true, customerId, form);
        } else {
            mPresenter.loadUserDynamics(true, type);
        }
    }

    /**
     * 点击删除动态
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "delete_weibo")
    public void deleteDynamicById(DynamicListBean dynamicListBean) {
        // Removes only the first row with a matching actionId; nothing happens before the adapter
        // exists, on an empty list or with a null bean.
        if (adapter != null && adapter.getData().size() != 0 && dynamicListBean != null) {
            List<DynamicListBean> dynamicList = adapter.getData();
            for (int i = 0; i < dynamicList.size(); i++) {
                //遍历找到删除的动态id相同的位置
                if (dynamicListBean.actionId == dynamicList.get(i).actionId) {
                    adapter.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * 详情页面点赞、转发
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_weibo_list")
    public void updateList(DynamicListBean dynamicListBean) {
        // Replaces the first row that has the same actionId with the incoming bean, so its counts
        // and states come from the detail page.
        if (adapter != null && adapter.getData().size() != 0 && dynamicListBean != null) {
            List<DynamicListBean> dynamicList = adapter.getData();
            for (int i = 0; i < dynamicList.size(); i++) {
                //遍历找到动态id相同的位置
                if (dynamicList.get(i).actionId == dynamicListBean.actionId) {
                    adapter.setData(i, dynamicListBean);
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        LoginActivity.start(getContext());
    }

    /**
     * 播放语音
     */
    private void playAudio(String audioId, int position) {
        // Tapping the clip that is playing stops it. Any other tap stops the old player, marks the
        // row in the adapter, and prepares a new player asynchronously.
        if (TextUtils.isEmpty(audioId)) {
            return;
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying() && TextUtils.equals(currentAudioId, audioId)) {
            stopAudio();
            return;
        }
        try {
            stopAudio();
            adapter.playVoiceAt(position);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // currentAudioId is set only once preparation succeeds, so a clip that is still
            // preparing does not match the stop-toggle check.
            mediaPlayer.setOnPreparedListener(mp -> {
                currentAudioId = audioId;
                mediaPlayer.start();
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                adapter.stopVoice();
                currentAudioId = "";
            });
            // Returning false makes MediaPlayer also call the completion listener, so the same
            // reset runs from both listeners.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                adapter.stopVoice();
                currentAudioId = "";
                return false;
            });
            mediaPlayer.setDataSource(audioId);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopAudio();
        }
    }

    /**
     * With no player it only clears the adapter's voice mark and the id. stop() can throw
     * IllegalStateException before the player is prepared, so the exception is caught and release
     * still runs.
     */
    public void stopAudio() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (adapter != null) {
            adapter.stopVoice();
        }
        currentAudioId = "";
    }
}
