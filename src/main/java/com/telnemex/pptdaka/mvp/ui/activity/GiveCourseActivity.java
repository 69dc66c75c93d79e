/*
 * Lets the user gift a course or a course pack to another person by phone number. initData reads
 * the course id and the single-or-pack flag from the launching intent, and these set the title and
 * the type code sent to the presenter. Each click checks the phone field, and the give action also
 * checks the code field, before asking the presenter to send a code or to carry out the gift. When
 * the presenter reports that the code was sent, a 60-second countdown runs on the get-code text,
 * and onDestroy stops it.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.GiveCourseComponentImpl;
import com.telnemex.pptdaka.di.module.GiveCourseModule;
import com.telnemex.pptdaka.common.utils.CountdownTimer;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.contract.PasswordContract;
import com.telnemex.pptdaka.mvp.presenter.GiveCoursePresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

/**
 * Acts as the password-contract view, so the presenter reports back through showMessage,
 * launchActivity, killMyself and onGiftCodeSent.
 */
public class GiveCourseActivity extends BaseActivity<GiveCoursePresenter> implements PasswordContract.PasswordView {

    //TopNavigationLayout是自定义的有返回键、标题和右边有自定义样式的虚拟按钮的标题类
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.et_code)
    DeletableEditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_give)
    Button btnGive;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Course or pack id from the "id" extra. It is passed to the presenter unchanged and is null
     * if the extra was missing.
     */
    private String courseId;
    /**
     * Selects both the screen title and the type code "1" (single course) or "2" (pack) sent with
     * the gift request.
     */
    private boolean singleCourse;

    /**
     * The extra keys "id" and "isSingleCourse" must match the keys read back in initData.
     */
    public static void open(Context context, String courseId, boolean isSingleCourse) {
        Intent intent = new Intent(context, GiveCourseActivity.class);
        intent.putExtra("id", courseId);
        intent.putExtra("isSingleCourse", isSingleCourse);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        GiveCourseComponentImpl
                .builder()
                .appComponent(appComponent)
                .appModule(new GiveCourseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_give_course;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        courseId = getIntent().getStringExtra("id");
        // A missing extra defaults to false, so the screen then behaves as a pack gift with type
        // code "2".
        singleCourse = getIntent().getBooleanExtra("isSingleCourse", false);
        topTitle.setTitle(singleCourse ? "赠送课程" : "赠送联报课");
        topTitle.setOnClickLiftBtn(v -> killMyself());
    }

    /**
     * Left empty, so no loading indicator is shown while the presenter works.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * checkNotNull throws on a null message instead of showing an empty snackbar.
     */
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both bound views share this handler, and the switch on the view id picks the action.
     */
    @OnClick({R.id.btn_give, R.id.tv_get_code})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.btn_give:
                phone = etPhone.getText().toString().trim();
                // Only the trimmed length is checked, so " 13800000000 " passes as 11 characters
                // and "1380000000" (10 characters) is rejected.
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The phone is checked before the code, so an empty code is reported only once the
                // phone is valid.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                mPresenter.giveCourse(courseId, singleCourse ? "1" : "2", phone, code);
                break;
            case R.id.tv_get_code:
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                // The countdown is not started here. It starts from onGiftCodeSent, once the
                // presenter calls back.
                mPresenter.requestGiveCode(phone);
                break;
        }

    }

    @Override
    public void onGiftCodeSent() {
        // 60 * 1000 = 60000 ms, so the countdown shown on tvGetCode lasts 60 seconds.
        CountdownTimer.getInstance().start(60 * 1000, tvGetCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared instance from getInstance so it stops driving tvGetCode after this
        // screen is gone.
        CountdownTimer.getInstance().stop();
    }
}
