/*
 * Shows a detail page whose content depends on an integer type passed in the launching intent.
 * start puts the type and a title into the intent, and initData reads them back, sets the title
 * bar and asks the presenter for the details of that type. The loaded bean arrives through
 * showDetails, and bindDetails copies its texts into the views. It then fills one RecyclerView,
 * either with an image grid built from a comma-separated URL string or, when that string is empty,
 * with a grid of experts.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.GridSpacingDecoration;
import com.telnemex.pptdaka.di.component.DaggerContentSourceDetailsComponent;
import com.telnemex.pptdaka.di.module.ContentSourceDetailsModule;
import com.telnemex.pptdaka.mvp.adapter.ExpertAdapter;
import com.telnemex.pptdaka.mvp.adapter.PptImageAdapter;
import com.telnemex.pptdaka.mvp.contract.ContentSourceDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.ContentSourceDetailsBean;
import com.telnemex.pptdaka.mvp.presenter.ContentSourceDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 内容详情页
 */
public class ContentSourceDetailsActivity extends BaseActivity<ContentSourceDetailsPresenter>
        implements ContentSourceDetailContract.ContentSourceDetailView {

    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_subtitle1)
    TextView tvSubtitle1;
    @BindView(R.id.tv_subtext1)
    TextView tvSubtext1;
    @BindView(R.id.tv_subtitle2)
    TextView tvSubtitle2;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_public_title)
    TextView tvPublicTitle;
    @BindView(R.id.tv_public_detail)
    TextView tvPublicDetail;
    @BindView(R.id.tv_public_subtitle)
    TextView tvPublicSubtitle;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    @BindView(R.id.tv_subtitle3)
    TextView tvSubtitle3;
    @BindView(R.id.tv_subtext3)
    TextView tvSubtext3;
    @BindView(R.id.tv_contact_information)
    TextView tvContactInformation;
    @BindView(R.id.ll_public_title)
    LinearLayout llPublicTitle;
    @BindView(R.id.nsv_content_source)
    NestedScrollView nsvContentSource;
    /**
     * The type read from the intent in initData. Besides choosing what the presenter loads, a
     * value of 1 gives the image grid four columns instead of three.
     */
    private int contentType;

    /**
     * Entry point for other screens. The extra keys used here must match the ones initData reads.
     */
    public static void start(Context context, int contentType, String title) {
        Intent intent = new Intent(context, ContentSourceDetailsActivity.class);
        intent.putExtra("type", contentType);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter, which initData calls, so this setup has to be done before
        // initData runs.
        DaggerContentSourceDetailsComponent
                .builder()
                .initialize(appComponent)
                .contentSourceDetailsModule(new ContentSourceDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_content_source_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, and 0 is treated like any other type except 1: a
        // three-column image grid.
        contentType = getIntent().getIntExtra("type", 0);
        topNavigation.setTitle(title);
        // The left button closes the page.
        topNavigation.setOnClickLiftBtn(view -> finish());
        mPresenter.requestDetails(contentType);
    }

    @Override
    protected Object getLoadSirTarget() {
        return nsvContentSource;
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the @BindView fields up in the activity's current layout, so it
        // only finds them once a content view has been set.
        ButterKnife.bind(this);
    }

    /**
     * Each text view is overwritten only when its bean value is non-empty, so a missing value
     * leaves whatever the layout already shows.
     */
    private void bindDetails(ContentSourceDetailsBean data) {
        if (!TextUtils.isEmpty(data.title)) {
            tvContentTitle.setText(data.title);
        }
        if (!TextUtils.isEmpty(data.subtitle1)) {
            tvSubtitle1.setText(data.subtitle1);
        }
        if (!TextUtils.isEmpty(data.subText1)) {
            // The incoming text carries a backslash followed by n as two separate characters.
            // Replacing them with a real newline makes a\nb show on two lines.
            tvSubtext1.setText(data.subText1.replace("\\n", "\n"));
        }
        if (!TextUtils.isEmpty(data.subtitle2)) {
            tvSubtitle2.setText(data.subtitle2);
        }
        if (!TextUtils.isEmpty(data.subtitle3)) {
            tvSubtitle3.setText(data.subtitle3);
        }
        if (!TextUtils.isEmpty(data.subText3)) {
            tvSubtext3.setText(data.subText3.replace("\\n", "\n"));
        }
        // Both contact values are always written, whether or not they are empty.
        tvContactInformation.setText(String.format("QQ：%s    微信：%s", data.qq, data.wechat));
        if (!TextUtils.isEmpty(data.subPhoto2)) {
            // For example, p1.png,p2.png,p3.png yields three image items. The parts are not
            // trimmed, so a space after a comma stays part of the next URL.
            String[] urls = data.subPhoto2.split(",");
            List<String> sources = new ArrayList<>();
            Collections.addAll(sources, urls);
            PptImageAdapter adapter = new PptImageAdapter(R.layout.img_item, sources, this);
            // The span count and the decoration use the same condition so the spacing matches the
            // columns: type 1 gives 4 columns and any other type 3, with 5dp gaps.
            rvContent.setLayoutManager(new GridLayoutManager(this, contentType == 1 ? 4 : 3));
            rvContent.addItemDecoration(new GridSpacingDecoration(AppUtils.dp2px(5), contentType == 1 ? 4 : 3));
            rvContent.setAdapter(adapter);
            // Turning off touch focus and nested scrolling keeps the grid from scrolling on its
            // own, so it moves with the enclosing NestedScrollView as one page.
            rvContent.setFocusableInTouchMode(false);
            rvContent.setNestedScrollingEnabled(false);
            rvContent.requestLayout();
        } else {
            // The expert grid is the fallback, used only when there are no image URLs. With
            // neither, rvContent is left as it is. The expert grid always has three columns with
            // wider 20dp gaps.
            if (data.experts != null && data.experts.size() > 0) {
                ExpertAdapter adapter = new ExpertAdapter(data.experts);
                rvContent.setLayoutManager(new GridLayoutManager(this, 3));
                rvContent.addItemDecoration(new GridSpacingDecoration(AppUtils.dp2px(20), 3));
                rvContent.setAdapter(adapter);
                rvContent.setFocusableInTouchMode(false);
                rvContent.setNestedScrollingEnabled(false);
                rvContent.requestLayout();
            }
        }
    }

    /**
     * View callback for a loaded bean. All rendering is done in bindDetails.
     */
    @Override
    public void showDetails(ContentSourceDetailsBean data) {
        bindDetails(data);
    }
}
