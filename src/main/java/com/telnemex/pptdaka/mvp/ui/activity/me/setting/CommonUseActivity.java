/*
 * Lets the user choose who may comment on and who may reply to them, shown as two groups of
 * checkboxes, and saves each choice to the server. initData fills both groups from the cached
 * flags on TelnemexApp.user, then gives every checkbox one click handler that turns the box's id
 * into a flag value and sends it through editConfigByCustomerId. On success the flag is written
 * back to TelnemexApp.user and saved, and the group is redrawn so only that box is checked. On a
 * failed result or an error, only the tapped box is unchecked and a toast is shown.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.RequestBodyBuilder;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 隐私设置：评论与回复的可见范围
 */
public class CommonUseActivity extends BaseActivity implements TopNavigationLayout.OnNavigationClickListener {
    /**
     * Top bar; its left button is routed to onClickLisener, which closes the screen.
     */
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    /**
     * Comment group: these four boxes stand for commentFlag 0, 1, 2 and 3, in the order they are
     * declared.
     */
    @BindView(R.id.common_use_all)
    CheckBox mCommonUseAll;
    @BindView(R.id.common_usea_telnemex)
    CheckBox mCommonUseaTelnemex;
    @BindView(R.id.common_use_attention_me)
    CheckBox mCommonUseAttentionMe;
    @BindView(R.id.common_use_close)
    CheckBox mCommonUseClose;
    /**
     * Reply group: these three boxes stand for replyFlag 0, 1 and 2, in the order they are
     * declared.
     */
    @BindView(R.id.a_me_all)
    CheckBox mAMeAll;
    @BindView(R.id.a_usea_telnemex)
    CheckBox mAUseaTelnemex;
    @BindView(R.id.a_use_attention_me)
    CheckBox mAUseAttentionMe;
    /**
     * Kept from setupActivityComponent; both update methods use it for the Retrofit service and
     * the RxErrorHandler.
     */
    private AppComponent appComponent;

