/*
 * Shows one PPTBean's details for editing, viewing or correcting, chosen by the int "type" extra
 * (0, 1 or 2), and sends the edited values to the presenter. initData reads the bean and then
 * calls initPageViews, fillPptData and setupRecyclerViews in turn. initPageViews sets the title,
 * enabled states and input filters for the mode, fillPptData copies bean fields into the views and
 * adds the price watcher, and setupRecyclerViews builds the topic and enterprise chip lists. The
 * order matters: in mode 2 the price radio listener already exists when fillPptData checks a
 * radio, so that check runs the listener. Clicks add or remove chips, swap the cover through an
 * image picker and the presenter, open a preview built from a copied bean, or join the views' text
 * into comma-separated strings for updatePPT.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerEditPPTComponent;
import com.telnemex.pptdaka.di.module.EditPPTModule;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.DecimalInputFilter;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.decoration.GridSpacingDecoration;
import com.telnemex.pptdaka.mvp.adapter.ImgPopwindowAdapter;
import com.telnemex.pptdaka.mvp.adapter.TopicAdapter;
import com.telnemex.pptdaka.mvp.contract.EditPPTContract;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.TopicBean;
import com.telnemex.pptdaka.mvp.model.bean.home.PptMessgeDatileBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ImgPopwindowRyBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.EditPPTPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 编辑PPT页面
 */
public class EditPPTActivity extends BaseActivity<EditPPTPresenter> implements BaseQuickAdapter.OnItemClickListener, EditPPTContract.EditPPTView {

