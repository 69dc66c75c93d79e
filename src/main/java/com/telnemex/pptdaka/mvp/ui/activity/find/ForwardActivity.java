/*
 * Screen that forwards a post: it reads the post from the "data" extra, prefills the input with a
 * forward line, previews the post being forwarded, and submits the text through the presenter. The
 * input is limited to 150 characters: the counter shows the current length and the commit click
 * rejects longer text. On success, showCommentResult bumps the post's counters, posts the updated
 * post on the EventBus tag "forward_success", and closes the screen.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerForwardComponent;
import com.telnemex.pptdaka.di.module.ForwardModule;
import com.telnemex.pptdaka.mvp.contract.CommentContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.ForwardPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import org.simple.eventbus.EventBus;

public class ForwardActivity extends BaseActivity<ForwardPresenter> implements TopNavigationLayout.OnNavigationClickListener, CommentContract.CommentView {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.et_rich)
    EditText etRich;
    @BindView(R.id.iv_forward_avatar)
    ImageView ivForwardAvatar;
    @BindView(R.id.tv_forward_content)
    TextView tvForwardContent;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_at)
    TextView tvAt;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.fl_forward_photo)
    FrameLayout flForwardPhoto;
    /**
     * Set from the intent in initData; it is null when the "data" extra is missing.
     */
    private DynamicListBean dynamicBean;

    /**
     * The bean goes in under "data" and is read back with getSerializableExtra, so it travels as a
     * Serializable.
     */
    public static void start(Context context, DynamicListBean bean) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerForwardComponent
                .builder()
                .initialize(appComponent)
                .forwardModule(new ForwardModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_forward;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        dynamicBean = (DynamicListBean) getIntent().getSerializableExtra("data");

        topTitle.setTitle("转发动态");
        topTitle.setOnClickLiftBtn(this);

        // Without a post, only the title and back button are set up; the input and the preview
        // stay empty.
        if (dynamicBean == null) {
            return;
        }

        setupInput();
        setupPreview();
    }


    private void setupInput() {
        // For nickname "Ann" and title "Hi", the input reads "//@Ann：Hi" and the counter shows
        // "9/150".
        etRich.setText(String.format("//@%s：%s", dynamicBean.nickname, dynamicBean.actionTitle));
        tvWordNumber.setText(etRich.getText().toString().length() + "/150");
        // Deferred 50 ms instead of run during initData; the cursor is moved to position 0 so
        // typing goes in front of the prefilled forward line, and then the keyboard opens.
        etRich.postDelayed(new Runnable() {
            @Override
            public void run() {
                etRich.setSelection(0);
                KeyboardUtils2.showSoftInput(etRich);
            }
        }, 50);
        etRich.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter on every edit without limiting the length; the commit click
                // enforces the 150 limit.
                int length = s.length();
                tvWordNumber.setText(length + "/150");
            }
        });
    }

    private void setupPreview() {
        // When the post is itself a forward, its flowAction is previewed, so the preview shows the
        // earlier post in the chain.
        DynamicListBean dynamic = dynamicBean;
        if (dynamicBean.flowAction != null) {
            dynamic = dynamicBean.flowAction;
        }
        if (!TextUtils.isEmpty(dynamic.actionPictures)) {
            // Without a video, only the first comma-separated picture is shown, so "a.jpg,b.jpg"
            // loads "a.jpg"; with a video, the whole picture string is loaded as one image and the
            // play icon is shown. The cover and photo fallbacks leave the play icon's visibility
            // unchanged.
            if (TextUtils.isEmpty(dynamic.videoId)) {
                ImageLoader2.loadImage(dynamic.actionPictures.split(",")[0], ivForwardAvatar);
                ivVideoPlay.setVisibility(View.GONE);
            } else {
                ImageLoader2.loadImage(dynamic.actionPictures, ivForwardAvatar);
                ivVideoPlay.setVisibility(View.VISIBLE);
            }
        } else if (!TextUtils.isEmpty(dynamic.pptCover)) {
            ImageLoader2.loadImage(dynamic.pptCover, ivForwardAvatar);
        } else {
            ImageLoader2.loadImage(dynamic.photo, ivForwardAvatar);
        }

        // Shows "@nickname", a line break, then the title of the post being previewed.
        tvForwardContent.setText("@" + dynamic.nickname + "\n" + dynamic.actionTitle);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }


    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showCommentResult(int type) {
        // Forwarding always increases flowCnt; type 1 also counts as a comment. Subscribers to
        // "forward_success" receive the updated bean under "dynamic" and the type under "type".
        dynamicBean.flowCnt++;
        if (type == 1) {
            dynamicBean.commentCnt++;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamic", dynamicBean);
        bundle.putInt("type", type);
        EventBus.getDefault().post(bundle, "forward_success");
        showToast("转发成功");
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The navigation bar's left button closes the screen.
     */
    @Override
    public void onClickLisener(View v) {
        killMyself();
    }


    /**
     * tv_at is routed here too, but the switch handles only tv_commit, so tapping tv_at does
     * nothing.
     */
    @OnClick({R.id.tv_commit, R.id.tv_at})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Empty text and text over 150 characters are each rejected with a toast.
                // Otherwise the presenter gets the post's actionId, the text, and 1 if the
                // checkbox is ticked or 0 if not.
                if (TextUtils.isEmpty(etRich.getText().toString())) {
                    showToast("请输入内容！");
                } else if (etRich.getText().toString().length() > 150) {
                    showToast("字数超过了150字");
                } else {
                    mPresenter.submitComment(dynamicBean.actionId, TextUtils.isEmpty(etRich.getText().toString()) ? "转发了" : etRich.getText().toString(), cbSelect.isChecked() ? 1 : 0);
                }
                break;
        }
    }

}
