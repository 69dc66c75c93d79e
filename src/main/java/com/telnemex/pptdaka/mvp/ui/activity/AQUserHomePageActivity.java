/*
 * Screen showing one question-and-answer user's profile and that user's answers. start passes the
 * user id in the intent. initData styles the status bar and title, reads the id back and asks the
 * presenter to load the profile and the answer list. The presenter answers through the view
 * interface: showAnswerUser fills the avatar, nickname and expandable intro, and setAnswerAdapter
 * attaches the answer adapter to the RecyclerView. The view fields are bound by ButterKnife in
 * onCreate.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.DividerItemDecoration2;
import com.telnemex.pptdaka.di.component.DaggerAQUserHomeComponent;
import com.telnemex.pptdaka.di.module.AQUserHomePageModule;
import com.telnemex.pptdaka.mvp.adapter.MyAnswerAdapter;
import com.telnemex.pptdaka.mvp.contract.AnswerContract;
import com.telnemex.pptdaka.mvp.model.bean.question.AQUserBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.AQUserHomePagePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 说明：问答用户主页
 */
public class AQUserHomePageActivity extends BaseActivity<AQUserHomePagePresenter> implements AnswerContract.AnswerView {


    @BindView(R.id.civ_user_avatar)
    CircleImageView civUserAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.etv_user_intro)
    ExpandableTextView etvUserIntro;
    @BindView(R.id.rv_answer)
    RecyclerView rvAnswer;
    @BindView(R.id.adl_layout)
    CoordinatorLayout adlLayout;
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    /**
     * Id of the user being shown, read from the "userId" extra in initData. It is 0 when the extra
     * is missing.
     */
    private int userId;

    /**
     * The extra key "userId" must match the key read in initData, or the screen falls back to user
     * 0.
     */
    public static void start(Context context, int userId) {
        Intent intent = new Intent(context, AQUserHomePageActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAQUserHomeComponent
                .builder()
                .appComponent(appComponent)
                .aQUserHomePageModule(new AQUserHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_aquser_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarColor(R.color.color_FF9800).statusBarDarkFont(true, 0.2f).flymeOSStatusBarFontColor(R.color.text_101010).init();
        topTitle.setmTopBack(getResources().getDrawable(R.color.color_FF9800));
        topTitle.setLiftText("", getResources().getDrawable(R.drawable.back_white));
        // A missing extra yields 0, and that 0 is still passed to both presenter calls below.
        userId = getIntent().getIntExtra("userId", 0);
        mPresenter.loadUserInfo(userId);
        // The id is sent as its decimal text, built by string concatenation, so user 42 becomes
        // "42".
        mPresenter.loadAnswers(true, "", userId + "");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    protected Object getLoadSirTarget() {
        return adlLayout;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws a NullPointerException here, before any snackbar is shown.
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
        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs only after super.onCreate has returned, so the @BindView fields are null
        // until then.
        ButterKnife.bind(this);
    }

    @Override
    public void showAnswerUser(AQUserBean aqUserBean){
        // Fills the header from the user bean: photo into the circular avatar, nickname as text,
        // and intro as the expandable text content.
        ImageLoader2.loadImage(aqUserBean.photo,civUserAvatar);
        tvUserNickname.setText(aqUserBean.nickname);
        etvUserIntro.setContent(aqUserBean.intro);
    }

    @Override
    public void setAnswerAdapter(MyAnswerAdapter adapter){
        // The role value is set on the adapter before it is attached, so its first bind already
        // uses it.
        adapter.setRole(3);
        ArmsUtils.configRecycleView(rvAnswer, new LinearLayoutManager(this));
        // Nested-scroll dispatch from the list is turned off. The divider's last argument is 15 dp
        // converted to pixels for this device, for example 45 px at density 3.
        rvAnswer.setNestedScrollingEnabled(false);
        rvAnswer.addItemDecoration(new DividerItemDecoration2(this, 1,
                0, ArmsUtils.dip2px(this, 15)));
        rvAnswer.setAdapter(adapter);
    }

}
