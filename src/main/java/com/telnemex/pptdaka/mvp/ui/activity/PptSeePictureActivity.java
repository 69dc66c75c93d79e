/*
 * Shows a PPT's screenshots as a vertical image list, with its comment count, like state and a pay
 * bar, and routes taps to sharing, discussion, liking and buying. Details come either as a
 * serialized bean in the launch intent or, when only a nonzero id is given, from the presenter
 * through showPptDetail. Both paths end in bindData, which fills the views from the shared
 * pptDetail field. Like and buy results come back from the presenter through updateLikeState and
 * onBuySucceeded. These change pptDetail in place and refresh the views, so later taps act on the
 * updated state.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.PptSeePictureComponent;
import com.telnemex.pptdaka.di.module.PptSeePictureModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.PptImageAdapter;
import com.telnemex.pptdaka.mvp.contract.PptSeePictureContract;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.PptSeePicturePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.ReleaseDynamicActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class PptSeePictureActivity extends BaseActivity<PptSeePicturePresenter> implements BaseQuickAdapter.OnItemClickListener, TopNavigationLayout.OnNavigationClickListener, PptSeePictureContract.PptSeePictureView {

    /**
     * Extra keys read in initData. When pptIdKey is absent it reads as 0, which initData treats as
     * having no id.
     */
    private static String pptDetailsKey = "ppt_details";
    private static String pptIdKey = "ppt_id";

    @BindView(R.id.title_tnl)
    TopNavigationLayout mTitleTnl;
    @BindView(R.id.buy_tv)
    TextView mBuyTv;
    @BindView(R.id.discus_tv)
    TextView mDiscusTv;
    @BindView(R.id.like_number_tv)
    TextView mLikeNumberTv;
    @BindView(R.id.share_tv)
    TextView mShareTv;
    @BindView(R.id.main_ll)
    LinearLayout mMainLl;

    @BindView(R.id.imgs_rv)
    RecyclerView mImgsRv;
    @BindView(R.id.pay_rl)
    RelativeLayout mPayRl;

    /**
     * Null until initData or showPptDetail sets it; onViewClicked ignores every tap while it is
     * null.
     */
    private PptMessgeDatileBean pptDetail;
    private int pptId;
    /**
     * Trimmed entries of the comma-separated screenshots string, rebuilt by bindData; onItemClick
     * hands it to the full-screen viewer with the tapped position.
     */
    private ArrayList<String> screenshots;//截图


    /**
     * The bean travels as a Serializable extra, so PptMessgeDatileBean must be serializable;
     * initData reads it back with getSerializableExtra.
     */
    public static void start(Context context, PptMessgeDatileBean pptDetail) {
        Intent intent = new Intent(context, PptSeePictureActivity.class);
        intent.putExtra(pptDetailsKey, pptDetail);
        context.startActivity(intent);
    }

    /**
     * Injects mPresenter with this activity as its view; initData and the click handlers call
     * mPresenter, so they rely on this injection having run.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PptSeePictureComponent.builder()
                .appComponent(appComponent)
                .pptSeePictureModule(new PptSeePictureModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ppt_see_picture;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        pptDetail = (PptMessgeDatileBean) intent.getSerializableExtra(pptDetailsKey);
        pptId = intent.getIntExtra(pptIdKey, 0);
        // A passed bean is used directly. Otherwise a nonzero id starts a fetch whose result
        // arrives in showPptDetail. With neither, the screen shows a toast and closes.
        if (pptDetail != null) {
            bindData();
        } else {
            if (pptId != 0) {
                mPresenter.getPptDetail(pptId);
            } else {
                showToast("预览失败");
                finish();
            }
        }

    }

    /**
     * Runs on first load, after a fetch and after a purchase, so it must be safe to repeat: each
     * run re-applies every view state and builds a fresh screenshot list and adapter.
     */
    private void bindData() {
        if (!TextUtils.isEmpty(pptDetail.title)) {
            mTitleTnl.setTitle(pptDetail.title);
        }
        mDiscusTv.setText(String.valueOf(pptDetail.commentCnt));

        // isLiked 0 gets the grey text and icon; any other value gets the liked style.
        if (pptDetail.isLiked == 0) {
            mLikeNumberTv.setTextColor(getResources().getColor(R.color.text_999999));
            mLikeNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.like_l_ccc), null, null, null);
        } else {
            mLikeNumberTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
            mLikeNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.like_l), null, null, null);
        }

        // A null likeCnt leaves the text as it was; otherwise the count is shown through
        // FormatUtils.formatCount.
        if (pptDetail.likeCnt != null) {
            String likeCountStr2 = FormatUtils.formatCount(pptDetail.likeCnt.intValue());
            mLikeNumberTv.setText(likeCountStr2);
        }

        // The pay bar shows only for a paid PPT (isFree 0) that another customer wrote and that is
        // not yet bought. For example, isFree 0, a different customerId and isBought 0 give
        // VISIBLE. Free, own or bought PPTs hide it. Ids are compared as strings, so both
        // TelnemexApp.customerId and pptDetail.customerId must be non-null.
        if (pptDetail.isFree == 0 && !TelnemexApp.customerId.equals(pptDetail.customerId.toString())) {
            if (TelnemexApp.customerId.equals(pptDetail.customerId.toString())) {
                mPayRl.setVisibility(View.GONE);
            } else {
                if (pptDetail.isBought == 0) {
                    mPayRl.setVisibility(View.VISIBLE);
                } else {
                    mPayRl.setVisibility(View.GONE);
                }
            }
        } else {
            mPayRl.setVisibility(View.GONE);
        }

        mTitleTnl.setOnClickLiftBtn(this);

        // screenshots must be non-null. "a.png, b.png" becomes ["a.png", "b.png"] after trimming,
        // and an empty string yields one empty entry.
        String[] split = pptDetail.screenshots.split(",");
        screenshots = new ArrayList<String>();
        for (int i = 0; i < split.length; i++) {
            screenshots.add(split[i].trim());
        }
        PptImageAdapter adapter = new PptImageAdapter(R.layout.item_ppt_imglist, screenshots, this);
        // The default LinearLayoutManager stacks the screenshots vertically, one row per image.
        mImgsRv.setLayoutManager(new LinearLayoutManager(this));
        mImgsRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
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
        ButterKnife.bind(this);
    }

    /**
     * Only the top bar's left button is handled, and it closes the screen.
     */
    @Override
    public void onClickLisener(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
        }
    }


    /**
     * Taps before the details load do nothing. Every branch first needs a login; when
     * LoginUtils.checkLogin returns false, the action stops.
     */
    @OnClick({R.id.buy_tv, R.id.discus_tv, R.id.like_number_tv, R.id.share_tv})
    public void onViewClicked(View view) {
        if (pptDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.share_tv:
                if (!LoginUtils.checkLogin(PptSeePictureActivity.this)) {
                    return;
                }
                if (pptDetail == null) {
                    return;
                }

                // The popup's share action copies the listed fields into a PPTBean and opens
                // ReleaseDynamicActivity with it. Fields not copied keep PPTBean's defaults.
                PopupManager.create(PptSeePictureActivity.this).
                        showPptSharePopup(PptSeePictureActivity.this, mMainLl, pptDetail,
                                new PopupManager.PopupActionListener() {
                                    @Override
                                    public void onShareAction(PopupWindow pw, View view) {
                                        if (pptDetail != null) {
                                            PPTBean bean = new PPTBean();
                                            bean.pptId = pptDetail.pptId;
                                            bean.cover = pptDetail.cover;
                                            bean.title = pptDetail.title;
                                            bean.subTitle = pptDetail.subtitle;
                                            bean.nickname = pptDetail.nickname;
                                            bean.authorJob = pptDetail.authorJob;
                                            bean.authorName = pptDetail.authorName;
                                            bean.pageCnt = pptDetail.pageCnt;
                                            bean.duration = pptDetail.duration;
                                            bean.isRemoved = pptDetail.isRemoved;
                                            bean.likeCnt = pptDetail.likeCnt;
                                            bean.offerType = pptDetail.offerType;
                                            bean.isFine = pptDetail.isFine;

                                            ReleaseDynamicActivity.startWithPpt(PptSeePictureActivity.this, bean);

                                        }
                                    }
                                });

                break;
            case R.id.discus_tv:
                if (!LoginUtils.checkLogin(PptSeePictureActivity.this)) {
                    return;
                }
                DiscussionActivity.start(PptSeePictureActivity.this, pptDetail);
                break;
            case R.id.like_number_tv:
                if (!LoginUtils.checkLogin(PptSeePictureActivity.this)) {
                    return;
                }

                // Sends the opposite of the current state: isLiked 1 requests 0 (unlike), and any
                // other value requests 1. The views change only when updateLikeState is called,
                // not here.
                mPresenter.likePpt(TelnemexApp.customerId, pptDetail.pptId + "", pptDetail.isLiked == 1 ? 0 : 1);
                break;
            case R.id.buy_tv:
                if (!LoginUtils.checkLogin(PptSeePictureActivity.this)) {
                    return;
                }
                // Uses the same rule as the pay bar: only a paid, unbought PPT by another customer
                // goes on, and any other case does nothing.
                if (pptDetail.isFree == 0 && !TelnemexApp.customerId.equals(pptDetail.customerId.toString())) {
                    if (pptDetail.isBought == 0) {
                        // The spendable balance is rechargeBal plus gainsBal. With balances 3 and
                        // 2 and a price of 6, 5 < 6, so the shortage dialog offers
                        // RechargeActivity. With a price of 5, the purchase dialog appears
                        // instead.
                        if (TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal < pptDetail.price) {
                            DialogHelper.showBuyDialog(PptSeePictureActivity.this, "余额不足",
                                    "你的账户余额为" + FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) + "P币，不足以支付该PPT，请先充值",
                                    new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            RechargeActivity.start(PptSeePictureActivity.this);
                                        }
                                    });
                        } else {
                            DialogHelper.showBuyDialog(PptSeePictureActivity.this, "购买语音解读版",
                                    "你的账户余额为" + FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) + "P币，确定支付" + pptDetail.price + "P币以购买该PPT吗？",
                                    new DialogHelper.ConfirmCallback() {
                                        @Override
                                        public void onConfirm() {
                                            // A successful purchase is reported back through
                                            // onBuySucceeded.
                                            mPresenter.buyPpt(pptDetail.pptId + "");

                                        }
                                    });
                        }

                    }
                }
                break;
        }
    }

    /**
     * Before bindData has built screenshots, item taps are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (screenshots != null) {
            PptImageLookActivity.start(this, screenshots, position);
        }

    }

    /**
     * A likeState of 1 means liked and 0 means unliked; other values change nothing. The count is
     * adjusted locally by one rather than re-read, e.g. 12 becomes 13. It is shown as a raw
     * number, not through FormatUtils; a missing count stays missing.
     */
    @Override
    public void updateLikeState(int likeState) {
        // pptDetail must be non-null here. Storing isLiked means the next tap in onViewClicked
        // requests the opposite state.
        switch (likeState) {
            case 1://赞
                if (pptDetail.likeCnt != null) {
                    mLikeNumberTv.setText((pptDetail.likeCnt + 1) + "");
                    pptDetail.likeCnt = pptDetail.likeCnt + 1;
                }
                pptDetail.isLiked = 1;
                mLikeNumberTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
                mLikeNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.like_l), null, null, null);
                break;
            case 0://取消赞
                if (pptDetail.likeCnt != null) {
                    mLikeNumberTv.setText((pptDetail.likeCnt - 1) + "");
                    pptDetail.likeCnt = pptDetail.likeCnt - 1;
                }
                pptDetail.isLiked = 0;
                mLikeNumberTv.setTextColor(getResources().getColor(R.color.text_999999));
                mLikeNumberTv.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.like_l_ccc), null, null, null);
                break;
        }

    }

    //购买成功
    @Override
    public void onBuySucceeded() {
        // Marking the bean bought before bindData hides the pay bar. The true event tagged
        // "buyalbum_succeed" lets subscribed screens react to the purchase.
        pptDetail.isBought = 1;
        bindData();
        EventBus.getDefault().post(true, "buyalbum_succeed");
    }

    @Override
    public void showPptDetail(PptMessgeDatileBean pptDetail) {
        // Taken when the screen was opened with only an id: the fetched bean replaces the field
        // and fills the views.
        this.pptDetail = pptDetail;
        bindData();
    }
}
