/*
 * Binds the views of a PublishDiscussionActivity layout onto the activity's fields, wires one
 * click handler, and undoes both in unbind. The constructor finds each view in source by resource
 * id and assigns it to the matching target field. The ppt_detaile_ll view is also kept in
 * pptDetaileView so that unbind can detach its listener. unbind may run only once after the
 * constructor, because a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class PublishDiscussionActivity_ViewBinding implements Unbinder {
  private PublishDiscussionActivity target;

  /**
   * Holds the clickable view from construction until unbind, so unbind can remove its listener
   * without looking the view up again.
   */
  private View pptDetaileView;

  @UiThread
  public PublishDiscussionActivity_ViewBinding(final PublishDiscussionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is of another type, so the layout must contain every id bound here.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mChangeIntroduceEt = Utils.findRequiredViewAsType(source, R.id.change_introduce_et, "field 'mChangeIntroduceEt'", EditText.class);
    target.mNumHintTv = Utils.findRequiredViewAsType(source, R.id.num_hint_tv, "field 'mNumHintTv'", TextView.class);
    target.mChangeIntroduceFl = Utils.findRequiredViewAsType(source, R.id.change_introduce_fl, "field 'mChangeIntroduceFl'", FrameLayout.class);
    target.mCoverImg = Utils.findRequiredViewAsType(source, R.id.cover_img, "field 'mCoverImg'", ImageView.class);
    target.mPlayNumberTv = Utils.findRequiredViewAsType(source, R.id.play_number_tv, "field 'mPlayNumberTv'", TextView.class);
    target.mPptTitleTv = Utils.findRequiredViewAsType(source, R.id.ppt_title_tv, "field 'mPptTitleTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mNameJobTv = Utils.findRequiredViewAsType(source, R.id.name_job_tv, "field 'mNameJobTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.like_tv, "field 'mLikeTv'", TextView.class);
    // The view is looked up once, untyped, so the same instance backs both the cast field and the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ppt_detaile_ll, "field 'mPptDetaileLl' and method 'onViewClicked'");
    target.mPptDetaileLl = Utils.castView(view, R.id.ppt_detaile_ll, "field 'mPptDetaileLl'", LinearLayout.class);
    pptDetaileView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDiscussionActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at once instead of running a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field of the activity is null, so code that touches these views
    // after unbind sees null.
    target.mTitle = null;
    target.mChangeIntroduceEt = null;
    target.mNumHintTv = null;
    target.mChangeIntroduceFl = null;
    target.mCoverImg = null;
    target.mPlayNumberTv = null;
    target.mPptTitleTv = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
    target.mNameJobTv = null;
    target.mLikeTv = null;
    target.mPptDetaileLl = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    pptDetaileView.setOnClickListener(null);
    pptDetaileView = null;
  }
}
