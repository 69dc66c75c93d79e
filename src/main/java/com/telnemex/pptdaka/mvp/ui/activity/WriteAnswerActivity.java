/*
 * Screen for writing a new answer to a question or editing an existing one, with up to nine
 * attached photos. One of the two static starters opens it, initData reads the extras, and
 * setupTitle and setupPhotos build the title, word counter, question text and photo grid. Picked
 * photos come back through onActivityResult, the presenter uploads them, and showUploadCallback
 * puts each returned URL at the front of the shared editions list. The publish button joins those
 * URLs and hands text and paths to the presenter, while onUploadComplete posts an event and closes
 * the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerWriteAnswerComponent;
import com.telnemex.pptdaka.di.module.WriteAnswerModule;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.EditionAdapter;
import com.telnemex.pptdaka.mvp.contract.OSSUploadContract;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.main.EditionDataBean;
import com.telnemex.pptdaka.mvp.model.bean.question.MyAnswerBean;
import com.telnemex.pptdaka.mvp.presenter.WriteAnswerPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.wildma.pictureselector.PictureSelector;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class WriteAnswerActivity extends BaseActivity<WriteAnswerPresenter> implements BaseQuickAdapter.OnItemChildClickListener, EditionAdapter.OnEditionActionListener, OSSUploadContract.View2 {

    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Question id from startWithQuestion; it is 0 when the screen opens for editing and is used
     * only when answer is null.
     */
    private int questionId;
    /**
     * Existing answer when editing; null selects new-answer mode for the title, the publish call
     * and the prefilled content.
     */
    private MyAnswerBean answer;
    private String question;
    /**
     * Photo slots behind the grid: uploaded images first, then one trailing entry that setupPhotos
     * adds with no imgUrl set.
     */
    private ArrayList<EditionDataBean> editions;
    private EditionAdapter adapter;

    /**
     * Opens in edit mode; initData reads the answer back with getSerializableExtra and casts it to
     * MyAnswerBean.
     */
    public static void startWithAnswer(Context context, MyAnswerBean answer) {
        Intent intent = new Intent(context, WriteAnswerActivity.class);
        intent.putExtra("data", answer);
        context.startActivity(intent);
    }

    /**
     * Opens in new-answer mode; question becomes the heading text and questionId is sent when
     * publishing.
     */
    public static void startWithQuestion(Context context, String question, int questionId) {
        Intent intent = new Intent(context, WriteAnswerActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("question", question);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWriteAnswerComponent
                .builder()
                .appComponent(appComponent)
                .writeAnswerModule(new WriteAnswerModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_write_answer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing extras fall back to 0 and null, which is how the two start modes are told apart.
        questionId = getIntent().getIntExtra("questionId", 0);
        answer = (MyAnswerBean) getIntent().getSerializableExtra("data");
        question = getIntent().getStringExtra("question");
        setupTitle();
    }

    private void setupTitle() {
        topTitle.setTitle(answer == null ? "写回答" : "修改回答");
        topTitle.setMoreButton(getString(R.string.dynamic_add), R.color.color_FF9800, null);
        topTitle.getmTopNavigationMore().getPaint().setFakeBoldText(true);
        topTitle.getmTopNavigationMore().setTextSize(16);
        topTitle.setMoreBtn(v -> {//发布
            // Publishing requires text, while photos are optional.
            if (TextUtils.isEmpty(etAnswer.getText().toString())) {
                showToast("请输入文字描述");
                return;
            }
            // Joins image URLs with commas: a.jpg and b.jpg build a.jpg,b.jpg, and the trailing
            // comma is cut off. Entries with a null or empty imgUrl add nothing, and if no URLs
            // remain, paths stays empty.
            String paths = "";
            if (editions != null) {
                StringBuilder sb = new StringBuilder();
                for (EditionDataBean dataBean : editions) {
                    if (!TextUtils.isEmpty(dataBean.imgUrl)) {
                        sb.append(dataBean.imgUrl).append(",");
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    paths = sb.substring(0, sb.toString().length() - 1);
                }
            }
            // Editing resends the stored question id and the answer id as a string, while a new
            // answer passes an empty answer id.
            if (answer != null) {
                mPresenter.publish(answer.questionId, etAnswer.getText().toString(), paths, answer.answerId + "");
            } else {
                mPresenter.publish(questionId, etAnswer.getText().toString(), paths, "");
            }
        });
        // The starting counter shows the length of the prefilled answer; 1000 is the display total
        // used here and in the watcher.
        tvWordNumber.setText(String.format("%d/%d", answer == null ? 0 : answer.answerContent.length(), 1000));
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Refreshes the counter after every edit, so 12 characters show 12/1000.
                int length = s.length();
                tvWordNumber.setText(String.format("%d/%d", length, 1000));
            }
        });
        // This runs after the watcher is attached, so setText also refreshes the counter. When
        // editing, the question text is taken from the answer before it is displayed.
        if (answer != null) {
            question = answer.questionContent;
            etAnswer.setText(answer.answerContent);
        }
        tvQuestion.setText(question);
        setupPhotos();
    }

    private void setupPhotos() {
        // Four photos per row.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        editions = new ArrayList<>();
        // Stored images are a comma-separated list, and each piece becomes one slot, so x,y gives
        // two slots.
        if (answer != null && !TextUtils.isEmpty(answer.answerImg)) {
            for (String img : answer.answerImg.split(",")) {
                EditionDataBean dataBean = new EditionDataBean();
                dataBean.imgUrl = img;
                editions.add(dataBean);
            }
        }
        // Trailing entry with no URL; it counts toward the size limit in onAddClick.
        editions.add(new EditionDataBean());
        adapter = new EditionAdapter(R.layout.telnemex_entry_ry_item, editions, this);
        rvPhoto.setAdapter(adapter);
        // The activity receives both the adapter's edition actions and child clicks such as the
        // clear button.
        adapter.setListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    /**
     * This screen shows no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing the snackbar.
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
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, and then nothing is uploaded.
        if (data == null) {
            return;
        }
        // 1002 matches the request code given to PictureSelector in onAddClick, and the picked
        // file path is handed to the presenter for upload.
        if (resultCode == RESULT_OK && requestCode == 1002) {
            String path = data.getStringExtra("image_Path");
            mPresenter.uploadFile(path, 4);
        }
    }

    @Override
    public void showUploadCallback(OSSCallbackBean callbackBean) {
        // Prepends the uploaded URL so the trailing entry stays last, then passes the same list
        // back to the adapter.
        EditionDataBean dataBean = new EditionDataBean();
        dataBean.imgUrl = callbackBean.imageUrl;
        editions.add(0, dataBean);
        adapter.setData(editions);
    }

    @Override
    public void onUploadComplete() {
        // Notifies subscribers of the release_answer tag before the screen closes.
        EventBus.getDefault().post(1, "release_answer");
        killMyself();
    }

    @Override
    public void onAddClick(int position) {
        // The list includes the trailing entry, so 9 photos plus that entry make 10 and block a
        // tenth photo.
        if (editions.size() >= 10) {
            showToast("最多选择9张照片");
            return;
        }
        // 选择 dialog
        SelectDialog dialog = new SelectDialog(WriteAnswerActivity.this, R.style.ActionSheetDialogStyle);
        // Hides the first button, leaving shoot, pick-from-album and cancel. Indexes 1 and 2 pass
        // modes 1 and 2 to PictureSelector, and the result arrives in onActivityResult under 1002.
        dialog.setButtonsVisible(false, true, true, true);
        dialog.setButtonTexts("", "拍摄", "从相册选取", "取消");
        dialog.setListener(index -> {
            switch (index) {
                case 0:
                    break;
                case 1:
                    PictureSelector.create(this, 1002)
                            .selectPicture(1, false, 300, 300, 1, 1);
                    break;
                case 2:
                    PictureSelector.create(this, 1002)
                            .selectPicture(2, false, 300, 300, 1, 1);
                    break;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only slots that have a URL go to the viewer, while position is the tapped adapter index.
        ArrayList<String> imgUrls = new ArrayList<>();
        for (EditionDataBean dataBean : editions) {
            if (!TextUtils.isEmpty(dataBean.imgUrl)) {
                imgUrls.add(dataBean.imgUrl);
            }
        }
        PhotoViewActivity.start(this, imgUrls, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the clear button on a photo removes that item from the adapter.
        if (view.getId() == R.id.act_real_name_idcard_front_clear) {
            this.adapter.remove(position);
        }
    }
}
