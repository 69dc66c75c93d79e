/*
 * Binds a mixed feed of posts (text, voice, video, picture and course) to per-type row layouts,
 * and keeps one shared voice-playback state. convert always fills the author header, counters and
 * body text from the row's own bean first. When the bean wraps a forwarded post in flowAction, the
 * type-specific binder runs on that forwarded bean instead. playingPosition, playTimer and
 * playTime are shared by playVoiceAt, stopVoice, the timer methods and bindVoice, so a rebound row
 * can show the current state. Playback begins with playVoiceAt and ends with stopVoice.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.ExpandTextView;
import com.telnemex.pptdaka.common.widget.span.ClickableNameSpan;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DynamicListAdapter extends BaseMultiItemQuickAdapter<DynamicListBean, BaseViewHolder> {
    /**
     * Layout position of the playing voice row, header count included, or -1 when nothing plays;
     * bindVoice compares it with holder.getLayoutPosition().
     */
    private int playingPosition = -1;
    /**
     * Subscription of the running one-second tick; null or disposed when no timer runs.
     */
    private Disposable playTimer;
    /**
     * Seconds elapsed from the latest tick, shown by bindVoice when the playing row is rebound;
     * cancelVoiceTimer sets it back to 0.
     */
    private long playTime;
    /**
     * Value 1 hides the author header and shows a date label in every row; other values leave the
     * header as bound.
     */
    private int homepageMode = 0;

    /**
     * The layout is picked from each bean's own getItemType(), while convert may bind views for
     * the forwarded bean's type, so a forward row's layout must hold those views too.
     */
    public DynamicListAdapter(@Nullable List<DynamicListBean> data) {
        super(data);
        addItemType(DynamicListBean.DYNAMIC_TEXT, R.layout.item_dynamic_list_text);
        addItemType(DynamicListBean.DYNAMIC_VOICE, R.layout.item_dynamic_list_voice);
        addItemType(DynamicListBean.DYNAMIC_VIDEO, R.layout.item_dynamic_list_video);
        addItemType(DynamicListBean.DYNAMIC_PICTURE, R.layout.item_dynamic_list_picture);
        addItemType(DynamicListBean.DYNAMIC_PPT, R.layout.item_dynamic_list_ppt);
    }

    public void setHomepageMode(int homepageMode) {
        this.homepageMode = homepageMode;
        // Rebinds every row so the new mode takes effect at once.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicListBean item) {
        // Runs before item is swapped below, so header, counters and forward text come from the
        // forwarding bean and not the forwarded one.
        bindCommonFields(holder, item);

        boolean isFlow = false;
        int type = item.getItemType();
        // A forward carries the real post in flowAction: its type picks the binder and its fields
        // fill the media views; isFlow lets bindPpt drop its own padding.
        if (item.flowAction != null) {
            isFlow = true;
            type = item.flowAction.getItemType();
            item = item.flowAction;
        }

        switch (type) {
            case DynamicListBean.DYNAMIC_TEXT:
                break;
            case DynamicListBean.DYNAMIC_VOICE:
                bindVoice(holder, item);
                break;
            case DynamicListBean.DYNAMIC_VIDEO:
                bindVideo(holder, item);
                break;
            case DynamicListBean.DYNAMIC_PICTURE:
                bindImages(holder, item);
                break;
            case DynamicListBean.DYNAMIC_PPT:
                bindPpt(holder, item, isFlow);
                break;
            default:
        }

    }

    /**
     * 设置通用属性数据
     */
    private void bindCommonFields(BaseViewHolder holder, DynamicListBean item) {

        // 头像
        ImageLoader2.loadImage(item.photo,
                (ImageView) holder.getView(R.id.iv_dynamic_list_avatar));
        // 昵称
        holder.setText(R.id.tv_dynamic_list_name, item.nickname);
        // isCertified == 1 gives the highlighted name color; any other value gives the normal text
        // color.
        holder.setTextColor(R.id.tv_dynamic_list_name, item.isCertified == 1 ? mContext.getResources().getColor(R.color.color_FF9800) : mContext.getResources().getColor(R.color.text_101010));
        // 时间
        holder.setText(R.id.tv_dynamic_list_time,
                FormatUtils.friendlyTime(DateUtils.formatDateTime(item.createTime)));
        // 关注
        if (!TextUtils.equals(TelnemexApp.customerId, item.customerId + "")) {
            // 不是自己的动态，要展示关注
            holder.setVisible(R.id.tv_dynamic_list_focus, true);
            // isFollow == 1 drives text, text color and background together; any other value shows
            // the outlined follow prompt.
            holder.setText(R.id.tv_dynamic_list_focus, item.isFollow == 1 ? "已关注" : "+ 关注");
            holder.setTextColor(R.id.tv_dynamic_list_focus,
                    item.isFollow == 1 ? mContext.getResources().getColor(
                            R.color.text_999999) : mContext.getResources().getColor(
                            R.color.color_FF9800));
            holder.setBackgroundRes(
                    R.id.tv_dynamic_list_focus,
                    item.isFollow == 1 ? R.drawable.bg_colorffffff_corner4
                            : R.drawable.bg_colorffffff_strokeff9800_corner4);
        } else {
            // 自己的动态，隐藏关注
            holder.setVisible(R.id.tv_dynamic_list_focus, false);
        }

        // 转发
        holder.setText(R.id.tv_dynamic_list_forward, String.valueOf(item.flowCnt));
        // 评论
        holder.setText(R.id.tv_dynamic_list_comments, String.valueOf(item.commentCnt));
        // 点赞
        holder.setText(R.id.tv_dynamic_list_like, String.valueOf(item.likeCnt));
        ((TextView) holder.getView(R.id.tv_dynamic_list_like))
                .setCompoundDrawablesRelativeWithIntrinsicBounds(item.isLiked == 1 ? R.drawable.good_a : R.drawable.good, 0, 0, 0);

        // The tail row's params are changed in place below, 20dp top margin for forwards and 5dp
        // otherwise; both branches set it because recycled rows keep the last value.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.rl_dynamic_list_tail).getLayoutParams();
        // 内容
        final ExpandTextView tvContent = (ExpandTextView) holder.getView(R.id.tv_dynamic_list_content);
        // Reset on every bind because the forward branches switch it to other colors that a
        // recycled view would otherwise keep.
        tvContent.setTextColor(mContext.getResources().getColor(R.color.text_101010));

        // The bean's isFlow flag marks a forward; with isFlow == 1 but no flowAction, the
        // forwarded post is treated as deleted.
        if (item.isFlow == 1) {
            // 转发
            holder.setVisible(R.id.tv_dynamic_list_content, true);
            // 设置转发者的评论内容和超链接
            final ExpandTextView etvContentForward = (ExpandTextView) holder.getView(R.id.tv_dynamic_list_content_forward);
            // 评论
            etvContentForward.setText(item.actionTitle);
            // Clicks on the forwarder's remark act as a row click; the data position is the layout
            // position minus the header count.
            etvContentForward.setOnContentClickListener(v -> getOnItemClickListener().onItemClick(DynamicListAdapter.this, holder.itemView, holder.getLayoutPosition() - getHeaderLayoutCount()));

            etvContentForward.setVisibility(TextUtils.isEmpty(item.actionTitle) ? View.GONE : View.VISIBLE);

            // The quoted post sits on a gray block, unlike the transparent block of a plain post.
            holder.setBackgroundColor(R.id.ll_dynamic_list_content, mContext.getResources().getColor(R.color.color_EEEEEE));
            layoutParams.topMargin = ArmsUtils.dip2px(mContext, 20);
            if (item.flowAction != null) {
                // Only an existing forwarded post gets quoted text and a click target on its
                // block.
                holder.getView(R.id.ll_dynamic_list_content).setPadding(0, ArmsUtils.dip2px(mContext, 15), 0, ArmsUtils.dip2px(mContext, 16));
                bindForwardContent(holder, item);
                holder.addOnClickListener(R.id.ll_dynamic_list_content);

                tvContent.setContentGravity(Gravity.TOP | Gravity.LEFT);
                tvContent.setTextColor(mContext.getResources().getColor(R.color.text_66));
            } else {
                // Placeholder shown centered and gray when the forwarded post is gone; no click
                // target is added.
                tvContent.setText("该条动态已被删除，无法查看！");
                tvContent.setContentGravity(Gravity.CENTER);
                tvContent.setTextColor(mContext.getResources().getColor(R.color.text_999999));
                holder.getView(R.id.ll_dynamic_list_content).setPadding(0, ArmsUtils.dip2px(mContext, 30), 0, ArmsUtils.dip2px(mContext, 30));
            }
        } else {
            // 评论
            holder.setVisible(R.id.tv_dynamic_list_content_forward, false);
            // Background and padding are reset here because a recycled row may still carry the
            // forward styling.
            holder.setBackgroundColor(R.id.ll_dynamic_list_content, mContext.getResources().getColor(R.color.transparent));
            holder.getView(R.id.ll_dynamic_list_content).setPadding(0, ArmsUtils.dip2px(mContext, 15), 0, ArmsUtils.dip2px(mContext, 10));
            tvContent.setText(item.actionTitle);
            tvContent.setContentGravity(Gravity.TOP | Gravity.LEFT);
            // An empty title hides the body text instead of leaving a blank line.
            tvContent.setVisibility(TextUtils.isEmpty(item.actionTitle) ? View.GONE : View.VISIBLE);

            tvContent.setOnContentClickListener(v -> getOnItemClickListener().onItemClick(DynamicListAdapter.this, holder.itemView, holder.getLayoutPosition() - getHeaderLayoutCount()));
            layoutParams.topMargin = ArmsUtils.dip2px(mContext, 5);
        }

        // In mode 1 the avatar, name, relative time and follow button are hidden and a
        // month-day-time label replaces them.
        if (homepageMode == 1) {
            // 个人主页
            holder.setVisible(R.id.personal_homepage_dynamic_tv, true);
            holder.setText(R.id.personal_homepage_dynamic_tv, DateUtils.formatMonthDayTime(item.createTime));
            holder.setVisible(R.id.iv_dynamic_list_avatar, false);
            holder.setVisible(R.id.tv_dynamic_list_name, false);
            holder.setVisible(R.id.tv_dynamic_list_time, false);
            holder.setVisible(R.id.tv_dynamic_list_focus, false);
        }

        // Child click ids reach the adapter's child-click listener; they are registered on every
        // bind for every row type.
        holder.addOnClickListener(R.id.iv_dynamic_list_avatar);
        holder.addOnClickListener(R.id.tv_dynamic_list_focus);
        holder.addOnClickListener(R.id.tv_dynamic_list_forward);
        holder.addOnClickListener(R.id.tv_dynamic_list_like);
    }

    /**
     * 图片
     */
    private void bindImages(BaseViewHolder holder, DynamicListBean item) {
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_dynamic_list_image);
        // Disabled so the image grid does not scroll apart from the outer feed.
        recyclerView.setNestedScrollingEnabled(false);
        String actionPictures = item.actionPictures;
        // actionPictures is a comma-separated URL list; with it empty nothing here touches the
        // grid.
        if (!TextUtils.isEmpty(actionPictures)) {
            String[] images = actionPictures.split(",");
            // Columns equal the image count up to 3 and stay at 3 from 4 images on: "a,b" gives 2
            // columns, "a,b,c,d,e" gives 3 columns over two rows.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,
                    images.length < 4 ? images.length : 3));
            List<String> imageList = new ArrayList<>();
            Collections.addAll(imageList, images);
            ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(R.layout.img_item, imageList, mContext);
            recyclerView.setAdapter(imagePreviewAdapter);
        }
    }

    /**
     * 语音
     */
    private void bindVoice(BaseViewHolder holder, DynamicListBean item) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        // Both sides of the comparison include the header count. A row that is not playing shows
        // its full duration on the first animation frame and gets the play click; the playing row
        // restarts the animation and shows playTime, so a rebind during playback keeps the running
        // count.
        if (holder.getLayoutPosition() != playingPosition) {
            holder.setText(R.id.tv_dynamic_list_voice_time, DateUtils.formatMinuteSecondQuote(item.duration));
            ((AnimationDrawable) holder.getView(R.id.iv_dynamic_list_voice_play).getBackground()).stop();
            ((AnimationDrawable) holder.getView(R.id.iv_dynamic_list_voice_play).getBackground()).selectDrawable(0);
            holder.addOnClickListener(R.id.ll_dynamic_list_voice);
        } else {
            ((AnimationDrawable) holder.getView(R.id.iv_dynamic_list_voice_play).getBackground()).start();
            holder.setText(R.id.tv_dynamic_list_voice_time, DateUtils.formatMinuteSecondQuote(playTime));
        }
    }

    /**
     * 视频
     */
    private void bindVideo(BaseViewHolder holder, DynamicListBean item) {
        // The video cover URL is read from actionPictures.
        ImageLoader2.loadImage(item.actionPictures,
                (ImageView) holder.getView(R.id.iv_dynamic_list_video));
        holder.addOnClickListener(R.id.rl_dynamic_list_video);
    }

    /**
     * 课程
     */
    private void bindPpt(BaseViewHolder holder, DynamicListBean item, boolean isFlow) {
        // On its own post the course card has 10dp vertical padding; inside a forward it has none,
        // because the enclosing block already pads 15dp and 16dp.
        holder.setBackgroundColor(R.id.ll_ppt, mContext.getResources().getColor(R.color.color_EEEEEE));
        if (!isFlow) {
            holder.getView(R.id.ll_ppt).setPadding(0, ArmsUtils.dip2px(mContext, 10), 0,
                    ArmsUtils.dip2px(mContext, 10));
        } else {
            holder.getView(R.id.ll_ppt).setPadding(0, 0, 0, 0);
        }
        ImageView imgView = (ImageView) holder.getView(R.id.iv_ppt_img);
        // The cover is loaded only for a non-empty URL.
        if (!TextUtils.isEmpty(item.pptCover)) {
            ImageLoader2.loadImage(item.pptCover, imgView);
        }

        // Offer types 1 and 2 get a tagged title built by AppUtils.createFreeTagSpan; otherwise a
        // non-empty plain title is set.
        if (item.pptOfferType == 1 || item.pptOfferType == 2) {
            holder.setText(R.id.tv_ppt_title, AppUtils.createFreeTagSpan(mContext, item.pptTitle, item.pptOfferType));
        } else if (!TextUtils.isEmpty(item.pptTitle)) {
            holder.setText(R.id.tv_ppt_title, item.pptTitle);
        }

        holder.setVisible(R.id.tv_boutique, item.pptIsFine == 1);
        if (!TextUtils.isEmpty(item.pptSubtitle)) {
            holder.setText(R.id.tv_ppt_subtitle, item.pptSubtitle);
        }
        // Name and job are joined by one space; without a job the name stands alone.
        if (!TextUtils.isEmpty(item.pptAuthorJob)) {
            holder.setText(R.id.tv_ppt_author, item.pptAuthorName + " " + item.pptAuthorJob);
        } else {
            holder.setText(R.id.tv_ppt_author, item.pptAuthorName);
        }
        holder.setText(R.id.tv_play_number, FormatUtils.formatCount(item.pptPlayCnt));
        holder.setText(R.id.tv_like, FormatUtils.formatCount(item.pptLikeCnt));
        // 课程已下架
        if (item.pptIsRemoved == 1) {
            holder.setVisible(R.id.tv_study_rate, false)
                    .setVisible(R.id.iv_off_shelf, true);
        } else {
            // pptType 0 counts pages, any other value counts lectures: pptPageCnt 12 with type 0
            // gives "12页", then two spaces, then the formatted duration.
            String countSuffix = item.pptType == 0 ? "页" : "讲";
            holder.setText(R.id.tv_study_rate, item.pptPageCnt + countSuffix + "  "
                    + DateUtils.formatMinutes(item.pptDuration))
                    .setVisible(R.id.tv_study_rate, true)
                    .setVisible(R.id.iv_off_shelf, false);
            holder.addOnClickListener(R.id.ll_ppt);
        }

        // Source badge: user type 1 and 2 each get their own label and colors; every other value
        // falls back to the green label.
        if (item.pptUserType == 1) {
            holder.setBackgroundRes(R.id.tv_video_quality, R.drawable.bg_colortransparent_strokeff9800_corner2)
                    .setTextColor(R.id.tv_video_quality, mContext.getResources().getColor(R.color.color_FF9800))
                    .setText(R.id.tv_video_quality, "大咖");
        } else if (item.pptUserType == 2) {
            holder.setBackgroundRes(R.id.tv_video_quality, R.drawable.bg_colortransparent_stroke950606_corner2)
                    .setTextColor(R.id.tv_video_quality, mContext.getResources().getColor(R.color.color_950606))
                    .setText(R.id.tv_video_quality, "论坛");
        } else {
            holder.setBackgroundRes(R.id.tv_video_quality, R.drawable.bg_colortransparent_stroke8bc34a_corner2)
                    .setTextColor(R.id.tv_video_quality, mContext.getResources().getColor(R.color.color_8BC34A))
                    .setText(R.id.tv_video_quality, "分享");
        }
    }

    /**
     * 转发内容
     */
    private void bindForwardContent(BaseViewHolder holder, DynamicListBean item) {
        // Builds "@" + nickname + a full-width colon + title, with an empty title when it has
        // none.
        String source = "@" + item.flowAction.nickname + "：" + (TextUtils.isEmpty(item.flowAction.actionTitle) ? "" : item.flowAction.actionTitle);

        SpannableString ss = new SpannableString(source);
        // Both spans cover index 0 to nickname.length() + 1, which is "@" plus the name without
        // the colon: nickname "Amy" gives "@Amy：hi" with spans over 0..4.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_1DA1F2)), 0, item.flowAction.nickname.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ClickableNameSpan(mContext, item.flowAction.customerId + ""), 0, item.flowAction.nickname.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ExpandTextView etvContent = (ExpandTextView) holder.getView(R.id.tv_dynamic_list_content);
        etvContent.setText(ss);
    }

    /**
     * Takes a data position and stores the layout position. The rebind from notifyItemChanged
     * starts the animation through bindVoice, and the timer uses the forwarded post's duration
     * when there is one. playTimer is replaced here without being disposed, so stopVoice or
     * cancelVoiceTimer must end a running timer first.
     */
    public void playVoiceAt(int position) {
        playingPosition = position + getHeaderLayoutCount();
        notifyItemChanged(playingPosition);
        DynamicListBean item = (DynamicListBean) getItem(position);
        if (item != null) {
            long time = item.duration;
            if (item.flowAction != null) {
                time = item.flowAction.duration;
            }
            startVoiceTimer(time, playingPosition);
        }
    }

    /**
     * Resets the visible views directly rather than rebinding: first animation frame and full
     * duration text. getViewByPosition returns null for an off-screen row, which is then skipped.
     * The timer is cancelled even when nothing was playing.
     */
    public void stopVoice() {
        if (playingPosition != -1) {
            final View view = getViewByPosition(getRecyclerView(), playingPosition, R.id.iv_dynamic_list_voice_play);
            if (view != null) {
                ((AnimationDrawable) view.getBackground()).stop();
                ((AnimationDrawable) view.getBackground()).selectDrawable(0);
            }
            final TextView textView = (TextView) getViewByPosition(getRecyclerView(), playingPosition, R.id.tv_dynamic_list_voice_time);
            DynamicListBean item = (DynamicListBean) getItem(playingPosition - getHeaderLayoutCount());
            if (textView != null && item != null) {
                long duration = item.duration;
                if (item.flowAction != null) {
                    duration = item.flowAction.duration;
                }
                textView.setText(DateUtils.formatMinuteSecondQuote(duration));
            }
            // Cleared only after the views are reset, because the lookups above need the old
            // position.
            playingPosition = -1;
        }
        cancelVoiceTimer();
    }

    /**
     * position is a layout position with headers included. The timer starts only if the duration
     * text view is on screen now, and that captured view is the one updated.
     */
    public void startVoiceTimer(long duration, int position) {
        final TextView textView = (TextView) getViewByPosition(getRecyclerView(), position, R.id.tv_dynamic_list_voice_time);
        if (textView != null) {
            textView.setText(DateUtils.formatMinuteSecondQuote(0L));

            final long finalDuration = duration;
            // interval starts at once and ticks each second; take(duration + 1) emits 0 through
            // duration, so duration 3 gives 0, 1, 2, 3 across about three seconds, then completes.
            playTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .take(duration + 1L)
                    .compose(RxTransformers.ioToMainThread())
                    .subscribe(aLong -> {
                        // Stored on every tick so a rebind of the playing row shows the same
                        // elapsed time.
                        playTime = aLong;
                        // When the subscription is already cleared or disposed, a tick that still
                        // arrives shows the full duration instead of the elapsed seconds.
                        if (playTimer == null || playTimer.isDisposed()) {
                            textView.setText(DateUtils.formatMinuteSecondQuote(finalDuration));
                        } else {
                            textView.setText(DateUtils.formatMinuteSecondQuote(aLong));
                        }
                    });
        }
    }

    /**
     * playTime is reset even when no timer was running.
     */
    public void cancelVoiceTimer() {
        if (playTimer != null && !playTimer.isDisposed()) {
            playTimer.dispose();
            playTimer = null;
        }
        playTime = 0;
    }
}