    @BindView(R.id.top_navigation)
    TopNavigationLayout topNavigation;
    @BindView(R.id.iv_edit_ppt_cover)
    ImageView ivEditPptCover;
    @BindView(R.id.tv_edit_ppt_preview)
    TextView tvEditPptPreview;
    @BindView(R.id.et_edit_ppt_title)
    EditText etEditPptTitle;
    @BindView(R.id.et_edit_ppt_subtitle)
    EditText etEditPptSubtitle;
    @BindView(R.id.et_edit_ppt_introduction)
    EditText etEditPptIntroduction;
    @BindView(R.id.et_edit_ppt_price)
    EditText etEditPptPrice;
    @BindView(R.id.et_edit_job)
    EditText etEditJob;
    @BindView(R.id.tv_edit_ppt_update_time)
    TextView tvEditPptUpdateTime;
    @BindView(R.id.tv_edit_ppt_save)
    TextView tvEditPptSave;
    @BindView(R.id.tv_ppt_name)
    TextView tvPptName;
    @BindView(R.id.et_topic)
    EditText etTopic;
    @BindView(R.id.iv_submit_topic)
    ImageView ivSubmitTopic;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.et_meeting_sources)
    EditText etMeetingSources;
    @BindView(R.id.iv_submit_meeting_sources)
    ImageView ivSubmitMeetingSources;
    @BindView(R.id.et_edit_author)
    EditText etEditAuthor;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.parent_layout)
    LinearLayout parentLayout;
    @BindView(R.id.et_enterprise)
    EditText etEnterprise;
    @BindView(R.id.iv_submit_enterprise)
    ImageView ivSubmitEnterprise;
    @BindView(R.id.rv_enterprise)
    RecyclerView rvEnterprise;
    @BindView(R.id.tv_ppt_size)
    TextView tvPptSize;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.cb_pay)
    RadioButton cbPay;
    @BindView(R.id.cb_free)
    RadioButton cbFree;
    @BindView(R.id.rg_cost)
    RadioGroup rgCost;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_meeting_title)
    TextView tvMeetingTitle;
    @BindView(R.id.tv_enterprise_title)
    TextView tvEnterpriseTitle;
    @BindView(R.id.ll_ppt_price)
    LinearLayout llPptPrice;
    @BindView(R.id.tv_price_remind)
    TextView tvPriceRemind;
    @BindView(R.id.ll_edit_topic)
    LinearLayout llEditTopic;
    @BindView(R.id.ll_edit_meeting_sources)
    LinearLayout llEditMeetingSources;
    @BindView(R.id.ll_edit_enterprise)
    LinearLayout llEditEnterprise;
    @BindView(R.id.tv_ppt_remind)
    TextView tvPptRemind;
    @BindView(R.id.tv_ppt_icon)
    ImageView tvPptIcon;
    private static final Double priceStep = 0.01;

    /**
     * Adapter for the topic chips. It holds stored topics and related topics, and its data is read
     * back when previewing and saving.
     */
    private TopicAdapter topicAdapter;//话题
    /**
     * Adapter for the related enterprise or product chips. Only its selected entries are joined
     * into the string that is saved.
     */
    private TopicAdapter enterpriseAdapter;//关联的企业
    /**
     * Bean passed in through the "data" extra. initData finishes the activity if it is absent, so
     * every later method can read it without a null check.
     */
    private PPTBean pptBean;
    /**
     * Starts as pptBean.cover and is replaced by onCoverUploaded. Both preview and save read this
     * field rather than pptBean.cover, so a new cover reaches them without changing the bean.
     */
    private String coverUrl;//封面

    /**
     * 页面类型：0编辑，1查看，2改正
     */
    private int pageType;

    /**
     * Puts the mode under "type" and the bean under "data"; initData and initPageViews read these
     * same keys. The bean goes in as a Parcelable, because it is read back with
     * getParcelableExtra.
     */
    public static void start(Context context, PPTBean pptBean, int pageType) {
        Intent intent = new Intent(context, EditPPTActivity.class);
        intent.putExtra("type", pageType);
        intent.putExtra("data", pptBean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module created around this activity as the EditPPT
        // view, then injects this activity's dependencies.
        DaggerEditPPTComponent
                .builder()
                .appComponent(appComponent)
                .editPPTModule(new EditPPTModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_ppt;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "data" extra ends the screen at once. This keeps the three setup methods below
        // from running against a null bean.
        pptBean = getIntent().getParcelableExtra("data");
        if (pptBean == null) {
            finish();
            return;
        }
        // Seeds the cover field before any view setup, so a preview or save done without picking a
        // new image sends the original cover.
        coverUrl = pptBean.cover;
        initPageViews();
        fillPptData();
        setupRecyclerViews();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initPageViews() {
        Intent intent = getIntent();
        // A missing "type" extra defaults to 0, which is edit mode.
        pageType = intent.getIntExtra("type", 0);
        if (pageType == 0) {
            topNavigation.setTitle("编辑PPT");
        } else if (pageType == 1) {
            topNavigation.setTitle("查看PPT");
        } else {
            topNavigation.setTitle("修改PPT");
        }
        topNavigation.setOnClickLiftBtn(view -> killMyself());

        // View mode: every text field and both cost radios are disabled and greyed, the save
        // button is disabled, and the rows for adding topics, meeting sources and enterprises are
        // hidden.
        if (pageType == 1) {//0编辑，1查看，2改正
            tvEditPptSave.setText("提交审核");
            tvEditPptSave.setBackgroundResource(R.drawable.bg_colordddddd_corner4);
            tvEditPptSave.setEnabled(false);
            etEditPptTitle.setEnabled(false);
            etEditPptSubtitle.setEnabled(false);
            etEditPptIntroduction.setEnabled(false);
            etEditPptPrice.setEnabled(false);
            etEditAuthor.setEnabled(false);
            etEditJob.setEnabled(false);
            cbPay.setEnabled(false);
            cbFree.setEnabled(false);
            etEditPptTitle.setTextColor(getResources().getColor(R.color.text_999999));
            etEditPptSubtitle.setTextColor(getResources().getColor(R.color.text_999999));
            etEditPptIntroduction.setTextColor(getResources().getColor(R.color.text_999999));
            etEditPptPrice.setTextColor(getResources().getColor(R.color.text_999999));
            etEditAuthor.setTextColor(getResources().getColor(R.color.text_999999));
            etEditJob.setTextColor(getResources().getColor(R.color.text_999999));
            tvPptRemind.setText("手机端无法更换PPT，请到电脑端操作！");
            llEditTopic.setVisibility(View.GONE);
            llEditMeetingSources.setVisibility(View.GONE);
            llEditEnterprise.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            // With no related meeting, both the meeting chip and its title are hidden. Otherwise
            // the chip shows the meeting text with its compound drawables removed and fixed
            // padding, so no clear affordance is drawn.
            if (TextUtils.isEmpty(pptBean.relatedMeeting)) {
                llLayout.setVisibility(View.GONE);
                tvMeetingTitle.setVisibility(View.GONE);
            } else {
                tvContent.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                tvContent.setPaddingRelative(AppUtils.dp2px(15), AppUtils.dp2px(7), AppUtils.dp2px(20), AppUtils.dp2px(7));
                tvContent.setTextColor(getResources().getColor(R.color.color_1DA1F2));
                tvContent.setText(pptBean.relatedMeeting);
                llLayout.setBackgroundResource(R.drawable.bg_colorffffff_stroke1da2fa_corner20);
            }
            // Only hides the enterprise list when there are no related products. The list itself
            // is still filled in setupRecyclerViews, with entries that cannot be removed.
            if (TextUtils.isEmpty(pptBean.relatedProducts)) {
                rvEnterprise.setVisibility(View.GONE);
                tvEnterpriseTitle.setVisibility(View.GONE);
            }
        } else {
            // Edit mode keeps the cost radios and the price field disabled, so the price shown is
            // the stored one and can't be changed here. Only mode 2 can change it.
            if (pageType == 0) {//0编辑
                tvEditPptSave.setText("保存更改");
                cbPay.setEnabled(false);
                cbFree.setEnabled(false);
                etEditPptPrice.setEnabled(false);
            } else if (pageType == 2) {//2改正
                tvEditPptSave.setText("提交审核");
                tvPptRemind.setText("手机端无法更换PPT，请到电脑端操作！");
                // Mode 2 only: choosing free hides the price row and its reminder. Choosing paid
                // shows them again, and an empty or non-positive price becomes "1". For example,
                // switching from free with "0.0" in the field gives "1". The listener is attached
                // before fillPptData checks a radio, so that first check already sets the row's
                // visibility.
                rgCost.setOnCheckedChangeListener((group, checkedId) -> {
                    if (cbFree.getId() == checkedId) {
                        etEditPptPrice.setEnabled(false);
                        llPptPrice.setVisibility(View.GONE);
                        tvPriceRemind.setVisibility(View.GONE);
                    } else if (cbPay.getId() == checkedId) {
                        etEditPptPrice.setEnabled(true);
                        if (TextUtils.isEmpty(etEditPptPrice.getText().toString()) || Double.valueOf(etEditPptPrice.getText().toString()) <= 0) {
                            etEditPptPrice.setText("1");
                        }
                        llPptPrice.setVisibility(View.VISIBLE);
                        tvPriceRemind.setVisibility(View.VISIBLE);
                    }
                });
            }
            // Stops the scrolling parent from taking touches while the finger is on the multi-line
            // introduction, so the text can scroll inside the field. On ACTION_UP the parent may
            // intercept again. Returning false leaves normal EditText handling in place.
            etEditPptIntroduction.setOnTouchListener((v, event) -> {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if ((MotionEvent.ACTION_UP == event.getAction())) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            });

            // In edit and correct modes an existing related meeting is shown as a chip and the
            // input row is hidden; only one meeting source is kept at a time. With no related
            // meeting, the chip row is hidden and the input row stays visible.
            if (TextUtils.isEmpty(pptBean.relatedMeeting)) {
                llLayout.setVisibility(View.GONE);
            } else {
                tvContent.setTextColor(getResources().getColor(R.color.color_1DA1F2));
                llLayout.setBackgroundResource(R.drawable.bg_colorffffff_stroke1da2fa_corner20);
                tvContent.setText(pptBean.relatedMeeting);
                llEditMeetingSources.setVisibility(View.GONE);
            }
        }


        // Each field gets the character filter before a length cap. Title, subtitle, author, job
        // and meeting source allow 20 characters, the introduction 500, and topic and enterprise
        // input 10.
        etEditPptTitle.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(20)});
        etEditPptSubtitle.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(20)});
        etEditAuthor.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(20)});
        etEditJob.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(20)});
        etEditPptIntroduction.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(500)});
        etTopic.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(10)});
        etMeetingSources.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(20)});
        etEnterprise.setFilters(new InputFilter[]{illegalCharFilter, new InputFilter.LengthFilter(10)});
    }

    private void fillPptData() {
        // Loads the bean's original cover. A later upload replaces the image through
        // onCoverUploaded.
        com.telnemex.pptdaka.mvp.model.image.ImageLoader2.loadImage(pptBean.cover, ivEditPptCover);
        etEditPptTitle.setText(pptBean.title);
        etEditPptSubtitle.setText(pptBean.subtitle);
        etEditPptIntroduction.setText(pptBean.unionIntroduction);
        // The price text is set before the radio check below. In mode 2, checking paid then sees a
        // price that is already filled and leaves it as it is.
        etEditPptPrice.setText(String.valueOf(pptBean.unionAmt));
        etEditAuthor.setText(pptBean.authorName);
        etEditJob.setText(pptBean.authorJob);
        tvPptName.setText(pptBean.fileName);
        // fileSize is divided by 1024 twice and formatted with two decimals in a US locale. That
        // text is parsed back to a Double, which drops trailing zeros: 1572864 gives 1.5, "1.50"
        // and then "1.5M". A size of 0 shows "未知" instead.
        if (pptBean.fileSize != 0) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("#.00", java.text.DecimalFormatSymbols.getInstance(java.util.Locale.US));
            double fileSize = pptBean.fileSize / 1024.0 / 1024.0;
            tvPptSize.setText(String.format("%sM", Double.valueOf(df.format(fileSize))));
        } else {
            tvPptSize.setText("未知");
        }
        tvEditPptUpdateTime.setText(String.format("%s上传", DateUtils.formatMinute(pptBean.handleTime)));
        // The cursor is moved to the end of the title only when the field is editable.
        if (pageType != 1) {
            etEditPptTitle.setSelection(etEditPptTitle.length());
        }
        // A zero or negative amount counts as free; any positive amount checks paid.
        if (pptBean.unionAmt <= 0) {
            cbFree.setChecked(true);
        } else {
            cbPay.setChecked(true);
        }
        etEditPptPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text is skipped, so the field can be cleared. Any text that can't be
                // parsed after DecimalInputFilter.limitDecimalInput has run returns early.
                if (!TextUtils.isEmpty(s.toString())) {
                    DecimalInputFilter.limitDecimalInput(etEditPptPrice, 3);
                    double price;
                    try {
                        price = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        // A lone "." has just been cleared by the filter above.
                        return;
                    }
                    // Clamps the price to 500. setText here runs this watcher again with "500";
                    // that value is not above 500, so the second pass stops. Typing "600" ends as
                    // "500" with the cursor after it.
                    if (price > 500)//价格不能超过500
                    {
                        etEditPptPrice.setText(String.valueOf(500));
                        etEditPptPrice.setSelection(String.valueOf(500).length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 设置话题列表和企业列表
     */
    private void setupRecyclerViews() {
        // Built differently by mode. View mode lists only the related topics, none of them
        // removable. The other modes merge the topics stored under "key_topic" with the related
        // ones.
        List<TopicBean> topicList = new ArrayList<>();
        //已关联的话题
        if (!TextUtils.isEmpty(pptBean.relatedTopics)) {
            String[] split = pptBean.relatedTopics.split(",");
            if (pageType == 1) {
                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        TopicBean topicBean = new TopicBean();
                        topicBean.topicName = s;
                        topicBean.isSelect = true;
                        topicBean.isClear = false;
                        topicList.add(topicBean);
                    }
                }
            } else {
                // Reads the locally stored topic list. The cast is unchecked, and a null result is
                // handled in the loop and the merge below.
                List<TopicBean> topicBeans = (List<TopicBean>) ObjectPrefs.getObject(getActivity(), "key_topic");
                int clearIndex = 0;
                // A related topic whose name matches a stored topic marks that stored entry as
                // selected. Any other name becomes a removable custom entry with topicId 9.
                // Example: stored [A, B, C] and related "B,X" give [A, B selected, C, X custom].
                // The stored topics are inserted ahead of the custom ones below.
                for (String s : split) {
                    if (!TextUtils.isEmpty(s)) {
                        boolean isCurrent = false;
                        if (topicBeans != null && topicBeans.size() > 0)
                            for (TopicBean topicBean : topicBeans) {
                                if (TextUtils.equals(s, topicBean.topicName)) {
                                    topicBean.isSelect = true;
                                    isCurrent = true;
                                }
                            }
                        if (!isCurrent) {
                            TopicBean topicBean = new TopicBean();
                            topicBean.topicName = s;
                            topicBean.topicId = 9;
                            topicBean.isSelect = true;
                            topicBean.isClear = true;
                            topicList.add(topicBean);
                            clearIndex += 1;
                        }
                    }
                }
                // Five removable custom topics is the limit at which the add row is hidden. The
                // add click and the clear listener enforce the same limit.
                if (clearIndex == 5) {
                    llEditTopic.setVisibility(View.GONE);
                }
                if (topicBeans != null) {
                    topicList.addAll(0, topicBeans);
                }
            }
        } else {
            // With no related topics, the stored topics are shown as they were loaded, whatever
            // the mode.
            List<TopicBean> topicBeans = (List<TopicBean>) ObjectPrefs.getObject(getActivity(), "key_topic");
            if (topicBeans != null && topicBeans.size() > 0) {
                topicList.addAll(topicBeans);
            }
        }
        topicAdapter = new TopicAdapter(topicList);
        rvTopic.setLayoutManager(new GridLayoutManager(this, 3));
        rvTopic.addItemDecoration(new GridSpacingDecoration(AppUtils.dp2px(10), 3));
        rvTopic.setFocusableInTouchMode(false);
        rvTopic.requestLayout();
        rvTopic.setAdapter(topicAdapter);
        // Selection toggling and removal are wired up only outside view mode. Removing a chip
        // shows the add row again, because the count is then below the limit.
        if (pageType != 1) {
            topicAdapter.setOnItemClickListener(this);
            topicAdapter.setClearListener(position -> {
                topicAdapter.remove(position);
                llEditTopic.setVisibility(View.VISIBLE);
            });
        }
        List<TopicBean> enterpriseList = new ArrayList<>();
        //已关联的企业或产品
        if (!TextUtils.isEmpty(pptBean.relatedProducts)) {
            // Every non-empty product name becomes a selected chip. It is removable except in view
            // mode.
            String[] split = pptBean.relatedProducts.split(",");
            for (String s : split) {
                if (!TextUtils.isEmpty(s)) {
                    TopicBean topicBean = new TopicBean();
                    topicBean.topicName = s;
                    topicBean.isSelect = true;
                    topicBean.isClear = pageType != 1;
                    enterpriseList.add(topicBean);
                }
            }
            // The enterprise add row is hidden when the split gives exactly five parts.
            if (split.length == 5) {
                llEditEnterprise.setVisibility(View.GONE);
            }
        }
        enterpriseAdapter = new TopicAdapter(enterpriseList);
        rvEnterprise.setLayoutManager(new GridLayoutManager(this, 3));
        rvEnterprise.addItemDecoration(new GridSpacingDecoration(AppUtils.dp2px(10), 3));
        rvEnterprise.setFocusableInTouchMode(false);
        rvEnterprise.requestLayout();
        rvEnterprise.setAdapter(enterpriseAdapter);
        // The clear listener is registered in every mode. Removing an entry brings back the add
        // row.
        enterpriseAdapter.setClearListener(position -> {
            enterpriseAdapter.remove(position);
            llEditEnterprise.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showLoading() {
        com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs.show(this, "请稍等...");
    }

    @Override
    public void hideLoading() {
        com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message makes checkNotNull throw before any snackbar is shown.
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
        // Fills the @BindView fields and connects onViewClicked. This runs after super.onCreate
        // returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_edit_ppt_save, R.id.iv_submit_topic, R.id.iv_submit_meeting_sources,
            R.id.iv_edit_ppt_cover, R.id.tv_edit_ppt_preview, R.id.iv_submit_enterprise,
            R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_submit_topic:
                // Rejects an empty topic, and any name already in the adapter by exact string
                // match, whether stored or custom. While checking, it counts removable entries. If
                // four exist before the add, this one makes five and the add row is hidden. The
                // new chip is selected and removable with topicId 9, and the input is cleared.
                if (!TextUtils.isEmpty(etTopic.getText().toString())) {
                    int clearIndex = 0;
                    for (TopicBean topicBean : topicAdapter.getData()) {
                        if (TextUtils.equals(etTopic.getText().toString(), topicBean.topicName)) {
                            showToast("话题已存在");
                            return;
                        }
                        if (topicBean.isClear) {
                            clearIndex += 1;
                        }
                    }
                    if (clearIndex == 4) {
                        llEditTopic.setVisibility(View.GONE);
                    }
                    TopicBean topicBean = new TopicBean();
                    topicBean.topicName = etTopic.getText().toString();
                    topicBean.isClear = true;
                    topicBean.isSelect = true;
                    topicBean.topicId = 9;
                    topicAdapter.addData(topicBean);
                    etTopic.setText("");
                }
                break;
            case R.id.iv_submit_meeting_sources:
                // Shows the typed text as the single meeting chip and hides the input row. The
                // save reads the meeting source from this chip's text, not from the input field.
                if (!TextUtils.isEmpty(etMeetingSources.getText().toString())) {
                    llLayout.setVisibility(View.VISIBLE);
                    llEditMeetingSources.setVisibility(View.GONE);
                    tvContent.setText(etMeetingSources.getText().toString());
                    tvContent.setTextColor(getResources().getColor(R.color.color_1DA1F2));
                }
                break;
            case R.id.iv_submit_enterprise:
                // Same rules as adding a topic: no empty or duplicate names, and the add row is
                // hidden once a fifth removable entry is added.
                if (!TextUtils.isEmpty(etEnterprise.getText().toString())) {
                    int clearIndex = 0;
                    for (TopicBean topicBean : enterpriseAdapter.getData()) {
                        if (TextUtils.equals(etEnterprise.getText().toString(), topicBean.topicName)) {
                            showToast("企业或产品已存在");
                            return;
                        }
                        if (topicBean.isClear) {
                            clearIndex += 1;
                        }
                    }
                    if (clearIndex == 4) {
                        llEditEnterprise.setVisibility(View.GONE);
                    }
                    TopicBean topicBean = new TopicBean();
                    topicBean.topicName = etEnterprise.getText().toString();
                    topicBean.isClear = true;
                    topicBean.isSelect = true;
                    topicBean.topicId = 9;
                    enterpriseAdapter.addData(topicBean);
                    etEnterprise.setText("");
                }
                break;
            case R.id.iv_clear:
                // Removes the meeting chip and empties both its text and the input. A save after
                // this sends an empty meeting source.
                llLayout.setVisibility(View.GONE);
                llEditMeetingSources.setVisibility(View.VISIBLE);
                etMeetingSources.setText("");
                tvContent.setText("");
                break;
            case R.id.iv_edit_ppt_cover:
                PopupManager popupManager = PopupManager.create(this);
                ArrayList<ImgPopwindowRyBean> imgPopwindowRyBeanArrayList = new ArrayList<>();
                ImgPopwindowRyBean imgPopwindowRyBean = new ImgPopwindowRyBean();
                imgPopwindowRyBean.item = "从相册选择";
                imgPopwindowRyBeanArrayList.add(imgPopwindowRyBean);
                ImgPopwindowRyBean imgPopwindowRyBean1 = new ImgPopwindowRyBean();
                imgPopwindowRyBean1.item = "拍摄照片";
                imgPopwindowRyBeanArrayList.add(imgPopwindowRyBean1);
                ImgPopwindowAdapter imgPopwindowAdapter = new ImgPopwindowAdapter(R.layout.img_popwindow_ry_item, imgPopwindowRyBeanArrayList, this);
                // Position 0 (album) uses selectMode 2 and every other position uses 1. The
                // request code 1002 is the one onActivityResult checks before uploading the chosen
                // image.
                popupManager.showImagePopup(this, parentLayout, "替换", imgPopwindowAdapter, (window, v, position) -> {
                    int selectMode = 1;
                    if (position == 0) {//从相册中选择
                        selectMode = 2;
                    }
                    PictureSelector.create(this, 1002)
                            .selectPicture(selectMode, true, 300, 300, 1, 1);
                });
                break;
            case R.id.tv_edit_ppt_preview:
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Joins the names of selected topics with commas and then drops the trailing
                    // comma: selected A and B give "A,B,", trimmed to "A,B". With nothing selected
                    // the string stays empty.
                    for (TopicBean topicBean : topicAdapter.getData()) {
                        if (topicBean.isSelect) {
                            stringBuilder.append(topicBean.topicName);
                            stringBuilder.append(",");
                        }
                    }
                    String topicBeanList = "";
                    if (!TextUtils.isEmpty(stringBuilder) && stringBuilder.length() > 0) {
                        topicBeanList = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    PptMessgeDatileBean pptMessgeDatileBean = new PptMessgeDatileBean();
                    pptMessgeDatileBean.customerId = 0;
                    pptMessgeDatileBean.pptId = pptBean.pptId;
                    pptMessgeDatileBean.title = etEditPptTitle.getText().toString();
                    pptMessgeDatileBean.subtitle = etEditPptSubtitle.getText().toString();
                    pptMessgeDatileBean.cover = coverUrl;
                    pptMessgeDatileBean.nickname = pptBean.nickname;
                    pptMessgeDatileBean.introduction = etEditPptIntroduction.getText().toString();
                    // An empty or non-numeric price throws NumberFormatException here. The catch
                    // below turns that into a toast. Unlike the save, this uses the field's value
                    // even when free is checked.
                    pptMessgeDatileBean.price = Double.valueOf(etEditPptPrice.getText().toString());
                    pptMessgeDatileBean.originalPrice = Double.valueOf(etEditPptPrice.getText().toString());
                    pptMessgeDatileBean.playCnt = pptBean.playCnt;
                    pptMessgeDatileBean.likeCnt = pptBean.likeCnt;
                    pptMessgeDatileBean.pageCnt = pptBean.pageCnt;
                    pptMessgeDatileBean.duration = pptBean.duration;
                    pptMessgeDatileBean.createTime = System.currentTimeMillis();
                    pptMessgeDatileBean.authorName = etEditAuthor.getText().toString();
                    pptMessgeDatileBean.photo = TelnemexApp.user.photo;
                    pptMessgeDatileBean.authorJob = etEditJob.getText().toString();
                    pptMessgeDatileBean.topics = topicBeanList;
                    pptMessgeDatileBean.isFine = pptBean.isFine;
                    pptMessgeDatileBean.isRemoved = 0;
                    // isFree is 1 only when the parsed price is exactly 0.0.
                    pptMessgeDatileBean.isFree = pptMessgeDatileBean.price != 0.0 ? 0 : 1;
                    pptMessgeDatileBean.isFollowed = 0;
                    pptMessgeDatileBean.isLiked = 0;
                    pptMessgeDatileBean.isBought = 0;
                    // The preview reads a PPTBean, so the edits go into a copy of the one being edited.
                    Parcel parcel = Parcel.obtain();
                    // Writing the bean and rewinding to position 0 lets createFromParcel read it
                    // back from the start, giving a separate PPTBean. Only the copy takes the
                    // edited title, cover, author, job, introduction, topics and price, so pptBean
                    // keeps its loaded values for the save.
                    pptBean.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    PPTBean previewBean = PPTBean.CREATOR.createFromParcel(parcel);
                    parcel.recycle();
                    previewBean.title = pptMessgeDatileBean.title;
                    previewBean.cover = pptMessgeDatileBean.cover;
                    previewBean.authorName = pptMessgeDatileBean.authorName;
                    previewBean.authorJob = pptMessgeDatileBean.authorJob;
                    previewBean.unionIntroduction = pptMessgeDatileBean.introduction;
                    previewBean.relatedTopics = pptMessgeDatileBean.topics;
                    previewBean.unionAmt = pptMessgeDatileBean.price;
                    PreviewPptActivity.start(this, previewBean);
                } catch (Exception e) {
                    // Any exception while building the preview only shows a toast, so the user
                    // stays on this screen.
                    showToast("预览失败，请检查输入内容");
                }

                break;
            case R.id.tv_edit_ppt_save:
                try {
                    // With paid checked, an empty or non-positive price stops the save with a
                    // toast. An unparsable price throws instead and reaches the catch at the end.
                    if (rgCost.getCheckedRadioButtonId() == cbPay.getId()) {
                        if (TextUtils.isEmpty(etEditPptPrice.getText().toString()) || Double.valueOf(etEditPptPrice.getText().toString()) <= 0) {
                            showToast("请输入收费金额");
                            return;
                        }
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilder1 = new StringBuilder();
                    // Collects selected topic names and, alongside them, topic ids. Ids stop being
                    // appended once the id text built so far contains the character "9". Example:
                    // selected ids 3, 9, 12 give "3,9," and 12 is left out.
                    for (TopicBean topicBean : topicAdapter.getData()) {
                        if (topicBean.isSelect) {
                            stringBuilder.append(topicBean.topicName);
                            stringBuilder.append(",");
                            if (!stringBuilder1.toString().contains("9")) {
                                stringBuilder1.append(topicBean.topicId);
                                stringBuilder1.append(",");
                            }
                        }
                    }
                    StringBuilder stringBuilder2 = new StringBuilder();
                    for (TopicBean topicBean : enterpriseAdapter.getData()) {
                        if (topicBean.isSelect) {
                            stringBuilder2.append(topicBean.topicName);
                            stringBuilder2.append(",");
                        }
                    }
                    // Each of the three joined strings has its trailing comma removed; an empty
                    // builder leaves an empty string.
                    String topicBeanList = "";
                    if (!TextUtils.isEmpty(stringBuilder) && stringBuilder.length() > 0) {
                        topicBeanList = stringBuilder.substring(0, stringBuilder.length() - 1);
                    }
                    String topicBeanIdList = "";
                    if (!TextUtils.isEmpty(stringBuilder1) && stringBuilder1.length() > 0) {
                        topicBeanIdList = stringBuilder1.substring(0, stringBuilder1.length() - 1);
                    }
                    String enterpriseStr = "";
                    if (!TextUtils.isEmpty(stringBuilder2) && stringBuilder2.length() > 0) {
                        enterpriseStr = stringBuilder2.substring(0, stringBuilder2.length() - 1);
                    }
                    // A free PPT is saved with price "0", whatever text the price field holds.
                    String priceStr = "0";
                    if (rgCost.getCheckedRadioButtonId() == cbPay.getId()) {
                        priceStr = etEditPptPrice.getText().toString();
                    }
                    // The presenter gets the original bean, the current cover URL, the field
                    // texts, the unionId as a string, the joined topic names and ids, the meeting
                    // chip text and the joined enterprise names.
                    mPresenter.updatePPT(pptBean, coverUrl, etEditPptIntroduction.getText().toString(),
                            priceStr, etEditPptTitle.getText().toString(), etEditPptSubtitle.getText().toString(),
                            pptBean.unionId + "", etEditAuthor.getText().toString(), etEditJob.getText().toString(),
                            topicBeanList, topicBeanIdList, tvContent.getText().toString(), enterpriseStr);
                } catch (Exception e) {
                    // Any failure while building or sending the update is printed and reported
                    // with a toast about the price amount.
                    e.printStackTrace();
                    showToast("请输入正确的收费金额");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns here before the result code is checked.
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002) {
                // The chosen image's path is read from "image_Path" and handed to the presenter
                // for upload. The new URL comes back through onCoverUploaded.
                String imagePath = data.getStringExtra("image_Path");
                mPresenter.uploadCover(imagePath);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checks only on ACTION_DOWN, and always passes the event to super so the tap still
        // reaches its target after the keyboard is hidden.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isShouldHideKeyboard(getCurrentFocus(), event)) {
                KeyboardUtils.hideSoftInput(EditPPTActivity.this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 判断点击事件是否在EdiText之外
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // Returns true only when an EditText has focus and the touch lies outside its bounds in
        // the window. The comparisons are strict, so a touch exactly on an edge counts as outside.
        // A null focus or a focused view that is not an EditText returns false.
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void onCoverUploaded(OSSCallbackBean imageCallbackBean) {
        // Replaces the cover URL that later previews and saves send, then shows the new image.
        coverUrl = imageCallbackBean.imageUrl;
        com.telnemex.pptdaka.mvp.model.image.ImageLoader2.loadImage(coverUrl, ivEditPptCover);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Flips the tapped topic's selection. Only selected topics go into the preview and save
        // strings. This listener is attached only outside view mode.
        TopicBean data = (TopicBean) adapter.getData().get(position);
        data.isSelect = !data.isSelect;
        adapter.notifyItemChanged(position);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Drops a whole inserted chunk if it contains any character outside ASCII letters, digits,
     * underscore and the CJK range U+4E00 to U+9FA5. Returning "" discards it and null keeps it.
     * Pasting "ab c" inserts nothing, because of the space. It runs before the LengthFilter in
     * each field's filter array.
     */
    InputFilter illegalCharFilter = new InputFilter() {
        // 定义特殊字符的正则表达式
        Pattern illegalCharPattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source,
                                   int start, int end, Spanned dest, int dstart, int dend) {
            if (illegalCharPattern.matcher(source).find()) {
                return "";
            }
            return null;
        }
    };

}
