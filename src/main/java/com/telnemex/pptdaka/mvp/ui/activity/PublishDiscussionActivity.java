/*
 * Lets the user write a comment on a PPT. The screen shows a summary card built from the bean in
 * the launch intent and a text box with a live "n/300" character count. The top bar's right button
 * sends the text with the PPT id to the presenter, which reports back through onPublishSucceeded.
 * That method posts an event tagged "publish_success", shows a message and closes the screen.
 * Tapping the card opens the PPT's detail screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.PublishDiscussionComponent;
import com.telnemex.pptdaka.di.module.PublishDiscussionModule;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.contract.PublishDiscussionContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.presenter.PublishDiscussionPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

/**
 * 发表讨论
 */
public class PublishDiscussionActivity extends BaseActivity<PublishDiscussionPresenter>
        implements TopNavigationLayout.OnNavigationClickListener, PublishDiscussionContract.PublishDiscussionView {

    /**
     * Intent extra key shared by start and initData.
     */
    private static String pptDetailsKey = "ppt_details";
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    @BindView(R.id.like_tv)
    TextView mLikeTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;

    @BindView(R.id.ppt_title_tv)
    TextView mPptTitleTv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.play_number_tv)
    TextView mPlayNumberTv;
    @BindView(R.id.cover_img)
    ImageView mCoverImg;
    @BindView(R.id.name_job_tv)
    TextView mNameJobTv;
    @BindView(R.id.ppt_detaile_ll)
    LinearLayout mPptDetaileLl;

    @BindView(R.id.change_introduce_et)
    EditText mChangeIntroduceEt;
    @BindView(R.id.num_hint_tv)
    TextView mNumHintTv;
    @BindView(R.id.change_introduce_fl)
    FrameLayout mChangeIntroduceFl;

    /**
     * Set only from the intent. bindData, publishing and the card tap all read it.
     */
    private PptMessgeDatileBean pptDetail;

    /**
     * The bean is passed as a Serializable extra and read back by initData.
     */
    public static void start(Context context, PptMessgeDatileBean pptDetail) {
        Intent intent = new Intent(context, PublishDiscussionActivity.class);
        intent.putExtra(pptDetailsKey, pptDetail);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        PublishDiscussionComponent.builder()
                .appComponent(appComponent)
                .publishDiscussionModule(new PublishDiscussionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_publish_discussion;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // bindData reads pptDetail fields without a null check, so the intent must carry the bean.
        pptDetail = (PptMessgeDatileBean) getIntent().getSerializableExtra(pptDetailsKey);
        bindData();
    }

    private void bindData() {
        mTitle.setTitle("发表意见");
        mTitle.setOnClickLiftBtn(this);
        // setMoreBtn registers this activity for the right button, whose taps arrive in
        // onClickLisener as top_navigation_more.
        mTitle.setMoreBtn(this);
        mTitle.setMoreButton("发表", R.color.white, getResources().getDrawable(R.drawable.shape_blue_bg));
        if (!TextUtils.isEmpty(pptDetail.title))
            mPptTitleTv.setText(pptDetail.title);

        if (!TextUtils.isEmpty(pptDetail.subtitle))
            mTitleTv.setText(pptDetail.subtitle);

        // Each field is shown only when present; a missing value keeps the layout's text.
        if (pptDetail.playCnt != null)
            mTimeTv.setText(pptDetail.playCnt + "");
        if (pptDetail.likeCnt != null)
            mLikeTv.setText(pptDetail.likeCnt + "");

        // Page count and duration share one line; a pageCnt of 12 gives "12页  " followed by the
        // duration as formatted by DateUtils.formatSecondsText.
        if (pptDetail.pageCnt != null)
            mPlayNumberTv.setText(pptDetail.pageCnt + "页  " + DateUtils.formatSecondsText(pptDetail.duration + ""));
        if (!TextUtils.isEmpty(pptDetail.cover))
            ImageLoader2.loadImage(pptDetail.cover, mCoverImg);

        // Name and job are joined with two spaces.
        if (!TextUtils.isEmpty(pptDetail.authorName))
            mNameJobTv.setText(pptDetail.authorName + "  " + pptDetail.authorJob);

        if (pptDetail.playCnt != null)
            mTimeTv.setText(pptDetail.playCnt + "");

        // Shows the current length over 300, so 12 characters display "12/300". This watcher only
        // counts and does not cut the text.
        mChangeIntroduceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null)
                    mNumHintTv.setText(s.toString().length() + "/300");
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
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View view) {
        switch (view.getId()) {
            case R.id.top_navigation_lift:
                killMyself();
                break;
            case R.id.top_navigation_more:
                // Empty text stops with a toast before any request. Only emptiness is checked, so
                // whitespace-only text is sent.
                String sysContent = mChangeIntroduceEt.getText().toString();
                if(TextUtils.isEmpty(sysContent)){
                    showToast("内容不能为空！");
                    return;
                }
                // The PPT id goes as a string, and success comes back through onPublishSucceeded.
                mPresenter.publishDiscussion(pptDetail.pptId+"",sysContent);

                break;
        }
    }

    @Override
    public void onPublishSucceeded() {
        // Subscribers to the "publish_success" tag receive true before this screen closes.
        EventBus.getDefault().post(true,"publish_success");
        showMessage("发表成功！");
        killMyself();
    }

    /**
     * Opens the PPT's detail screen by id once pptDetail is set.
     */
    @OnClick(R.id.ppt_detaile_ll)
    public void onViewClicked() {
        if(pptDetail!=null){
            PptMessgeDatileActivity.startWithPptId(this,pptDetail.pptId+"");
        }
    }
}
