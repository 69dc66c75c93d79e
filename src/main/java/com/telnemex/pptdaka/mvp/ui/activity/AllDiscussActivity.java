/*
 * Lists the discussion comments on one item, under a header card that describes the item. initData
 * reads the item bean and ids from the intent; if the curriculum id is nonzero, it fills the card,
 * configures the list, and asks the presenter for the full discussion list and a first batch of
 * highlighted comments. showDiscussDetail attaches the full-list adapter and adds a header holding
 * a second list, which showDanmuList fills. Both lists share one click handler for liking,
 * deleting or reporting, and opening a profile. Every exit reopens PptPlayActivity before
 * finishing.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerAllDiscussComponent;
import com.telnemex.pptdaka.di.module.AllDiscussModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.adapter.DanmuAdapter;
import com.telnemex.pptdaka.mvp.contract.DanmuContract;
import com.telnemex.pptdaka.mvp.model.bean.DanmuBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.AllDiscussPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AllDiscussActivity extends BaseActivity<AllDiscussPresenter> implements BaseQuickAdapter.OnItemChildClickListener, DanmuContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.ll_ppt)
    LinearLayout llPpt;
    @BindView(R.id.iv_ppt_img)
    ImageView ivPptImg;
    @BindView(R.id.tv_ppt_title)
    TextView tvPptTitle;
    @BindView(R.id.tv_boutique)
    TextView tvBoutique;
    @BindView(R.id.tv_ppt_author)
    TextView tvPptAuthor;
    @BindView(R.id.tv_play_number)
    TextView tvPlayNumber;
    @BindView(R.id.iv_off_shelf)
    ImageView ivOffShelf;
    @BindView(R.id.rv_all_discuss)
    RecyclerView rvAllDiscuss;
    @BindView(R.id.tv_ppt_subtitle)
    TextView tvPptSubtitle;
    @BindView(R.id.tv_video_quality)
    TextView tvVideoQuality;
    @BindView(R.id.ll_ppt_info)
    LinearLayout llPptInfo;
    @BindView(R.id.tv_study_rate)
    TextView tvStudyRate;
    @BindView(R.id.tv_like)
    TextView tvLike;

    /**
     * May be null, in which case the header card is hidden and only the lists are shown.
     */
    private PptMessgeDatileBean pptDetail;
    /**
     * Key for every presenter request, sent as a string; the value 0 makes initData abandon the
     * launch.
     */
    private int curriculumId;
    /**
     * Given to the highlighted-list adapter, and compared with the logged-in customer to decide
     * whether the viewer may delete a comment.
     */
    private int customerId;
    private String subTitle;
    private String cover;

    private DanmuAdapter allDiscussAdapter;
    private DanmuAdapter wonderfulAdapter;
    private RecyclerView wonderfulRecyclerView;
    private TextView wonderfulMoreView;
    private TextView wonderfulTitleView;
    /**
     * Collects every batch passed to showDanmuList. The highlighted adapter is given this same
     * list each time, so new batches are appended rather than replacing earlier ones.
     */
    private List<DanmuBean> danmuList = new ArrayList<>();

    //自定义启动
    public static void launch(Context from, PptMessgeDatileBean pptDetail, int curriculumId, int customerId, String subTitle,
                              String cover) {
        Intent intent = new Intent(from, AllDiscussActivity.class);
        intent.putExtra("data", pptDetail);
        intent.putExtra("customerId", customerId);
        intent.putExtra("curriculum_id", curriculumId);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("cover", cover);

        from.startActivity(intent);
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_all_discuss;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAllDiscussComponent
                .builder()
                .initialize(appComponent)
                .allDiscussModule(new AllDiscussModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //首先获取传进来的bean
        pptDetail = (PptMessgeDatileBean) getIntent().getSerializableExtra("data");
        // A missing curriculum_id reads as 0, which takes the failure branch: a toast, then
        // killMyself.
        curriculumId = getIntent().getIntExtra("curriculum_id",0);
        customerId = getIntent().getIntExtra("customerId", 0);
        subTitle = getIntent().getStringExtra("subTitle");
        cover = getIntent().getStringExtra("cover");

        if(curriculumId!=0) {
            // The header and the list layout are prepared before data is requested; the results
            // arrive through showDiscussDetail and showDanmuList.
            showLoading3();
            isMarshmallowOrLater();
            mPresenter.loadDiscuss(true, ""+curriculumId);
            // The first highlighted batch is requested with no view; later, the more button's
            // click passes the button itself.
            mPresenter.loadMoreBarrage(null,""+curriculumId);
        }else {
            showToast("获取数据失败");
            killMyself();
        }

    }

    private void showLoading3(){
        //初始化头部
        topTitle.setOnClickLiftBtn(v -> killMyself());
        topTitle.setTitle("全部讨论");
        if (pptDetail == null) {
            llPpt.setVisibility(View.GONE);
            return;
        }
        ImageLoader2.loadUserPhoto(cover, ivPptImg);
        // offerType 1 or 2 puts a tag span built from that type in front of the title; any other
        // value shows the plain title.
        if (pptDetail.offerType == 1 || pptDetail.offerType == 2) {
            tvPptTitle.setText(AppUtils.createFreeTagSpan(this, pptDetail.unionTitle, pptDetail.offerType));
        } else {
            tvPptTitle.setText(pptDetail.unionTitle);
        }
        tvBoutique.setVisibility(pptDetail.isFine == 1 ? View.VISIBLE : View.GONE);
        // The author name is bold and the job plain, both in the same colour, separated by two
        // non-breaking spaces and rendered through Html.fromHtml.
        tvPptAuthor.setText(Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", pptDetail.authorName, pptDetail.authorJob)));
        // isRemoved 1 replaces the play count with the off-shelf image; any other value shows the
        // count.
        tvPlayNumber.setVisibility(pptDetail.isRemoved == 1 ? View.GONE : View.VISIBLE);
        tvPlayNumber.setText(String.valueOf(pptDetail.playNum));
        ivOffShelf.setVisibility(pptDetail.isRemoved == 1 ? View.VISIBLE : View.GONE);
        tvStudyRate.setText(subTitle);
    }

    private void isMarshmallowOrLater() {

        // Only sets a LinearLayoutManager on the full list; the adapter is attached later, in
        // showDiscussDetail.
        ArmsUtils.configRecycleView(rvAllDiscuss, new LinearLayoutManager(this));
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
        // Every exit comes through here, including back press and the failed-launch path, so
        // PptPlayActivity is started with 0 before this activity finishes.
        PptPlayActivity.start(AllDiscussActivity.this,0);
        finish();
    }

    @Override
    public void onBackPressed() {
        killMyself();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void showDiscussDetail(DanmuAdapter adapter) {
        // Must run before showDanmuList, because setupWonderfulHeader creates wonderfulAdapter and
        // the header views that showDanmuList uses.
        allDiscussAdapter = adapter;
        rvAllDiscuss.setAdapter(allDiscussAdapter);
        allDiscussAdapter.setOnItemChildClickListener(this);
        setupWonderfulHeader();
    }

    @Override
    public void showDanmuList(List<DanmuBean> list) {
        // Returns without showing anything while the highlighted list is still empty and the new
        // batch is null or empty.
        if (wonderfulAdapter.getData().size() == 0 && (list == null || list.size()==0)) return;
        // A batch of 5 or more shows the more button; a batch of 3, or a null batch, hides it.
        if (list != null && list.size() >=5) {
            wonderfulMoreView.setVisibility(View.VISIBLE);
        } else {
            wonderfulMoreView.setVisibility(View.GONE);
        }
        if (wonderfulAdapter != null && list!=null) {
            danmuList.addAll(list);
            wonderfulAdapter.setNewData(danmuList);
        }
        // Runs whenever the early return is skipped, so once anything has been shown, the
        // highlighted section stays visible.
        wonderfulRecyclerView.setVisibility(View.VISIBLE);
        wonderfulTitleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateDanmuState(boolean isAll, int position) {
        //从两个列表中删除同一条弹幕
        try {
            // When isAll is true, position indexes the highlighted list: the entry with the same
            // barrageId is first removed from the full list, then the highlighted entry at
            // position is removed. Otherwise the two lists swap roles. The id is read before the
            // positional removal, which would shift indices. Example: highlighted item 2 with
            // barrageId 77 removes the first full-list entry with id 77, then highlighted item 2.
            // Any exception is caught and dropped.
            if (isAll) {
                List<DanmuBean> list = allDiscussAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).barrageId == wonderfulAdapter.getData().get(position).barrageId) {
                        allDiscussAdapter.remove(i);
                        break;
                    }
                }
                wonderfulAdapter.remove(position);
            } else {
                List<DanmuBean> list = wonderfulAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).barrageId == allDiscussAdapter.getData().get(position).barrageId) {
                        wonderfulAdapter.remove(i);
                        break;
                    }
                }
                allDiscussAdapter.remove(position);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void showDanmuIndex(int index) {
        // Appends the count only when it is positive: 12 gives 全部讨论/12, while 0 leaves the title
        // unchanged.
        if(index>0)
            topTitle.setTitle("全部讨论/"+index);
    }


    /**
     * 设置精彩讨论区域
     */
    private void setupWonderfulHeader() {
        // Inflated without a parent and added as a header of the full list, so the highlighted
        // section scrolls together with it.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_wonderful_discuss, null);
        allDiscussAdapter.addHeaderView(headerView);
        wonderfulRecyclerView = headerView.findViewById(R.id.rv_wonderful_discuss);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Auto-measure, combined with nested scrolling turned off, lets the inner list size itself
        // to all its rows and leaves scrolling to the outer list.
        layoutManager.setAutoMeasureEnabled(true);
        ArmsUtils.configRecycleView(wonderfulRecyclerView, layoutManager);
        wonderfulRecyclerView.setNestedScrollingEnabled(false);
        wonderfulAdapter = new DanmuAdapter(new ArrayList<>(), customerId+"");
        wonderfulAdapter.setOnItemChildClickListener(this);
        wonderfulRecyclerView.setAdapter(wonderfulAdapter);

        wonderfulMoreView = headerView.findViewById(R.id.tv_wonderful_more);
        wonderfulMoreView.setOnClickListener(v -> mPresenter.loadMoreBarrage(wonderfulMoreView,""+curriculumId));
        wonderfulTitleView = headerView.findViewById(R.id.tv_wonderful_title);

        // The whole highlighted section stays hidden until showDanmuList has something to show.
        wonderfulRecyclerView.setVisibility(View.GONE);
        wonderfulMoreView.setVisibility(View.GONE);
        wonderfulTitleView.setVisibility(View.GONE);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter is whichever list was clicked, so bean comes from that list's data at that
        // position.
        DanmuBean bean = (DanmuBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.tv_discuss_like_num:
                if (!LoginUtils.checkLogin(this)) return;
                // The request carries the new like state, and the bean is updated locally without
                // waiting for a reply. Example: isLike 0 and likeNum 3 sends 1 and shows 4, liked;
                // isLike 1 and likeNum 0 sends 0 and keeps the count at 0, since it never goes
                // below zero.
                mPresenter.likeDiscuss(String.valueOf(bean.barrageId), bean.isLike == 0 ? 1 : 0);
                //关于点赞的其他数据
                if (bean.isLike == 0) {
                    bean.likeNum = bean.likeNum + 1;
                } else {
                    bean.likeNum = bean.likeNum <= 0 ? 0 : bean.likeNum - 1;
                }
                bean.isLike = bean.isLike == 0 ? 1 : 0;
                adapter.setData(position, bean);

                break;
            case R.id.tv_discuss_more:
                //1.判断登录，2.判断是不是自己的，3.弹框
                if (!LoginUtils.checkLogin(this)) return;
                // The viewer counts as owner if they wrote the comment or if the activity's
                // customerId equals the logged-in one. Owners see only delete, others see only
                // report, and cancel is always shown.
                boolean isSelf = TextUtils.equals(bean.customerId, TelnemexApp.customerId) || TextUtils.equals(customerId + "", TelnemexApp.customerId);
                SelectDialog dialog = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                dialog.setButtonTexts("删除", "举报", "", "取消");
                dialog.setButtonsVisible(isSelf, !isSelf, false, true);
                dialog.setListener(index -> {
                    // Only index 3 from the listener sends a delete. It tells the presenter the
                    // comment id, whether the comment came from the highlighted list, and its
                    // position in that list.
                    if (index == 3) {
                        mPresenter.deleteDiscuss(String.valueOf(bean.barrageId), adapter == wonderfulAdapter, position);
                    }
                });
                break;
            case R.id.iv_discuss_avatar:
                MyHomePageActivity.start(this, bean.customerId);
                break;
        }
    }

}
