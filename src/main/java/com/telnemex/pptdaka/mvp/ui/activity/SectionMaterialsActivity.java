/*
 * Lists a section's materials, received as a parcelable ArrayList in the intent, in a vertical
 * RecyclerView. Tapping a row opens a PDF preview of that item. No component is built for this
 * screen, and the click handler reads the same list that was handed to the adapter.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.LastItemBottomDecoration;
import com.telnemex.pptdaka.mvp.adapter.SectionMaterialsAdapter;
import com.telnemex.pptdaka.mvp.model.bean.SectionMaterialsBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 课节资料
 * </pre>
 */
public class SectionMaterialsActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TopNavigationLayout tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * The same list instance the adapter shows, so adapter positions index it directly. It is null
     * when the extra was absent.
     */
    private ArrayList<SectionMaterialsBean> materials;

    /**
     * SectionMaterialsBean must be Parcelable to go in this extra, and the key must match
     * initData.
     */
    public static void start(Context mContext, ArrayList<SectionMaterialsBean> materials) {
        Intent intent = new Intent(mContext, SectionMaterialsActivity.class);
        intent.putParcelableArrayListExtra("sectionMaterialsBean", materials);
        mContext.startActivity(intent);
    }

    /**
     * Nothing is injected, because this screen makes no presenter calls.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_section_materials;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        materials = getIntent().getParcelableArrayListExtra("sectionMaterialsBean");

        tvTitle.setTitle("课节资料");
        tvTitle.setLineVisibility(true);

        //初始化recycleView
        ArmsUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));
        // The adapter receives the list held in materials, which keeps row positions in step with
        // onItemClick.
        SectionMaterialsAdapter adapter = new SectionMaterialsAdapter(materials);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LastItemBottomDecoration(0));
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //预览PDF文件
        PreviewPDFActivity.start(this, materials.get(position));
    }
}
