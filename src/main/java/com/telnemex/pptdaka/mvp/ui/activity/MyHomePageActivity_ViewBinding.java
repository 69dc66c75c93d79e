/*
 * Connects MyHomePageActivity to its inflated layout. The constructor looks up each required view
 * in source by id, casts it to the field's declared type and stores it on the target. It also
 * attaches a click listener to ten of those views, and each listener forwards the click to
 * target.onViewClicked. The clickable views are kept in this object's own fields so that unbind
 * can later detach their listeners. unbind is meant to run once: afterwards the target's view
 * fields are null and this binding holds no references, and a second call throws.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * One instance serves one activity. target is non-null from construction until unbind, and unbind
 * also uses it as the flag that the bindings were already cleared.
 */
public class MyHomePageActivity_ViewBinding implements Unbinder {
  private MyHomePageActivity target;

  /**
   * Clickable views are held here apart from the target's fields, because unbind nulls the target
   * fields first and still needs these views to remove the listeners.
   */
  private View backImgView;
  private View headPortraitImgView;
  private View myFansView;
  private View myfansTvView;
  private View attentionView;
  private View myAttentionTvView;
  private View dataEditionView;
  private View myPhotoalbumTvView;
  private View fabPublishDynamicView;
  private View officialWebsiteView;

  /**
   * Must run on the UI thread, with source being a hierarchy that contains every id below. A
   * missing id or a view of the wrong class makes Utils throw, and the quoted description names
   * the field and method in that error. Fields are assigned in order, so an exception partway
   * through leaves earlier fields set and later ones unset.
   */
  @UiThread
  public MyHomePageActivity_ViewBinding(MyHomePageActivity target, View source) {
    this.target = target;

    View view;
    // A view tied to both a field and the click method is looked up once and then cast. The same
    // View object is then stored as the typed field, remembered in backImgView and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its posted re-enable runs,
    // so a fast double tap reaches onViewClicked once. The handler receives the clicked view and
    // must tell views apart by id, since all ten listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views use the one-step typed lookup, with no listener attached and nothing kept
    // here for unbind to clean up.
    target.mNikenameTv = Utils.findRequiredViewAsType(source, R.id.nikename_tv, "field 'mNikenameTv'", TextView.class);
    target.mJobTv = Utils.findRequiredViewAsType(source, R.id.job_tv, "field 'mJobTv'", TextView.class);
    target.mAuthenticatedTv = Utils.findRequiredViewAsType(source, R.id.authenticated_tv, "field 'mAuthenticatedTv'", TextView.class);
    target.mPkanumberTv = Utils.findRequiredViewAsType(source, R.id.pkanumber_tv, "field 'mPkanumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_portrait_img, "field 'mHeadPortraitImg' and method 'onViewClicked'");
    target.mHeadPortraitImg = Utils.castView(view, R.id.head_portrait_img, "field 'mHeadPortraitImg'", ImageView.class);
    headPortraitImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fans, "field 'mMyFans' and method 'onViewClicked'");
    target.mMyFans = Utils.castView(view, R.id.my_fans, "field 'mMyFans'", TextView.class);
    myFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myfans_tv, "field 'mMyfansTv' and method 'onViewClicked'");
    target.mMyfansTv = Utils.castView(view, R.id.myfans_tv, "field 'mMyfansTv'", TextView.class);
    myfansTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention, "field 'mAttention' and method 'onViewClicked'");
    target.mAttention = Utils.castView(view, R.id.attention, "field 'mAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_attention_tv, "field 'mMyAttentionTv' and method 'onViewClicked'");
    target.mMyAttentionTv = Utils.castView(view, R.id.my_attention_tv, "field 'mMyAttentionTv'", TextView.class);
    myAttentionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.data_edition, "field 'mDataEdition' and method 'onViewClicked'");
    target.mDataEdition = Utils.castView(view, R.id.data_edition, "field 'mDataEdition'", TextView.class);
    dataEditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'mSexTv'", TextView.class);
    target.mSiteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'mSiteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_photoalbum_tv, "field 'mMyPhotoalbumTv' and method 'onViewClicked'");
    target.mMyPhotoalbumTv = Utils.castView(view, R.id.my_photoalbum_tv, "field 'mMyPhotoalbumTv'", TextView.class);
    myPhotoalbumTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIntroductionTv = Utils.findRequiredViewAsType(source, R.id.introduction_tv, "field 'mIntroductionTv'", TextView.class);
    // The title bar, toolbar, app bar, tab strip with its pager, and the scroll and coordinator
    // containers are only stored for the activity to configure; none gets a listener.
    target.mMyHomeTitle = Utils.findRequiredViewAsType(source, R.id.my_home_title, "field 'mMyHomeTitle'", TopNavigationLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'mToolbarLayout'", CollapsingToolbarLayout.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mFragContactStl = Utils.findRequiredViewAsType(source, R.id.frag_contact_stl, "field 'mFragContactStl'", SlidingTabLayout.class);
    target.mFragContactVp = Utils.findRequiredViewAsType(source, R.id.frag_contact_vp, "field 'mFragContactVp'", ViewPager.class);
    target.mContentIc = Utils.findRequiredViewAsType(source, R.id.content_ic, "field 'mContentIc'", LinearLayout.class);
    target.mCommonIdSc = Utils.findRequiredViewAsType(source, R.id.common_id_sc, "field 'mCommonIdSc'", NestedScrollView.class);
    target.mAdlLayout = Utils.findRequiredViewAsType(source, R.id.adl_layout, "field 'mAdlLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_publish_dynamic, "field 'mFabPublishDynamic' and method 'onViewClicked'");
    target.mFabPublishDynamic = Utils.castView(view, R.id.fab_publish_dynamic, "field 'mFabPublishDynamic'", FloatingActionButton.class);
    fabPublishDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'mLlRootView'", RelativeLayout.class);
    // viewLine is declared as a plain View, so the untyped lookup result is stored without a cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // This is the last clickable view; its listener is the tenth one that unbind removes.
    view = Utils.findRequiredView(source, R.id.tv_official_website, "field 'tvOfficialWebsite' and method 'onViewClicked'");
    target.tvOfficialWebsite = Utils.castView(view, R.id.tv_official_website, "field 'tvOfficialWebsite'", TextView.class);
    officialWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the activity no longer keeps its views reachable; any code
    // that touches these fields after unbind sees null.
    target.mBackImg = null;
    target.mNikenameTv = null;
    target.mJobTv = null;
    target.mAuthenticatedTv = null;
    target.mPkanumberTv = null;
    target.mHeadPortraitImg = null;
    target.mMyFans = null;
    target.mMyfansTv = null;
    target.mAttention = null;
    target.mMyAttentionTv = null;
    target.mDataEdition = null;
    target.mSexTv = null;
    target.mSiteTv = null;
    target.mMyPhotoalbumTv = null;
    target.mIntroductionTv = null;
    target.mMyHomeTitle = null;
    target.mToolbar = null;
    target.mToolbarLayout = null;
    target.mAppBar = null;
    target.mFragContactStl = null;
    target.mFragContactVp = null;
    target.mContentIc = null;
    target.mCommonIdSc = null;
    target.mAdlLayout = null;
    target.mFabPublishDynamic = null;
    target.mLlRootView = null;
    target.viewLine = null;
    target.llBack = null;
    target.tvOfficialWebsite = null;

    // Each anonymous listener captured the constructor's target parameter, so removing it stops a
    // lingering view from reaching the activity. The view field is then dropped as well.
    backImgView.setOnClickListener(null);
    backImgView = null;
    headPortraitImgView.setOnClickListener(null);
    headPortraitImgView = null;
    myFansView.setOnClickListener(null);
    myFansView = null;
    myfansTvView.setOnClickListener(null);
    myfansTvView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    myAttentionTvView.setOnClickListener(null);
    myAttentionTvView = null;
    dataEditionView.setOnClickListener(null);
    dataEditionView = null;
    myPhotoalbumTvView.setOnClickListener(null);
    myPhotoalbumTvView = null;
    fabPublishDynamicView.setOnClickListener(null);
    fabPublishDynamicView = null;
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
  }
}
