/*
 * Shows one feed post in detail: its author header, its text, picture, course, video or voice
 * content, and three tabs listing its forwards, comments and likes. The post arrives either as a
 * serialized bean or as an id, which is passed to the presenter to load; `showDynamicDetail` then
 * draws it. The bean extra is read into `dynamic` only in `getLoadSirTarget`, so `initData` relies
 * on that having run first. Taps on the bottom bar pass login checks and go to the presenter. Its
 * callbacks update the counts in `dynamic` and the tab titles, then post the bean on `EventBus`.
 * Voice playback pairs a `MediaPlayer` with a per-second Rx counter, both released in `onPause`
 * and `onDestroy`.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.ExpandTextView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.popup.PublishCommentPopup;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.di.component.DaggerDynamicDetailsComponent;
import com.telnemex.pptdaka.di.module.DynamicDetailsModule;
import com.telnemex.pptdaka.mvp.adapter2.TitledFragmentPagerAdapter;
import com.telnemex.pptdaka.mvp.adapter.ImagePreviewAdapter;
import com.telnemex.pptdaka.mvp.contract.DynamicListContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.DynamicDetailsPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.VideoPlayerActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.find.CommentRyFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.find.ForwardListFragment;
import com.telnemex.pptdaka.mvp.ui.fragment.find.LikeRyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 动态详情
 */

