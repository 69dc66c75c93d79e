/*
 * Lists the lectures of a course on the play page and forwards a tapped lecture to
 * PptPlayActivity. The presenter builds a ChooseItemAdapter and hands it back through
 * setPresenter, which attaches the list and the click handling. setChooseData passes course data
 * to the presenter and decides whether items can be played. Locally saved selections arrive in
 * showSelections and are kept by sequence number, so a tap plays the saved selection instead of
 * the whole lecture. sourceId is forwarded to both the presenter and the activity, so setSourceId
 * must come before data arrives.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerPlayPageChooseItemComponent;
import com.telnemex.pptdaka.di.module.PlayPageChooseItemModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.ChooseItemAdapter;
import com.telnemex.pptdaka.mvp.contract.ChooseItemContract;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemBean;
import com.telnemex.pptdaka.mvp.model.bean.ChooseItemContainerBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.db.PptSelectionsBean;
import com.telnemex.pptdaka.mvp.presenter.PlayPageChooseItemPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PlayPageChooseItemFragment extends BaseFragment<PlayPageChooseItemPresenter> implements ChooseItemContract.View2 {
    @BindView(R.id.tab_fragment_list_rv)
    RecyclerView mTabFragmentListRv;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Assigned in setPresenter. Until then getItems returns null, and setPlayable and selectItem
     * do nothing.
     */
    private ChooseItemAdapter adapter;
    /**
     * Holds the last data given to setChooseData, so onLogin can check it again.
     */
    private BaseJson<ChooseItemContainerBean> chooseData;
    private boolean playable;
    /**
     * Keyed by seqNum and null until showSelections receives a non-empty list. A later non-empty
     * list replaces the whole map; a null or empty one leaves the old map in place.
     */
    private HashMap<Integer, PptSelectionsBean> selectionMap;
    private String sourceId;

    public static PlayPageChooseItemFragment newInstance() {
        return new PlayPageChooseItemFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerPlayPageChooseItemComponent
                .builder()
                .appComponent(appComponent)
                .playPageChooseItemModule(new PlayPageChooseItemModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_page_choose_item, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.initAdapter();
    }

    /**
     * Returns the host activity, so the result is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Receives the adapter built by the presenter and shows its item count: 12 items gives 共12讲.
     * It then installs the list and the tap handler.
     */
    @Override
    public void setPresenter(ChooseItemAdapter presenter) {
        adapter = presenter;
        tvCount.setText("共" + presenter.getData().size() + "讲");
        mTabFragmentListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mTabFragmentListRv.setAdapter(presenter);
        presenter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter view, View v, int position) {
                // On a tap, a missing duration is defaulted to "0", and the item selected before
                // the tap gets isPlay 1. The selection then moves to the tapped position and every
                // row is redrawn.
                ChooseItemBean bean = (ChooseItemBean) view.getData().get(position);
                if (bean.duration == null) bean.duration = "0";
                ((ChooseItemBean) view.getData().get(presenter.getSelectedPosition())).setIsPlay(1);
                presenter.setSelectedPosition(position);
                presenter.notifyDataSetChanged();

                if (getActivity() != null && getActivity() instanceof PptPlayActivity) {
                    // A saved selection with the same seqNum takes priority over the whole
                    // lecture. For example, tapping seqNum 3 while selectionMap holds 3 calls
                    // dispatchSelection.
                    if (selectionMap != null && selectionMap.get(bean.getSeqNum()) != null) { //播一个选段
                        ((PptPlayActivity) getActivity()).dispatchSelection(selectionMap.get(bean.getSeqNum()), sourceId);
                    } else { //播整堂
                        ((PptPlayActivity) getActivity()).dispatchChooseItem(bean, sourceId);
                    }
                }
            }
        });
    }

    public List<ChooseItemBean> getItems() {
        if (adapter != null) {
            return adapter.getData();
        }
        return null;
    }

    @Override
    public void setAdapter(ChooseItemAdapter adapter) {
        // Only the count label is refreshed here; the list itself is attached in setPresenter. It
        // then asks for local selections, which come back through showSelections.
        List<ChooseItemBean> items = adapter.getData();
        tvCount.setText("共" + items.size() + "讲");
        mPresenter.queryLocalSelections(true, mContext);
    }

    @Override
    public void showSelections(List<PptSelectionsBean> selectionsBeans) {
        if (selectionsBeans != null && selectionsBeans.size() > 0) {
            selectionMap = new HashMap<>();
            for (PptSelectionsBean bean : selectionsBeans) {
                selectionMap.put(bean.getSeqNum(), bean);
            }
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

    public void setSourceId(String sourceId){
        this.sourceId = sourceId;
    }

    /**
     * The flag is stored only once an adapter exists; a call made earlier is dropped, so the next
     * setChooseData or login event must repeat it.
     */
    public void setPlayable(boolean playable) {
        if (adapter != null) {
            this.playable = playable;
            adapter.setEditMode(playable);
            adapter.notifyDataSetChanged();
        }
    }

    public void setChooseData(BaseJson<ChooseItemContainerBean> data) {
        chooseData = data;
        // Until the presenter is injected, the data is only cached in chooseData and neither shown
        // nor checked.
        if (mPresenter != null) {
            mPresenter.showItems(sourceId, data);
            // Items are playable when the course is paid (isPay 1), free (isCharge 0), or owned by
            // the logged-in customer, compared as strings. For example, isPay 0 and isCharge 1
            // with another customer's id gives false.
            if (data != null && data.data != null && (
                    data.data.isPay == 1 || data.data.isCharge == 0
                            || TextUtils.equals("" + data.data.customerId, TelnemexApp.customerId))) {
                setPlayable(true);
            } else {
                setPlayable(false);
            }
        }
    }

    /**
     * 根据选段列表构建选集数据并展示
     */
    public void buildChooseItems(List<PptSelectionsBean> selections) {
        // Builds a container marked paid and free, so setChooseData always turns playing on. Items
        // are added to the list already attached to the container, and null numeric fields become
        // 0. With a null or empty list, nothing is shown.
        List<ChooseItemBean> items = new ArrayList<>();
        ChooseItemContainerBean container = new ChooseItemContainerBean();
        container.isPay = 1;
        container.isCharge = 0;
        container.setCurriculumList(items);
        if (selections != null && selections.size() > 0) {
            for (PptSelectionsBean bean : selections) {
                ChooseItemBean item = new ChooseItemBean();
                bean.getPptId();
                item.setSeqNum(bean.getSeqNum());
                item.setVid(bean.getVid());
                item.setCurriculumId(bean.getCurriculumId() != null ? bean.getCurriculumId().intValue() : 0);
                item.setCurriculumName(bean.getCurriculumName());
                item.pptPhotos = bean.getPptPhotos();
                item.pptNodes = bean.getPptNodes();
                item.setPptNum(bean.getPptNum());
                item.setCurriculumTime(bean.getCurriculumTime() != null ? bean.getCurriculumTime().longValue() : 0L);
                item.setIsPlay(bean.getIsPlay() != null ? bean.getIsPlay().intValue() : 0);
                items.add(item);
            }
            BaseJson<ChooseItemContainerBean> data = new BaseJson<>();
            data.data = container;
            setChooseData(data);
        }
    }

    /**
     * Passes seqNum straight to setSelectedPosition and redraws. Before setPresenter, this does
     * nothing.
     */
    public void selectItem(int seqNum) {
        if (adapter != null) {
            adapter.setSelectedPosition(seqNum);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Playability depends on TelnemexApp.customerId, so the cached data is re-evaluated after
     * login.
     */
    @Subscriber (mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean isLogin) {
        // Only a true event with cached data triggers the new check.
        if (isLogin && chooseData != null) {
            setChooseData(chooseData);
        }
    }

    /**
     * These contract methods are left empty, so the fragment shows no loading state and never
     * closes itself.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {

    }
}
