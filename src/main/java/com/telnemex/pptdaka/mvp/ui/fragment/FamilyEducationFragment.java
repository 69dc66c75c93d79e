/*
 * Shows a fixed list of eight tutor profiles in a RecyclerView, built from parallel local arrays
 * rather than from a presenter. onCreateView binds the layout's views through ButterKnife and
 * keeps the Unbinder. initData needs recyclerView to be bound already; it fills the beans, wires
 * the adapter and divider, and handles clicks on views inside rows. onDestroyView releases the
 * binding. The IView callbacks and component setup are left empty, so nothing is injected.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.mvp.adapter.FamilyEducationAdapter;
import com.telnemex.pptdaka.mvp.model.bean.FamilyEducationBean;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭教育
 */
public class FamilyEducationFragment extends BaseFragment implements IView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Binding returned by ButterKnife.bind in onCreateView. Unbinding it a second time throws
     * IllegalStateException, so it is released once, in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_family_education, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The arrays are parallel by index: entry i of each array describes the same tutor. The
        // trailing comma adds no element, so author has eight entries and drives the loop; any
        // other array shorter than author would throw ArrayIndexOutOfBoundsException.
        String[] author = {"李小明","赵一凡","孙雨晴","周子涵","吴佳琪","陈浩然","杨晓东","徐天宇",};
        String[] school = {"北京大学","清华大学","北京大学","北京大学","北京大学","清华大学","清华大学","清华大学"};
        String[] price = {"380","240","200","160","240","200","160","240"};
        String[] lessonNum = {"240","225","210","285","200","195","235","160",};
        String[] speciality = {"数学达人,竞赛达人","数学达人,保送清华","英语达人,效率达人","语文达人,理综达人","语文达人,文思泉涌","物理达人,逻辑严谨","化学达人,理综达人","生物达人,认真仔细"};
        int[] cover = {R.drawable.head_1v1_1,R.drawable.head_1v1_2,R.drawable.head_1v1_3,R.drawable.head_1v1_4,
                R.drawable.head_1v1_5,R.drawable.head_1v1_6,R.drawable.head_1v1_7,R.drawable.head_1v1_8,};
        List<FamilyEducationBean> dataLists = new ArrayList<>();

        for (int i = 0; i < author.length; i++) {
            FamilyEducationBean educationBean = new FamilyEducationBean();
            educationBean.cover = cover[i];
            educationBean.author = author[i];
            educationBean.university = school[i];
            educationBean.special = speciality[i];
            educationBean.price = price[i];
            educationBean.teachingTime = lessonNum[i];
            dataLists.add(educationBean);
        }

        FamilyEducationAdapter mAdapter = new FamilyEducationAdapter(dataLists);
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The divider inset is 15dp converted to pixels for the device density, for example 45px
        // at density 3.
        recyclerView.addItemDecoration(new DividerItemDecoration2(getContext(), 1, 0, ArmsUtils.dip2px(getContext(),15)));
        // Clicks on child views in every row lead to the same dialog, shown only when LoginUtils
        // reports a logged-in user; otherwise the handler returns without showing anything.
        mAdapter.setOnItemChildClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            if(!LoginUtils.isLoggedIn(getContext())){
                return;
            }
            DialogHelper.showAppointmentSuccess(getContext());
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, after super.onCreateView has produced the root view, because
        // initData reads recyclerView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView through the binding, so the field no longer refers to the destroyed
        // view.
        unbinder.unbind();
    }
}
