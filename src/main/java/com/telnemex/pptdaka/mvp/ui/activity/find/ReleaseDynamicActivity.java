/*
 * Lets a user compose and publish a post made of text plus at most one kind of attachment:
 * uploaded images, a shared course card, a trimmed video or a recorded voice clip. The mediaType
 * field records which attachment is active, and every attachment button acts only while it is
 * plain text or already that same type, so attachments never mix. Picker screens report back
 * through onActivityResult, image uploads come back through onOssUploadCallback into the grid
 * list, and the navigation bar's right button sends the post to the presenter according to
 * mediaType. For video, onUploadStart builds thumbnails and dimensions that showLoading3 later
 * hands to the presenter, and showUploadResult closes the screen once publishing finishes.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ReleaseDynamicComponent;
import com.telnemex.pptdaka.di.module.ReleaseDynamicModule;
import com.telnemex.pptdaka.common.utils.file.FileCache;
import com.telnemex.pptdaka.common.utils.file.ImageCache;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.AudioRecorder;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils2;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.dialog.SelectDialog;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.utils.view.PopupManager;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.VideoView;
import com.telnemex.pptdaka.common.widget.VisualizerView;
import com.telnemex.pptdaka.mvp.adapter.EditionAdapter;
import com.telnemex.pptdaka.mvp.adapter.ImgPopwindowAdapter;
import com.telnemex.pptdaka.mvp.contract.VideoUploadContract;
import com.telnemex.pptdaka.mvp.model.bean.DynamicListBean;
import com.telnemex.pptdaka.mvp.model.bean.OSSCallbackBean;
import com.telnemex.pptdaka.mvp.model.bean.main.EditionDataBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ImgPopwindowRyBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.ReleaseDynamicPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.ui.fragment.study.MyLikeFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the grid adapter's click listener, the navigation bar's click listener and the view
 * side of the upload contract, so the presenter calls back into this activity for upload progress
 * and results.
 */
public class ReleaseDynamicActivity extends BaseActivity<ReleaseDynamicPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, TopNavigationLayout.OnNavigationClickListener, VideoUploadContract.View2 {
    /**
     * Image grid, shown once an image upload returns and hidden again when its last item is
     * removed.
     */
    @BindView(R.id.ry_release_dynamic_picture)
    RecyclerView mMyShareRl;
    @BindView(R.id.parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.dunamic_et)
    EditText mDunamicEt;
    @BindView(R.id.title)
    TopNavigationLayout mTitle;
    private EditionAdapter adapter;
    /**
     * Backing list shared with the grid adapter; its size drives the 8-image limit, and its imgUrl
     * values are joined into the published image list.
     */
    private ArrayList<EditionDataBean> editionDatas;
    private PopupManager popupHelper;
    //用来记录发帖类型,0-所有布局都隐藏,1-图片布局显示,2-可编辑PPT显示,3-视频布局显示,4-音频布局显示
    private int mediaType;
    //视频文件路径
    private String mediaPath;
    /**
     * Set by onUploadStart from the first thumbnail bitmap, or 0 when no thumbnail could be
     * produced.
     */
    private int videoWidth;
    private int videoHeight;
    /**
     * Cached thumbnail path for the video, produced in onUploadStart and passed on in
     * showLoading3.
     */
    private String thumbnailPath;
    /**
     * URL of the most recently uploaded image; at publish time it is the image whose pixel size is
     * measured.
     */
    private String imageUrl;
    /**
     * Grid position that the next uploaded image replaces, or -1 to append.
     */
    private int replacePosition = -1;

    /**
     * Extra keys; startWithType writes the union type under unionTypeKey.
     */
    private static String unionTypeKey = "unionType";
    private static String actionTypeKey = "actionType";
    private static String shareBeanKey = "share_bean";

    /**
     * Opens the screen only when both the login check and the user-info check pass; otherwise it
     * returns without starting anything.
     */
    public static void startWithType(Context context, int unionType) {
        if (!LoginUtils.checkLogin(context)) {
            return;
        }
        if (!LoginUtils.checkUserInfo(context)) {
            return;
        }
        Intent intent = new Intent(context, ReleaseDynamicActivity.class);
        intent.putExtra(unionTypeKey, unionType);
        context.startActivity(intent);
    }

