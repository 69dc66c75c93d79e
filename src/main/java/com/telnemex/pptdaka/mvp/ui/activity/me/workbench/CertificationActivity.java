/*
 * Hosts two certification forms on one screen and picks which to show from an int extra. Type 0
 * shows the first form, type 1 shows the forum form, and any other value hides both and shows only
 * the success text. Both forms share one photo flow: a click opens a SelectDialog, and the chosen
 * picture returns through onActivityResult under request code 1002. Its path goes to
 * mPresenter.uploadIdImage, and the OssView callback onImageUploaded stores the resulting URL in
 * uploadedImageUrl. Each submit handler checks its fields in order, stops at the first failure
 * with a toast, then hands the values and that URL to the presenter; showCertificationSuccess
 * swaps in the success view.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerCertificationComponent;
import com.telnemex.pptdaka.di.module.CertificationModule;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.contract.OssContract;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.presenter.CertificationPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.wildma.pictureselector.PictureSelector;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OssContract.OssView so the presenter can report the uploaded image and the submit
 * result back here; mPresenter is inherited from BaseActivity.
 */
public class CertificationActivity extends BaseActivity<CertificationPresenter> implements OssContract.OssView {

    /**
     * Views of the type-0 form; ButterKnife assigns them through CertificationActivity_ViewBinding
     * when onCreate calls bind, and nulls them again on unbind.
     */
    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.et_certification_job)
    EditText etCertificationJob;
    @BindView(R.id.et_certification_company)
    EditText etCertificationCompany;
    @BindView(R.id.et_certification_name)
    EditText etCertificationName;
    @BindView(R.id.et_certification_phone)
    EditText etCertificationPhone;
    @BindView(R.id.iv_certification_photo)
    ImageView ivCertificationPhoto;
    @BindView(R.id.tv_photo_add)
    TextView tvPhotoAdd;
    @BindView(R.id.tv_photo_uploading)
    TextView tvPhotoUploading;
    @BindView(R.id.rl_photo_add)
    RelativeLayout rlPhotoAdd;
    @BindView(R.id.iv_photo_clear)
    ImageView ivPhotoClear;
    @BindView(R.id.rl_certification_photo)
    RelativeLayout rlCertificationPhoto;
    @BindView(R.id.tv_certification_photo_remind)
    TextView tvCertificationPhotoRemind;
    @BindView(R.id.tv_certification_commit)
    TextView tvCertificationCommit;
    @BindView(R.id.tv_certification_success)
    TextView tvCertificationSuccess;

    /**
     * Container of the type-0 form; setupViewsForType and showCertificationSuccess toggle it
     * against mProfessionForumScrollView.
     */
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    //论坛认证需要显示的布局
    @BindView(R.id.et_meeting_name)
    EditText mEtMeetingName;
    @BindView(R.id.et_meeting_web)
    EditText mEtMeetingWeb;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.et_linkname)
    EditText mEtLinkname;
    @BindView(R.id.et_linkname_phone)
    EditText mEtLinknamePhone;
    @BindView(R.id.tv_company_photo_add)
    TextView mTvCompanyPhotoAdd;
    @BindView(R.id.tv_company_photo_uploading)
    TextView mTvCompanyPhotoUploading;
    @BindView(R.id.rl_company_photo_add)
    RelativeLayout mRlCompanyPhotoAdd;
    @BindView(R.id.iv_company_photo)
    ImageView mIvCompanyPhoto;
    @BindView(R.id.iv_company_photo_clear)
    ImageView mIvCompanyPhotoClear;
    @BindView(R.id.rl_company_photo)
    RelativeLayout mRlCompanyPhoto;
    @BindView(R.id.tv_company_photo_remind)
    TextView mTvCompanyPhotoRemind;
    @BindView(R.id.tv_company_commit)
    TextView mTvCompanyCommit;
    /**
     * Container of the type-1 form; at most one of the two scroll views is visible, and both are
     * gone in the success state.
     */
    @BindView(R.id.profession_forum_scrollView)
    ScrollView mProfessionForumScrollView;


    //认证类型: 0、大咖认证；    1、论坛认证；  其他、显示认证成功
    private static String typeExtraKey = "type";
    /**
     * Read once in initData and read again by onImageUploaded to choose which form's image view
     * shows the uploaded picture.
     */
    private int certificationType;

    /**
     * Shared by both forms; empty means nothing is uploaded yet, and each submit handler refuses
     * to send while it stays empty. A later upload overwrites the earlier URL.
     */
    private String uploadedImageUrl = "";//图片在oss上地址


    /**
     * @param context
     * @param certificationType 0、大咖认证；    1、论坛认证；  其他、显示认证成功
     */
    public static void start(Context context, int certificationType) {
        Intent intent = new Intent(context, CertificationActivity.class);
        // The type travels under typeExtraKey, the same key initData reads, so the two must stay
        // in sync.
        intent.putExtra(typeExtraKey, certificationType);
        context.startActivity(intent);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component for this screen, giving CertificationModule this activity as
        // its view, and injects the activity.
        DaggerCertificationComponent
                .builder()
                .appComponent(appComponent)
                .certificationModule(new CertificationModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The returned layout must contain every view id that CertificationActivity_ViewBinding
        // requires, or binding throws.
        return R.layout.activity_certification;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to 0, so a launch without the type opens the first form.
        certificationType = getIntent().getIntExtra(typeExtraKey, 0);

        setupViewsForType();
    }


    private void setupViewsForType() {
        // Example: type 1 sets the forum title, hides scrollView and shows
        // mProfessionForumScrollView; type 5 hides both, shows tvCertificationSuccess and sets no
        // title.
        if (certificationType == 0) {
            topNavigation.setTitle("大咖认证");
            scrollView.setVisibility(View.VISIBLE);
            mProfessionForumScrollView.setVisibility(View.GONE);

            // Html.fromHtml lets the string resource carry markup for the photo reminder; only the
            // type-0 branch sets this text.
            tvCertificationPhotoRemind.setText(Html.fromHtml(getString(R.string.txt_certification_photo)));
        } else if (certificationType == 1) {
            topNavigation.setTitle("论坛认证");
            scrollView.setVisibility(View.GONE);
            mProfessionForumScrollView.setVisibility(View.VISIBLE);

        } else {
            scrollView.setVisibility(View.GONE);
            mProfessionForumScrollView.setVisibility(View.GONE);
            tvCertificationSuccess.setVisibility(View.VISIBLE);
        }

        // The top bar's left button finishes the activity through killMyself for every type.
        topNavigation.setOnClickLiftBtn(v -> killMyself());

        //防止特殊字符，设置输入框过滤器
        etCertificationJob.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(20)});
        // Filters run in array order: specialCharFilter can reject an insertion first, then
        // LengthFilter caps job, company and name at 20, 50 and 10 characters. The phone field and
        // the forum fields get no filters.
        etCertificationCompany.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(50)});
        etCertificationName.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(10)});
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
        // Both checkNotNull calls throw on null before anything is shown or started.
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
        // Binding looks the views up in the activity's window, so the layout from initView has to
        // be in place by this call.
        ButterKnife.bind(this);
    }

    /**
     * Both photo buttons share one flow and one request code, so the picture lands in
     * uploadedImageUrl whichever form asked for it.
     */
    @OnClick({R.id.rl_photo_add, R.id.tv_certification_commit, R.id.rl_company_photo_add, R.id.tv_company_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_company_photo_add:
            case R.id.rl_photo_add:
                //打开选择图片对话框
                SelectDialog selectDialog = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                // The first button is hidden and given empty text; the listener below acts only on
                // indexes 1 and 2.
                selectDialog.setButtonsVisible(false, true, true, true);
                selectDialog.setButtonTexts("", "拍摄", "从相册选取", "取消");
                // Indexes 1 and 2 both launch PictureSelector with request code 1002, differing
                // only in the first argument; any other index, such as 3, does nothing.
                selectDialog.setListener(i -> {
                    switch (i) {
                        case 1:
                            PictureSelector.create(this, 1002).selectPicture(1, false, 300, 300, 1, 1);
                            break;
                        case 2:
                            PictureSelector.create(this, 1002).selectPicture(2, false, 300, 300, 1, 1);
                            break;
                        default:
                            break;
                    }
                });
                break;

            case R.id.tv_certification_commit:
                //提交认证信息
                String job = etCertificationJob.getText().toString();
                String name = etCertificationName.getText().toString();
                String company = etCertificationCompany.getText().toString();
                String phone = etCertificationPhone.getText().toString();
                if (TextUtils.isEmpty(job)) {
                    showToast("认证头衔不能为空");
                    return;
                }
                if (TextUtils.isEmpty(company)) {
                    showToast("工作单位不能为空");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    showToast("真实姓名不能为空");
                    return;
                }
                // Only the length is checked: any entry of 11 or more characters passes whatever
                // it contains, and anything shorter, including empty, fails.
                if (phone.length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                    return;
                }
                if (TextUtils.isEmpty(uploadedImageUrl)) {
                    showToast("请上传认证图片");
                    return;
                }
                // The presenter receives company, name, job, phone and the image URL in that
                // order, which differs from the order the fields are read.
                mPresenter.submitCertification(company, name, job, phone, uploadedImageUrl);
                break;
            case R.id.tv_company_commit:
                // The forum form follows the same first-failure rule: meeting name, website,
                // organizer name, contact, contact phone, then the image.
                String meetingName = mEtMeetingName.getText().toString();
                String meetingWeb = mEtMeetingWeb.getText().toString();
                String companyName = mEtCompanyName.getText().toString();
                String linkName = mEtLinkname.getText().toString();
                String linkPhone = mEtLinknamePhone.getText().toString();

                if (TextUtils.isEmpty(meetingName)) {
                    showToast("认证会议名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(meetingWeb)) {
                    showToast("会议官网不能为空");
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    showToast("主办单位全称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(linkName)) {
                    showToast("联系人不能为空");
                    return;
                }
                if (linkPhone.length() < 11) {
                    showToast(AppUtils.getString2(R.string.please_input_right_phone));
                    return;
                }
                if (TextUtils.isEmpty(uploadedImageUrl)) {
                    showToast("请上传主办单位营业执照");
                    return;
                }
                // The argument order again differs from the read order. Check it against the
                // presenter signature before changing it: the presenter sends its 5th argument as
                // the job, its 3rd as the picture and its 6th as the real name.
                mPresenter.submitCertificationDetailed(companyName, meetingWeb, uploadedImageUrl, linkPhone, meetingName, linkName);
                break;
            default:
                break;
        }
    }

    @Override
    public void showCertificationSuccess() {
        // This is the same state setupViewsForType picks for types other than 0 and 1.
        scrollView.setVisibility(View.GONE);
        mProfessionForumScrollView.setVisibility(View.GONE);
        tvCertificationSuccess.setVisibility(View.VISIBLE);
    }

    @Override
    public void onImageUploaded(OSSCallbackBean item) {
        // Stores the URL that submit checks, then shows the picture in the active form: type 0
        // uses ivCertificationPhoto, any other type mIvCompanyPhoto.
        uploadedImageUrl = item.imageUrl;
        if (certificationType == 0) {
            ivCertificationPhoto.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(uploadedImageUrl, ivCertificationPhoto);
        } else {
            mIvCompanyPhoto.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(uploadedImageUrl, mIvCompanyPhoto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored before the result and request codes are even checked.
        if (data == null) {
            return;
        }
        //上传选中的图片
        if (resultCode == RESULT_OK) {
            // Only the picker's request code 1002 combined with RESULT_OK is acted on; the path
            // comes from the "image_Path" extra.
            if (requestCode == 1002) {
                String picPath = data.getStringExtra("image_Path");
                mPresenter.uploadIdImage(picPath);
            }
        }
    }

    @Override
    public Activity getActivity() {
        // Lets the view contract hand out this screen as an Activity.
        return this;
    }

    //过滤掉含有特殊字符的
    InputFilter specialCharFilter = new InputFilter() {
        // Matches any character that is not an ASCII letter, digit or underscore and not in the
        // CJK range written in the pattern.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The whole inserted source is tested. If it contains even one matching character, the
            // entire insertion is replaced with "" and dropped, while returning null keeps it
            // unchanged. Example: pasting "ab c" inserts nothing because of the space, while
            // "ab_c" is accepted.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                return "";
            }
        }
    };
}
