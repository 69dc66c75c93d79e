/*
 * Profile-editing screen that is opened with a UserDetailBean, shows the avatar, nickname,
 * birthday, city and sex from it, lets the user change each one and sends the result to the
 * presenter. Avatar changes go through the picture selector, then the presenter's uploadImage, and
 * come back through showUploadedAvatar, which sets headerUrl. The city comes back from
 * EditAreaActivity through onActivityResult. Saving reads the current text of the views, checks
 * it, maps the sex label to a code and calls updateUserInfo; when the presenter calls
 * dismissDialog the screen returns result 1003 and closes.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.config.AppConstants;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.ComponentBuilder;
import com.telnemex.pptdaka.di.module.EditionDataModule;
import com.telnemex.pptdaka.mvp.contract.UploadContract;
import com.telnemex.pptdaka.mvp.model.bean.main.UserDetailBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.EditionDataPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.wildma.pictureselector.PictureSelector;

/**
 * <p>Description  : 编辑资料或个人信息页面
 */
public class EditionDataActivity extends BaseActivity<EditionDataPresenter> implements
        TopNavigationLayout.OnNavigationClickListener, UploadContract.UploadView {
    @BindView(R.id.individuals_in_title)
    TopNavigationLayout mIndividualsInTitle;
    @BindView(R.id.header_img)
    ImageView mHeaderImg;
    @BindView(R.id.up_load_tv)
    TextView mUpLoadTv;
    @BindView(R.id.niname_et)
    EditText mNinameEt;
    @BindView(R.id.sex_select_tv)
    TextView mSexSelectTv;
    @BindView(R.id.city_select_tv)
    TextView mCitySelectTv;
    @BindView(R.id.parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.birthday_select_tv)
    TextView mBirthdayTv;


    /**
     * Bean passed in by start; the date picker writes a newly picked birthday back into it.
     */
    private UserDetailBean userDetail;
    /**
     * Avatar URL sent on save; it is set from the bean's photo or from an upload, and saving is
     * skipped while it is empty.
     */
    private String headerUrl;
    private static String userDetailKey = "user_detail_bean";
    /**
     * Request code for EditAreaActivity; it has the same value as that screen's result code, and
     * both are checked on return.
     */
    private static int areaRequestCode = 2;


    /**
     * Callers should open the screen here so the bean extra is present; the caller later sees
     * result 1003 under request code 1002.
     */
    public static void start(Activity activity, UserDetailBean userDetail) {
        Intent intent = new Intent(activity, EditionDataActivity.class);
        intent.putExtra(userDetailKey, userDetail);
        activity.startActivityForResult(intent, 1002);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_edition_data;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Supplies this activity as the view to EditionDataModule and injects the presenter used
        // as mPresenter.
        ComponentBuilder.builder()
                .appComponent(appComponent)
                .editionDataModule(new EditionDataModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading3();
    }


    private void showLoading3() {
        // The bean is expected to be present; its fields are read with no null check.
        userDetail = (UserDetailBean) getIntent().getSerializableExtra(userDetailKey);

        if (!TextUtils.isEmpty(userDetail.photo)) {
            headerUrl = userDetail.photo;
            ImageLoader2.loadTransformed(headerUrl, mHeaderImg, 15);
        }

        if (!TextUtils.isEmpty(userDetail.nickname)) {
            mNinameEt.setText(userDetail.nickname);
            // Puts the cursor at the end of the nickname but no further than 10: a 12-character
            // nickname gets the cursor at 10, a 6-character one at 6.
            if (userDetail.nickname.length() > 10) {
                mNinameEt.setSelection(10);
            } else {
                mNinameEt.setSelection(userDetail.nickname.length());
            }
        }

        // A birthday of 0 means none is stored, and the text stays empty.
        if (userDetail.birthday != 0) {
            mBirthdayTv.setText(DateUtils.formatDate(userDetail.birthday));
        }

        if (!TextUtils.isEmpty(userDetail.city)) {
            mCitySelectTv.setText(userDetail.city);
        }


        // Codes 0, 1 and 2 map to the three labels, the same codes the save path produces from
        // those labels; any other code leaves the field empty.
        if (userDetail.sex != null) {
            switch (userDetail.sex) {
                case 0:
                    mSexSelectTv.setText("保密");
                    break;
                case 1:
                    mSexSelectTv.setText("男");
                    break;
                case 2:
                    mSexSelectTv.setText("女");
                    break;
            }
        }

        mIndividualsInTitle.setTitle("编辑资料");
        // The "more" button acts as the save button and is handled under top_navigation_more in
        // onClickLisener.
        mIndividualsInTitle.setMoreButton("保存更改", R.color.color_FF9800, null);
        mIndividualsInTitle.setOnClickLiftBtn(this);
        mIndividualsInTitle.setMoreBtn(this);
    }


    @Override
    public void showLoading() {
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
    public Activity getActivityContext() {
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is RESULT_OK. Request 1002 matches the picture selector started in onViewClicked.
        // After the upload, the new URL arrives through showUploadedAvatar.
        if ((requestCode == 1002) && (resultCode == -1) && (intent != null)) {
            String path = intent.getStringExtra("image_Path");
            mPresenter.uploadImage(path);
        }

        // Request code and result code are both 2 here, and the returned area text replaces the
        // city field.
        if ((requestCode == areaRequestCode) && (resultCode == EditAreaActivity.resultCode) && (intent != null)) {
            String area = intent.getStringExtra(EditAreaActivity.resultExtraKey);
            mCitySelectTv.setText(area);
        }
    }


    @Override
    public void onClickLisener(View v) {
        switch (v.getId()) {
            case R.id.top_navigation_lift:

                killMyself();

                break;
            case R.id.top_navigation_more:
                // Without an avatar URL the save click does nothing and shows no message.
                if(TextUtils.isEmpty(headerUrl)){
                    return;
                }


                String name = mNinameEt.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    showToast("昵称不能为空！");
                    return;
                }

                // Nicknames shorter than two characters are rejected; a one-character name shows
                // the 2-to-10 message.
                if(name.length()<2){
                    showToast("请输入2到10字的昵称!");
                    return;
                }


                String sex = mSexSelectTv.getText().toString();

                if (TextUtils.isEmpty(sex)) {
                    showToast("性别不能为空！");
                    return;
                }

                String city = mCitySelectTv.getText().toString();

                if (TextUtils.isEmpty(city)) {
                    showToast("城市不能为空！");
                    return;
                }

                // Birthday is optional here: its text goes to DateUtils.dateToMillis without the
                // checks the fields above get.
                String birthday = mBirthdayTv.getText().toString();

                //调整性别
                int sexType = 0;
                // Label to code: "保密" is 0, "男" 1, "女" 2, matching the mapping used when the
                // screen loads; any other text keeps 0.
                if (sex.equals("保密")) {
                    sexType = 0;
                }
                if (sex.equals("男")) {
                    sexType = 1;
                }
                if (sex.equals("女")) {
                    sexType = 2;
                }

                mPresenter.updateUserInfo(headerUrl, name, sexType, DateUtils.dateToMillis(birthday), city);
                break;
        }
    }

    @OnClick({R.id.birthday_select_tv, R.id.city_select_tv, R.id.sex_select_tv, R.id.up_load_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birthday_select_tv:
                long initialBirthday;
                // The picker opens at the stored birthday, or at the default below when none is
                // set.
                if (userDetail != null && userDetail.birthday != 0) {
                    initialBirthday = userDetail.birthday;
                } else {
                    // With no stored birthday, the picker starts at 1970-01-01. dateToMillis's
                    // result is parsed as a number here.
                    initialBirthday = Long.parseLong(DateUtils.dateToMillis("1970-01-01"));
                }
                DialogHelper.showDatePicker(this, mBirthdayTv, initialBirthday, timeInMillis -> {
                    // A zero result is ignored, so the stored birthday changes only on a real
                    // pick; it is where the picker opens next time, while saving reads mBirthdayTv
                    // instead.
                    if (timeInMillis != 0) {
                        userDetail.birthday = timeInMillis;
                    }
                });
                break;
            case R.id.city_select_tv:
                Intent intent = new Intent(this, EditAreaActivity.class);
                // The chosen area returns through onActivityResult under areaRequestCode.
                startActivityForResult(intent, areaRequestCode);
                break;
            case R.id.sex_select_tv:
                DialogHelper.showItemsDialog(this, mSexSelectTv, AppConstants.genders, R.string.sex_select, new DialogHelper.ItemCallback() {
                    @Override
                    public void onItemSelected(int i) {
                        // Dialog positions differ from stored codes: position 0 shows "男", which
                        // saving turns into 1, and position 2 shows "保密", saved as 0.
                        switch (i) {
                            case 0:
                                mSexSelectTv.setText("男");
                                break;
                            case 1:
                                mSexSelectTv.setText("女");
                                break;
                            case 2:
                                mSexSelectTv.setText("保密");
                                break;
                        }
                    }
                });
                break;
            case R.id.up_load_tv:
                // Asks for cropping at 300 by 300 with a 1:1 ratio; the chosen path comes back in
                // onActivityResult under request 1002.
                PictureSelector.create(this, 1002).selectPicture(true, 300, 300, 1, 1);
                break;
        }
    }

    @Override
    public void showUploadedAvatar(String url) {
        ImageLoader2.loadTransformed(url, mHeaderImg, 15);
        // Stored so the next save sends the uploaded URL.
        headerUrl = url;

    }

    @Override
    public void dismissDialog() {
        // The caller of start sees result 1003 under request 1002.
        setResult(1003);
        killMyself();
    }
}
