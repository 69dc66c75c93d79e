/*
 * Assigns the fragment's count label and list fields by looking up their ids in the inflated
 * layout, and nulls them on unbind. The lookup throws if either view is missing or has a different
 * type.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class PlayPageChooseItemFragment_ViewBinding implements Unbinder {
  private PlayPageChooseItemFragment target;

  @UiThread
  public PlayPageChooseItemFragment_ViewBinding(PlayPageChooseItemFragment target, View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.mTabFragmentListRv = Utils.findRequiredViewAsType(source, R.id.tab_fragment_list_rv, "field 'mTabFragmentListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayPageChooseItemFragment target = this.target;
    // A second unbind throws, because the first call already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.mTabFragmentListRv = null;
  }
}
