/*
 * Runs the referral-reward screen. The header is filled from a share summary, a view pager holds
 * three ranking pages under tabs, and two buttons open a bottom share popup. initData reads cached
 * share data, builds the pager and asks the presenter for the summary, which comes back through
 * showMyShare. Both buttons end in showSharePrize, either right away when share data is cached or
 * after the presenter loads it. That opens a popup that is built once and reused, with a share
 * type of 1 or 2 passed through to the chosen channel.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.RecommendPrizeComponent;
import com.telnemex.pptdaka.di.module.RecommendPrizeModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.dialog.ShareAppPosterFragment;
import com.telnemex.pptdaka.common.utils.dialog.ShareDialogFragment;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.ShareChannelAdapter;
import com.telnemex.pptdaka.mvp.adapter2.RecommendPrizePagerAdapter;
import com.telnemex.pptdaka.mvp.contract.ShareContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.MyShareBean;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareChannelBean;
import com.telnemex.pptdaka.mvp.presenter.RecommendPrizePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.PrizeRankFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class RecommendPrizeActivity extends BaseActivity<RecommendPrizePresenter> implements ShareContract.View2 {
    @BindView(R.id.act_recommend_prize_titleview)
    TopNavigationLayout actRecommendPrizeTitleview;
    @BindView(R.id.layout_recommend_prize_title)
    RelativeLayout layoutRecommendPrizeTitle;
    @BindView(R.id.layout_recommend_prize_icon)
    CircleImageView layoutRecommendPrizeIcon;
    @BindView(R.id.layout_recommend_prize_money)
    TextView layoutRecommendPrizeMoney;
    @BindView(R.id.layout_recommend_prize_people)
    TextView layoutRecommendPrizePeople;
    @BindView(R.id.layout_recommend_people)
    TextView layoutRecommendPeople;
    @BindView(R.id.layout_recommend_prize_tablayout)
    SlidingTabLayout layoutRecommendPrizeTablayout;
    @BindView(R.id.act_recommend_prize_viewpager)
    ViewPager actRecommendPrizeViewpager;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_recommend_class_begins)
    TextView tvRecommendClassBegins;
    @BindView(R.id.tv_recommend_study)
    TextView tvRecommendStudy;
    @BindView(R.id.act_recommend_post)
    ImageView actRecommendPost;
    @BindView(R.id.act_recommend_qrcode)
    ImageView actRecommendQrcode;//海报二维码
    @BindView(R.id.act_recommend_poster_text)
    TextView actRecommendPosterText;
    @BindView(R.id.act_recommend_poster_rl)
    PercentRelativeLayout actRecommendPosterRl;
    @BindView(R.id.act_recommend_poster_spaceview)
    View actRecommendPosterSpaceview;
    @BindView(R.id.act_recommend_poster_sl)
    ScrollView actRecommendPosterSl;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Created on the first showSharePopup call and kept afterwards; whether it is null decides if
     * the popup content and adapter get built.
     */
    private PopupWindow sharePopup;
    /**
     * Set by initSharePopup when the popup is first built; its text is rewritten on every showing
     * because the popup serves both share types.
     */
    TextView dialogTitle;
    /**
     * Created once in initSharePopup; showSharePopup replaces its item listener on each showing.
     */
    ShareChannelAdapter shareAdapter;
    /**
     * Paired by index with shareIcons, so both arrays must keep the same length and order;
     * onItemClick also matches the first and last labels by exact text.
     */
    private String[] shareNames = new String[]{"生成海报", "朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "复制链接"};
    private int[] shareIcons = new int[]{R.drawable.share_post, R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone,
            R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_url};
    /**
     * Supplies the share URL and texts; it starts from the preference cache and may be null until
     * the presenter delivers it through showSharePrize.
     */
    private SharePrizeBean sharePrize;
    private List<BaseFragment> fragments;
    private ShareDialogFragment shareDialog;

    /**
     * Starts the screen with no extras; everything it shows is loaded in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendPrizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects mPresenter,
        // which initData and onViewClicked call.
        RecommendPrizeComponent.builder()
                .appComponent(appComponent)
                .repositoryModule(new RecommendPrizeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recommend_prize;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // May be null when nothing was cached, in which case the buttons load the data through the
        // presenter first.
        sharePrize = (SharePrizeBean) ObjectPrefs.getObject(this, "key_share");
        showLoading3();
        isMarshmallowOrLater();
        // Stays hidden until showMyShare delivers the summary, so the amounts never show before
        // data arrives.
        llRecommend.setVisibility(View.GONE);
        mPresenter.loadMyShare(TelnemexApp.customerId);
        // The avatar is loaded only for a logged-in user with a non-blank photo path; otherwise
        // the layout's default image stays.
        if (TelnemexApp.user != null && !FormatUtils.isBlank(TelnemexApp.user.photo)) {
            ImageLoader2.loadUserPhoto(TelnemexApp.user.photo, layoutRecommendPrizeIcon);
        }
    }

    @Override
    protected Object getLoadSirTarget() {
        return llView;
    }

    /**
     * Sets the title and the left-button action; it shows no loading state.
     */
    private void showLoading3() {
        actRecommendPrizeTitleview.setTitle("推广有奖");
        actRecommendPrizeTitleview.setOnClickLiftBtn(view -> {
            // When PptPlayActivity reports itself active, that screen is started again with 0
            // before this one closes, matching the back-key handling in onKeyDown.
            if (PptPlayActivity.active) {
                PptPlayActivity.start(RecommendPrizeActivity.this, 0);
            }
            killMyself();

        });
    }


    /**
     * Creates ranking pages for indices 0, 1 and 2, labelled in that same order by the three tab
     * titles.
     */
    private void isMarshmallowOrLater() {
        fragments = new ArrayList<>();
        fragments.add(PrizeRankFragment.newInstance(0));
        fragments.add(PrizeRankFragment.newInstance(1));
        fragments.add(PrizeRankFragment.newInstance(2));
        RecommendPrizePagerAdapter adapter = new RecommendPrizePagerAdapter(fragments, getSupportFragmentManager());
        actRecommendPrizeViewpager.setAdapter(adapter);
        // A limit equal to the page count (3) keeps every page alive, so switching tabs does not
        // rebuild the fragments.
        actRecommendPrizeViewpager.setOffscreenPageLimit(fragments.size());
        String[] tabs = {"收益排行", "人数排行", "我推广的人"};
        layoutRecommendPrizeTablayout.setViewPager(actRecommendPrizeViewpager, tabs);
        // Selects the first tab explicitly so the indicator matches page 0 at start.
        layoutRecommendPrizeTablayout.onPageSelected(0);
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
        // Fills the @BindView fields and attaches the click handlers once the base onCreate has
        // run.
        ButterKnife.bind(this);
    }

    @Override
    public void showMyShare(MyShareBean myShare) {
        // Revealed only now that summary data exists.
        llRecommend.setVisibility(View.VISIBLE);
        // The amount is shown bold, black and enlarged, followed by its unit; for shareAmt "12.5"
        // the text reads a large bold 12.5 then 学币. An empty amount leaves the view's current
        // text.
        if (!TextUtils.isEmpty(myShare.shareAmt)) {
            layoutRecommendPrizeMoney.setText(Html.fromHtml("<strong><font color='#000000'><big>" + myShare.shareAmt + "</big></font></strong> 学币"));
        }
        if (!TextUtils.isEmpty(myShare.shareCustomerCnt + "")) {
            // The referral count uses the same styling, followed by the unit for people.
            layoutRecommendPeople.setText(Html.fromHtml("<strong><font color='#000000'><big>" + myShare.shareCustomerCnt + "</big></font></strong> 人"));
        }
        // Tapping the header opens the rules page at the URL carried in this summary.
        layoutRecommendPrizeTitle.setOnClickListener(v -> {
            WebActivity.start(RecommendPrizeActivity.this, myShare.extensionURl, "推广奖励规则");
        });
    }

    @Override
    public void showSharePrize(SharePrizeBean sharePrizes, int isClassStart) {
        // A null argument keeps the current sharePrize, which is how onViewClicked reopens the
        // popup with cached data.
        if (sharePrizes != null) {
            sharePrize = sharePrizes;
        }
        showSharePopup(isClassStart);
    }

    /**
     * The class-begins button uses share type 1 and the study button type 2; that type picks the
     * popup title and reaches the poster fragment.
     */
    @OnClick({R.id.tv_recommend_class_begins, R.id.tv_recommend_study})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recommend_class_begins:
                // Without share data, the presenter loads it with the type and is expected to
                // answer through showSharePrize; returning here keeps the popup from opening
                // without data.
                if (sharePrize == null) {
                    mPresenter.loadSharePrize(1);
                    return;
                }
                showSharePrize(null, 1);
                break;
            case R.id.tv_recommend_study:
                if (sharePrize == null) {
                    mPresenter.loadSharePrize(2);
                    return;
                }
                showSharePrize(null, 2);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to PptPlayActivity when it is active and consumes the key; otherwise normal
        // back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PptPlayActivity.active) {
                PptPlayActivity.start(RecommendPrizeActivity.this, 0);
                killMyself();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void showSharePopup(int isClassStart) {
        // A view is inflated on each call, but it becomes popup content only on the first call,
        // while sharePopup is still null.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_recommend_prize, null);
        if (sharePopup == null) {
            // Full width, height wrapping the content, and focusable so the popup takes key and
            // touch focus.
            sharePopup = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sharePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            sharePopup.setAnimationStyle(R.style.PopupAnimation);
            sharePopup.setOutsideTouchable(false);
            // Any dismissal restores full window opacity, undoing the 0.7 dimming applied when the
            // popup is shown.
            sharePopup.setOnDismissListener(() -> AppUtils.setWindowAlpha(this, 1f));
            initSharePopup(contentView, isClassStart);
        }
        if (isClassStart == 1) {
            dialogTitle.setText("推荐好友开课");
        } else {
            dialogTitle.setText("推荐好友学习");
        }
        // A fresh listener is set on each showing so a tap uses the type chosen now, not the type
        // used when the popup was first built.
        shareAdapter.setOnItemClickListener(new ShareChannelListener(this, isClassStart));
        // Anchored to the window's root view at the bottom edge.
        sharePopup.showAtLocation(actRecommendPosterSl.getRootView(), Gravity.BOTTOM, 0, 0);
        AppUtils.setWindowAlpha(this, 0.7f);
    }

    private void initSharePopup(View rootView, int isClassStart) {
        dialogTitle = rootView.findViewById(R.id.tv_recommend_title);
        RecyclerView shareGridView = rootView.findViewById(R.id.share_gv_dialog);
        TextView cancle = rootView.findViewById(R.id.tv_share_cancle);
        cancle.setOnClickListener(v -> sharePopup.dismiss());
        List<ShareChannelBean> dataList = new ArrayList<>();
        // One entry per label; for example, index 1 pairs the second label with share_pengyou and
        // the share media ShareUtils maps from that label.
        for (int i = 0; i < shareNames.length; i++) {
            ShareChannelBean shareChannel = new ShareChannelBean();
            shareChannel.icon = shareIcons[i];
            shareChannel.title = shareNames[i];
            shareChannel.shareMedia = ShareUtils.toShareMedia(shareNames[i]);
            dataList.add(shareChannel);
        }
        // Channels scroll in a single horizontal row.
        shareGridView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shareAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, dataList);
        shareGridView.setAdapter(shareAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so that platform apps returning through activity
        // results reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reports share outcomes. A cancel shows a toast except for QQ and QZONE, which are only
     * logged. Success dismisses shareDialog if present and shows a toast. Errors are only logged.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.logInfo("platplatform" + platform);
            if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                Logger.logInfo("-------------platplatform-----" + platform);
            } else {
                showToast(getString(R.string.share_cancel));
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable throwable) {
            Logger.logInfo(throwable.getMessage() + "platform" + platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.logInfo("platplatform" + platform);
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
            showToast(getString(R.string.share_success));
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };


    /**
     * Carries the share type fixed when the popup was shown and dispatches a tapped channel by its
     * label text.
     */
    private class ShareChannelListener implements BaseQuickAdapter.OnItemClickListener {
        private FragmentActivity hostActivity;
        private int shareType;

        ShareChannelListener(FragmentActivity hostActivity, int shareType) {
            this.shareType = shareType;
            this.hostActivity = hostActivity;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ShareChannelBean shareChannel = (ShareChannelBean) adapter.getData().get(position);
            final String shareFrom = shareChannel.title;
            // Built before the branch because the copy and web-page paths both need this URL.
            String shareUrl = ShareUtils.buildShareUrl(sharePrize.shareUrl);
            if (TextUtils.equals(shareFrom, "生成海报")) {
                // The poster path gets the share type and leaves the popup open.
                ShareAppPosterFragment.show(hostActivity, shareType);
            } else if (TextUtils.equals(shareFrom, "复制链接")) {
                // The link is put into a formatted string resource before copying; if the
                // clipboard service is null, only the toast appears.
                String s = FormatUtils.getFormattedString(hostActivity, R.string.share_qq, shareUrl);
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    clipboardManager.setText(s);
                }
                AppUtils.showToast(getString(R.string.toast_url));
                sharePopup.dismiss();
            } else {
                // Every other channel shares a web page with the app logo as thumbnail. Title and
                // text come from sharePrize and fall back to fixed defaults when empty.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
                UMImage umImage = new UMImage(hostActivity, bitmap);
                String shareTitle = !TextUtils.isEmpty(sharePrize.shareTextTitle) ? sharePrize.shareTextTitle : "P咖 | 在职高手，实战分享！";//实际标题
                String shareContent = !TextUtils.isEmpty(sharePrize.shareTextDetail) ? sharePrize.shareTextDetail : "我在P咖学习职场实战课程，涵盖产品创新、运营增长、研发设计、管理技能、职场提升等多个领域，忍不住推荐给你";//实际分享内容
                ShareUtils.shareWebPage(hostActivity, shareTitle, shareContent, shareUrl, umImage, shareChannel.shareMedia, shareListener);
            }
        }
    }
}