public class DynamicDetailsActivity extends BaseActivity<DynamicDetailsPresenter>
        implements View.OnClickListener, TopNavigationLayout.OnNavigationClickListener,
        DynamicListContract.DynamicListView {
    @BindView(R.id.title)
    TopNavigationLayout topNavigationLayout;
    @BindView(R.id.coord_layout)
    CoordinatorLayout coordLayout;
    @BindView(R.id.act_albumlist_stl)
    SlidingTabLayout actAlbumlistStl;
    @BindView(R.id.act_albumlist_vp)
    ViewPager actAlbumlistVp;
    @BindView(R.id.item_specilist_dynamic)
    LinearLayout itemSpecilistDynamic;
    @BindView(R.id.iv_dynamic_list_avatar)
    CircleImageView ivDynamicListAvatar;
    @BindView(R.id.tv_dynamic_list_name)
    TextView tvDynamicListName;
    @BindView(R.id.tv_dynamic_list_time)
    TextView tvDynamicListTime;
    @BindView(R.id.tv_dynamic_list_focus)
    TextView tvDynamicListFocus;
    @BindView(R.id.tv_dynamic_list_content_forward)
    ExpandTextView tvDynamicListContentForward;
    @BindView(R.id.fl_contain)
    FrameLayout flContain;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_dynamic_like)
    TextView tvDynamicLike;
    @BindView(R.id.ll_comment_bottom)
    RelativeLayout llCommentBottom;
    /**
     * Tab fragments in pager order: index 0 forwards, 1 comments, 2 likes; count changes reload
     * them by index.
     */
    private List<BaseFragment> fragments;
    /**
     * Subscription of the running voice counter; null or disposed when no counter runs.
     */
    private Disposable countdownDisposable;

    /**
     * Post being shown; null until the intent bean is read or the presenter delivers it, and every
     * click handler returns early while it is null.
     */
    private DynamicListBean dynamic;
    /**
     * Bound only when voice content is inflated, so both stay null for other post types and are
     * null-checked before use.
     */
    ImageView voicePlayIcon;
    TextView voiceTimeView;
    private MediaPlayer mediaPlayer;
    /**
     * Duration shown while the voice clip is idle; `stopVoiceAnimation` restores the label to it.
     */
    private long voiceDuration;
    /**
     * Created on the first comment tap and reused; `dismissCommentDialog` clears it so the next
     * tap builds a new popup.
     */
    private PublishCommentPopup commentDialog;

    /**
     * Opens the screen with only an id, so the post is fetched by the presenter when the screen
     * starts.
     */
    public static void startByActionId(Context context, long actionId) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("action_id", actionId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with a full bean, which is read back with `getSerializableExtra`, so the
     * screen draws without a fetch.
     */
    public static void startByBean(Context context, DynamicListBean dynamic) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra("dynamic_details", dynamic);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDynamicDetailsComponent
                .builder()
                .initialize(appComponent)
                .dynamicDetailsModule(new DynamicDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_details;
    }

    @Override
    protected Object getLoadSirTarget() {
        // Sole place the bean extra is read; if it is absent, the coordinator layout is returned
        // as the target for load-state views while the post is fetched.
        dynamic = (DynamicListBean) getIntent().getSerializableExtra("dynamic_details");
        if (dynamic == null)
            return coordLayout;
        return super.getLoadSirTarget();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when only the bean was passed; the id is used only on the fetch path.
        long actionId = getIntent().getLongExtra("action_id", 0);
        if (dynamic == null) {
            // Hides the forward/comment/like bar until a post exists to act on; `refreshContent`
            // shows it again.
            llCommentBottom.setVisibility(View.GONE);
            mPresenter.loadDynamicDetail(actionId);
        } else refreshContent();

        topNavigationLayout.setTitle(getString(R.string.dynamic_details));
        topNavigationLayout.setOnClickLiftBtn(this);
        topNavigationLayout.setMoreButton("", 0, getResources().getDrawable(R.drawable.more_big_000));
        topNavigationLayout.setMoreBtn(this);
    }

    /**
     * 刷新动态信息
     */
    private void refreshContent() {
        // Guards the fetch callback, which may deliver null.
        if (dynamic == null)
            return;
        bindDynamicHeader(dynamic);
        initViewPager();
        llCommentBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(ForwardListFragment.newInstance(dynamic.actionId));
        fragments.add(CommentRyFragment.newInstance(dynamic.actionId));
        fragments.add(LikeRyFragment.newInstance(dynamic.actionId));
        TitledFragmentPagerAdapter adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager(),
                fragments, AppUtils.getStringArray2(R.array.dynamic_details_titles));
        actAlbumlistVp.setAdapter(adapter);
        actAlbumlistStl.setViewPager(actAlbumlistVp);
        // A limit of 2 with three pages keeps every tab fragment alive from any page, so `setData`
        // calls by index reach live fragments.
        actAlbumlistVp.setOffscreenPageLimit(2);
        // Opens on the comments tab.
        actAlbumlistVp.setCurrentItem(1);
        // Titles with counts are applied 300 ms later; `setTabTitle` skips a tab whose title view
        // is not available, and the `isFinishing` check avoids touching a closing screen.
        actAlbumlistStl.postDelayed(() -> {
            if (isFinishing()) return;
            setTabTitle(0, "转发 " + dynamic.flowCnt);
            setTabTitle(1, "评论 " + dynamic.commentCnt);
            setTabTitle(2, "点赞 " + dynamic.likeCnt);
        }, 300);
    }

    /**
     * Fills the header from the outer post but the content box from the original post when this is
     * a forward whose original still exists; an unknown item type returns before anything is added
     * to the box.
     */
    private void bindDynamicHeader(DynamicListBean dynamic) {
        ImageLoader2.loadImage(dynamic.photo, ivDynamicListAvatar);
        tvDynamicListName.setText(dynamic.nickname);
        tvDynamicListName.setTextColor(getResources().getColor(dynamic.isCertified == 1 ? R.color.color_FF9800 : R.color.text_101010));
        tvDynamicListTime.setText(FormatUtils.friendlyTime(DateUtils.formatDateTime(dynamic.createTime)));
        // Reads the field rather than the parameter; both refer to the same bean in every call
        // here.
        updateLikeState(this.dynamic.isLiked == 1);
        updateFollowState(this.dynamic.isFollow == 1);

        int itemType = dynamic.getItemType();
        // When the original of a forward is gone, `flowAction` is null, so the outer post's own
        // type and data are used.
        DynamicListBean itemData = dynamic;
        if (dynamic.flowAction != null) {
            itemType = dynamic.flowAction.getItemType();
            itemData = dynamic.flowAction;
        }

        View child;
        switch (itemType) {
            case DynamicListBean.DYNAMIC_TEXT://文本
                // Text posts need no data; the text is filled in below.
                child = inflateTextContent();
                break;
            case DynamicListBean.DYNAMIC_PICTURE://图片
                child = inflatePictureContent(itemData);
                break;
            case DynamicListBean.DYNAMIC_PPT://课程
                child = inflatePptContent(itemData);
                break;
            case DynamicListBean.DYNAMIC_VIDEO://视频
                child = inflateVideoContent(itemData);
                break;
            case DynamicListBean.DYNAMIC_VOICE://音频
                child = inflateVoiceContent(itemData);
                break;
            default:
                return;
        }

        // Every content layout is expected to contain this text view; the forward or non-forward
        // branch below decides what it shows.
        ExpandTextView tvContent = child.findViewById(R.id.tv_dynamic_list_content);
        if (dynamic.isFlow == 1) {//转发的动态
            // For a forward, the forwarder's words go above the box, and the box gets a grey
            // background holding the original.
            tvDynamicListContentForward.setText(dynamic.actionTitle);
            tvDynamicListContentForward.setVisibility(TextUtils.isEmpty(dynamic.actionTitle) ? View.GONE : View.VISIBLE);
            flContain.setBackgroundColor(getResources().getColor(R.color.color_EEEEEE));
            if (dynamic.flowAction != null) {//原动态未被删除
                // Original shown as "@nickname：title" and the whole box opens the original post
                // through `onClick`.
                setForwardText(tvContent, dynamic.flowAction);
                flContain.setOnClickListener(this);
                tvContent.setTextColor(getResources().getColor(R.color.text_66));
                tvContent.setPadding(0, 0, 0, ArmsUtils.dip2px(this, 5));
            } else {
                // Deleted original: a centred notice with extra vertical padding replaces the
                // content text, and no click listener is set.
                tvContent.setText("该条动态已被删除，无法查看！");
                tvContent.setContentGravity(Gravity.CENTER);
                tvContent.setTextColor(getResources().getColor(R.color.text_999999));
                tvContent.setPadding(0, ArmsUtils.dip2px(this, 20), 0, ArmsUtils.dip2px(this, 20));
            }
        } else {//非转发动态
            // Non-forward: the title sits inside the content view and is hidden when empty.
            tvContent.setText(dynamic.actionTitle);
            tvContent.setVisibility(TextUtils.isEmpty(dynamic.actionTitle) ? View.GONE : View.VISIBLE);
            flContain.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        flContain.addView(child);
    }

    private void updateLikeState(boolean isLiked) {
        tvDynamicLike.setText(isLiked ? "已赞" : "点赞");
        tvDynamicLike.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().
                getDrawable(isLiked ? R.drawable.good_on : R.drawable.good_off), null, null, null);
        tvDynamicLike.setTextColor(getResources().getColor(isLiked ? R.color.album_money_color : R.color.text_999999));
    }

    private void updateFollowState(boolean isFollow) {
        // Compares the author id as a string with the signed-in user's id; the follow button is
        // hidden on one's own post.
        if (TextUtils.equals(TelnemexApp.customerId, "" + dynamic.customerId)) {
            tvDynamicListFocus.setVisibility(View.GONE);
        } else {
            tvDynamicListFocus.setVisibility(View.VISIBLE);
            tvDynamicListFocus.setText(isFollow ? "已关注" : "+ 关注");
            tvDynamicListFocus.setTextColor(getResources().getColor(isFollow ? R.color.text_999999 : R.color.color_FF9800));
            tvDynamicListFocus.setBackgroundResource(isFollow ? R.drawable.bg_colorffffff_corner4 :
                    R.drawable.bg_colorffffff_strokeff9800_corner4);
        }
    }

    private View inflateTextContent() {
        return LayoutInflater.from(this).inflate(R.layout.view_dynamic_list_text, null);
    }

    /**
     * Pictures come as one comma-separated string; an empty string leaves the grid without a
     * layout manager or adapter.
     */
    private View inflatePictureContent(DynamicListBean dynamic) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_dynamic_list_picture, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_dynamic_list_image);
        // Turns off nested scrolling so the grid does not scroll on its own inside the enclosing
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        String actionPictures = dynamic.actionPictures;
        if (!TextUtils.isEmpty(actionPictures)) {
            String[] split = actionPictures.split(",");
            // Columns equal the picture count below 4, else 3; e.g. 2 pictures give 2 columns, and
            // 5 give 3 columns in two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, split.length < 4 ? split.length : 3));
            List<String> pictures = new ArrayList<>();
            Collections.addAll(pictures, split);
            ImagePreviewAdapter adapter = new ImagePreviewAdapter(R.layout.img_item, pictures, DynamicDetailsActivity.this);
            recyclerView.setAdapter(adapter);
        }
        return view;
    }

    private View inflateVoiceContent(DynamicListBean dynamic) {
        // Records the duration and keeps the icon and time views for `playVoice`; tapping the clip
        // goes to `onClick`.
        this.voiceDuration = dynamic.duration;
        View view = LayoutInflater.from(this).inflate(R.layout.view_dynamic_list_voice, null);
        voicePlayIcon = view.findViewById(R.id.iv_dynamic_list_voice_play);
        voiceTimeView = view.findViewById(R.id.tv_dynamic_list_voice_time);
        voiceTimeView.setText(DateUtils.formatMinuteSecondQuote(voiceDuration));
        view.findViewById(R.id.ll_dynamic_list_voice).setOnClickListener(this);
        return view;
    }

    private View inflateVideoContent(DynamicListBean dynamic) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_dynamic_list_video, null);
        ImageView ivVideoImg = view.findViewById(R.id.iv_dynamic_list_video);
        // The video's cover image URL is taken from `actionPictures`.
        ImageLoader2.loadImage(dynamic.actionPictures, ivVideoImg);
        view.findViewById(R.id.rl_dynamic_list_video).setOnClickListener(this);
        return view;
    }

    private View inflatePptContent(DynamicListBean dynamic) {
        View view = LayoutInflater.from(this).inflate(R.layout.view_dynamic_list_ppt, null);
        ImageView ppt = view.findViewById(R.id.iv_ppt_img);
        ImageLoader2.loadImage(dynamic.pptCover, ppt);
        TextView tvVideoName = view.findViewById(R.id.tv_ppt_title);
        // Offer types 1 and 2 prefix the title with a tag span; otherwise the plain title is set
        // only when it is non-empty.
        if (dynamic.pptOfferType == 1 || dynamic.pptOfferType == 2) {
            tvVideoName.setText(AppUtils.createFreeTagSpan(this, dynamic.pptTitle, dynamic.pptOfferType));
        } else if (!TextUtils.isEmpty(dynamic.pptTitle)) {
            tvVideoName.setText(dynamic.pptTitle);
        }
        view.findViewById(R.id.tv_boutique).setVisibility(dynamic.pptIsFine == 1 ? View.VISIBLE : View.GONE);
        TextView tvVideoDesc = view.findViewById(R.id.tv_ppt_subtitle);
        tvVideoDesc.setText(dynamic.pptSubtitle);
        TextView tvVideoAuthor = view.findViewById(R.id.tv_ppt_author);
        // Author name in bold and job title, both coloured, separated by two non-breaking spaces.
        tvVideoAuthor.setText(Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>",
                dynamic.pptAuthorName, dynamic.pptAuthorJob)));
        TextView tvLearnNum = view.findViewById(R.id.tv_play_number);
        tvLearnNum.setText(FormatUtils.formatCount(dynamic.pptPlayCnt));
        TextView tvStudyRate = view.findViewById(R.id.tv_study_rate);
        // A type of 0 counts pages ("页"), anything else lectures ("讲"). For example, 12 pages
        // gives "12页" followed by the duration in minutes.
        tvStudyRate.setText(String.format("%s%s  %s", dynamic.pptPageCnt, dynamic.pptType == 0 ? "页" : "讲",
                DateUtils.formatMinutes(dynamic.pptDuration)));
        view.findViewById(R.id.ll_ppt_info).setBackgroundResource(R.color.color_F7F7F7);
        // A removed course shows the off-shelf marker and hides the like count.
        view.findViewById(R.id.iv_off_shelf).setVisibility(dynamic.pptIsRemoved == 1 ? View.VISIBLE : View.GONE);
        TextView tvStatus = view.findViewById(R.id.tv_like);
        tvStatus.setVisibility(dynamic.pptIsRemoved == 1 ? View.GONE : View.VISIBLE);
        tvStatus.setText(FormatUtils.formatCount(dynamic.pptLikeCnt));

        // Tapping the course card opens the course player through `onClick`.
        view.findViewById(R.id.ll_ppt).setOnClickListener(this);
        TextView tvTag = view.findViewById(R.id.tv_video_quality);
        // Tag drawable and colour follow the user type: 1 and 2 get their own labels, and any
        // other value falls back to the third style.
        if (dynamic.pptUserType == 1) {//1-大咖，2-论坛，其他-分享
            tvTag.setBackgroundResource(R.drawable.bg_colortransparent_strokeff9800_corner2);
            tvTag.setTextColor(getResources().getColor(R.color.color_FF9800));
            tvTag.setText("大咖");
        } else if (dynamic.pptUserType == 2) {
            tvTag.setBackgroundResource(R.drawable.bg_colortransparent_stroke950606_corner2);
            tvTag.setTextColor(getResources().getColor(R.color.color_950606));
            tvTag.setText("论坛");
        } else {
            tvTag.setBackgroundResource(R.drawable.bg_colortransparent_stroke8bc34a_corner2);
            tvTag.setTextColor(getResources().getColor(R.color.color_8BC34A));
            tvTag.setText("分享");
        }
        return view;
    }

    private void setForwardText(ExpandTextView tvContent, DynamicListBean dynamic) {
        String content = "@" + dynamic.nickname + "：" + (!TextUtils.isEmpty(dynamic.actionTitle) ? dynamic.actionTitle : "");
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_1DA1F2));
        spannableString.setSpan(nameSpan, 0, dynamic.nickname.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableNameSpan(this, "" + dynamic.customerId), 0, dynamic.nickname.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "请稍等...", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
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
        // Binds the annotated views after the base `onCreate` has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissCommentDialog();
        // Stops audio and the counter so no callbacks reach the destroyed views.
        releasePlayer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen always stops playback; tapping again starts from the beginning.
        releasePlayer();
    }

    /**
     * Handles the author row and bottom bar; the forward, comment, like and follow taps first pass
     * a login check.
     */
    @OnClick({R.id.title, R.id.iv_dynamic_list_avatar, R.id.tv_dynamic_list_focus, R.id.tv_forward, R.id.tv_comment, R.id.tv_dynamic_like})
    public void onViewClicked(View view) {
        if (dynamic == null) return;
        int id = view.getId();
        switch (id) {
            case R.id.tv_forward:
                if (!LoginUtils.checkLogin(this)) return;
                if (!LoginUtils.checkCanPublish(this)) {
                    return;
                }
                // A forward whose original was deleted cannot be forwarded again.
                if (dynamic.isFlow == 1 && dynamic.flowAction == null) {
                    showToast("原动态已删除");
                    return;
                }
                SelectDialog forwardSd1 = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                forwardSd1.setButtonTexts("快速转发", "评论并转发", "", "取消");
                forwardSd1.setButtonsVisible(true, true, false, true);
                // Listener id 1 opens the forward editor; id 3 forwards at once with empty text;
                // other ids do nothing.
                forwardSd1.setListener(id1 -> {
                    switch (id1) {
                        case 1:
                            ForwardActivity.start(DynamicDetailsActivity.this, dynamic);
                            break;
                        case 3:
                            mPresenter.forwardDynamic(dynamic.actionId, "", 0);
                            break;
                    }
                });
                break;
            case R.id.tv_comment:
                if (!LoginUtils.checkLogin(this)) return;
                if (!LoginUtils.checkCanPublish(this)) return;
                if (commentDialog == null) {
                    commentDialog = new PublishCommentPopup(this);
                    commentDialog.setAtVisibility(View.GONE);
                    // The anonymous flag is sent as 1 or 0.
                    commentDialog.setOnCommentListener((content, mentions, anonymous) ->
                            mPresenter.addComment(dynamic.actionId, content, anonymous ? 1 : 0));
                    // On dismiss, the keyboard is handled only when it is open: it is hidden if
                    // the comment input is still showing, otherwise toggled.
                    commentDialog.setOnDismissListener(() -> {
                        if (KeyboardUtils.getKeyboardHeight(DynamicDetailsActivity.this) <= 0)
                            return;
                        if (commentDialog.isCommentShowing()) {
                            KeyboardUtils2.hideSoftInput(commentDialog.getContentView());
                        } else {
                            KeyboardUtils2.toggleSoftInput(commentDialog.getContentView());
                        }
                    });
                }
                // Avoids showing twice or attaching a popup to a closing window.
                if (!commentDialog.isShowing() && !isFinishing()) {
                    commentDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.tv_dynamic_like:
                if (!LoginUtils.checkLogin(this)) return;
                // Sends 2 to unlike a liked post and 1 to like it; the result comes back through
                // `setLikeState`.
                mPresenter.likeDynamic(dynamic.actionId, dynamic.isLiked == 1 ? 2 : 1);
                break;
            case R.id.tv_dynamic_list_focus:
                if (!LoginUtils.checkLogin(this)) return;
                // Same 1/2 toggle for following the author; the result returns through
                // `setFollowState`.
                mPresenter.followUser("" + dynamic.customerId, dynamic.isFollow == 1 ? 2 : 1);
                break;
        }
    }

    @Override
    public void onClickLisener(View v) {
        switch (v.getId()) {
            case R.id.top_navigation_lift:
                finish();
                break;

            case R.id.top_navigation_more:
                if (dynamic == null) return;
                SelectDialog selectDialog = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                // The second button reads "删除" (delete) on one's own post and "举报" (report)
                // otherwise; only the first two and last buttons are made visible.
                selectDialog.setButtonTexts("分享", TextUtils.equals("" + dynamic.customerId, TelnemexApp.customerId) ? "删除" : "举报", "", "取消");
                selectDialog.setButtonsVisible(false, true, false, true);
                selectDialog.setListener(id -> {
                    switch (id) {
                        case 1:
                            // Id 1 deletes only when the post is the current user's; the presenter
                            // reports success through `finishRefresh`.
                            if (TextUtils.equals("" + dynamic.customerId, TelnemexApp.customerId)) {
                                mPresenter.deleteDynamic(dynamic.actionId);
                            }
                            break;
                    }
                });
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (dynamic == null) return;
        int id = view.getId();
        switch (id) {
            case R.id.rl_dynamic_list_video://视频
                // Video, course and audio ids come from the original when this is a forward, else
                // from the post itself.
                VideoPlayerActivity.start(this, dynamic.flowAction != null ? dynamic.flowAction.videoId : dynamic.videoId, "");
                break;
            case R.id.ll_ppt://课件
                // The course id is stored as a string and must parse as an int, or `parseInt`
                // throws.
                PptPlayActivity.start(this, Integer.parseInt(dynamic.flowAction != null ? dynamic.flowAction.pptId : dynamic.pptId));
                break;
            case R.id.ll_dynamic_list_voice:
                String audioUrl = dynamic.audioId;
                long duration = dynamic.duration;
                if (dynamic.flowAction != null) {
                    audioUrl = dynamic.flowAction.audioId;
                    duration = dynamic.flowAction.duration;
                }
                // A missing audio URL shows "播放失败" instead of starting the player.
                if (TextUtils.isEmpty(audioUrl)) {
                    showToast("播放失败");
                    return;
                }
                playVoice(audioUrl, duration);
                break;
            case R.id.fl_contain:
                // Only reachable when the original exists, because the box's listener is set only
                // then; it opens a new detail screen for the original.
                startByBean(this, dynamic.flowAction);
                break;
        }
    }

    private void setTabTitle(int position, String title) {
        TextView tabAt = actAlbumlistStl.getTitleView(position);
        if (tabAt != null)
            tabAt.setText(title);
    }

    @Override
    public void showDynamicDetail(DynamicListBean dynamicListBean) {
        // Presenter callback after `loadDynamicDetail`; stores the fetched post and draws it.
        this.dynamic = dynamicListBean;
        refreshContent();
    }

    @Override
    public void showPosition(int position) {
        // Always counts a comment, and counts a forward too when position is 1; listening lists
        // are then notified and the popup closed.
        increaseCounts(position == 1, true);
        notifyUpdate();
        dismissCommentDialog();
    }

    @Override
    public void updatePageCount(int position) {
        // Always counts a forward, and counts a comment too when position is 1.
        increaseCounts(true, position == 1);
        notifyUpdate();
    }

    @Override
    public void setLikeState(boolean isLiked) {
        // Keeps the bean's flag and like count in step with the server result, e.g. liking at 4
        // likes shows "点赞 5", and the likes tab is reloaded.
        dynamic.isLiked = isLiked ? 1 : 0;
        updateLikeState(isLiked);
        if (isLiked) dynamic.likeCnt++;
        else dynamic.likeCnt--;
        setTabTitle(2, "点赞 " + dynamic.likeCnt);
        if (fragments != null && fragments.size() > 2)
            fragments.get(2).setData("");
        notifyUpdate();
    }

    @Override
    public void setFollowState(boolean isFollow) {
        dynamic.isFollow = isFollow ? 1 : 0;
        updateFollowState(isFollow);
    }

    @Override
    public void finishRefresh() {
        // Posts the bean under "delete_weibo" before closing; with no post loaded it only closes.
        if (dynamic != null)
            EventBus.getDefault().post(dynamic, "delete_weibo");
        killMyself();
    }

    /**
     * 增加次数
     *
     * @param forward 增加转发数量
     * @param comment 增加评论数量
     */
    public void increaseCounts(boolean forward, boolean comment) {
        // Each flag raises its count by one, rewrites the tab title and reloads the matching
        // fragment.
        if (forward) {
            dynamic.flowCnt++;
            setTabTitle(0, "转发 " + dynamic.flowCnt);
            if (fragments != null && fragments.size() > 0)
                fragments.get(0).setData("");
        }
        if (comment) {
            dynamic.commentCnt++;
            setTabTitle(1, "评论 " + dynamic.commentCnt);
            if (fragments != null && fragments.size() > 0)
                fragments.get(1).setData("");
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "forward_success")
    public void forwardSucceed(Bundle bundle) {
        if (bundle == null) return;
        DynamicListBean dynamic = (DynamicListBean) bundle.getSerializable("dynamic");
        // Ignores forwards of other posts; a forward event of type 1 also counts one comment.
        if (dynamic == null || this.dynamic.actionId != dynamic.actionId)
            return;
        increaseCounts(true, bundle.getInt("type") == 1);
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "refresh_comment")
    public void refreshComment(boolean add) {
        // Reloads the comment list, then moves the count up or down by one.
        if (fragments != null && fragments.size() > 0) {
            fragments.get(1).setData("");
        }
        if (add) dynamic.commentCnt++;
        else dynamic.commentCnt--;
        setTabTitle(1, "评论 " + dynamic.commentCnt);
    }

    /**
     * Broadcasts the changed bean under "update_weibo_list" so other subscribers can show the new
     * state.
     */
    public void notifyUpdate() {
        if (dynamic == null) return;
        EventBus.getDefault().post(dynamic, "update_weibo_list");
    }

    private void dismissCommentDialog() {
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
            commentDialog = null;
        }
    }

    /**
     * 播放语音
     */
    private void playVoice(String url, long duration) {
        // Works as a toggle: a tap while playing stops and releases; otherwise any old player is
        // released and a new one prepares the URL asynchronously.
        if (TextUtils.isEmpty(url)) return;

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            releasePlayer();
        } else {
            try {
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Playback, the counter and the icon animation all start only once preparation
                // finishes.
                mediaPlayer.setOnPreparedListener(mp -> {
                    mediaPlayer.start();

                    if (mPresenter != null) {
                        startCountdown(voiceTimeView, duration);
                    }
                    if (voicePlayIcon != null && voicePlayIcon.getBackground() != null)
                        ((AnimationDrawable) voicePlayIcon.getBackground()).start();
                });

                // The player is not released here; the next tap sees it is not playing, releases
                // it and builds a new one.
                mediaPlayer.setOnCompletionListener(mp -> stopVoiceAnimation());

                mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                    stopVoiceAnimation();
                    // Returning false makes the player also call the completion listener after an
                    // error.
                    return false;
                });

                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                // A failed `setDataSource` or other setup error releases the partly built player,
                // so no player object is kept.
                e.printStackTrace();

                releasePlayer();
            }
        }
    }

    /**
     * The counter is always cancelled, but the animation and time label are reset only if the
     * animation was running.
     */
    private void stopVoiceAnimation() {
        cancelCountdown();
        if (voicePlayIcon != null && voicePlayIcon.getBackground() != null && ((AnimationDrawable) voicePlayIcon.getBackground()).isRunning()) {
            ((AnimationDrawable) voicePlayIcon.getBackground()).stop();
            ((AnimationDrawable) voicePlayIcon.getBackground()).selectDrawable(0);
            voiceTimeView.setText(DateUtils.formatMinuteSecondQuote(voiceDuration));
        }
    }

    /**
     * `stop` throws `IllegalStateException` on a player that was never prepared; the exception is
     * caught so `release` still runs and the field is cleared.
     */
    private void releasePlayer() {
        stopVoiceAnimation();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    /**
     * 显示播放计时，每秒更新一次
     */
    public void startCountdown(TextView tvTime, long time) {
        // Emits 0,1,…,time, starting at once and then one per second; e.g. time 3 shows 0, 1, 2
        // and 3 over three seconds, and the stream ends with the activity's lifecycle.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .compose(RxTransformers.bindActivityLifecycle((ActivityLifecycleable) this))
                .subscribe(s -> {
                    // A tick that arrives before the subscription is stored or after it is
                    // disposed shows the full duration instead of the elapsed seconds.
                    if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
                        tvTime.setText(DateUtils.formatMinuteSecondQuote(s.longValue()));
                    } else {
                        tvTime.setText(DateUtils.formatMinuteSecondQuote(time));
                    }
                });
    }

    /**
     * 取消计时
     */
    public void cancelCountdown() {
        // Clears the field after disposing, so later checks treat the counter as stopped.
        if (null != countdownDisposable && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }
}
