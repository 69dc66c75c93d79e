/*
 * Connects MeFragment's view fields and its click handler to the views under a root view, and
 * later clears those links. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the fragment. Twelve of these views also get a click listener that
 * forwards to target.onViewClick, and this object keeps its own reference to each of them. unbind
 * must come after the constructor and may run only once: it nulls every fragment field, detaches
 * the twelve listeners and drops its own references.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment is held only between construction and unbind; a null value here means the
   * bindings were already cleared.
   */
  private MeFragment target;

  /**
   * Each view field below keeps a clickable view whose listener the constructor set, so unbind can
   * remove that listener without looking the view up again.
   */
  private View viewUnloginToprl;

  private View viewLoginedToprl;

  private View viewSpecilistAccount;

  private View viewRecommendAward;

  private View viewSuggestAward;

  private View viewSetting;

  private View viewHelpAndCustomer;

  private View viewNetLine;

  private View viewBilldetailRl;

  private View viewCourseCart;

  private View viewMyCoupon;

  private View viewMyGiveCourse;

  /**
   * Must run on the UI thread, with source being the inflated layout that holds every id used
   * here. A missing id, or a view of another type, makes the lookup throw an exception whose
   * message includes the quoted field and method text. The layout, the fragment's field types and
   * these calls must therefore change together.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The untyped findRequiredView plus castView is used wherever the same view also needs a
    // listener, so the plain View can be stored for unbind while the typed one goes to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fragment_me_unlogin_toprl, "field 'mFragmentMeUnloginToprl' and method 'onViewClick'");
    target.mFragmentMeUnloginToprl = Utils.castView(view, R.id.fragment_me_unlogin_toprl, "field 'mFragmentMeUnloginToprl'", RelativeLayout.class);
    viewUnloginToprl = view;
    // DebouncingOnClickListener passes on a click and ignores any further click until the main
    // thread re-enables clicks, so a quick double tap does not call onViewClick twice. Every
    // listener in this class calls the same onViewClick, which must tell the views apart by the id
    // of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // has to null their fields.
    target.mFragmentMeLoginedIcon = Utils.findRequiredViewAsType(source, R.id.fragment_me_logined_icon, "field 'mFragmentMeLoginedIcon'", CircleImageView.class);
    target.mFragmentMeLoginedNickname = Utils.findRequiredViewAsType(source, R.id.fragment_me_logined_nickname, "field 'mFragmentMeLoginedNickname'", TextView.class);
    target.mFragmentMeLoginedId = Utils.findRequiredViewAsType(source, R.id.fragment_me_logined_id, "field 'mFragmentMeLoginedId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_me_logined_toprl, "field 'mFragmentMeLoginedToprl' and method 'onViewClick'");
    target.mFragmentMeLoginedToprl = Utils.castView(view, R.id.fragment_me_logined_toprl, "field 'mFragmentMeLoginedToprl'", RelativeLayout.class);
    viewLoginedToprl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mItemShare = Utils.findRequiredViewAsType(source, R.id.item_share, "field 'mItemShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.item_specilist_account, "field 'mItemSpecilistAccount' and method 'onViewClick'");
    target.mItemSpecilistAccount = Utils.castView(view, R.id.item_specilist_account, "field 'mItemSpecilistAccount'", RelativeLayout.class);
    viewSpecilistAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_recommend_award, "field 'mItemRecommendAward' and method 'onViewClick'");
    target.mItemRecommendAward = Utils.castView(view, R.id.item_recommend_award, "field 'mItemRecommendAward'", RelativeLayout.class);
    viewRecommendAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_suggest_award, "field 'mItemSuggestAward' and method 'onViewClick'");
    target.mItemSuggestAward = Utils.castView(view, R.id.item_suggest_award, "field 'mItemSuggestAward'", RelativeLayout.class);
    viewSuggestAward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_setting, "field 'mItemSetting' and method 'onViewClick'");
    target.mItemSetting = Utils.castView(view, R.id.item_setting, "field 'mItemSetting'", RelativeLayout.class);
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help_and_customer, "field 'mItemHelpAndCustomer' and method 'onViewClick'");
    target.mItemHelpAndCustomer = Utils.castView(view, R.id.item_help_and_customer, "field 'mItemHelpAndCustomer'", RelativeLayout.class);
    viewHelpAndCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // This id is bound as a TextView with no listener, while the clickable row is billdetailRl
    // further down; the field in MeFragment must be declared as a TextView or a supertype for the
    // cast to succeed.
    target.mFragmentMeBilldetailRl = Utils.findRequiredViewAsType(source, R.id.fragment_me_billdetail_rl, "field 'mFragmentMeBilldetailRl'", TextView.class);
    target.mFragmentMeIcon = Utils.findRequiredViewAsType(source, R.id.fragment_me_icon, "field 'mFragmentMeIcon'", ImageView.class);
    target.mFragmentMeNext = Utils.findRequiredViewAsType(source, R.id.fragment_me_next, "field 'mFragmentMeNext'", ImageView.class);
    target.mMyInformationLl = Utils.findRequiredViewAsType(source, R.id.my_information_ll, "field 'mMyInformationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.net_line, "field 'mNetLine' and method 'onViewClick'");
    target.mNetLine = Utils.castView(view, R.id.net_line, "field 'mNetLine'", RelativeLayout.class);
    viewNetLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The field name and the id are spelled differently; lookup goes by the id, and the quoted
    // field name is only used in the error message.
    target.ivNorificationRemind = Utils.findRequiredViewAsType(source, R.id.iv_notification_remind, "field 'ivNorificationRemind'", ImageView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'tvSpecial'", TextView.class);
    target.tvSpecialRemind = Utils.findRequiredViewAsType(source, R.id.tv_special_remind, "field 'tvSpecialRemind'", TextView.class);
    target.ivSpecialNext = Utils.findRequiredViewAsType(source, R.id.iv_special_next, "field 'ivSpecialNext'", ImageView.class);
    // billdetailRl is a separate view from mFragmentMeBilldetailRl above. Taps on it reach
    // onViewClick with this row as v.
    view = Utils.findRequiredView(source, R.id.billdetail_rl, "field 'billdetailRl' and method 'onViewClick'");
    target.billdetailRl = Utils.castView(view, R.id.billdetail_rl, "field 'billdetailRl'", RelativeLayout.class);
    viewBilldetailRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_course_num, "field 'tvCourseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_course_cart, "field 'rlCourseCart' and method 'onViewClick'");
    target.rlCourseCart = Utils.castView(view, R.id.rl_course_cart, "field 'rlCourseCart'", RelativeLayout.class);
    viewCourseCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.fragmentMeMyCoupon = Utils.findRequiredViewAsType(source, R.id.fragment_me_my_coupon, "field 'fragmentMeMyCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_coupon, "field 'rlMyCoupon' and method 'onViewClick'");
    target.rlMyCoupon = Utils.castView(view, R.id.rl_my_coupon, "field 'rlMyCoupon'", RelativeLayout.class);
    viewMyCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.fragmentMeMyGiveCourse = Utils.findRequiredViewAsType(source, R.id.fragment_me_my_give_course, "field 'fragmentMeMyGiveCourse'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_my_give_course, "field 'rlMyGiveCourse' and method 'onViewClick'");
    target.rlMyGiveCourse = Utils.castView(view, R.id.rl_my_give_course, "field 'rlMyGiveCourse'", RelativeLayout.class);
    viewMyGiveCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // These last two views are display-only, so the constructor ends with no listener left to
    // record.
    target.tvPromotionRule = Utils.findRequiredViewAsType(source, R.id.tv_promotion_rule, "field 'tvPromotionRule'", TextView.class);
    target.ivCouponRemind = Utils.findRequiredViewAsType(source, R.id.iv_coupon_remind, "field 'ivCouponRemind'", ImageView.class);
  }

  /**
   * Runs once, when the fragment's views are released. The target is copied to a local and the
   * field cleared first, so a second call hits the null check and throws instead of working on
   * stale state.
   */
  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected. Any later use of these
    // fields then fails with a NullPointerException instead of touching detached views.
    target.mFragmentMeUnloginToprl = null;
    target.mFragmentMeLoginedIcon = null;
    target.mFragmentMeLoginedNickname = null;
    target.mFragmentMeLoginedId = null;
    target.mFragmentMeLoginedToprl = null;
    target.mItemShare = null;
    target.mItemSpecilistAccount = null;
    target.mItemRecommendAward = null;
    target.mItemSuggestAward = null;
    target.mItemSetting = null;
    target.mItemHelpAndCustomer = null;
    target.mFragmentMeBilldetailRl = null;
    target.mFragmentMeIcon = null;
    target.mFragmentMeNext = null;
    target.mMyInformationLl = null;
    target.mNetLine = null;
    target.ivNorificationRemind = null;
    target.tvSpecial = null;
    target.tvSpecialRemind = null;
    target.ivSpecialNext = null;
    target.billdetailRl = null;
    target.tvCourseNum = null;
    target.rlCourseCart = null;
    target.fragmentMeMyCoupon = null;
    target.rlMyCoupon = null;
    target.fragmentMeMyGiveCourse = null;
    target.rlMyGiveCourse = null;
    target.tvPromotionRule = null;
    target.ivCouponRemind = null;

    // Each anonymous listener captures target, so the listeners are removed before the references
    // are dropped; otherwise the views would keep the fragment reachable.
    viewUnloginToprl.setOnClickListener(null);
    viewUnloginToprl = null;
    viewLoginedToprl.setOnClickListener(null);
    viewLoginedToprl = null;
    viewSpecilistAccount.setOnClickListener(null);
    viewSpecilistAccount = null;
    viewRecommendAward.setOnClickListener(null);
    viewRecommendAward = null;
    viewSuggestAward.setOnClickListener(null);
    viewSuggestAward = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewHelpAndCustomer.setOnClickListener(null);
    viewHelpAndCustomer = null;
    viewNetLine.setOnClickListener(null);
    viewNetLine = null;
    viewBilldetailRl.setOnClickListener(null);
    viewBilldetailRl = null;
    viewCourseCart.setOnClickListener(null);
    viewCourseCart = null;
    viewMyCoupon.setOnClickListener(null);
    viewMyCoupon = null;
    viewMyGiveCourse.setOnClickListener(null);
    viewMyGiveCourse = null;
  }
}
