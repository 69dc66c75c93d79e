/*
 * Shows the detail of one PPT item: a tagged title, the author, play and like counts, the
 * introduction, like and follow state, topic tags and a paid-content notice. A load runs through
 * the presenter with pptId and TelnemexApp.customerId, and is started by initData, by setPptId, by
 * a tap on the message text or by a "login" event. showPptMessageDetail caches the result in
 * pptDetail and fills the views through bindPptDetail; showMessageTitle swaps the content for a
 * tappable message. Taps on like or follow call the presenter, and showMessageCount and
 * clearMessage then update pptDetail and the views in place, without a reload.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerPlayPageEasyShowComponent;
import com.telnemex.pptdaka.di.module.PlayPageEasyShowModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.flowlayout.FlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagFlowLayout;
import com.telnemex.pptdaka.common.widget.flowlayout.TagAdapter;
import com.telnemex.pptdaka.mvp.contract.PptMessageDetailContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.presenter.PlayPageEasyShowPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PlayPageEasyShowFragment extends BaseFragment<PlayPageEasyShowPresenter> implements PptMessageDetailContract.View2 {
    @BindView(R.id.home_item_like_tv)
    TextView homeItemLikeTv;
    @BindView(R.id.home_item_title_tv)
    TextView homeItemTitleTv;
    @BindView(R.id.tv_ppt_owner)
    TextView tvPptOwner;
    @BindView(R.id.home_item_play_tv)
    TextView homeItemPlayTv;
    @BindView(R.id.home_item_play_tv_like)
    TextView homeItemPlayTvLike;
    @BindView(R.id.job_tv)
    TextView jobTv;
    @BindView(R.id.ppt_introduction_tv)
    TextView pptIntroductionTv;
    @BindView(R.id.tag_video_label)
    TagFlowLayout mTagVideoLabel;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.home_item_daytime_tv)
    TextView mHomeItemDaytimeTv;
    @BindView(R.id.attention_tv)
    TextView mAttentionTv;
    @BindView(R.id.buyer_reading_tv)
    TextView mBuyerReadingTv;
    @BindView(R.id.buy_notes_tv)
    TextView mBuyNotesTv;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.ll_container)
    View llContainer;
    /**
     * Holds the binding returned by ButterKnife.bind, so that onDestroyView can release the views.
     */
    Unbinder unbinder;

    /**
     * Must hold a decimal integer by the time a detail arrives, because showPptMessageDetail
     * parses it with Integer.valueOf.
     */
    private String pptId;
    /**
     * Null until the first detail is shown. The click handler, showMessageCount and clearMessage
     * all read or change this cached copy.
     */
    private PptMessgeDatileBean pptDetail;

    public static PlayPageEasyShowFragment newInstance() {
        return new PlayPageEasyShowFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // The module receives this fragment as its view, which is how the injected mPresenter
        // reports back to the View2 methods below.
        DaggerPlayPageEasyShowComponent
                .builder()
                .appComponent(appComponent)
                .playPageEasyShowModule(new PlayPageEasyShowModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_page_easy_show, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads at once only if setPptId ran before the view was created. Otherwise setPptId
        // starts the load itself once mPresenter exists.
        if (!TextUtils.isEmpty(pptId))
            mPresenter.loadPptDetail(pptId, TelnemexApp.customerId);
        // Tapping the message retries the load and hides the message. If pptId is still empty, the
        // tap does nothing and the message stays visible.
        tvErrorMsg.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(pptId)) {
                mPresenter.loadPptDetail(pptId, TelnemexApp.customerId);
                tvErrorMsg.setVisibility(View.GONE);
            }
        });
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

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showPptMessageDetail(PptMessgeDatileBean pptDetail) {
        // A null detail is ignored, so whatever content or message was showing stays as it is.
        if (pptDetail == null) {
            return;
        }
        this.pptDetail = pptDetail;
        // Stamps the fragment's own id onto the bean; for example, pptId "42" sets pptDetail.pptId
        // to 42.
        this.pptDetail.pptId = Integer.valueOf(pptId);
        bindPptDetail(this.pptDetail);
        tvErrorMsg.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the same cached object as getCurrentPptDetail, and null before any detail has been
     * shown.
     */
    public PptMessgeDatileBean getPptDetail() {
        return pptDetail;
    }

    @Override
    public void showMessageTitle(String title) {
        // Hides the content container and shows the text in its place; the listener set in
        // initData turns the text into a retry button.
        tvErrorMsg.setText(title);
        tvErrorMsg.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.GONE);
    }

    /**
     * Fills every content view from one bean. Optional fields (topics, name, photo, and the plain
     * title) are written only when non-empty, so rebinding with blanks keeps the earlier values on
     * screen.
     */
    public void bindPptDetail(PptMessgeDatileBean pptDetail) {
        this.pptDetail = pptDetail;
        // saleType 1 or 2 takes priority: such an item gets the free tag even if isFine is also 1.
        // Only otherwise does isFine 1 get the preferential tag.
        if (pptDetail.saleType == 1 || pptDetail.saleType == 2) {
            homeItemTitleTv.setText(AppUtils.createFreeTagSpan(mContext, pptDetail.unionTitle, pptDetail.saleType));
        } else if (this.pptDetail.isFine == 1) {
            homeItemTitleTv.setText(AppUtils.createPreferentialTagSpan(mContext, pptDetail.unionTitle, 1));
        } else {
            if (!TextUtils.isEmpty(pptDetail.unionTitle))
                homeItemTitleTv.setText(pptDetail.unionTitle);
        }

        // The author name (in bold) and the job share one colour, are separated by two
        // non-breaking spaces, and are parsed as HTML into a styled span.
        tvPptOwner.setText(Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", pptDetail.authorName, pptDetail.authorJob)));
        homeItemPlayTv.setText("播放 " + FormatUtils.formatCount(pptDetail.playNum));
        homeItemPlayTvLike.setText("喜欢 " + FormatUtils.formatCount(pptDetail.storeNum));
        pptIntroductionTv.setText(pptDetail.introduction);
        // Only isStore 0 shows the grey, unliked icon; any other value is drawn as liked.
        // showMessageCount uses the same two styles.
        if (pptDetail.isStore == 0) {
            homeItemLikeTv.setTextColor(getResources().getColor(R.color.text_999999));
            homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l_ccc), null, null);
        } else {
            homeItemLikeTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
            homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l), null, null);
        }
        if (!TextUtils.isEmpty(pptDetail.topics)) {
            bindTopics(pptDetail);
        }
        if (!TextUtils.isEmpty(pptDetail.name))
            mNameTv.setText(pptDetail.name);
        if (!TextUtils.isEmpty(pptDetail.photo))
            ImageLoader2.loadCircle(pptDetail.photo, mHeaderImg);
        mHomeItemDaytimeTv.setText("上传于" + DateUtils.formatChineseDate(pptDetail.uploadTime));

        // Only isFollowed 1 counts as followed. clearMessage repeats this styling after a follow
        // toggle.
        if (this.pptDetail.isFollowed == 1) {
            mAttentionTv.setText("已关注");
            mAttentionTv.setBackgroundResource(R.drawable.bg_color1da1f2_stroke_corner4);
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_1DA1F2));
        } else {
            mAttentionTv.setText("+ 关注");
            mAttentionTv.setBackgroundResource(R.drawable.shape_text_loop_black);
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_000000));
        }

        // 匿名内容不显示关注, 自己不显示关注
        if (TelnemexApp.loggedIn && TextUtils.equals(TelnemexApp.customerId,"" + this.pptDetail.customerId)) { // 自己
            // Hidden when the logged-in user owns the item (matched as a string against the
            // numeric customerId); a customerId of 0 also hides the button.
            mAttentionTv.setVisibility(View.GONE);
        } else if (this.pptDetail.customerId == 0) { // 匿名
            mAttentionTv.setVisibility(View.GONE);
        } else {
            mAttentionTv.setVisibility(View.VISIBLE);
        }

        // isFine 1 marks paid content, and the notice quotes unionAmt. The paid branch shows the
        // two notice views and the free branch hides them.
        if (this.pptDetail.isFine == 1) {  // 付费内容
            // The price is inserted as-is; for example, unionAmt 10 makes the first sentence quote
            // 10 学币.
            String buys = "1，本产品为付费内容，共" + this.pptDetail.unionAmt
                    + "学币，需在购买后再进行查看；\n2，本产品为虚拟内容服务，一经购买成功，概不退款，请你理解。";
            mBuyNotesTv.setText(buys);
            mBuyerReadingTv.setVisibility(View.VISIBLE);
            mBuyNotesTv.setVisibility(View.VISIBLE);
            if (this.pptDetail.isPay == 0 && TelnemexApp.customerId.equals("" + this.pptDetail.customerId)) {
            }
        } else {
            mBuyerReadingTv.setVisibility(View.GONE);
            mBuyNotesTv.setVisibility(View.GONE);
        }
    }

    /**
     * Single handler for the three views wired by the generated binding. Every branch needs
     * pptDetail, so taps before a detail loads only show a message.
     */
    @OnClick({R.id.rl_expert_introduce, R.id.attention_tv, R.id.home_item_like_tv})
    public void onViewClicked(View view) {
        if (pptDetail == null) {
            showMessage("缺少简介信息");
            return;
        }
        switch (view.getId()) {
            case R.id.home_item_like_tv:
                // When the login check fails, only PptPlayActivity.active is set and nothing is
                // sent.
                if (!LoginUtils.checkLogin(getActivity())){
                    PptPlayActivity.active = true ;
                    return;
                }
                // Sends the opposite of the current like state (isStore 1 sends 0, anything else
                // sends 1), and sends "1" if customerId is empty.
                mPresenter.updateEasyShow(TextUtils.isEmpty(TelnemexApp.customerId) ? "1" : TelnemexApp.customerId,
                        pptId, pptDetail.isStore == 1 ? 0 : 1);
                break;
            case R.id.rl_expert_introduce:
                // An anonymous item (customerId 0) opens no home page, but the active flag is
                // still set.
                if (pptDetail.customerId != 0)
                    MyHomePageActivity.start(getActivity(), ""+pptDetail.customerId);
                PptPlayActivity.active = true;
                break;
            case R.id.attention_tv:
                if (!LoginUtils.checkLogin(getActivity())){
                    PptPlayActivity.active = true ;
                    return;
                }
                // Sends 2 when currently followed and 1 otherwise. The local state changes only
                // later, in clearMessage.
                mPresenter.deleteEasyShow("" + pptDetail.customerId, pptDetail.isFollowed == 1 ? 2 : 1);
                break;
        }
    }


    /**
     * Splits topics on commas and drops empty pieces, so "a,,b" gives two tags, "a" and "b".
     * Tapping a tag opens a search for its text with mode 1.
     */
    public void bindTopics(PptMessgeDatileBean pptDetail) {
        final ArrayList<String> tags = new ArrayList<>();
        if (TextUtils.isEmpty(pptDetail.topics))
            return;
        String[] split = pptDetail.topics.split(",");
        for (int i = 0; i < split.length; i++) {
            if (!TextUtils.isEmpty(split[i]))
                tags.add(split[i]);
        }
        TagAdapter typeTagAdapter = new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.album_type_item,
                        mTagVideoLabel, false);
                tv.setText(s);
                return tv;
            }
        };
        mTagVideoLabel.setAdapter(typeTagAdapter);
        // The first tag starts out selected.
        typeTagAdapter.setSelectedList(new int[]{0});
        mTagVideoLabel.setOnSelectMaxListener(new TagFlowLayout.OnSelectMaxListener() {
            @Override
            public void onSelectMax() {
            }
        });
        mTagVideoLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes the same tags list given to the adapter, so it maps straight
                // back to the tapped text.
                final String tag = tags.get(position);
                if (!TextUtils.isEmpty(tag)) {
                    SearchActivity.start(getActivity(), tag, 1);
                }
                return true;
            }
        });
    }

    /**
     * 点赞或取消点赞成功
     *
     * @param isstore 0=取消点赞 1=点赞
     */
    @Override
    public void showMessageCount(int isstore) {
        // Updates the count by one locally instead of reloading. Values other than 0 and 1 change
        // nothing; both branches read pptDetail, so it must already be set.
        switch (isstore) {
            case 0:
                pptDetail.storeNum--;
                pptDetail.isStore = 0;
                homeItemPlayTvLike.setText("喜欢 " + FormatUtils.formatCount(pptDetail.storeNum));
                homeItemLikeTv.setTextColor(getResources().getColor(R.color.text_999999));
                homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l_ccc), null, null);
                break;
            case 1:
                pptDetail.storeNum++;
                pptDetail.isStore = 1;
                homeItemPlayTvLike.setText("喜欢 " + FormatUtils.formatCount(pptDetail.storeNum));
                homeItemLikeTv.setTextColor(getResources().getColor(R.color.album_gradle_color));
                homeItemLikeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.like_l), null, null);
                break;
        }
    }

    @Override
    public void clearMessage() {
        // Flips the cached state: 1 becomes 0, and any other value becomes 1. The button is then
        // restyled to match.
        pptDetail.isFollowed = pptDetail.isFollowed == 1 ? 0 : 1;

        if (this.pptDetail.isFollowed == 1) {
            mAttentionTv.setText("已关注");
            mAttentionTv.setBackgroundResource(R.drawable.bg_color1da1f2_stroke_corner4);
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_1DA1F2));
        } else {
            mAttentionTv.setText("+ 关注");
            mAttentionTv.setBackgroundResource(R.drawable.shape_text_loop_black);
            mAttentionTv.setTextColor(getResources().getColor(R.color.color_000000));
        }
    }

    @Override
    public void refreshMessage() {
        // Shows a toast only; the follow state and the button are left unchanged.
        showToast("取消关注失败！");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the views after the base class has inflated the layout through initView, so the
        // bound fields exist before initData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the generated unbind throws if it is called a second time.
        unbinder.unbind();
    }

    public void setPptId(String pptId) {
        // Starts a load at once only if injection has already given a presenter; otherwise
        // initData loads with this id later.
        this.pptId = pptId;
        if (!TextUtils.isEmpty(this.pptId) && mPresenter != null)
            mPresenter.loadPptDetail(this.pptId, TelnemexApp.customerId);
    }

    /**
     * 获取主体内容
     */
    public PptMessgeDatileBean getCurrentPptDetail() {
        return pptDetail;
    }

    /**
     * Runs on the main thread for events tagged "login". A successful login reloads the item, so
     * the like and follow state match the new customerId.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "login")
    public void onLogin(Boolean isSuccess) {
        if (isSuccess) {
            mPresenter.loadPptDetail(pptId, TelnemexApp.customerId);
        }
    }
}
