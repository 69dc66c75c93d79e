/*
 * Looks up every view the notice fragment needs in the given root, stores each one in the matching
 * field of the NoticeFragment, and wires click handling for four message rows and the login
 * button. The constructor does all binding at once, and any missing id or wrong widget type makes
 * the ButterKnife helpers throw, so the layout and these ids must stay in step. Four nearly
 * identical rows are bound, each with a header image, introduce text, lecturer title,
 * message-count text and layout, and a time text. unbind() reverses the work: it nulls every field
 * on the fragment, detaches the five listeners, and may succeed only once.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

/**
 * Holds the fragment being bound and the clickable views, so unbind() can undo exactly what the
 * constructor set up.
 */
public class NoticeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here means the bindings were already
   * released.
   */
  private NoticeFragment target;

  /**
   * Kept only so unbind() can remove the click listeners attached to these views; the
   * RelativeLayout fields on the fragment are nulled separately.
   */
  private View msgRlView;
  private View msgTwoRlView;
  private View msgThreeRlView;
  private View msgFourRlView;
  private View btnLoginView;

  /**
   * Runs on the UI thread because it touches views and installs listeners; each lookup passes a
   * description string that appears in the exception message when the view is absent or has the
   * wrong type.
   */
  @UiThread
  public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is missing from source, and
    // castView throws when the found view is not an ImageView, so a layout mismatch fails here at
    // bind time rather than later.
    view = Utils.findRequiredView(source, R.id.header_img, "field 'mHeaderImg'");
    target.mHeaderImg = Utils.castView(view, R.id.header_img, "field 'mHeaderImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expetol_introduce_tv, "field 'mExpetolIntroduceTv'");
    target.mExpetolIntroduceTv = Utils.castView(view, R.id.expetol_introduce_tv, "field 'mExpetolIntroduceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lecturer_title_tv, "field 'mLecturerTitleTv'");
    target.mLecturerTitleTv = Utils.castView(view, R.id.lecturer_title_tv, "field 'mLecturerTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_tv, "field 'mMsgNumTv'");
    target.mMsgNumTv = Utils.castView(view, R.id.msg_num_tv, "field 'mMsgNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_ll, "field 'mMsgNumLl'");
    target.mMsgNumLl = Utils.castView(view, R.id.msg_num_ll, "field 'mMsgNumLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_two_img, "field 'mHeaderTwoImg'");
    target.mHeaderTwoImg = Utils.castView(view, R.id.header_two_img, "field 'mHeaderTwoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expetol_introduce_two_tv, "field 'mExpetolIntroduceTwoTv'");
    target.mExpetolIntroduceTwoTv = Utils.castView(view, R.id.expetol_introduce_two_tv, "field 'mExpetolIntroduceTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lecturer_title_two_tv, "field 'mLecturerTitleTwoTv'");
    target.mLecturerTitleTwoTv = Utils.castView(view, R.id.lecturer_title_two_tv, "field 'mLecturerTitleTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_two_tv, "field 'mMsgNumTwoTv'");
    target.mMsgNumTwoTv = Utils.castView(view, R.id.msg_num_two_tv, "field 'mMsgNumTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_two_ll, "field 'mMsgNumTwoLl'");
    target.mMsgNumTwoLl = Utils.castView(view, R.id.msg_num_two_ll, "field 'mMsgNumTwoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_two_tv, "field 'mTimeTwoTv'");
    target.mTimeTwoTv = Utils.castView(view, R.id.time_two_tv, "field 'mTimeTwoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_three_img, "field 'mHeaderThreeImg'");
    target.mHeaderThreeImg = Utils.castView(view, R.id.header_three_img, "field 'mHeaderThreeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expetol_introduce_three_tv, "field 'mExpetolIntroduceThreeTv'");
    target.mExpetolIntroduceThreeTv = Utils.castView(view, R.id.expetol_introduce_three_tv, "field 'mExpetolIntroduceThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lecturer_title_three_tv, "field 'mLecturerTitleThreeTv'");
    target.mLecturerTitleThreeTv = Utils.castView(view, R.id.lecturer_title_three_tv, "field 'mLecturerTitleThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_three_tv, "field 'mMsgNumThreeTv'");
    target.mMsgNumThreeTv = Utils.castView(view, R.id.msg_num_three_tv, "field 'mMsgNumThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_three_ll, "field 'mMsgNumThreeLl'");
    target.mMsgNumThreeLl = Utils.castView(view, R.id.msg_num_three_ll, "field 'mMsgNumThreeLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_three_tv, "field 'mTimeThreeTv'");
    target.mTimeThreeTv = Utils.castView(view, R.id.time_three_tv, "field 'mTimeThreeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_four_img, "field 'mHeaderFourImg'");
    target.mHeaderFourImg = Utils.castView(view, R.id.header_four_img, "field 'mHeaderFourImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.expetol_introduce_four_tv, "field 'mExpetolIntroduceFourTv'");
    target.mExpetolIntroduceFourTv = Utils.castView(view, R.id.expetol_introduce_four_tv, "field 'mExpetolIntroduceFourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lecturer_title_four_tv, "field 'mLecturerTitleFourTv'");
    target.mLecturerTitleFourTv = Utils.castView(view, R.id.lecturer_title_four_tv, "field 'mLecturerTitleFourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_four_tv, "field 'mMsgNumFourTv'");
    target.mMsgNumFourTv = Utils.castView(view, R.id.msg_num_four_tv, "field 'mMsgNumFourTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_num_four_ll, "field 'mMsgNumFourLl'");
    target.mMsgNumFourLl = Utils.castView(view, R.id.msg_num_four_ll, "field 'mMsgNumFourLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_four_tv, "field 'mTimeFourTv'");
    target.mTimeFourTv = Utils.castView(view, R.id.time_four_tv, "field 'mTimeFourTv'", TextView.class);
    // The first row's time text is bound here under the plain time_tv id, while rows two to four
    // bind their numbered time ids inside their own blocks.
    view = Utils.findRequiredView(source, R.id.time_tv, "field 'mTimeTv'");
    target.mTimeTv = Utils.castView(view, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    // The four message rows share one pattern: bind the field, keep the raw view for unbind(),
    // then route clicks to the fragment's single onClick.
    view = Utils.findRequiredView(source, R.id.msg_rl, "field 'mMsgRl' and method 'onClick'");
    target.mMsgRl = Utils.castView(view, R.id.msg_rl, "field 'mMsgRl'", RelativeLayout.class);
    msgRlView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so onClick can tell the four rows apart by their
        // ids.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_two_rl, "field 'mMsgTwoRl' and method 'onClick'");
    target.mMsgTwoRl = Utils.castView(view, R.id.msg_two_rl, "field 'mMsgTwoRl'", RelativeLayout.class);
    msgTwoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_three_rl, "field 'mMsgThreeRl' and method 'onClick'");
    target.mMsgThreeRl = Utils.castView(view, R.id.msg_three_rl, "field 'mMsgThreeRl'", RelativeLayout.class);
    msgThreeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_four_rl, "field 'mMsgFourRl' and method 'onClick'");
    target.mMsgFourRl = Utils.castView(view, R.id.msg_four_rl, "field 'mMsgFourRl'", RelativeLayout.class);
    msgFourRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The login button is wired to a different handler than the message rows.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no argument, so the clicked view is not forwarded.
        target.onViewClicked();
      }
    });
    // viewLogin and contactLayout get fields only, with no click handler, so no reference to them
    // is kept for unbind().
    view = Utils.findRequiredView(source, R.id.view_login, "field 'viewLogin'");
    target.viewLogin = Utils.castView(view, R.id.view_login, "field 'viewLogin'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_layout, "field 'contactLayout'");
    target.contactLayout = Utils.castView(view, R.id.contact_layout, "field 'contactLayout'", LinearLayout.class);
  }

  /**
   * Releases the view references and listeners set up by the constructor; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    NoticeFragment target = this.target;
    // The guard makes a repeated unbind fail with a clear message instead of dereferencing the
    // listener views that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    // Nulling each field stops the fragment from pointing at views of a hierarchy that is being
    // discarded.
    target.mHeaderImg = null;
    target.mExpetolIntroduceTv = null;
    target.mLecturerTitleTv = null;
    target.mMsgNumTv = null;
    target.mMsgNumLl = null;
    target.mHeaderTwoImg = null;
    target.mExpetolIntroduceTwoTv = null;
    target.mLecturerTitleTwoTv = null;
    target.mMsgNumTwoTv = null;
    target.mMsgNumTwoLl = null;
    target.mTimeTwoTv = null;
    target.mHeaderThreeImg = null;
    target.mExpetolIntroduceThreeTv = null;
    target.mLecturerTitleThreeTv = null;
    target.mMsgNumThreeTv = null;
    target.mMsgNumThreeLl = null;
    target.mTimeThreeTv = null;
    target.mHeaderFourImg = null;
    target.mExpetolIntroduceFourTv = null;
    target.mLecturerTitleFourTv = null;
    target.mMsgNumFourTv = null;
    target.mMsgNumFourLl = null;
    target.mTimeFourTv = null;
    target.mTimeTv = null;
    target.mMsgRl = null;
    target.mMsgTwoRl = null;
    target.mMsgThreeRl = null;
    target.mMsgFourRl = null;
    target.btnLogin = null;
    target.viewLogin = null;
    target.contactLayout = null;

    // Each anonymous listener captures the fragment, so removing it breaks the path from the view
    // back to the fragment; the saved view reference is then dropped.
    msgRlView.setOnClickListener(null);
    msgRlView = null;
    msgTwoRlView.setOnClickListener(null);
    msgTwoRlView = null;
    msgThreeRlView.setOnClickListener(null);
    msgThreeRlView = null;
    msgFourRlView.setOnClickListener(null);
    msgFourRlView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
