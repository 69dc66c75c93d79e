/*
 * A bottom-aligned share sheet that shares a link, or a generated poster image, through the umeng
 * socialize library. The "shareType" argument picks the sheet layout, the first channel list, the
 * poster layout and which server fields fill shareBean. initView builds shareBean from arguments
 * and defaults. It then overlays cached share data for logged-in users and starts a request whose
 * response overlays it again. Every channel tap goes to ChannelClickListener. Its channelType
 * decides between three actions: share a web page, build and pop up a poster, or share or save a
 * capture of the poster panel. buildPoster must run before any poster-panel tap, because those
 * taps read posterScroll and posterPopup.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.QrCodeUtils;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.widget.dialog.base.BaseDialogFragment;
import com.telnemex.pptdaka.mvp.adapter.ImagePreviewAdapter;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareChannelBean;
import com.telnemex.pptdaka.mvp.ui.activity.QrCodeActivity;
import com.jess.arms.base.App;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.annotations.NonNull;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

/**
 * Also implements FragmentLifecycleable, so that loadSharePrize can hand this fragment to
 * RxTransformers.bindFragmentLifecycle.
 */
public class ShareDialogFragment extends BaseDialogFragment implements View.OnClickListener, FragmentLifecycleable {
    @BindView(R.id.dialog_share_title_ll)
    LinearLayout mDialogShareTitleLl;
    @BindView(R.id.share_tv_cancle)
    TextView mShareTvCancle;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_share_tips_content)
    TextView tvShareTipsContent;
    private ShareBean shareBean;
    /**
     * iconRes and titles are parallel arrays: index i pairs an icon with its title, so both must
     * keep the same length. initView replaces both with seven entries for share_album.
     */
    private int[] iconRes = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone
            , R.drawable.share_qq, R.drawable.share_weibo};
    private String[] titles = {"朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博"};

    /**
     * The poster panel's list for every type except share_dynamic. Indexes 0 to 4 line up with
     * shareMediaList, and index 5 is the save entry handled by position in the channelType 3
     * branch.
     */
    private String[] titlesWithSave = {"朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "保存到本地"};
    private int[] iconResWithSave = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone
            , R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_download};
    /**
     * dynamicTitles, dynamicIconRes and dynamicMediaList are parallel. The dynamic poster panel
     * sends a tap at position p to dynamicMediaList[p], so the order of all three must match.
     */
    private String[] dynamicTitles = {"朋友圈", "微信好友", "QQ好友"};
    private int[] dynamicIconRes = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qq};
    /**
     * Order matches the first five entries of titlesWithSave, because poster taps index this array
     * by list position, e.g. position 3 gives QQ.
     */
    private SHARE_MEDIA[] shareMediaList = {SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA,};
    private SHARE_MEDIA[] dynamicMediaList = {SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ};
    /**
     * Passed to every ShareUtils share call as the result callback.
     */
    private UMShareListener shareListener;
    /**
     * Filled just before shareWebPage, with fallback texts when shareBean has none.
     */
    private String shareTitle, shareMsg;
    private Activity activity;
    /**
     * Holds the latest capture of the poster's ll_panel, replaced on each poster-panel tap.
     */
    private Bitmap posterBitmap;
    /**
     * 生成海报相关
     */
    private View posterView;
    /**
     * Created by showPosterWindow; the poster panel's cancel button dismisses it.
     */
    private PopupWindow posterPopup;
    /**
     * Set by buildPoster. Poster-panel taps search it for ll_panel, so a tap before any poster is
     * built has nothing to capture.
     */
    private ScrollView posterScroll;
    /**
     * Read from the arguments in inflateContentView; initView and every later branch depend on it.
     */
    private String shareType;
    /**
     * 动态
     */
    private DynamicListBean dynamicBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pins the dialog window to the bottom edge so it shows as a sheet.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // BaseDialogFragment inflates, binds and sets up the content once.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the window to the full screen width, with the height following the content.
        getDialog().getWindow().setLayout(AppUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here. share_app gets dialog_share; every other value,
        // including share_dynamic and a missing type, gets dialog_share_new.
        shareType = getArguments().getString("shareType");
        if (TextUtils.equals(shareType, "share_app")) {
            return inflater.inflate(R.layout.dialog_share, null);
        } else if (TextUtils.equals(shareType, "share_dynamic")) {
            return inflater.inflate(R.layout.dialog_share_new, null);
        } else {
            return inflater.inflate(R.layout.dialog_share_new, null);
        }

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        activity = getActivity();
        // May be null; only fillDynamicPoster reads it, so share_dynamic callers must pass
        // "dynamiclistbean".
        dynamicBean = (DynamicListBean) getArguments().getSerializable("dynamiclistbean");
        shareBean = (ShareBean) getArguments().getSerializable("shareBean");
        // An empty bean lets the default host and title below be written without a null check.
        if (shareBean == null) {
            shareBean = new ShareBean();
        }
        // These defaults overwrite any host or title in the passed bean. applySharePrize may
        // replace them again from cached or fetched data.
        shareBean.shareHost = "https://www.share.example";
        shareBean.title = "营销大咖都在这里！";
        // The album list gains "生成海报" first and "复制链接" last. ChannelClickListener matches both by
        // title, since the extra first entry shifts positions by one.
        if (TextUtils.equals(shareType, "share_album")) {
            iconRes = new int[]{R.drawable.share_post, R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_qzone
                    , R.drawable.share_qq, R.drawable.share_weibo, R.drawable.share_url};
            titles = new String[]{"生成海报", "朋友圈", "微信好友", "QQ空间", "QQ好友", "新浪微博", "复制链接"};
        }
        // share_dynamic starts from the five default channels; other types go through
        // setupChannels, which also wires mTvTips.
        if (TextUtils.equals(shareType, "share_dynamic")) {
            setupDynamicChannels();
        } else {
            setupChannels();
        }
        // The request starts first but answers later. The cached data applied just below therefore
        // takes effect at once, and the network result overwrites it when it arrives.
        loadSharePrize(1);
        if (TelnemexApp.loggedIn) {
            // The cache is only read for logged-in users, matching loadSharePrize, which only
            // writes it for them.
            applySharePrize((SharePrizeBean) ObjectPrefs.getObject(activity, "key_share"));
        }
    }

    /**
     * 根据不同来源加载不同展示的分享渠道
     */
    private void setupDynamicChannels() {
        if (tvShareTipsContent != null && !TextUtils.equals(shareType, "share_dynamic")) {
            tvShareTipsContent.setText("每当有1个大咖通过你分享的链接下载APP，并注册认证为平台专家，你就可以获得该专家在平台" +
                    "内收益金额的5%作为收益。（收益期三年）");
        }
        List<ShareChannelBean> channels = new ArrayList<>();
        // Assumes iconRes and titles have equal length; a shorter titles array would throw here.
        for (int i = 0; i < iconRes.length; i++) {
            ShareChannelBean bean = new ShareChannelBean();
            bean.icon = iconRes[i];
            bean.title = titles[i];
            channels.add(bean);
        }
        RecyclerView.LayoutManager layoutManager;
        if (TextUtils.equals(shareType, "share_app")) {
            layoutManager = new GridLayoutManager(activity, 4);
        } else {
            // Not share_app here, so channels sit in one horizontal strip; ChannelAdapter gives
            // such items wrap width and side margins.
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        ChannelAdapter mChannelAdapter = new ChannelAdapter(R.layout.item_share_gridview, channels);
        recyclerView.setAdapter(mChannelAdapter);
        mChannelAdapter.setOnItemClickListener(new ChannelClickListener(1));
        // Only the cancel text is wired in this path; mTvTips keeps no click listener.
        mShareTvCancle.setOnClickListener(this);
    }

    /**
     * 设置分享渠道，需要区分是专家还是用户
     */
    private void setupChannels() {
        // share_expert and share_album get their own income tip text. share_app and any other type
        // keep the text from the layout.
        if (tvShareTipsContent != null && !TextUtils.equals(shareType, "share_app")) {
            if (TextUtils.equals(shareType, "share_expert")) {
                tvShareTipsContent.setText("每当有1个大咖通过你分享的链接下载APP，并注册认证为平台专家，你就可以获得该专家在平台" +
                        "内收益金额的5%作为收益。（收益期三年）");
            } else if (TextUtils.equals(shareType, "share_album")) {
                tvShareTipsContent.setText("每当有1个人通过你分享的链接下载APP，并注册为用户，你就可以获得该用户在平台" +
                        "内消费金额的5%作为收益（收益期三年）");
            }
        }
        List<ShareChannelBean> channels = new ArrayList<>();
        for (int i = 0; i < iconRes.length; i++) {
            ShareChannelBean bean = new ShareChannelBean();
            bean.icon = iconRes[i];
            bean.title = titles[i];
            channels.add(bean);
        }
        RecyclerView.LayoutManager layoutManager;
        // share_app uses four columns, so the five default channels fill one row of four and a
        // second row of one.
        if (TextUtils.equals(shareType, "share_app")) {
            layoutManager = new GridLayoutManager(activity, 4);
        } else {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        ChannelAdapter mChannelAdapter = new ChannelAdapter(R.layout.item_share_gridview, channels);
        recyclerView.setAdapter(mChannelAdapter);
        // Type 1 means a tap shares the link or, for the album entry "生成海报", opens the poster.
        mChannelAdapter.setOnItemClickListener(new ChannelClickListener(1));
        mShareTvCancle.setOnClickListener(this);
        mTvTips.setOnClickListener(this);
    }

    /**
     * Fetches share configuration through CommonApi.getShareUrl, bound to this fragment's
     * lifecycle. Errors go to the app's rxErrorHandler, and success flows into applySharePrize.
     * The int parameter is not read.
     */
    @SuppressLint("CheckResult")
    private void loadSharePrize(int type) {
        ((App) activity.getApplicationContext()).getAppComponent().repositoryManager()
                .obtainRetrofitService(CommonApi.class)
                .getShareUrl()
                .compose(RxTransformers.bindFragmentLifecycle(this))
                .subscribeWith(new ErrorHandleSubscriber<Object>(((App) activity.getApplication())
                        .getAppComponent().rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object baseJson) {
                        // The stream is typed Object, so this cast assumes every emitted item is a
                        // BaseJson carrying SharePrizeBean data.
                        handlePrizeResponse((BaseJson) baseJson);
                    }

                    public void handlePrizeResponse(@NonNull BaseJson<SharePrizeBean> prizeBean) {
                        // A response that reports failure leaves shareBean and the cache
                        // untouched.
                        if (prizeBean.isSuccess()) {
                            SharePrizeBean sharePrizeBean = prizeBean.data;
                            // applySharePrize ignores null data, and the null check below keeps
                            // null out of the cache as well.
                            applySharePrize(sharePrizeBean);
                            if (sharePrizeBean != null) {
                                if (TelnemexApp.loggedIn) {//保存到本地
                                    ObjectPrefs.putObject(activity, "key_share", sharePrizeBean);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Chooses the host and body text by shareType. share_album reads sharePPTUrl and
     * shareTextDetail, share_expert reads shareUserUrl and shareTextDetail, and every other type
     * reads shareUrl and shareTextPoster. An empty URL keeps the current host, but msg and title
     * are copied even when null. For example, share_expert data with an empty shareUserUrl and a
     * null title keeps the host and leaves title null, so the fallback title is used at share
     * time.
     */
    private void applySharePrize(SharePrizeBean sharePrizeBean) {
        if (sharePrizeBean == null) return;
        if (TextUtils.equals(shareType, "share_album")) {
            if (!TextUtils.isEmpty(sharePrizeBean.sharePPTUrl)) {
                shareBean.shareHost = sharePrizeBean.sharePPTUrl;
            }
            shareBean.msg = sharePrizeBean.shareTextDetail;
        } else if (TextUtils.equals(shareType, "share_expert")) {
            if (!TextUtils.isEmpty(sharePrizeBean.shareUserUrl)) {
                shareBean.shareHost = sharePrizeBean.shareUserUrl;
            }
            shareBean.msg = sharePrizeBean.shareTextDetail;
        } else {
            if (!TextUtils.isEmpty(sharePrizeBean.shareUrl)) {
                shareBean.shareHost = sharePrizeBean.shareUrl;
            }
            shareBean.msg = sharePrizeBean.shareTextPoster;
        }
        shareBean.title = sharePrizeBean.shareTextTitle;
    }

    /**
     * A BehaviorSubject hands its latest event to each new subscriber, so a stream bound after an
     * event still sees the current lifecycle state.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }

    @Override
    public void onDestroyView() {
        // Routes view teardown through the overridden dismiss, so dismissListener is told even
        // when the sheet closes with its view.
        dismiss();
        super.onDestroyView();
    }

    /**
     * 生成海报
     */
    private void buildPoster(String shareUrl) {
        if (TextUtils.equals(shareType, "share_app")) {
            posterView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_poster_recommed, null);
            fillAppPoster();
        } else if (TextUtils.equals(shareType, "share_dynamic")) {
            posterView = LayoutInflater.from(getActivity()).inflate(R.layout.telnemex_star_poster, null);
            fillDynamicPoster();
        } else {
            posterView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share_poster, null);
            // dialog_share_poster holds both an expert section and an album section; exactly one
            // is made visible per type.
            LinearLayout ll_album = (LinearLayout) posterView.findViewById(R.id.ll_album);
            FrameLayout fl_expert = (FrameLayout) posterView.findViewById(R.id.fl_expert);
            if (TextUtils.equals(shareType, "share_expert")) {
                fl_expert.setVisibility(View.VISIBLE);
                ll_album.setVisibility(View.GONE);
                ImageView back_img = (ImageView) posterView.findViewById(R.id.back_img);
                if (!TextUtils.isEmpty(shareBean.photo)) {
                    ImageLoader2.loadTransformed(shareBean.photo, back_img, 10);
                }
                ImageView expert_img = (ImageView) posterView.findViewById(R.id.act_recommend_post);
                if (!TextUtils.isEmpty(shareBean.photo)) {
                    ImageLoader2.loadUserPhoto(shareBean.photo, expert_img);
                }
                TextView poster_writer_text = (TextView) posterView.findViewById(R.id.poster_writer_text);
                if (!TextUtils.isEmpty(shareBean.expertName)) {
                    poster_writer_text.setText("专家：" + shareBean.expertName);
                }
                TextView poster_job_text = (TextView) posterView.findViewById(R.id.poster_job_text);
                if (!TextUtils.isEmpty(shareBean.expertJob)) {
                    poster_job_text.setText(shareBean.expertJob);
                }
                EditText input_et = (EditText) posterView.findViewById(R.id.input_et);
                TextView poster_writer_name = (TextView) posterView.findViewById(R.id.poster_writer_name_text);
                // The sharer's nickname is signed with "@"; without a login or a nickname a
                // generic friend label is used.
                if (TelnemexApp.loggedIn && !TextUtils.isEmpty(TelnemexApp.user.nickname)) {
                    poster_writer_name.setText("@" + TelnemexApp.user.nickname);
                } else {
                    poster_writer_name.setText("@你的好友");
                }
            } else if (TextUtils.equals(shareType, "share_album")) {
                ll_album.setVisibility(View.VISIBLE);
                fl_expert.setVisibility(View.GONE);
                ImageView iv_album = (ImageView) posterView.findViewById(R.id.iv_album);
                if (!TextUtils.isEmpty(shareBean.photo)) {
                    ImageLoader2.loadTransformed(shareBean.photo, iv_album, 10);
                }
                TextView et_share_album_title = (TextView) posterView.findViewById(R.id.et_share_album_title);
                if (!TextUtils.isEmpty(shareBean.unionTitle)) {
                    et_share_album_title.setText(shareBean.unionTitle);
                }
                TextView tv_share_album_name = (TextView) posterView.findViewById(R.id.tv_share_album_name);
                if (!TextUtils.isEmpty(shareBean.expertName)) {
                    tv_share_album_name.setText(shareBean.expertName);
                }
                ImageView iv_photo = (ImageView) posterView.findViewById(R.id.iv_photo);
                if (!TextUtils.isEmpty(TelnemexApp.user.photo)) {
                    ImageLoader2.loadUserPhoto(TelnemexApp.user.photo, iv_photo);
                }
                TextView tv_share_album_content = (TextView) posterView.findViewById(R.id.tv_share_album_content);
                // The album line names the logged-in user when a nickname exists, otherwise a
                // generic friend.
                if (TelnemexApp.loggedIn && TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.nickname)) {
                    tv_share_album_content.setText(TelnemexApp.user.nickname + " 推荐你听课");
                } else {
                    tv_share_album_content.setText("你的好友 推荐你听课");
                }
            }
        }
        ((ImageView) posterView.findViewById(R.id.act_recommend_qrcode)).setImageBitmap(QrCodeUtils.createQrCode(shareUrl, (int) (AppUtils.getScreenWidth() * 0.23), (int) (AppUtils.getScreenWidth() * 0.23)));
        // Kept so later taps can find ll_panel, the part captured as the shared or saved image.
        posterScroll = (ScrollView) posterView.findViewById(R.id.act_recommend_poster_sl);
        // Wires the share list inside the poster, whose taps share the captured image rather than
        // a link.
        setupPosterChannels(posterView);//设置view点击
    }

    @SuppressLint("WrongConstant")
    private void showPosterWindow() {
        posterPopup = new PopupWindow(posterView, ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT, true);
        posterPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        posterPopup.setAnimationStyle(R.style.PopupAnimation);
        posterPopup.setOutsideTouchable(false);
        posterPopup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The dynamic poster panel uses listener type 2 and the others type 3 (with 保存到本地), so taps
     * share the captured poster image instead of a link. The dynamic type gets a three-column grid.
     */
    private void setupPosterChannels(View view) {//设置生成海报时，点击取消会重设popupWindow消失
        // A local list found inside the poster view; it shadows the sheet's own recyclerView
        // field.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.share_gv_dialog);
        List<ShareChannelBean> channels = new ArrayList<>();
        if (TextUtils.equals(shareType, "share_dynamic")) {
            for (int i = 0; i < dynamicIconRes.length; i++) {
                ShareChannelBean bean = new ShareChannelBean();
                bean.icon = dynamicIconRes[i];
                bean.title = dynamicTitles[i];
                channels.add(bean);
            }
        } else {
            for (int i = 0; i < iconResWithSave.length; i++) {
                ShareChannelBean bean = new ShareChannelBean();
                bean.icon = iconResWithSave[i];
                bean.title = titlesWithSave[i];
                channels.add(bean);
            }
        }

        RecyclerView.LayoutManager layoutManager;
        if (TextUtils.equals(shareType, "share_app")) {
            layoutManager = new GridLayoutManager(activity, 4);
        } else if (TextUtils.equals(shareType, "share_dynamic")) {
            layoutManager = new GridLayoutManager(activity, 3);
        } else {
            layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        }
        recyclerView.setLayoutManager(layoutManager);
        ChannelAdapter mChannelAdapter = new ChannelAdapter(R.layout.item_share_gridview, channels);
        recyclerView.setAdapter(mChannelAdapter);
        mChannelAdapter.setOnItemClickListener(new ChannelClickListener(TextUtils.equals(shareType, "share_dynamic") ? 2 : 3));
        // Cancel here closes only the poster popup; it relies on showPosterWindow having already
        // set posterPopup.
        view.findViewById(R.id.share_tv_cancle).setOnClickListener(v -> posterPopup.dismiss());
    }

    /**
     * Fills the app poster text from shareBean.msg. It swaps the "#^NickName^#" placeholder for
     * the user's nickname, turns the two characters backslash and n into real line breaks, and
     * bolds the first nickname match. For example, "我是#^NickName^#" with nickname "Ann" gives
     * "我是Ann", with bold over indexes 2 to 5.
     */
    private void fillAppPoster() {
        ImageView actRecommendPost = (ImageView) posterView.findViewById(R.id.act_recommend_post);
        TextView actRecommendPosterText = (TextView) posterView.findViewById(R.id.act_recommend_poster_text);
        // If the message or the user is missing, the text set in the layout stays.
        if (shareBean != null && shareBean.msg != null && TelnemexApp.user != null) {
            String string = shareBean.msg;
            String nickName = TelnemexApp.user.nickname;
            String record = string.replace("#^NickName^#", nickName);
            String record2 = record.replace("\\n", "\n");
            SpannableString spannableString = new SpannableString(record2);
            StyleSpan bSpan = new StyleSpan(Typeface.BOLD);
            if (record2.contains(nickName)) {
                // indexOf finds only the first match, so later repeats of the nickname stay plain.
                spannableString.setSpan(bSpan, record2.indexOf(nickName), record2.indexOf(nickName) + nickName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            actRecommendPosterText.setText(spannableString);

        }
    }

    /**
     * Reads dynamicBean without a null check, so it needs the "dynamiclistbean" argument. Empty
     * name, photo and title fields keep the layout's content, while an empty job hides its line.
     */
    private void fillDynamicPoster() {
        ImageView header_image = (ImageView) posterView.findViewById(R.id.header_img);
        if (!TextUtils.isEmpty(dynamicBean.photo)) {
            ImageLoader2.loadTransformed(dynamicBean.photo, header_image, 10);
        }
        TextView tv_name = (TextView) posterView.findViewById(R.id.name_tv);
        if (!TextUtils.isEmpty(dynamicBean.nickname)) {
            tv_name.setText(dynamicBean.nickname);
        }
        TextView job_tv = (TextView) posterView.findViewById(R.id.telnemex_title_tv);
        if (!TextUtils.isEmpty(dynamicBean.pptAuthorJob)) {
            job_tv.setText(dynamicBean.pptAuthorJob);
        } else {
            job_tv.setVisibility(View.GONE);
        }
        TextView dialog_share_title_tv = (TextView) posterView.findViewById(R.id.item_contact_tv_header);
        if (!TextUtils.isEmpty(dynamicBean.actionTitle)) {
            dialog_share_title_tv.setText(dynamicBean.actionTitle);
        }
        RecyclerView weibo_list_rv = (RecyclerView) posterView.findViewById(R.id.weibo_list_rv);
        // The pictures list sits inside the poster's ScrollView. Turning off nested scrolling and
        // focus lets the outer view do all the scrolling and keeps the list from taking focus.
        weibo_list_rv.setNestedScrollingEnabled(false);
        weibo_list_rv.setFocusable(false);
        if (!TextUtils.isEmpty(dynamicBean.actionPictures)) {
            weibo_list_rv.setVisibility(View.VISIBLE);
            // Pictures are one comma-separated string shown one per row. For example "a.jpg,b.jpg"
            // gives two rows; split drops trailing empty parts, so "a.jpg," gives one.
            String[] picStrList = dynamicBean.actionPictures.split(",");
            weibo_list_rv.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            ArrayList<String> urlList = new ArrayList<>();
            for (String pStr : picStrList) {
                urlList.add(pStr);
            }
            ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(R.layout.img_ry_poster_item, urlList, getActivity());
            weibo_list_rv.setAdapter(imagePreviewAdapter);
        } else {
            weibo_list_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_tv_cancle:
                dismiss();
                break;
            case R.id.tv_tips:
                dismiss();
                break;
        }
    }

    /**
     * Binds each ShareChannelBean into item_share_gridview as a title with its icon above it.
     */
    class ChannelAdapter extends BaseQuickAdapter<ShareChannelBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemClickListener {

        public ChannelAdapter(int layoutResId, @Nullable List<ShareChannelBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareChannelBean item) {
            Drawable icon = TelnemexApp.getAppContext().getResources().getDrawable(item.icon);
            // setCompoundDrawables draws using the drawable's current bounds, so they are set to
            // its minimum size first; without this the icon gets no visible area.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            // Types other than share_app use a horizontal strip. Items there wrap their width and
            // get 30 px margins on each side, which puts 60 px between neighbours.
            if (!TextUtils.equals(shareType, "share_app")) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
                layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.rightMargin = (int) 30;
                layoutParams.leftMargin = (int) 30;
            }
            ((TextView) helper.getView(R.id.share_item_tv)).setCompoundDrawables(null, icon, null, null);
            helper.setText(R.id.share_item_tv, item.title);
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

        }
    }

    /**
     * channelType 1 is the first channel list (link sharing, and the album's 生成海报); 2 is the
     * dynamic poster panel. Any other value (3, the other poster panels) reaches the save branch.
     */
    public class ChannelClickListener implements BaseQuickAdapter.OnItemClickListener {
        private int channelType;

        /**
         * @param channelType 1.展示分享渠道;2.动态海报;3.海报(可保存到本地)
         */
        public ChannelClickListener(int channelType) {
            this.channelType = channelType;
        }

        @Override
        public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            // Every tap closes the sheet first. The poster popup still appears because it is
            // anchored to the activity's window.
            dismiss();
            // A tap is dropped when LoginUtils.isFastClick(1000L) returns true.
            if (LoginUtils.isFastClick(1000L)) {
                return;
            }
            if (channelType == 1) {//分享渠道
                // Without a host there is nothing to share, so the tap ends here.
                if (TextUtils.isEmpty(shareBean.shareHost)) {
                    dismiss();
                    return;
                }
                // The final URL comes from ShareUtils.buildExpertShareUrl, using shareType, the
                // host, customerId and unionId.
                String shareHost = ShareUtils.buildExpertShareUrl(shareType, shareBean.shareHost, shareBean.customerId, shareBean.unionId);
                // A stored host without "http" replaces the built URL with the default share host.
                if (!shareBean.shareHost.contains("http") && !shareBean.shareHost.contains("https")) {
                    Logger.logInfo("分享地址不正确！");
                    shareHost = "https://www.share.example";
                }
                String title = ((ShareChannelBean) baseQuickAdapter.getData().get(position)).title;
                // Dispatch goes by title, not position, since the album list puts an extra entry
                // first.
                if (TextUtils.equals(title, "二维码")) {
                    startActivity(new Intent(activity, QrCodeActivity.class));
                    dismiss();
                } else if (TextUtils.equals(title, "复制链接")) {
                    // The copied text is the share_qq string resource formatted with the URL,
                    // followed by a confirmation toast.
                    String url = FormatUtils.getFormattedString(activity, R.string.share_qq,
                            shareHost);
                    ClipboardManager clipboard = (ClipboardManager) getActivity().
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(url);
                    AppUtils.showToast(getString(R.string.toast_url));
                    dismiss();
                } else if (TextUtils.equals(title, "生成海报")) {
                    // The album poster encodes the same link URL in its QR code.
                    buildPoster(shareHost);
                    showPosterWindow();
                } else {
                    // Any other title is mapped to a SHARE_MEDIA and shared as a web page, with
                    // the app logo as thumbnail.
                    SHARE_MEDIA shareMedia = toShareMedia(title);
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
                    UMImage thumb = new UMImage(activity, bitmap);
                    // An empty or null title or message, for example after applySharePrize copied
                    // a null, falls back to fixed texts.
                    shareTitle = TextUtils.isEmpty(shareBean.title) ? "快来P咖和我一起学习" : shareBean.title;
                    shareMsg = TextUtils.isEmpty(shareBean.msg) ? "分享到微信、QQ好友/朋友圈/微博/QQ空间文案！" : shareBean.msg;
                    ShareUtils.shareWebPage(activity, shareTitle, shareMsg, shareHost, thumb, shareMedia, shareListener);
                }
            } else if (channelType == 2) {//生成海报
                String title = ((ShareChannelBean) baseQuickAdapter.getData().get(position)).title;
                if (TextUtils.equals(title, "生成海报")) {
                    buildPoster("https://www.share.example");
                    showPosterWindow();
                    dismiss();
                } else {
                    // Captures the current poster panel and shares it to the channel at the same
                    // position. For example, position 2 in the dynamic panel picks
                    // dynamicMediaList[2], which is QQ.
                    LinearLayout poster = (LinearLayout) posterScroll.findViewById(R.id.ll_panel);
                    posterBitmap = BitmapUtils.captureView(poster);
                    if (TextUtils.equals(shareType, "share_dynamic")) {
                        UMImage uMImage = new UMImage(activity, posterBitmap);
                        ShareUtils.shareImage(activity, uMImage, dynamicMediaList[position], shareListener);
                    } else {
                        UMImage uMImage = new UMImage(activity, posterBitmap);
                        ShareUtils.shareImage(activity, uMImage, shareMediaList[position], shareListener);
                    }
                }
            } else {//保存到本地
                // Poster panels other than the dynamic one land here. Positions 0 to 4 share the
                // capture via shareMediaList, and position 5, "保存到本地", saves it instead.
                LinearLayout poster = (LinearLayout) posterScroll.findViewById(R.id.ll_panel);
                posterBitmap = BitmapUtils.captureView(poster);
                if (position == 5) {
                    try {
                        // A failed save is caught and reported with a failure toast instead of
                        // ending the flow; the sheet is dismissed either way.
                        BitmapUtils.saveBitmap(activity, posterBitmap);
                        Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    dismiss();
                } else {//分享到微信或者QQ等
                    UMImage uMImage = new UMImage(activity, posterBitmap);
                    ShareUtils.shareImage(activity, uMImage, shareMediaList[position], shareListener);
                }
            }
        }
    }

    /**
     * Told about every dismissal, before the base dialog closes.
     */
    private ShareDismissListener dismissListener;

    @Override
    public void dismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        super.dismiss();
    }

    /**
     * Callback for code that needs to react when the share sheet closes.
     */
    public interface ShareDismissListener {
        void onDismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps a channel title to its SHARE_MEDIA by exact text. Titles without a match, such as
     * "生成海报", fall back to WEIXIN; callers handle those titles before reaching this.
     */
    private SHARE_MEDIA toShareMedia(String title) {
        if (TextUtils.equals("朋友圈", title)) {
            return SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (TextUtils.equals("微信好友", title)) {
            return SHARE_MEDIA.WEIXIN;
        } else if (TextUtils.equals("新浪微博", title)) {
            return SHARE_MEDIA.SINA;
        } else if (TextUtils.equals("QQ空间", title)) {
            return SHARE_MEDIA.QZONE;
        } else if (TextUtils.equals("QQ好友", title)) {
            return SHARE_MEDIA.QQ;
        }
        return SHARE_MEDIA.WEIXIN;
    }
}