    /**
     * Puts the course under the "data" extra, which initData reads back to pre-fill the course
     * card.
     */
    public static void startWithPpt(Context context, PPTBean bean) {
        if (!LoginUtils.checkLogin(context)) {
            return;
        }
        if (!LoginUtils.checkUserInfo(context)) {
            return;
        }
        Intent intent = new Intent(context, ReleaseDynamicActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_start_record)
    Button ivStartRecord;
    @BindView(R.id.visual_view)
    VisualizerView visualView;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.rl_voice_operation)
    RelativeLayout rlVoiceOperation;
    /**
     * Created lazily on the first granted record press; a non-empty file path on it means a kept
     * recording exists.
     */
    private AudioRecorder audioRecorder;
    @BindView(R.id.tv_word_number)
    TextView tvWordNumber;

    private PPTBean pptBean;
    @BindView(R.id.ll_ppt)
    LinearLayout llPpt;
    @BindView(R.id.iv_ppt)
    ImageView ivPpt;
    @BindView(R.id.ll_ppt_info)
    LinearLayout llPptInfo;
    @BindView(R.id.iv_ppt_img)
    ImageView ivPptImg;
    @BindView(R.id.tv_ppt_title)
    TextView tvPptTitle;
    @BindView(R.id.tv_ppt_subtitle)
    TextView tvPptSubtitle;
    @BindView(R.id.tv_study_rate)
    TextView tvStudyRate;
    @BindView(R.id.iv_delete_ppt)
    ImageView ivDeletePpt;
    @BindView(R.id.ll_dynamic_ppt)
    LinearLayout llDynamicPpt;
    @BindView(R.id.tv_play_number)
    TextView tvPlayNumber;
    @BindView(R.id.iv_off_shelf)
    ImageView ivOffShelf;
    @BindView(R.id.tv_boutique)
    TextView tvBoutique;
    @BindView(R.id.tv_ppt_author)
    TextView tvPptAuthor;
    @BindView(R.id.iv_delete_voice)
    ImageView ivDeleteVoice;
    @BindView(R.id.iv_release_dynamic_voice_play)
    ImageView ivReleaseDynamicVoicePlay;
    @BindView(R.id.tv_release_dynamic_voice_time)
    TextView tvReleaseDynamicVoiceTime;
    @BindView(R.id.ll_audition)
    LinearLayout llAudition;
    @BindView(R.id.ll_release_dynamic_voice)
    LinearLayout llReleaseDynamicVoice;
    @BindView(R.id.activity_release_dynamic_video_thumb)
    VideoView videoView;
    @BindView(R.id.release_dynamic_video_play)
    ImageView mImgPlayIcon;
    @BindView(R.id.activity_release_dynamic_video_delete)
    ImageView mActivityPublishDynamicVideoDelete;
    @BindView(R.id.activity_release_dynamic_video)
    RelativeLayout mActivityPublishDynamicVideo;
    @BindView(R.id.tv_video_quality)
    TextView tvVideoQuality;
    @BindView(R.id.ll_view)
    LinearLayout llView;

