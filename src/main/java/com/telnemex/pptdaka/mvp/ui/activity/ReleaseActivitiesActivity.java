/*
 * Shows a form for publishing an event, or a read-only view of an existing one when the starting
 * Intent carries an ActivityManageBean under "manageBean". initData reads that bean, then
 * initViews takes one of two paths. Create mode installs emoji-blocking and length filters; view
 * mode fills every field, disables editing and hides the submit and reminder views. The URL link
 * checks the address and opens it in WebActivity. The submit view validates the fields in order
 * and passes them to ReleaseActivitiesPresenter.releaseActivity, and the presenter's
 * onUpdateSuccess returns RESULT_OK to the caller and closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ReleaseActivitiesComponent;
import com.telnemex.pptdaka.di.module.ReleaseActivitiesModule;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.contract.UserInfoUpdateContract;
import com.telnemex.pptdaka.mvp.model.bean.ActivityManageBean;
import com.telnemex.pptdaka.mvp.presenter.ReleaseActivitiesPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.regex.Pattern;

/**
 * 发布活动
 */
public class ReleaseActivitiesActivity extends BaseActivity<ReleaseActivitiesPresenter> implements UserInfoUpdateContract.View2 {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.et_activity_title)
    EditText etActivityTitle;
    @BindView(R.id.tv_activity_url)
    TextView tvActivityUrl;
    @BindView(R.id.et_activity_url)
    EditText etActivityUrl;
    @BindView(R.id.et_activity_contacts)
    EditText etActivityContacts;
    @BindView(R.id.et_activity_introduction)
    EditText etActivityIntroduction;
    @BindView(R.id.tv_word_limit)
    TextView tvWordLimit;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.et_activity_phone)
    EditText etActivityPhone;
    /**
     * Request code 100 given to startActivityForResult; the launching activity gets it back with
     * the RESULT_OK set in onUpdateSuccess.
     */
    private static int requestCode = 100;
    /**
     * A null bean means create mode; a non-null bean means read-only view mode.
     */
    private ActivityManageBean activityBean;

    /**
     * Needs an Activity because the result is delivered back to it. A null bean opens the empty
     * form.
     */
    public static void start(Activity context, ActivityManageBean bean) {
        Intent intent = new Intent(context, ReleaseActivitiesActivity.class);
        intent.putExtra("manageBean", bean);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ReleaseActivitiesComponent
                .builder()
                .appComponent(appComponent)
                .releaseActivitiesModule(new ReleaseActivitiesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_release_activities;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        topTitle.setTitle("发布活动");
        topTitle.setOnClickLiftBtn(view -> finish());
        // If the extra is absent this yields null, which selects the create form in initViews.
        activityBean = (ActivityManageBean) getIntent().getSerializableExtra("manageBean");
        initViews();
    }

    /**
     * 禁止输入表情
     */
    // 定义过滤规则
    InputFilter emojiFilter = new InputFilter() {
        Pattern emptyPattern = Pattern.compile("");

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Each inserted character is checked. One UTF-16 surrogate, meaning half of a
            // character outside the Basic Multilingual Plane, replaces the whole insertion with
            // "". For example, pasting "hi😀" inserts nothing. Returning null keeps the input as
            // typed.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));

                if (type == Character.SURROGATE) { // 屏蔽掉了表情字符 其它字符通行
                    return "";
                }
            }
            return null;
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        if (activityBean == null) {
            // 标题最大输入50字
            etActivityTitle.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(50)});
            // 活动简介最大输入500字
            etActivityIntroduction.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(500)});
            // The contact name is capped at 15 characters. The URL and phone fields get no
            // filters, and view mode sets no filters at all.
            etActivityContacts.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(15)});
            // Starting value for an empty introduction; the watcher added below updates it on each
            // edit.
            tvWordLimit.setText("0/500");
        } else {
            topTitle.setTitle("查看活动");
            etActivityTitle.setText(activityBean.title);
            etActivityUrl.setText(activityBean.url);
            etActivityContacts.setText(activityBean.contactName);
            etActivityPhone.setText(activityBean.contactInfo);
            etActivityIntroduction.setText(activityBean.introduction);
            // View mode has no length filter, so loaded text can push the count past the limit. A
            // 620-character introduction shows "620/500".
            tvWordLimit.setText(etActivityIntroduction.getText().length() + "/500");
            // Editing is disabled, but tvActivityUrl stays visible and clickable, so the stored
            // address can still be opened.
            etActivityTitle.setEnabled(false);
            etActivityUrl.setEnabled(false);
            etActivityContacts.setEnabled(false);
            etActivityPhone.setEnabled(false);
            etActivityIntroduction.setEnabled(false);
            tvCommit.setVisibility(View.GONE);
            tvRemind.setVisibility(View.GONE);
        }

        // 设置字数动态显示
        etActivityIntroduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The watcher is added after the setText calls above, so it reflects only later
                // edits. The initial count is set directly in both branches.
                tvWordLimit.setText(editable.length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
        });
        //监听简介上的点击事件，多层ScrollView嵌套使用
        etActivityIntroduction.setOnTouchListener((view, motionEvent) -> {
            //请求父亲节点不要处理该事件
            view.getParent().requestDisallowInterceptTouchEvent(true);

            //如果手指离开屏幕则父亲节点重新处理事件
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // Returning false lets the EditText still handle the touch itself, keeping scrolling
            // and cursor placement inside the introduction.
            return false;
        });
    }

    @Override
    public void showLoading() {
        // The loading dialog is shown with empty text.
        LoadingDialogs.show(this, "");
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
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_activity_url, R.id.tv_commit})
    public void onViewClicked(View view) {
        String activityUrl;
        switch (view.getId()) {
            case R.id.tv_activity_url:
                activityUrl = etActivityUrl.getText().toString().trim();
                // The URL is trimmed before the empty check, so a field holding only spaces counts
                // as empty.
                if (TextUtils.isEmpty(activityUrl)) {
                    showToast("官网地址为空");
                } else {
                    // Any text starting with "http" passes, which already covers "https". Nothing
                    // else about the URL is checked, and the trimmed text is what gets opened.
                    if (!activityUrl.startsWith("http") && !activityUrl.startsWith("https")) {
                        showToast("官网地址不正确");
                    } else {
                        // The title is read untrimmed, and "官网" (official site) is appended to
                        // form the web page title.
                        WebActivity.start(this, activityUrl, etActivityTitle.getText().toString() + "官网");
                    }
                }
                break;
            case R.id.tv_commit:
                // The title, contact, phone and introduction are checked only with
                // TextUtils.isEmpty, without trimming. A title of two spaces therefore passes,
                // while the URL is trimmed.
                String activityTitle = etActivityTitle.getText().toString();
                if (TextUtils.isEmpty(activityTitle)) {
                    showToast("请输入活动主题");
                    break;
                } else {
                    activityUrl = etActivityUrl.getText().toString().trim();
                    if (TextUtils.isEmpty(activityUrl)) {
                        showToast("请输入官网地址");
                        break;
                    } else {
                        // Uses the same prefix rule as the link branch, so only a leading "http"
                        // is required.
                        if (!activityUrl.startsWith("http") && !activityUrl.startsWith("https")) {
                            showToast("官网地址不正确");
                            break;
                        } else {
                            String contacts = etActivityContacts.getText().toString();
                            if (TextUtils.isEmpty(contacts)) {
                                showToast("请输入联系人");
                            } else {
                                String phone = etActivityPhone.getText().toString();
                                // Only presence is required; the phone text's format is not
                                // checked here.
                                if (TextUtils.isEmpty(phone)) {
                                    showToast("请输入联系人方式");
                                    break;
                                }
                                String activityIntroduction = etActivityIntroduction.getText().toString();
                                if (TextUtils.isEmpty(activityIntroduction)) {
                                    showToast("请输入活动简介");
                                    break;
                                } else {
                                    // The URL is sent trimmed and the other four values exactly as
                                    // typed. Success returns through onUpdateSuccess.
                                    mPresenter.releaseActivity(activityTitle, activityUrl, contacts, phone, activityIntroduction);
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void onUpdateSuccess() {
        // The result is set before finish, so the caller's onActivityResult sees RESULT_OK with
        // request code 100.
        setResult(RESULT_OK);
        killMyself();
    }
}
