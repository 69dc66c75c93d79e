/*
 * Edit screen for the browsing history, where the user checks rows, or all rows at once through a
 * toggle, and removes the checked ones. The presenter loads the list, starting from any list
 * passed in the arguments, and hands back a BrowsingHistoryAdapter. The selection state is each
 * row's isChecked flag in the adapter's own data, and allSelected and the toggle icon mirror it.
 * Removal sends a comma-joined id string to the presenter and records that it happened, so leaving
 * through back finishes the host activity with RESULT_OK.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerDelBrowsingHistoryComponent;
import com.telnemex.pptdaka.di.module.DelBrowsingHistoryModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.mvp.adapter.BrowsingHistoryAdapter;
import com.telnemex.pptdaka.mvp.contract.StudyListContract;
import com.telnemex.pptdaka.mvp.model.bean.study.MyStudyBean;
import com.telnemex.pptdaka.mvp.presenter.DelBrowsingHistoryPresenter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 删除浏览历史
 */
public class DelBrowsingHistoryFragment extends BaseFragment<DelBrowsingHistoryPresenter> implements StudyListContract.StudyListView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.all_selected_tv)
    TextView tvAllSelected;
    @BindView(R.id.remove_tv)
    TextView tvRemove;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private LoadService loadService;
    /**
     * Tracks the all-selected toggle. Unchecking any row clears it, but checking rows one by one
     * never sets it.
     */
    private boolean allSelected = false;
    private BrowsingHistoryAdapter adapter;
    private List<MyStudyBean> studyList;

    /**
     * Set once a delete request is sent and never reset, so any removal while this screen is open
     * reports RESULT_OK on back.
     */
    private boolean hasRemoved;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection supplies the presenter that initData and the reload listener call.
        DaggerDelBrowsingHistoryComponent.builder()
                .initialize(appComponent)
                .delBrowsingHistoryModule(new DelBrowsingHistoryModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_del_browsing_history, container, false);
        // Registering on the inflated view and returning the load layout puts LoadSir's status
        // pages in place of the content. A reload passes null, so the presenter fetches without a
        // preset list.
        loadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadService.showCallback(LoadingCallback.class);
                mPresenter.loadHistory(null,true);
            }
        }, new LoadStatusConvertor());
        return loadService.getLoadLayout();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list passed under this key seeds the screen. A non-empty list shows content at once
        // rather than a loading page, and the presenter receives the list either way.
        ArrayList<MyStudyBean> list = (ArrayList<MyStudyBean>) getArguments().getSerializable("key_resource");
        if (list != null && list.size() > 0) {
            loadService.showSuccess();
        }
        mPresenter.loadHistory(list, true);
    }

    @OnClick({R.id.all_selected_tv, R.id.remove_tv})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.all_selected_tv:
                if (!allSelected) {
                    setAllChecked(true);
                    // The icon swaps between the selected and unselected drawables to match
                    // allSelected, and notifyDataSetChanged then redraws every row after
                    // setAllChecked has changed their flags.
                    tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_y_blue), null, null, null);
                    allSelected = true;
                } else {
                    setAllChecked(false);
                    tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n), null, null, null);
                    allSelected = false;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.remove_tv:
                // Walks the adapter's current data, so only rows checked at this moment are
                // removed.
                studyList = adapter.getData();

                StringBuilder idStr = new StringBuilder();
                for (MyStudyBean studyBean : studyList) {
                    if (studyBean.isChecked) {
                        idStr.append(studyBean.studyId);
                        idStr.append(",");
                    }
                }
                // With nothing checked the method returns early, sending no request and leaving
                // hasRemoved unchanged.
                if (TextUtils.isEmpty(idStr.toString())) {
                    return;
                }
                // Drops the trailing comma, so checked ids 3 and 7 give "3,7," and then "3,7".
                idStr.deleteCharAt(idStr.length() - 1);

                mPresenter.deleteHistory(idStr.toString());
                // Marked as soon as the request is sent, before any result of the deletion is
                // known.
                hasRemoved = true;
                break;
        }
    }

    private void setAllChecked(boolean checked) {
        // getData returns the adapter's backing list, so flipping isChecked here changes what the
        // rows draw on the next refresh.
        studyList = adapter.getData();
        for (int i = 0; i < studyList.size(); i++) {
            studyList.get(i).isChecked = checked;
        }
    }

    @Override
    public void setStudyAdapter(BaseQuickAdapter adapter) {
        // The adapter must be a BrowsingHistoryAdapter, because the cast throws ClassCastException
        // otherwise.
        this.adapter = (BrowsingHistoryAdapter) adapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (itemAdapter, view, position) -> toggleItemChecked(itemAdapter, view, position));
        recyclerView.setAdapter(this.adapter);
    }

    private void toggleItemChecked(BaseQuickAdapter adapter, View view, int position) {
        ArrayList<MyStudyBean> list = (ArrayList<MyStudyBean>) adapter.getData();
        // Unchecking a row also clears the all-selected toggle and its icon. Checking a row leaves
        // the toggle alone, even if every row is now checked.
        if (list.get(position).isChecked) {
            list.get(position).isChecked = false;
            if (allSelected) {
                allSelected = false;
                tvAllSelected.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.select_n), null, null, null);
            }
        } else {
            list.get(position).isChecked = true;
        }
        // Only the tapped row is redrawn.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showLoadSir(Object loadSir) {
        // Load states that arrive before initView has registered LoadSir are ignored.
        if (loadService != null) {
            loadService.showWithConvertor(loadSir);
        }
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
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean isBackPressed() {
        // Without an activity nothing happens. With one, RESULT_OK is set only when a removal was
        // requested, and then the activity is finished. The method reports true in every case.
        if (getActivity() != null) {
            if (hasRemoved){
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK,intent);
            }
            getActivity().finish();
        }
        return true;
    }
}
