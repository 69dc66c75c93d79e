/*
 * Shows a list of PPTs for one customer, fed by an injected MyPPTPresenter. initData reads the
 * type, customer id and form arguments and calls loadData, which picks the presenter request. The
 * presenter hands back a MyPptAdapter through setPresenter, which wires up the RecyclerView and
 * the click listeners. Delete and edit taps on a row go to the presenter or to EditPPTActivity. An
 * EventBus subscriber on "edit_ppt" replaces an edited row in place. The static pptEdited flag,
 * together with a topic list cached in ObjectPrefs, lets later edit taps skip asking the presenter
 * to load topics.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.di.component.DaggerMyPPTComponent;
import com.telnemex.pptdaka.di.module.PPTModule;
import com.telnemex.pptdaka.mvp.adapter.MyPptAdapter;
import com.telnemex.pptdaka.mvp.contract.HomePptContract;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.MyPPTPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.workbench.EditPPTActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Lists PPTs for customerId. The form argument picks the data source and whether pull-to-refresh
 * is on. pptType picks the editor mode and whether the BaseQuickAdapter.OnItemClickListener callback is registered.
 */
public class MyPPTFragment extends BaseFragment<MyPPTPresenter> implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, HomePptContract.View2 {

    /**
     * ButterKnife fills both views from the root view in onCreateView, through
     * MyPPTFragment_ViewBinding, and sets them to null again in onDestroyView.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so one value is shared by every instance; showPpt sets it to true, and
     * onItemChildClick reads it.
     */
    public static boolean pptEdited;

    /**
     * Null until the presenter calls setPresenter, so setSelectedIndex, editPPTSuccess and
     * onItemClick depend on that call having happened.
     */
    private MyPptAdapter adapter;
    Unbinder unbinder;
    /**
     * Read from the "type" argument; 1 selects editor mode 0 and turns on row taps, any other
     * value makes openEditor use the PPT's reviewState.
     */
    private int pptType;
    private static String customerIdKey = "CustomerId";
    private String customerId;
    private LoadService loadService;
    private static String formKey="form";
    /**
     * Read from the "form" argument; 1 and 2 load related PPTs with pull-to-refresh turned off,
     * any other value loads PPTs by type.
     */
    private int form;

    /**
     * Returns the host activity, so the result is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return super.getActivity();
    }

    /**
     * The three values go into the arguments Bundle under the keys initData reads back, so the
     * fragment must be created here for getArguments() to be non-null.
     */
    public static MyPPTFragment newInstance(int type, String customerId,int form) {
        MyPPTFragment fragment = new MyPPTFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString(customerIdKey, customerId);
        bundle.putInt(formKey,form);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the Dagger component with a PPTModule that holds this view and injects mPresenter,
     * which loadData and the click handlers use.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMyPPTComponent
                .builder()
                .appComponent(appComponent)
                .pptModule(new PPTModule(this))
                .build()
                .inject(this);
    }

