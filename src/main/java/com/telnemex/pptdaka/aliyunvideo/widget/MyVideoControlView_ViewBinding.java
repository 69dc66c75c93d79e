/*
 * ButterKnife binding for the control bar. Its constructor looks up nine child views by id in the
 * given source view and assigns them to the control view's fields. unbind later sets all nine
 * fields back to null.
 */
package com.telnemex.pptdaka.aliyunvideo.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class MyVideoControlView_ViewBinding implements Unbinder {
    private MyVideoControlView target;

    @UiThread
    public MyVideoControlView_ViewBinding(MyVideoControlView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and its message names the quoted field.
        target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
        target.ivVideoControl = Utils.findRequiredViewAsType(source, R.id.iv_video_control, "field 'ivVideoControl'", ImageView.class);
        target.ivVideoTag = Utils.findRequiredViewAsType(source, R.id.iv_video_tag, "field 'ivVideoTag'", ImageView.class);
        target.tvVideoDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_duration, "field 'tvVideoDuration'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
        target.tvVideoTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_video_total_duration, "field 'tvVideoTotalDuration'", TextView.class);
        target.ivFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second unbind throws IllegalStateException because target is already null, so bindings
        // can be cleared only once.
        MyVideoControlView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so even if clearing a field failed, a repeated
        // unbind call would still be refused.
        this.target = null;
        target.ivVideoCover = null;
        target.ivVideoControl = null;
        target.ivVideoTag = null;
        target.tvVideoDuration = null;
        target.seekBar = null;
        target.tvVideoTotalDuration = null;
        target.ivFullScreen = null;
        target.ivBack = null;
        target.tvTitle = null;
    }
}
