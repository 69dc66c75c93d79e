/*
 * Connects an AnswerDetailActivity to its layout. The constructor looks up fifteen views by id and
 * stores them in the activity's fields. For the look-all-answers text, the avatar and the like
 * text, it also installs click listeners that forward to the activity's onViewClicked. unbind
 * clears the fields and detaches those three listeners; a second call throws because the target
 * has already been cleared.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  /**
   * Views that carry a click listener are kept so unbind can remove the listeners. The other views
   * need no such reference.
   */
  private View viewAnswerAvatar;

  private View viewLookAllAnswer;

  private View viewLike;

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TopNavigationLayout.class);
    target.tvQuestionContent = Utils.findRequiredViewAsType(source, R.id.tv_question_content, "field 'tvQuestionContent'", TextView.class);
    // The lookup is split into findRequiredView and castView so the untyped view can also receive
    // a listener. Both calls throw if the view is missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.tv_look_all_answer, "field 'tvLookAllAnswer' and method 'onViewClicked'");
    target.tvLookAllAnswer = Utils.castView(view, R.id.tv_look_all_answer, "field 'tvLookAllAnswer'", TextView.class);
    viewLookAllAnswer = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not send two like requests or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_answer_avatar, "field 'civAnswerAvatar' and method 'onViewClicked'");
    target.civAnswerAvatar = Utils.castView(view, R.id.civ_answer_avatar, "field 'civAnswerAvatar'", CircleImageView.class);
    viewAnswerAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Same forwarding as above; onViewClicked tells the three views apart by id.
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAnswerNickname = Utils.findRequiredViewAsType(source, R.id.tv_answer_nickname, "field 'tvAnswerNickname'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tvAnswerContent'", TextView.class);
    target.rvAnswerImg = Utils.findRequiredViewAsType(source, R.id.rv_answer_img, "field 'rvAnswerImg'", RecyclerView.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.rvAnswerComment = Utils.findRequiredViewAsType(source, R.id.rv_answer_comment, "field 'rvAnswerComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActivity target = this.target;
    // The first unbind nulls the target below, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvQuestionContent = null;
    target.tvLookAllAnswer = null;
    target.civAnswerAvatar = null;
    target.tvAnswerNickname = null;
    target.llTop = null;
    target.tvAnswerContent = null;
    target.rvAnswerImg = null;
    target.tvAnswerTime = null;
    target.tvCommentCount = null;
    target.rvAnswerComment = null;
    target.etComment = null;
    target.tvLike = null;
    target.scrollView = null;
    target.llComment = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures as target.
    viewLookAllAnswer.setOnClickListener(null);
    viewLookAllAnswer = null;
    viewAnswerAvatar.setOnClickListener(null);
    viewAnswerAvatar = null;
    viewLike.setOnClickListener(null);
    viewLike = null;
  }
}