    /**
     * Wraps the inflated layout in a LoadSir load layout, and that wrapper is the view returned;
     * showLoadSir later swaps status pages over it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ppt, container, false);

        // The retry lambda only runs after register has returned, so loadService is assigned by
        // then; it shows the loading page and repeats the same request loadData made first.
        loadService = LoadSir.getDefault().register(view,
                retryView -> {
                    loadService.showCallback(LoadingCallback.class);
                    loadData();
                }, new LoadStatusConvertor());
        return loadService.getLoadLayout();
    }

    /**
     * LoadStatusConvertor turns the presenter's event into a LoadSir page; the null check ignores
     * events that arrive before initView.
     */
    @Override
    public void showLoadSir(Object event) {
        if (loadService != null) {
            loadService.showWithConvertor(event);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pptType = getArguments().getInt("type");
        form = getArguments().getInt(formKey);
        customerId = getArguments().getString(customerIdKey);
        loadData();
        swipeRefreshLayout.setOnRefreshListener(this);
        // For example form 2 gives setEnabled(false) and form 0 gives setEnabled(true); the
        // listener is set in both cases but never fires while refresh is disabled.
        if(form==1||form==2){
            swipeRefreshLayout.setEnabled(false);
        }else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * form 1 and 2 load related PPTs, any other form loads the PPTs of the given type
     */
    private void loadData() {
        // For example form 1 calls loadRelatedPPTs with 0 as the last argument and form 2 with 1;
        // pptType is only passed in the last branch.
        if(form==1){
            mPresenter.loadRelatedPPTs(true, customerId,0);
        }else if(form==2){
            mPresenter.loadRelatedPPTs(true, customerId,1);
        }else {
            mPresenter.loadPPTs(true, customerId, pptType);
        }
    }

    /**
     * Only stops the pull-to-refresh spinner; LoadSir pages are changed separately through
     * showLoadSir.
     */
    @Override
    public void hideLoading() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing())
            swipeRefreshLayout.setRefreshing(false);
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view the base class returns; the matching unbind is in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; calling unbind a second time on the same Unbinder throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is taken at tap time, so the delete callback uses the pptId and position
        // captured here.
        PPTBean recommendPptListBeanData = (PPTBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_delete:
                // The presenter delete only runs once the user confirms the dialog.
                DialogHelper.showLogoutDialog(getActivity(), "确认删除该PPT吗？", () -> {
                    mPresenter.deletePPT(recommendPptListBeanData.pptId, position);
                });
                break;
            case R.id.tv_right:
                //编辑
                List topcis = (List) ObjectPrefs.getObject(getActivity(), "key_topic");
                if (topcis != null && pptEdited) {
                    openEditor(recommendPptListBeanData);
                } else {
                    mPresenter.loadTopics(recommendPptListBeanData);
                }
                break;
        }
    }

    /**
     * The editor mode comes from pptType and reviewState: pptType 1 gives mode 0; otherwise
     * reviewState 0 gives 1 and 2 gives 2. For example pptType 3 with reviewState 1 opens nothing.
     */
    private void openEditor(PPTBean recommendPptListBeanData) {
        if (pptType == 1) {
            EditPPTActivity.start(getActivity(), recommendPptListBeanData, 0);
        } else {
            if (recommendPptListBeanData.reviewState == 0) {
                EditPPTActivity.start(getActivity(), recommendPptListBeanData, 1);
            } else if (recommendPptListBeanData.reviewState == 2) {
                EditPPTActivity.start(getActivity(), recommendPptListBeanData, 2);
            }
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Despite its name, this receives the adapter: it passes form on as the list mode, attaches a
     * linear layout, always handles child clicks, and handles whole-row taps only when pptType is
     * 1.
     */
    @Override
    public void setPresenter(MyPptAdapter adapter) {
        this.adapter = adapter;
        adapter.setListMode(form);
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
        if (pptType == 1) {
            adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        }
    }

    @Override
    public void showPptList(List<PPTBean> list) {
        // Only an empty or null result is acted on: it posts 0 with the "my_pptnumbser" tag; a
        // non-empty list is not touched here.
        if (list == null || list.size() == 0) {
            EventBus.getDefault().post(0,"my_pptnumbser");
        }
    }

    @Override
    public void setSelectedIndex(int position) {
        // Removes the row only when position is in range; for example with 3 rows, position 3 does
        // nothing.
        if (adapter.getData().size() > position) {
            adapter.remove(position);
        }
    }

    @Override
    public void showPpt(PPTBean recommendPptListBeanData) {
        pptEdited = true;
        openEditor(recommendPptListBeanData);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    /**
     * Runs on the main thread for "edit_ppt" events: the first row with the same pptId is
     * replaced, and nothing changes if no row matches.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "edit_ppt")
    public void editPPTSuccess(PPTBean editPPTBean) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((PPTBean) adapter.getData().get(i)).pptId == editPPTBean.pptId) {
                adapter.setData(i, editPPTBean);
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the fragment's own adapter field rather than the parameter; with form 0 taps are
        // ignored, and other forms open the player for the tapped pptId.
        if(form != 0){
            PptPlayActivity.start(mContext, ((PPTBean) this.adapter.getData().get(position)).pptId);
        }
    }
}
