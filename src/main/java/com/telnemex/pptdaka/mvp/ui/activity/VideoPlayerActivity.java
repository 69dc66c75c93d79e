package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.jess.arms.di.component.AppComponent;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;

/**
 * Plays one video full screen, with the system playback controls, and closes when it ends. It
 * plays a video URL; a video given only by its id needs the Aliyun player, which this build lacks,
 * so the user is told it can't be played and the screen closes.
 */
public class VideoPlayerActivity extends BaseActivity {
    private static final String KEY_VIDEO_ID = "key_video_id";
    private static final String KEY_VIDEO_URL = "key_video_url";

    private VideoView videoView;

    public static void start(Context context, String videoId, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(KEY_VIDEO_ID, videoId);
        intent.putExtra(KEY_VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The view is built in initData.
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(KEY_VIDEO_URL);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(this, "暂不支持播放该视频");
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        videoView.setOnCompletionListener(mp -> finish());
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtils.showToast(this, "视频播放失败");
            finish();
            return true;
        });
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