    /**
     * 启动器
     */
    public static void start(Context context) {
        // No extras are passed; the screen reads its starting state from TelnemexApp.user.
        Intent intent = new Intent(context, CommonUseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout must contain every id bound above, because the binding looks each one up as
        // required.
        return R.layout.activity_common_use;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The handlers are click listeners, so the setChecked calls made in initViews never send a
        // request.
        initViews();
        bindListeners();


    }

    private void bindListeners() {
        bindCheckBoxListener(mCommonUseAll);
        bindCheckBoxListener(mCommonUseaTelnemex);
        bindCheckBoxListener(mCommonUseAttentionMe);
        bindCheckBoxListener(mCommonUseClose);
        bindCheckBoxListener(mAMeAll);
        bindCheckBoxListener(mAUseaTelnemex);
        bindCheckBoxListener(mAUseAttentionMe);
    }

    /**
     * A click listener rather than a checked-change listener, so only user taps reach the server
     * and the setChecked calls in select/clear don't loop back. By the time onClick runs, the box
     * has already toggled its own check state.
     */
    private void bindCheckBoxListener(CheckBox checkBox) {
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = checkBox.getId();
                // Reply ids are matched first; any other id falls into the inner switch for
                // comment ids, and an id from neither group does nothing. For example, tapping
                // common_use_close sends commentFlag 3 and tapping a_usea_telnemex sends replyFlag
                // 1.
                switch (id) {
                    case R.id.a_me_all:
                        updateReplyFlag(0);
                        break;
                    case R.id.a_use_attention_me:
                        updateReplyFlag(2);
                        break;
                    case R.id.a_usea_telnemex:
                        updateReplyFlag(1);
                        break;
                    default:
                        switch (id) {
                            case R.id.common_use_all:
                                updateCommentFlag(0);
                                break;
                            case R.id.common_use_attention_me:
                                updateCommentFlag(2);
                                break;
                            case R.id.common_use_close:
                                updateCommentFlag(3);
                                break;
                            case R.id.common_usea_telnemex:
                                updateCommentFlag(1);
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
        });
    }

    /**
     * 提交新的commentFlag，并按结果更新选项
     *
     * @param flag 选中的评论可见范围
     */
    private void updateCommentFlag(final int flag) {
        // Each request carries the customer id and just this one flag; replyFlag is not part of
        // the body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", TelnemexApp.customerId);
        params.put("commentFlag", flag);
        // The request is composed with bindActivityLifecycle so its subscription is tied to this
        // activity's lifecycle.
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerConfigApi.class)
                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The subscriber is raw, so onNext receives Object and the cast assumes
                        // the service emits BaseJson.
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> result) {
                        // On success the cache is updated and saveLogin is called, so initViews
                        // shows this choice next time. On failure only the tapped box is
                        // unchecked: with flag 0 checked, tapping box 2 turns it on, and a failed
                        // reply then turns box 2 off while box 0 stays checked.
                        if (result.isSuccess()) {
                            TelnemexApp.user.commentFlag = flag;
                            TelnemexApp.saveLogin();
                            selectCommentOption(flag);
                        } else {
                            clearCommentOption(flag);
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so the shared RxErrorHandler also sees the
                        // error before the box is rolled back.
                        super.onError(e);
                        clearCommentOption(flag);
                        showToast("onError:" + e);
                    }
                });

    }

    /**
     * Same flow as updateCommentFlag, but it sends replyFlag (0 to 2) and updates the reply group
     * and TelnemexApp.user.replyFlag.
     */
    private void updateReplyFlag(final int flag) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customerId", TelnemexApp.customerId);
        params.put("replyFlag", flag);
        appComponent.repositoryManager()
                .obtainRetrofitService(CustomerConfigApi.class)
                .editConfigByCustomerId(RequestBodyBuilder.buildBody(params))
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> result) {
                        if (result.isSuccess()) {
                            TelnemexApp.user.replyFlag = flag;
                            TelnemexApp.saveLogin();
                            selectReplyOption(flag);
                        } else {
                            clearReplyOption(flag);
                            showToast(result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        clearReplyOption(flag);
                        showToast("onError:" + e);
                    }
                });
    }

    /**
     * Makes the comment group act like radio buttons by checking the box for commentFlag and
     * unchecking the other three; a value outside 0 to 3 changes nothing.
     */
    private void selectCommentOption(int commentFlag) {
        switch (commentFlag) {
            case 0:
                mCommonUseAll.setChecked(true);
                mCommonUseaTelnemex.setChecked(false);
                mCommonUseAttentionMe.setChecked(false);
                mCommonUseClose.setChecked(false);
                break;
            case 1:
                mCommonUseAll.setChecked(false);
                mCommonUseaTelnemex.setChecked(true);
                mCommonUseAttentionMe.setChecked(false);
                mCommonUseClose.setChecked(false);
                break;
            case 2:
                mCommonUseAll.setChecked(false);
                mCommonUseaTelnemex.setChecked(false);
                mCommonUseAttentionMe.setChecked(true);
                mCommonUseClose.setChecked(false);
                break;
            case 3:
                mCommonUseAll.setChecked(false);
                mCommonUseaTelnemex.setChecked(false);
                mCommonUseAttentionMe.setChecked(false);
                mCommonUseClose.setChecked(true);
                break;
        }
    }

    /**
     * Undoes only the box that the tap toggled on, leaving the rest of the group as it was.
     */
    private void clearCommentOption(int commentFlag) {
        switch (commentFlag) {
            case 0:
                mCommonUseAll.setChecked(false);
                break;
            case 1:
                mCommonUseaTelnemex.setChecked(false);
                break;
            case 2:
                mCommonUseAttentionMe.setChecked(false);
                break;
            case 3:
                mCommonUseClose.setChecked(false);
                break;
        }
    }

    /**
     * Radio-style redraw of the reply group for replyFlag 0 to 2; any other value changes nothing.
     */
    private void selectReplyOption(int replyFlag) {
        switch (replyFlag) {
            case 0:
                mAMeAll.setChecked(true);
                mAUseaTelnemex.setChecked(false);
                mAUseAttentionMe.setChecked(false);
                break;
            case 1:
                mAMeAll.setChecked(false);
                mAUseaTelnemex.setChecked(true);
                mAUseAttentionMe.setChecked(false);
                break;
            case 2:
                mAMeAll.setChecked(false);
                mAUseaTelnemex.setChecked(false);
                mAUseAttentionMe.setChecked(true);

                break;
        }
    }

    /**
     * Rolls back just the reply box for this flag after a failed save.
     */
    private void clearReplyOption(int replyFlag) {
        switch (replyFlag) {
            case 0:
                mAMeAll.setChecked(false);
                break;
            case 1:
                mAUseaTelnemex.setChecked(false);
                break;
            case 2:
                mAUseAttentionMe.setChecked(false);
                break;
        }
    }


    private void initViews() {
        mTitle.setTitle(getString(R.string.privacy_setting));
        // Registers this activity as the listener, so the left button ends up in onClickLisener.
        mTitle.setOnClickLiftBtn(this);

        // A cached flag outside the known range leaves that group's boxes in their layout default
        // state.
        switch (TelnemexApp.user.commentFlag) {
            case 0:
                selectCommentOption(0);
                break;
            case 1:
                selectCommentOption(1);
                break;
            case 2:
                selectCommentOption(2);
                break;
            case 3:
                selectCommentOption(3);
                break;
        }
        switch (TelnemexApp.user.replyFlag) {
            case 0:
                selectReplyOption(0);
                break;
            case 1:
                selectReplyOption(1);
                break;
            case 2:
                selectReplyOption(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through CommonUseActivity_ViewBinding; they stay null until
        // this call.
        ButterKnife.bind(this);
    }

    @Override
    public void onClickLisener(View v) {
        // Any click reported by the top bar closes the screen; no setting is sent here.
        finish();
    }
}
