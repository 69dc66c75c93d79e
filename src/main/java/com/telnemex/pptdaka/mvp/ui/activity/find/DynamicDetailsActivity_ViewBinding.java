/*
 * Binds the views of DynamicDetailsActivity to its fields by id, wires six of them to
 * target.onViewClicked, and clears both in unbind(). The clickable views (ids title,
 * iv_dynamic_list_avatar, tv_dynamic_list_focus, tv_forward, tv_comment and tv_dynamic_like) are
 * found with findRequiredView, cast to the field type, stored in a private field and given a
 * DebouncingOnClickListener. The rest are found with findRequiredViewAsType and get no listener.
 * unbind() nulls target first, then every bound field, then removes the six listeners through the
 * stored views.
 */
package com.telnemex.pptdaka.mvp.ui.activity.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.ExpandTextView;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), which is how a second call is detected.
   */
  private DynamicDetailsActivity target;

  /**
   * These six fields hold the clickable views only so unbind() can remove their listeners.
   */
  private View titleView;

  private View avatarView;

  private View focusView;

  private View likeView;

  private View forwardView;

  private View commentView;

  @UiThread
  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The whole navigation bar is clickable and goes to the same handler as the other views;
    // onViewClicked receives the view to tell them apart.
    view = Utils.findRequiredView(source, R.id.title, "field 'topNavigationLayout' and method 'onViewClicked'");
    target.topNavigationLayout = Utils.castView(view, R.id.title, "field 'topNavigationLayout'", TopNavigationLayout.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dynamic_list_avatar, "field 'ivDynamicListAvatar' and method 'onViewClicked'");
    target.ivDynamicListAvatar = Utils.castView(view, R.id.iv_dynamic_list_avatar, "field 'ivDynamicListAvatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are only found, type-checked and assigned.
    target.tvDynamicListName = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_name, "field 'tvDynamicListName'", TextView.class);
    target.tvDynamicListTime = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_time, "field 'tvDynamicListTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dynamic_list_focus, "field 'tvDynamicListFocus' and method 'onViewClicked'");
    target.tvDynamicListFocus = Utils.castView(view, R.id.tv_dynamic_list_focus, "field 'tvDynamicListFocus'", TextView.class);
    focusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDynamicListContentForward = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_list_content_forward, "field 'tvDynamicListContentForward'", ExpandTextView.class);
    target.flContain = Utils.findRequiredViewAsType(source, R.id.fl_contain, "field 'flContain'", FrameLayout.class);
    target.itemSpecilistDynamic = Utils.findRequiredViewAsType(source, R.id.item_specilist_dynamic, "field 'itemSpecilistDynamic'", LinearLayout.class);
    // The tab strip and view pager are only bound here; nothing in this class links them.
    target.actAlbumlistStl = Utils.findRequiredViewAsType(source, R.id.act_albumlist_stl, "field 'actAlbumlistStl'", SlidingTabLayout.class);
    target.actAlbumlistVp = Utils.findRequiredViewAsType(source, R.id.act_albumlist_vp, "field 'actAlbumlistVp'", ViewPager.class);
    target.coordLayout = Utils.findRequiredViewAsType(source, R.id.coord_layout, "field 'coordLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onViewClicked'");
    target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
    forwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Every findRequiredView call throws if its id is absent, so the layout must contain all of
    // these ids.
    view = Utils.findRequiredView(source, R.id.tv_dynamic_like, "field 'tvDynamicLike' and method 'onViewClicked'");
    target.tvDynamicLike = Utils.castView(view, R.id.tv_dynamic_like, "field 'tvDynamicLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The bottom bar is bound as a RelativeLayout, so any other view type at this id makes binding
    // throw.
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.ll_comment_bottom, "field 'llCommentBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailsActivity target = this.target;
    // Guards against a second unbind() once target has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views once it is unbound.
    target.topNavigationLayout = null;
    target.ivDynamicListAvatar = null;
    target.tvDynamicListName = null;
    target.tvDynamicListTime = null;
    target.tvDynamicListFocus = null;
    target.tvDynamicListContentForward = null;
    target.flContain = null;
    target.itemSpecilistDynamic = null;
    target.actAlbumlistStl = null;
    target.actAlbumlistVp = null;
    target.coordLayout = null;
    target.tvForward = null;
    target.tvComment = null;
    target.tvDynamicLike = null;
    target.llCommentBottom = null;

    // Each listener captures target, so each is removed before its stored view reference is
    // dropped.
    titleView.setOnClickListener(null);
    titleView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    focusView.setOnClickListener(null);
    focusView = null;
    forwardView.setOnClickListener(null);
    forwardView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
