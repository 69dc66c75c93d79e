/*
 * Connects the views of the dynamic-release screen to the fields of a ReleaseDynamicActivity and
 * sends clicks on eight of those views to the activity's single onViewClicked handler. The
 * constructor looks up each view by id in the source hierarchy, casts it to the field's type and
 * assigns it to the target. For the clickable views, it also keeps its own reference and attaches
 * a debouncing listener. unbind reverses this: it nulls every target field, then detaches and
 * drops each listener. The object is single-use, because a second unbind throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.common.widget.VideoView;
import com.telnemex.pptdaka.common.widget.VisualizerView;

/**
 * Pairs one activity with one source view. The binding only ever sets and clears the activity's
 * fields and never reads them.
 */
public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Points to the activity whose fields are being filled. It is set to null by unbind, and that
   * null is how a repeated unbind is detected.
   */
  private ReleaseDynamicActivity target;

  /**
   * The eight clickable views are stored here as plain View, because unbind only needs them to
   * remove their listeners. These references are separate from the activity's fields, which are
   * nulled first.
   */
  private View videoDeleteView;
  private View voiceDeleteView;
  private View voiceView;
  private View pictureView;
  private View videoButton;
  private View pptButton;
  private View auditionView;
  private View pptDeleteView;

  /**
   * Fills fields in a fixed sequence using required lookups, so the layout must contain every id
   * listed below. The string passed with each lookup names the field, or the field and method, for
   * the error raised when the id is absent or the view has another type.
   */
  @UiThread
  public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is first found untyped, then cast for the field,
    // and the same instance is kept for unbinding.
    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mMyShareRl = Utils.findRequiredViewAsType(source, R.id.ry_release_dynamic_picture, "field 'mMyShareRl'", RecyclerView.class);
    target.mParentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mParentLayout'", LinearLayout.class);
    target.mDunamicEt = Utils.findRequiredViewAsType(source, R.id.dunamic_et, "field 'mDunamicEt'", EditText.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.activity_release_dynamic_video_thumb, "field 'videoView'", VideoView.class);
    target.mImgPlayIcon = Utils.findRequiredViewAsType(source, R.id.release_dynamic_video_play, "field 'mImgPlayIcon'", ImageView.class);
    // Clickable views take a two-step lookup so the same View can be stored as a typed field, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.activity_release_dynamic_video_delete, "field 'mActivityPublishDynamicVideoDelete' and method 'onViewClicked'");
    target.mActivityPublishDynamicVideoDelete = Utils.castView(view, R.id.activity_release_dynamic_video_delete, "field 'mActivityPublishDynamicVideoDelete'", ImageView.class);
    videoDeleteView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before it re-enables
    // itself after the previous one. Every listener below forwards to the same
    // target.onViewClicked, so that method must tell the views apart from the View it receives,
    // for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mActivityPublishDynamicVideo = Utils.findRequiredViewAsType(source, R.id.activity_release_dynamic_video, "field 'mActivityPublishDynamicVideo'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.ivReleaseDynamicVoicePlay = Utils.findRequiredViewAsType(source, R.id.iv_release_dynamic_voice_play, "field 'ivReleaseDynamicVoicePlay'", ImageView.class);
    target.tvReleaseDynamicVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_release_dynamic_voice_time, "field 'tvReleaseDynamicVoiceTime'", TextView.class);
    target.llReleaseDynamicVoice = Utils.findRequiredViewAsType(source, R.id.ll_release_dynamic_voice, "field 'llReleaseDynamicVoice'", LinearLayout.class);
    // The voice-delete icon follows the same find, cast, keep and listen pattern as the
    // video-delete icon above.
    view = Utils.findRequiredView(source, R.id.iv_delete_voice, "field 'ivDeleteVoice' and method 'onViewClicked'");
    target.ivDeleteVoice = Utils.castView(view, R.id.iv_delete_voice, "field 'ivDeleteVoice'", ImageView.class);
    voiceDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the voice entry icon. Its click goes to the shared handler like the others.
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the picture entry icon, wired to the same handler.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the video entry icon. Its reference is kept in videoButton, which is distinct from
    // videoDeleteView.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    videoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the PPT entry icon, kept in pptButton for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_ppt, "field 'ivPpt' and method 'onViewClicked'");
    target.ivPpt = Utils.castView(view, R.id.iv_ppt, "field 'ivPpt'", ImageView.class);
    pptButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a Button and only assigned to a field. No listener is attached to it here.
    target.ivStartRecord = Utils.findRequiredViewAsType(source, R.id.iv_start_record, "field 'ivStartRecord'", Button.class);
    target.rlVoiceOperation = Utils.findRequiredViewAsType(source, R.id.rl_voice_operation, "field 'rlVoiceOperation'", RelativeLayout.class);
    // The audition row is bound as a LinearLayout. A click anywhere on the row reaches
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_audition, "field 'llAudition' and method 'onViewClicked'");
    target.llAudition = Utils.castView(view, R.id.ll_audition, "field 'llAudition'", LinearLayout.class);
    auditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.visualView = Utils.findRequiredViewAsType(source, R.id.visual_view, "field 'visualView'", VisualizerView.class);
    target.tvVideoQuality = Utils.findRequiredViewAsType(source, R.id.tv_video_quality, "field 'tvVideoQuality'", TextView.class);
    target.llPpt = Utils.findRequiredViewAsType(source, R.id.ll_ppt, "field 'llPpt'", LinearLayout.class);
    target.llPptInfo = Utils.findRequiredViewAsType(source, R.id.ll_ppt_info, "field 'llPptInfo'", LinearLayout.class);
    target.tvWordNumber = Utils.findRequiredViewAsType(source, R.id.tv_word_number, "field 'tvWordNumber'", TextView.class);
    // This is the last clickable view and the eighth listener. unbind detaches exactly these
    // eight.
    view = Utils.findRequiredView(source, R.id.iv_delete_ppt, "field 'ivDeletePpt' and method 'onViewClicked'");
    target.ivDeletePpt = Utils.castView(view, R.id.iv_delete_ppt, "field 'ivDeletePpt'", ImageView.class);
    pptDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups fill display-only fields for the PPT card and attach no listeners.
    target.llDynamicPpt = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_ppt, "field 'llDynamicPpt'", LinearLayout.class);
    target.tvPptSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_ppt_subtitle, "field 'tvPptSubtitle'", TextView.class);
    target.ivPptImg = Utils.findRequiredViewAsType(source, R.id.iv_ppt_img, "field 'ivPptImg'", ImageView.class);
    target.tvBoutique = Utils.findRequiredViewAsType(source, R.id.tv_boutique, "field 'tvBoutique'", TextView.class);
    target.tvPlayNumber = Utils.findRequiredViewAsType(source, R.id.tv_play_number, "field 'tvPlayNumber'", TextView.class);
    target.ivOffShelf = Utils.findRequiredViewAsType(source, R.id.iv_off_shelf, "field 'ivOffShelf'", ImageView.class);
    target.tvPptTitle = Utils.findRequiredViewAsType(source, R.id.tv_ppt_title, "field 'tvPptTitle'", TextView.class);
    target.tvPptAuthor = Utils.findRequiredViewAsType(source, R.id.tv_ppt_author, "field 'tvPptAuthor'", TextView.class);
    target.tvStudyRate = Utils.findRequiredViewAsType(source, R.id.tv_study_rate, "field 'tvStudyRate'", TextView.class);
  }

  /**
   * Must run on a binding that has not been unbound yet. It captures target in a local, marks the
   * binding cleared, and only then nulls the activity's fields. This way a failure partway still
   * leaves the binding marked as cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseDynamicActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity holds no view references, so any activity code that touches
    // these fields later will see null.
    target.mTitle = null;
    target.mMyShareRl = null;
    target.mParentLayout = null;
    target.mDunamicEt = null;
    target.videoView = null;
    target.mImgPlayIcon = null;
    target.mActivityPublishDynamicVideoDelete = null;
    target.mActivityPublishDynamicVideo = null;
    target.llView = null;
    target.ivReleaseDynamicVoicePlay = null;
    target.tvReleaseDynamicVoiceTime = null;
    target.llReleaseDynamicVoice = null;
    target.ivDeleteVoice = null;
    target.ivVoice = null;
    target.ivPicture = null;
    target.ivVideo = null;
    target.ivPpt = null;
    target.ivStartRecord = null;
    target.rlVoiceOperation = null;
    target.llAudition = null;
    target.tvVoiceTime = null;
    target.visualView = null;
    target.tvVideoQuality = null;
    target.llPpt = null;
    target.llPptInfo = null;
    target.tvWordNumber = null;
    target.ivDeletePpt = null;
    target.llDynamicPpt = null;
    target.tvPptSubtitle = null;
    target.ivPptImg = null;
    target.tvBoutique = null;
    target.tvPlayNumber = null;
    target.ivOffShelf = null;
    target.tvPptTitle = null;
    target.tvPptAuthor = null;
    target.tvStudyRate = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity reachable. The field is then dropped as well.
    videoDeleteView.setOnClickListener(null);
    videoDeleteView = null;
    voiceDeleteView.setOnClickListener(null);
    voiceDeleteView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    videoButton.setOnClickListener(null);
    videoButton = null;
    pptButton.setOnClickListener(null);
    pptButton = null;
    auditionView.setOnClickListener(null);
    auditionView = null;
    pptDeleteView.setOnClickListener(null);
    pptDeleteView = null;
  }
}
