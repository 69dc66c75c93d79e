/*
 * Shows a read-only preview of one PPT item. start puts a PPTBean into the launch Intent under
 * "data", and initData reads it back and hands it to setPptData. setPptData fills the cover, the
 * title with an optional tag span, the author, counts, like styling, upload date and purchase
 * notes. It shows the header name and avatar from the app-wide current user rather than from the
 * bean, and hides the follow button. showRelatedTopics turns the bean's comma-separated topic
 * string into tags, and tapping a tag opens a search for that topic.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.aliyunvideo.widget.AliyunVodPlayerView;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.ui.activity.SearchActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

/**
 * 预览
 */

public class PreviewPptActivity extends BaseActivity {

    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.header_img)
    ImageView headerImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.tv_ppt_owner)
    TextView tvPptOwner;
    @BindView(R.id.top_back)
    RelativeLayout topBack;
    @BindView(R.id.top_navigation_title)
    TextView topNavigationTitle;
    @BindView(R.id.top_navigation_download)
    ImageView topNavigationDownload;
    @BindView(R.id.top_navigation_share)
    ImageView topNavigationShare;
    @BindView(R.id.top_navigation_lift)
    TextView topNavigationLift;
    @BindView(R.id.rl_btn_control)
    RelativeLayout rlBtnControl;
    @BindView(R.id.ppt_play_right_img)
    ImageView pptPlayRightImg;
    @BindView(R.id.ppt_play_right_landscape_img)
    ImageView pptPlayRightLandscapeImg;
    @BindView(R.id.full_screen_img)
    ImageView fullScreenImg;
    @BindView(R.id.video_play_lift_img)
    ImageView videoPlayLiftImg;
    @BindView(R.id.video_play_right_img)
    ImageView videoPlayRightImg;
    @BindView(R.id.video_play_lift_landscape_img)
    ImageView videoPlayLiftLandscapeImg;
    @BindView(R.id.video_play_right_landscape_img)
    ImageView videoPlayRightLandscapeImg;
    @BindView(R.id.ppt_play_lift_img)
    ImageView pptPlayLiftImg;
    @BindView(R.id.ppt_play_lift_landscape_img)
    ImageView pptPlayLiftLandscapeImg;
    @BindView(R.id.ppt_img_vp)
    ImageView pptImgVp;
    @BindView(R.id.video_play_landscape_img)
    ImageView videoPlayLandscapeImg;
    @BindView(R.id.video_play_img)
    ImageView videoPlayImg;
    @BindView(R.id.home_item_title_tv)
    TextView homeItemTitleTv;
    @BindView(R.id.home_item_play_tv)
    TextView homeItemPlayTv;
    @BindView(R.id.home_item_play_tv_like)
    TextView homeItemPlayTvLike;
    @BindView(R.id.home_item_daytime_tv)
    TextView homeItemDaytimeTv;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.home_item_like_tv)
    TextView homeItemLikeTv;
    @BindView(R.id.video_img_rl)
    RelativeLayout videoImgRl;
    @BindView(R.id.more_share_layout)
    LinearLayout moreShareLayout;
    @BindView(R.id.buyer_reading_tv)
    TextView buyerReadingTv;
    @BindView(R.id.buy_notes_tv)
    TextView buyNotesTv;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.cb_danmu_landscape)
    CheckBox cbDanmuLandscape;
    @BindView(R.id.send_danmu_img)
    ImageView sendDanmuImg;
    @BindView(R.id.cb_danmu_switch)
    CheckBox cbDanmuSwitch;
    @BindView(R.id.control_landscape_rl)
    RelativeLayout controlLandscapeRl;
    @BindView(R.id.tag_video_label)
    TagFlowLayout tagVideoLabel;
    @BindView(R.id.ppt_pagetime_tv)
    TextView pptPagetimeTv;
    @BindView(R.id.ppt_introduction_tv)
    TextView pptIntroductionTv;
    @BindView(R.id.ppt_page_tv)
    TextView pptPageTv;
    @BindView(R.id.rl_expert_introduce)
    RelativeLayout rlExpertIntroduce;

    /**
     * The bean travels as a Parcelable extra, and the key "data" must match the one initData
     * reads.
     */
    public static void start(Context context, PPTBean data) {
        Intent intent = new Intent(context, PreviewPptActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        llContainer.setVisibility(View.VISIBLE);
        // Needs a PPTBean under "data", as start supplies; setPptData dereferences it with no null
        // check.
        PPTBean pptBean = getIntent().getParcelableExtra("data");
        setPptData(pptBean);
        topNavigationTitle.setText("预览");
        // The left label of the top bar acts as a back button and closes this screen.
        topNavigationLift.setOnClickListener(v -> finish());
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_preview_ppt;
    }

    /**
     * Left empty: this screen takes nothing from the app component.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills every @BindView field from the activity's current content view;
        // before this line those fields are still null.
        ButterKnife.bind(this);
    }

    public void setPptData(PPTBean pptBean) {
        ImageLoader2.loadImage(pptBean.cover, pptImgVp);
        // Only saleType "1" or "2" reaches Integer.parseInt, so the parse cannot fail. For
        // example, "2" calls createFreeTagSpan with 2. Any other saleType falls through to the
        // isFine check.
        if (TextUtils.equals(pptBean.saleType, "1") || TextUtils.equals(pptBean.saleType, "2")) {
            homeItemTitleTv.setText(AppUtils.createFreeTagSpan(this, pptBean.title, Integer.parseInt(pptBean.saleType)));
        } else {
            // isFine equal to 1 adds the preferential tag. Otherwise a non-empty title is shown
            // plain, and an empty title leaves the text view unchanged.
            if (pptBean.isFine == 1) {
                homeItemTitleTv.setText(AppUtils.createPreferentialTagSpan(this, pptBean.title, 1));

            } else if (!TextUtils.isEmpty(pptBean.title)) {
                homeItemTitleTv.setText(pptBean.title);
            }
        }
        // Java string concatenation renders a null authorName or authorJob as the text "null".
        tvPptOwner.setText(pptBean.authorName + "  " + pptBean.authorJob);
        homeItemPlayTv.setText("播放 " + FormatUtils.formatCount(pptBean.playNum));
        homeItemPlayTvLike.setText("喜欢 " + FormatUtils.formatCount(pptBean.storeNum));
        pptIntroductionTv.setText(pptBean.unionIntroduction);
        // isStore 0 gives the grey text and grey icon; any other value gives the highlighted
        // colour and the filled icon.
        if (pptBean.isStore == 0) {
            homeItemLikeTv.setTextColor(getResources().getColor(R.color.text_999999));
            homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l_ccc), null, null);
        } else {
            homeItemLikeTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
            homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l), null, null);
        }
        if (!TextUtils.isEmpty(pptBean.relatedTopics)) {
            showRelatedTopics(pptBean);
        }
        // Each user field is checked separately, so a missing nickname or photo leaves that view
        // with its layout default.
        if (TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.nickname)) {
            nameTv.setText(TelnemexApp.user.nickname);
        }
        if (TelnemexApp.user != null && !TextUtils.isEmpty(TelnemexApp.user.photo)) {
            ImageLoader2.loadCircle(TelnemexApp.user.photo, headerImg);
        }

        // A releaseTime of 0 is treated as not set and hides the date line instead of formatting
        // it.
        if (pptBean.releaseTime != 0) {
            homeItemDaytimeTv.setText("上传于" + DateUtils.formatChineseDate(pptBean.releaseTime));
        } else {
            homeItemDaytimeTv.setVisibility(View.GONE);
        }
        attentionTv.setVisibility(View.GONE);
        // A positive price shows the paid-content notice with the amount inserted, for example
        // unionAmt 30 gives "共30学币". A price of zero or less hides both the heading and the
        // notice.
        if (pptBean.unionAmt > 0) {

            buyNotesTv.setText("1，本产品为付费内容，共" + pptBean.unionAmt + "学币，需在购买后再进行查看；\n" +
                    "2，本产品为虚拟内容服务，一经购买成功，概不退款，请你理解。");
        } else {

            buyerReadingTv.setVisibility(View.GONE);
            buyNotesTv.setVisibility(View.GONE);
        }
    }

    /**
     * 展示相关话题
     */
    public void showRelatedTopics(PPTBean bean) {
        // Holds the non-empty topics. Tag positions index into this same list, so the click
        // handler can map a position back to a topic.
        ArrayList<String> topicList = new ArrayList<>();
        if (TextUtils.isEmpty(bean.relatedTopics)) {
            return;
        }
        // Empty pieces between commas are dropped. For example, "design,,ppt" gives two tags,
        // "design" and "ppt".
        String[] split = bean.relatedTopics.split(",");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i]))
                topicList.add(split[i]);
        }
        TagAdapter<String> mAdapter = new TagAdapter<String>(topicList) {
            @Override
            public View getView(FlowLayout parent, int position, String typeTitle) {
                // Inflated against the tag layout without attaching, so the item's layout
                // parameters are resolved but the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.album_type_item,
                        tagVideoLabel, false);
                tv.setText(typeTitle);
                return tv;
            }
        };
        tagVideoLabel.setAdapter(mAdapter);
        // Marks the first tag as selected once the adapter is set.
        mAdapter.setSelectedList(new int[]{0});
        tagVideoLabel.setOnSelectMaxListener(new TagFlowLayout.OnSelectMaxListener() {
            @Override
            public void onSelectMax() {

            }
        });
        tagVideoLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Uses the same list the adapter was built from, so the position maps straight to
                // the tapped tag's text.
                String topic = topicList.get(position);

                if (!TextUtils.isEmpty(topic)) {
                    SearchActivity.start(view.getContext(), topic, 1);
                }

                return true;
            }
        });

    }
}