    /**
     * Builds the dependency component that injects this activity, which supplies mPresenter for
     * the later calls.
     */
    @Override
    public void setupActivityComponent(AppComponent component) {
        ReleaseDynamicComponent.builder()
                .appComponent(component)
                .releaseDynamicModule(new ReleaseDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_release_dynamic;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Listeners and the adapter are set up before the upload client and course card, because
        // fillPptInfo and later callbacks touch the bound views and the grid list.
        initListeners();
        initAdapter();
        // 初始化上传客户端
        mPresenter.initUploadClient();

        // A course passed by startWithPpt switches the post to course sharing straight away
        // through fillPptInfo.
        pptBean = getIntent().getParcelableExtra("data");
        if (pptBean != null) {
            fillPptInfo();
        }
        // Posts the keyboard request with a 100 ms delay instead of calling it directly, so it
        // runs after the current layout pass has finished.
        mDunamicEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils2.showSoftInput(mDunamicEt);
            }
        }, 100);
    }

    /**
     * Drops the chosen video: the player is released, the path is emptied and the post falls back
     * to plain text, which unlocks the other attachment buttons.
     */
    public void clearVideo() {
        mediaType = DynamicListBean.DYNAMIC_TEXT;
        if (videoView != null) {
            videoView.release();
        }
        mediaPath = "";
        mActivityPublishDynamicVideo.setVisibility(View.GONE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        //初始化导航栏
        mTitle.setTitle(getString(R.string.add_dynamic));
        mTitle.setOnClickLiftBtn(this);
        mTitle.setMoreButton(getString(R.string.dynamic_add), R.color.white, getResources().getDrawable(R.drawable.bg_color1da1f2_corner5));
        mTitle.setMoreBtn(this);
        // Tapping the editor while the voice panel is open hides the panel and returns the window
        // to resize mode, so the keyboard resizes the layout again.
        mDunamicEt.setOnClickListener(view -> {
            if (rlVoiceOperation.getVisibility() == View.VISIBLE) {
                rlVoiceOperation.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // The counter shows the current length over 150 and is refreshed after every edit, e.g. 12
        // characters show "12/150".
        final int etMaxNum = 150;
        tvWordNumber.setText(String.format("0/%d", etMaxNum));
        mDunamicEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                tvWordNumber.setText(String.format("%d/%d", length, etMaxNum));
            }
        });
        // Press and hold to record: ACTION_DOWN asks for the audio permission and starts
        // recording, ACTION_UP stops it. Returning true consumes ACTION_DOWN, which is what lets
        // this listener receive the matching ACTION_UP.
        ivStartRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    PermissionUtil.recordAudio(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            initRecorder();
                            // Recording starts only when no clip is kept; while one exists a new
                            // press does nothing until clearVoice empties the path.
                            if (TextUtils.isEmpty(audioRecorder.getFilePath())) {
                                audioRecorder.start();
                                showToast("开始录音");
                            }
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, new RxPermissions(getActivity()), mPresenter.errorHandler);
                    break;
                case MotionEvent.ACTION_UP:
                    // A release can arrive before the permission result, when the recorder has not
                    // been created yet, hence the null check.
                    if (audioRecorder != null) {
                        audioRecorder.stop();
                    }
                    break;
            }
            return true;
        });
    }


    private void initAdapter() {
        // Four columns per row, so the 8-image limit fills at most two rows.
        mMyShareRl.setLayoutManager(new GridLayoutManager(this, 4));
        editionDatas = new ArrayList<>();
        // The adapter holds the same list object, so onOssUploadCallback edits editionDatas
        // directly and then refreshes the adapter.
        adapter = new EditionAdapter(R.layout.telnemex_entry_ry_item, editionDatas, this);
        mMyShareRl.setAdapter(adapter);
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) this);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) this);
    }

    /**
     * Creates the recorder once, writing into the app's audio directory; later presses reuse the
     * same instance and listener.
     */
    private void initRecorder() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder(FileCache.getAudioDir(this));
            audioRecorder.setListener(new AudioRecorder.RecordListener() {
                @Override
                public void onAmplitude(double amplitude, long duration) {
                    // Amplitude is cut to an int for the visualizer, and the duration in
                    // milliseconds becomes whole seconds for the timer label.
                    visualView.setAmplitude((new Double(amplitude)).intValue());
                    tvVoiceTime.setText(DateUtils.formatMinuteSecondQuote(duration / 1000));
                }

                @Override
                public void onRecordFinished(String filePath, long duration) {
                    visualView.setAmplitude(0);
                    // Clips under 3000 ms are thrown away through clearVoice, which deletes the
                    // file; e.g. a 2500 ms clip shows the toast and leaves the post as text.
                    if (duration < 3000) {
                        showToast("至少录制3秒");
                        clearVoice();
                    } else {
                        showToast("结束录音");
                        visualView.setAmplitude(0);
                        // A kept clip shows the playback row and switches the post to voice, which
                        // locks out the other attachment buttons.
                        llReleaseDynamicVoice.setVisibility(View.VISIBLE);
                        tvReleaseDynamicVoiceTime.setText(DateUtils.formatMinuteSecondQuote(duration / 1000));
                        //录音完成后设置音频上传的参数
                        mediaType = DynamicListBean.DYNAMIC_VOICE;
                    }
                }
            });
        }
    }


    @Override
    public void showLoading() {
        LoadingDialogs.show(this, "请稍等...", false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before showing it in a snackbar.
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


    /**
     * Only the clear button inside an item is handled; it removes that image at once.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int positon) {
        switch (view.getId()) {
            case R.id.act_real_name_idcard_front_clear:
                adapter.remove(positon);
                //隐藏图片布局和重置多媒体类型
                if (adapter.getData().size() == 0) {
                    mediaType = DynamicListBean.DYNAMIC_TEXT;
                    mMyShareRl.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The left button closes the screen; the right button publishes according to mediaType.
     */
    @Override
    public void onClickLisener(View v) {
        String content;
        switch (v.getId()) {
            case R.id.top_navigation_lift:
                finish();
                break;
            case R.id.top_navigation_more:
                content = mDunamicEt.getText().toString();
                // Joins the non-empty image URLs with commas, e.g. entries "a" and "b" give "a,b";
                // with no images the result is an empty string.
                String imageUrls = null;
                if (editionDatas.size() == 0) {
                    imageUrls = "";
                } else {
                    for (int i = 0; i < editionDatas.size(); i++) {
                        if (!TextUtils.isEmpty(editionDatas.get(i).imgUrl)) {
                            if (i == 0) {
                                imageUrls = editionDatas.get(i).imgUrl;
                            } else {
                                imageUrls += "," + editionDatas.get(i).imgUrl;
                            }
                        }
                    }
                }
                // The video branch runs prepareVideo on a new thread with the text and the
                // player's duration; the loading dialog stays until the presenter reports back.
                if (mediaType == DynamicListBean.DYNAMIC_VIDEO) { // 视频
                    LoadingDialogs.show(this, "上传中...");
                    new Thread(() -> {
                        mPresenter.prepareVideo(mediaPath, content, videoView.getDuration());
                    }).start();
                } else if (mediaType == DynamicListBean.DYNAMIC_VOICE) { // 发语音
                    // Voice needs a kept recording; playback is stopped first and the duration
                    // goes in whole seconds, e.g. 12400 ms becomes 12.
                    if (audioRecorder != null && !TextUtils.isEmpty(audioRecorder.getFilePath())) {
                        releasePlayer();
                        //调用上传接口
                        mPresenter.uploadFile(audioRecorder.getFilePath(), 8, (audioRecorder.getDuration()) / 1000, content);
                    } else {
                        showToast("语音失效，请重新录制");
                        clearVoice();
                        return;
                    }
                } else if (mediaType == DynamicListBean.DYNAMIC_PPT) {
                    // Course sharing sends the course id with the text; without a course nothing
                    // is sent.
                    if (pptBean != null) {
                        mPresenter.submitContentAction(content, mediaType, pptBean.pptId);
                    }
                } else {
                    // Text and picture posts: with neither text nor images the user is asked for
                    // content, text alone is sent as a text post with zero size, and any images
                    // make it a picture post.
                    if (TextUtils.isEmpty(content) && TextUtils.isEmpty(imageUrls)) {
                        showMessage("请输入动态内容！");
                        return;
                    }
                    if (!TextUtils.isEmpty(content) && TextUtils.isEmpty(imageUrls)) {
                        mPresenter.publishDynamicRequest(DynamicListBean.DYNAMIC_TEXT, 0, 0, content, null);
                    } else if (!TextUtils.isEmpty(imageUrls)) {
                        // One-element arrays let the Glide callback record the size that it then
                        // sends with the request.
                        final int[] width = new int[1];
                        final int[] height = new int[1];
                        final String urls = imageUrls;
                        // The last uploaded image is loaded only to read its pixel size, and the
                        // request is sent from the callback. On a failed load the request still
                        // goes out, with the array defaults 0 and 0 as size.
                        Glide.with(this).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                applyBitmapSize(resource, transition);
                            }

                            public void applyBitmapSize(Bitmap resource, Transition<? super Bitmap> transition) {
                                width[0] = resource.getWidth();
                                height[0] = resource.getHeight();
                                mPresenter.publishDynamicRequest(DynamicListBean.DYNAMIC_PICTURE, width[0], height[0], content, urls);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                mPresenter.publishDynamicRequest(DynamicListBean.DYNAMIC_PICTURE, width[0], height[0], content, urls);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Results without data, or not RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1002 is the image picker started from the picture dialog or the
                // grid popup; the chosen file is uploaded and the result comes back in
                // onOssUploadCallback.
                case 1002://插入图片,调用图片上传接口得到url
                    mediaType = DynamicListBean.DYNAMIC_PICTURE;
                    String filePath = data.getStringExtra("image_Path");
                    //调oss接口
                    mPresenter.uploadFile(filePath, 1, 0, "");
                    break;
                // Request code 2001 carries a video result, handled by handleCropResult.
                case 2001:
                    mediaType = DynamicListBean.DYNAMIC_VIDEO;
                    //设置视频view并展示
                    handleCropResult(data);
                    break;
                // Request code 100 is the course picker opened from the course button; a returned
                // course replaces any earlier one.
                case 100://选择PPT返回
                    //获取选中的PPT信息
                    pptBean = data.getParcelableExtra("data");
                    if (pptBean != null) {
                        fillPptInfo();
                    }
                    break;
            }
        }
    }

    //处理裁剪后的结果
    private void handleCropResult(Intent data) {
        int result = data.getIntExtra("result_type", 0);
        if (result == 4001) {
            // 获取裁剪后的视频路径
            mediaPath = data.getStringExtra("crop_path");
        } else if (result == 4002) {// 获取压缩后的视频路径
            mediaPath = data.getStringExtra("output_path");
        }
        mMyShareRl.setVisibility(View.GONE);
        mActivityPublishDynamicVideo.setVisibility(View.VISIBLE);
        setupVideoPlayer();
    }

    //设置视频播放器
    private void setupVideoPlayer() {
        mImgPlayIcon.setVisibility(View.GONE);
        Uri uri = Uri.parse(mediaPath);
        try {
            videoView.setDataSource(this, uri, mediaPath);
            videoView.setVolume(0, 0);
            videoView.setLooping(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        videoView.prepare(mediaPlayer -> {
                    videoView.togglePlayback();
                }, mediaPlayer -> {

                }, (mediaPlayer, i, i1) -> {
                    return false;
                }
        );
    }

    /**
     * Fills the course card and sets the post type to course sharing, which blocks the other
     * attachment buttons until the card is deleted.
     */
    private void fillPptInfo() {
        if (pptBean == null) return;
        mediaType = DynamicListBean.DYNAMIC_PPT;//发帖类型为分享课程
        llDynamicPpt.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(pptBean.cover, ivPptImg);
        // Titles with offerType 1 or 2 get a tag span built by AppUtils; any other value shows the
        // plain title.
        if (pptBean.offerType == 1 || pptBean.offerType == 2) {
            tvPptTitle.setText(AppUtils.createFreeTagSpan(this, pptBean.title, pptBean.offerType));
        } else {
            tvPptTitle.setText(pptBean.title);
        }
        tvBoutique.setVisibility(pptBean.isFine == 1 ? View.VISIBLE : View.GONE);
        String rgb = "1da1f2";
        // Builds the author line as HTML: the name in bold, two non-breaking spaces, then the job
        // title, both in the same color.
        tvPptAuthor.setText(Html.fromHtml(String.format("<strong><font color='#" + rgb + "'>%s</font></strong>&nbsp&nbsp"
                + "<font color='#" + rgb + "'>%s</font>", pptBean.authorName, pptBean.authorJob)));
        // Shows the item count with 页 when type is 0 and 节 otherwise, then the formatted duration,
        // falling back to durationCount when duration is 0.
        tvStudyRate.setText(pptBean.curriculumNum + (pptBean.type == 0 ? "页" : "节") + "  " + DateUtils.formatMinutes(pptBean.duration != 0 ? pptBean.duration : pptBean.durationCount));
        tvPlayNumber.setText("" + pptBean.playCnt);
        llPptInfo.setBackgroundResource(R.color.color_F7F7F7);
        // A removed course (isRemoved == 1) hides the play count and shows the off-shelf marker
        // instead.
        tvPlayNumber.setVisibility(pptBean.isRemoved == 1 ? View.GONE : View.VISIBLE);
        ivOffShelf.setVisibility(pptBean.isRemoved == 1 ? View.VISIBLE : View.GONE);
    }


    /**
     * Tapping a grid image opens a popup to pick a replacement from the album, take a new photo,
     * or delete the image.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        popupHelper = PopupManager.create(this);
        ArrayList<ImgPopwindowRyBean> list = new ArrayList<>();
        ImgPopwindowRyBean bean = new ImgPopwindowRyBean();
        bean.item = "从相册选择";
        list.add(bean);
        bean = new ImgPopwindowRyBean();
        bean.item = "拍摄照片";
        list.add(bean);
        bean = new ImgPopwindowRyBean();
        bean.item = "删除图片";
        list.add(bean);
        ImgPopwindowAdapter imgPopwindowAdapter = new ImgPopwindowAdapter(R.layout.img_popwindow_ry_item, list, this);
        popupHelper.showImagePopup(ReleaseDynamicActivity.this, mParentLayout, "替换或删除", imgPopwindowAdapter, (popupWindow, view1, i) -> {
            switch (i) {
                case 0:
                    // The 8-image check also applies to replacing, so with 8 images neither
                    // replacement option opens the picker.
                    if (editionDatas.size() >= 8) {
                        showToast("最多选择8张照片");
                        return;
                    }
                    // Storing the tapped position makes the next finished upload replace that item
                    // instead of appending.
                    replacePosition = position;
                    PictureSelector.create(ReleaseDynamicActivity.this, 1002)
                            .selectPicture(2, false, 300, 300, 1, 1);
                    break;
                case 1:
                    if (editionDatas.size() >= 8) {
                        showToast("最多选择8张照片");
                        return;
                    }
                    replacePosition = position;
                    PictureSelector.create(ReleaseDynamicActivity.this, 1002)
                            .selectPicture(1, false, 300, 300, 1, 1);
                    break;
                case 2:
                    adapter.remove(position);
                    //隐藏图片布局和重置多媒体类型
                    if (adapter.getData().size() == 0) {
                        mediaType = DynamicListBean.DYNAMIC_TEXT;
                        mMyShareRl.setVisibility(View.GONE);
                    }
                    break;
            }
        });
    }

    //刷新数据
    @Override
    public void onOssUploadCallback(OSSCallbackBean data) {
        // Each finished image upload appends one grid entry, or replaces the tapped one, and makes
        // that image's URL the one used for size lookup.
        mediaType = DynamicListBean.DYNAMIC_PICTURE;
        mMyShareRl.setVisibility(View.VISIBLE);
        EditionDataBean bean = new EditionDataBean();
        bean.imgUrl = data.imageUrl;
        // An in-range replacePosition replaces that item, anything else appends; e.g. with 3
        // items, 1 replaces the second one and -1 adds a fourth.
        if (replacePosition >= 0 && replacePosition < editionDatas.size()) {
            editionDatas.set(replacePosition, bean);
        } else {
            editionDatas.add(bean);
        }
        // Reset so that an upload which did not come from the popup appends.
        replacePosition = -1;
        // Passes the same list back so the grid redraws with the new entry.
        adapter.setNewData(editionDatas);
        imageUrl = data.imageUrl;
    }

    // 上传结果返回后关闭页面
    @Override
    public void showUploadResult(Object result) {
        // A finished publish closes the screen.
        killMyself();
    }

    @Override
    public void showLoading3() {
        // Sends whatever onUploadStart last produced; note that the height goes before the width.
        // Before any onUploadStart it sends an empty list and zero sizes.
        mPresenter.setUploadParams(thumbPaths, videoHeight, videoWidth, thumbnailPath);
    }

    /**
     * Replaced with a fresh list at the start of each onUploadStart call.
     */
    private List<String> thumbPaths = new ArrayList<>();

    /**
     * Samples up to 10 frames at even steps of the duration in milliseconds; getFrameAtTime takes
     * microseconds, hence the factor 1000. E.g. 25000 ms gives step 2500 and frames at 2500, 5000,
     * up to 25000.
     */
    @Override
    public void onUploadStart() {
        File file = new File(mediaPath);
        thumbPaths = new ArrayList<>();
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(mediaPath);
            int length = Integer.valueOf(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            List<Bitmap> bitmaps = new ArrayList<>();
            int step = length / 10;
            // Cached thumbnail that is sent alongside the sampled frames.
            thumbnailPath = ImageCache.saveBitmapToCache(mediaPath, this);
            for (int time = step; time <= length; time += step) {
                Bitmap bm = media.getFrameAtTime(time * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (bm != null) {
                    // Landscape frames are turned 90 degrees so the stored images are portrait.
                    if (bm.getWidth() > bm.getHeight()) {
                        bm = BitmapUtils.rotateBitmap(bm, 90);
                    }
                    // Each frame becomes a JPEG at quality 80, named by the current time in
                    // milliseconds; a failed write skips that frame.
                    String path = FileCache.getPicturesDir(this) + File.separator + new Date().getTime() + ".jpg";
                    try {
                        FileOutputStream out = new FileOutputStream(path);
                        bm.compress(Bitmap.CompressFormat.JPEG, 80, out);
                        Logger.logInfo("Picture Got");
                        thumbPaths.add(path);
                        bitmaps.add(bm);
                        out.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                media.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When no frame could be read, the cached thumbnail path is used three times and a
            // thumbnail bitmap, rotated the same way, only supplies the size.
            if (thumbPaths.size() == 0) {
                String thumb = ImageCache.saveBitmapToCache(mediaPath, this);
                Bitmap defaultBm = BitmapUtils.getVideoThumbnail(mediaPath, this);
                if (defaultBm != null) {
                    if (defaultBm.getWidth() > defaultBm.getHeight()) {
                        defaultBm = BitmapUtils.rotateBitmap(defaultBm, 90);
                    }
                    thumbPaths.add(thumb);
                    thumbPaths.add(thumb);
                    thumbPaths.add(thumb);
                    bitmaps.add(defaultBm);
                    bitmaps.add(defaultBm);
                    bitmaps.add(defaultBm);
                }
            }
            // The size comes from the first kept bitmap after any rotation; with no bitmap both
            // are 0.
            if (bitmaps.size() > 0) {
                videoWidth = bitmaps.get(0).getWidth();
                videoHeight = bitmaps.get(0).getHeight();
            } else {
                videoWidth = 0;
                videoHeight = 0;
            }
        } else {
            // A missing file shows a toast and leaves the size fields unchanged, with thumbPaths
            // now empty.
            Toast.makeText(this, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stops the video player, hides the keyboard, ends voice playback and its countdown, cancels
     * any recording in progress and releases the presenter's upload client.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.release();
        }
        KeyboardUtils.hideSoftInput(this);
        releasePlayer();
        if (audioRecorder != null) {
            audioRecorder.cancel();
        }
        if (mPresenter != null) {
            mPresenter.releaseUploadClient();
        }
    }

    /**
     * Each attachment button acts only while the post is plain text or already of its own type.
     */
    @OnClick({R.id.ll_audition, R.id.activity_release_dynamic_video_delete, R.id.iv_delete_ppt, R.id.iv_voice, R.id.iv_picture, R.id.iv_ppt,
            R.id.iv_video, R.id.iv_delete_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_release_dynamic_video_delete:
                clearVideo();
                break;
            case R.id.iv_video:
                if (mediaType == DynamicListBean.DYNAMIC_TEXT || mediaType == DynamicListBean.DYNAMIC_VIDEO) {
                    rlVoiceOperation.setVisibility(View.GONE);
                    // Video starts with a permission request through the presenter; the voice
                    // panel is hidden first.
                    mPresenter.requestRecordPermission();
                }
                break;
            case R.id.iv_picture:
                if (mediaType == DynamicListBean.DYNAMIC_TEXT || mediaType == DynamicListBean.DYNAMIC_PICTURE) {
                    // Adding is refused at 8 images; replacePosition is set to -1 so the upload
                    // appends.
                    if (editionDatas.size() >= 8) {
                        showToast("最多选择8张照片");
                        return;
                    }
                    rlVoiceOperation.setVisibility(View.GONE);
                    replacePosition = -1;
                    SelectDialog selectDialog = new SelectDialog(this, R.style.ActionSheetDialogStyle);
                    // Only the last three buttons are shown; the listener gets 1 for the shoot
                    // label and 2 for the album label, and any other index does nothing.
                    selectDialog.setButtonsVisible(false, true, true, true);
                    selectDialog.setButtonTexts("", "拍摄", "从相册选取", "取消");
                    selectDialog.setListener(i -> {
                        switch (i) {
                            case 1:
                                PictureSelector.create(ReleaseDynamicActivity.this, 1002)
                                        .selectPicture(1, false, 300, 300, 1, 1);
                                break;
                            case 2:
                                PictureSelector.create(ReleaseDynamicActivity.this, 1002)
                                        .selectPicture(2, false, 300, 300, 1, 1);
                                break;
                        }
                    });
                }
                break;
            case R.id.iv_ppt:
                if (mediaType == DynamicListBean.DYNAMIC_TEXT || mediaType == DynamicListBean.DYNAMIC_PPT) {
                    rlVoiceOperation.setVisibility(View.GONE);
                    Bundle bundle = new Bundle();
                    // Opens the liked-courses list in pick mode (FROM_KEY 1), whose result returns
                    // under request code 100.
                    bundle.putInt(MyLikeFragment.FROM_KEY, 1);
                    bundle.putString("title", "我喜欢的");
                    ContainerActivity.startForResult(this, MyLikeFragment.class.getName(), bundle, 100);
                }
                break;
            case R.id.iv_voice:
                if (mediaType == DynamicListBean.DYNAMIC_TEXT || mediaType == DynamicListBean.DYNAMIC_VOICE) {
                    // Cycles the voice panel: visible hides it with resize mode, invisible shows
                    // it with pan mode, gone shows it with pan mode.
                    if (rlVoiceOperation.getVisibility() == View.VISIBLE) {
                        rlVoiceOperation.setVisibility(View.GONE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    } else if (rlVoiceOperation.getVisibility() == View.INVISIBLE) {
                        rlVoiceOperation.setVisibility(View.VISIBLE);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlVoiceOperation.getLayoutParams();
                        // When the panel opens while the keyboard is up, its height is set to 200
                        // dp first.
                        if (KeyboardUtils2.isSoftInputShowing(this)) {
                            layoutParams.height = ArmsUtils.dip2px(this, 200);
                        }
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                        rlVoiceOperation.setVisibility(View.VISIBLE);
                    }
                    // The keyboard is hidden in every branch, so the panel and the keyboard are
                    // never both in use after a tap.
                    KeyboardUtils.hideSoftInput(this);
                }
                break;
            case R.id.iv_delete_ppt:
                // Deleting the course only resets the type and hides the card; pptBean keeps its
                // value but is sent only while the type is course sharing.
                mediaType = DynamicListBean.DYNAMIC_TEXT;
                llDynamicPpt.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_voice:
                clearVoice();
                break;
            case R.id.ll_audition:
                playVoice();
                break;
            default:
                break;
        }
    }

    /**
     * Stops playback, returns the post to plain text, deletes the recorded file and empties the
     * recorder path, which lets the record button start a new clip.
     */
    private void clearVoice() {
        releasePlayer();
        mediaType = DynamicListBean.DYNAMIC_TEXT;
        llReleaseDynamicVoice.setVisibility(View.GONE);
        tvVoiceTime.setText("");
        if (audioRecorder != null && !TextUtils.isEmpty(audioRecorder.getFilePath())) {//音频地址不为空
            File file = new File(audioRecorder.getFilePath());
            if (file.exists()) {//如果存在就删除,
                file.delete();
            }
            audioRecorder.setFilePath("");
        }
    }

    /**
     * At most one player exists at a time; releasePlayer stops and frees it and sets this field to
     * null.
     */
    private MediaPlayer mediaPlayer;
    private Disposable timerDisposable;

    //播放音频
    private void playVoice() {
        // Does nothing while already playing or when no clip is kept.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            return;
        }
        if (audioRecorder == null || TextUtils.isEmpty(audioRecorder.getFilePath())) {
            return;
        }
        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Playback, the elapsed-time countdown and the button animation all start once
            // asynchronous preparation has finished.
            mediaPlayer.setOnPreparedListener(mp -> {
                startVoiceCountdown(audioRecorder.getDuration() / 1000);
                mediaPlayer.start();
                ((AnimationDrawable) ivReleaseDynamicVoicePlay.getBackground()).start();//启动动画
            });
            // When playback ends the animation stops and is reset to its first frame.
            mediaPlayer.setOnCompletionListener(mp -> {
                ((AnimationDrawable) ivReleaseDynamicVoicePlay.getBackground()).stop();//停止动画
                ((AnimationDrawable) ivReleaseDynamicVoicePlay.getBackground()).selectDrawable(0);//设置第一帧
            });
            mediaPlayer.setDataSource(audioRecorder.getFilePath());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            e.printStackTrace();
        }
    }

    /**
     * Cancels the countdown first. stop throws IllegalStateException on a player that was never
     * prepared, so that case is caught before release.
     */
    public void releasePlayer() {
        cancelCountdown();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
        }
        mediaPlayer = null;
    }

    public void startVoiceCountdown(long duration) {
        // Emits 0, 1, 2 and so on once per second, taking duration + 1 values, so a 5 second clip
        // shows 0 to 5 seconds of elapsed time; results are delivered on the main thread.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(duration + 1)
                .compose(RxTransformers.ioToMainThread())
                .subscribe(aLong -> {
                    // Once the countdown has been disposed, the label falls back to the full clip
                    // length.
                    if (timerDisposable != null && !timerDisposable.isDisposed()) {
                        tvReleaseDynamicVoiceTime.setText(DateUtils.formatMinuteSecondQuote(aLong));
                    } else {
                        tvReleaseDynamicVoiceTime.setText(DateUtils.formatMinuteSecondQuote(duration));
                    }
                });
    }

    /**
     * Disposing stops the tick updates; the field is cleared so a later playback starts a fresh
     * countdown.
     */
    public void cancelCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Supplies this activity to RxPermissions when the record button asks for the audio
     * permission.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

}
