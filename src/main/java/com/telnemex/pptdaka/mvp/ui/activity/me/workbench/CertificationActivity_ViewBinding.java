/*
 * Connects CertificationActivity's @BindView fields and @OnClick method to the views of its
 * layout, in the form ButterKnife uses for a binding class. The constructor looks up each view by
 * id, assigns it to the matching field and wires the four clickable views to onViewClicked through
 * debouncing listeners. It keeps the activity and those four views so that unbind can later null
 * every field and remove each listener. unbind may run once; a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CertificationActivity target;

  /**
   * The clickable views are kept apart because unbind has to remove their listeners, and each of
   * those listeners holds the target.
   */
  private View rlPhotoAddView;

  private View tvCertificationCommitView;

  private View rlCompanyPhotoAddView;

  private View tvCompanyCommitView;

  /**
   * Each findRequiredViewAsType throws when the id is missing from source or the view has the
   * wrong type, so a layout that drops any of these ids fails at bind time instead of leaving a
   * null field.
   */
  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.topNavigation = Utils.findRequiredViewAsType(source, R.id.top_navigation, "field 'topNavigation'", TopNavigationLayout.class);
    target.etCertificationJob = Utils.findRequiredViewAsType(source, R.id.et_certification_job, "field 'etCertificationJob'", EditText.class);
    target.etCertificationCompany = Utils.findRequiredViewAsType(source, R.id.et_certification_company, "field 'etCertificationCompany'", EditText.class);
    target.etCertificationName = Utils.findRequiredViewAsType(source, R.id.et_certification_name, "field 'etCertificationName'", EditText.class);
    target.etCertificationPhone = Utils.findRequiredViewAsType(source, R.id.et_certification_phone, "field 'etCertificationPhone'", EditText.class);
    target.ivCertificationPhoto = Utils.findRequiredViewAsType(source, R.id.iv_certification_photo, "field 'ivCertificationPhoto'", ImageView.class);
    target.tvPhotoAdd = Utils.findRequiredViewAsType(source, R.id.tv_photo_add, "field 'tvPhotoAdd'", TextView.class);
    target.tvPhotoUploading = Utils.findRequiredViewAsType(source, R.id.tv_photo_uploading, "field 'tvPhotoUploading'", TextView.class);
    // For clickable views the lookup and the cast are split so the raw View can be stored and
    // given a listener; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_photo_add, "field 'rlPhotoAdd' and method 'onViewClicked'");
    target.rlPhotoAdd = Utils.castView(view, R.id.rl_photo_add, "field 'rlPhotoAdd'", RelativeLayout.class);
    rlPhotoAddView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before its debounce resets, then
    // forwards the View so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPhotoClear = Utils.findRequiredViewAsType(source, R.id.iv_photo_clear, "field 'ivPhotoClear'", ImageView.class);
    target.rlCertificationPhoto = Utils.findRequiredViewAsType(source, R.id.rl_certification_photo, "field 'rlCertificationPhoto'", RelativeLayout.class);
    target.tvCertificationPhotoRemind = Utils.findRequiredViewAsType(source, R.id.tv_certification_photo_remind, "field 'tvCertificationPhotoRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certification_commit, "field 'tvCertificationCommit' and method 'onViewClicked'");
    target.tvCertificationCommit = Utils.castView(view, R.id.tv_certification_commit, "field 'tvCertificationCommit'", TextView.class);
    tvCertificationCommitView = view;
    // Same forwarding as above; the four listeners share onViewClicked and are told apart only by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCertificationSuccess = Utils.findRequiredViewAsType(source, R.id.tv_certification_success, "field 'tvCertificationSuccess'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mEtMeetingName = Utils.findRequiredViewAsType(source, R.id.et_meeting_name, "field 'mEtMeetingName'", EditText.class);
    target.mEtMeetingWeb = Utils.findRequiredViewAsType(source, R.id.et_meeting_web, "field 'mEtMeetingWeb'", EditText.class);
    target.mEtCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mEtCompanyName'", EditText.class);
    target.mEtLinkname = Utils.findRequiredViewAsType(source, R.id.et_linkname, "field 'mEtLinkname'", EditText.class);
    target.mEtLinknamePhone = Utils.findRequiredViewAsType(source, R.id.et_linkname_phone, "field 'mEtLinknamePhone'", EditText.class);
    target.mTvCompanyPhotoAdd = Utils.findRequiredViewAsType(source, R.id.tv_company_photo_add, "field 'mTvCompanyPhotoAdd'", TextView.class);
    target.mTvCompanyPhotoUploading = Utils.findRequiredViewAsType(source, R.id.tv_company_photo_uploading, "field 'mTvCompanyPhotoUploading'", TextView.class);
    // The company photo button reaches the same handler case as rlPhotoAdd.
    view = Utils.findRequiredView(source, R.id.rl_company_photo_add, "field 'mRlCompanyPhotoAdd' and method 'onViewClicked'");
    target.mRlCompanyPhotoAdd = Utils.castView(view, R.id.rl_company_photo_add, "field 'mRlCompanyPhotoAdd'", RelativeLayout.class);
    rlCompanyPhotoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_company_photo, "field 'mIvCompanyPhoto'", ImageView.class);
    target.mIvCompanyPhotoClear = Utils.findRequiredViewAsType(source, R.id.iv_company_photo_clear, "field 'mIvCompanyPhotoClear'", ImageView.class);
    target.mRlCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.rl_company_photo, "field 'mRlCompanyPhoto'", RelativeLayout.class);
    target.mTvCompanyPhotoRemind = Utils.findRequiredViewAsType(source, R.id.tv_company_photo_remind, "field 'mTvCompanyPhotoRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_commit, "field 'mTvCompanyCommit' and method 'onViewClicked'");
    target.mTvCompanyCommit = Utils.castView(view, R.id.tv_company_commit, "field 'mTvCompanyCommit'", TextView.class);
    tvCompanyCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProfessionForumScrollView = Utils.findRequiredViewAsType(source, R.id.profession_forum_scrollView, "field 'mProfessionForumScrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field first, so a second unbind sees null and throws
    // instead of clearing twice.
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references; the activity must not touch these
    // views after unbind.
    target.topNavigation = null;
    target.etCertificationJob = null;
    target.etCertificationCompany = null;
    target.etCertificationName = null;
    target.etCertificationPhone = null;
    target.ivCertificationPhoto = null;
    target.tvPhotoAdd = null;
    target.tvPhotoUploading = null;
    target.rlPhotoAdd = null;
    target.ivPhotoClear = null;
    target.rlCertificationPhoto = null;
    target.tvCertificationPhotoRemind = null;
    target.tvCertificationCommit = null;
    target.tvCertificationSuccess = null;
    target.scrollView = null;
    target.mEtMeetingName = null;
    target.mEtMeetingWeb = null;
    target.mEtCompanyName = null;
    target.mEtLinkname = null;
    target.mEtLinknamePhone = null;
    target.mTvCompanyPhotoAdd = null;
    target.mTvCompanyPhotoUploading = null;
    target.mRlCompanyPhotoAdd = null;
    target.mIvCompanyPhoto = null;
    target.mIvCompanyPhotoClear = null;
    target.mRlCompanyPhoto = null;
    target.mTvCompanyPhotoRemind = null;
    target.mTvCompanyCommit = null;
    target.mProfessionForumScrollView = null;

    // Listeners are removed before the view references are dropped, since each anonymous listener
    // holds the activity as target.
    rlPhotoAddView.setOnClickListener(null);
    rlPhotoAddView = null;
    tvCertificationCommitView.setOnClickListener(null);
    tvCertificationCommitView = null;
    rlCompanyPhotoAddView.setOnClickListener(null);
    rlCompanyPhotoAddView = null;
    tvCompanyCommitView.setOnClickListener(null);
    tvCompanyCommitView = null;
  }
}
