/*
 * Connects MyPhotoAlbumActivity to its layout. The constructor looks up the title bar, the photo
 * count label, the remove and upload buttons and the photo grid by id, and stores each on the
 * target. It routes debounced clicks on the two buttons to target.onViewClicked, which tells them
 * apart by id. The two clickable views are also kept here so that unbind can detach their
 * listeners after nulling the target's fields; unbind works once and throws on a second call.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;

public class MyPhotoAlbumActivity_ViewBinding implements Unbinder {
  private MyPhotoAlbumActivity target;

  private View removeTvView;
  private View uploadingTvView;

  /**
   * Every id must exist in source with the expected view class; otherwise Utils throws and names
   * the field in its message.
   */
  @UiThread
  public MyPhotoAlbumActivity_ViewBinding(MyPhotoAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TopNavigationLayout.class);
    target.mPhotoNumberTv = Utils.findRequiredViewAsType(source, R.id.photo_number_tv, "field 'mPhotoNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remove_tv, "field 'mRemoveTv' and method 'onViewClicked'");
    target.mRemoveTv = Utils.castView(view, R.id.remove_tv, "field 'mRemoveTv'", TextView.class);
    removeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploading_tv, "field 'mUploadingTv' and method 'onViewClicked'");
    target.mUploadingTv = Utils.castView(view, R.id.uploading_tv, "field 'mUploadingTv'", TextView.class);
    uploadingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mPhotoRv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'mPhotoRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPhotoAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mPhotoNumberTv = null;
    target.mRemoveTv = null;
    target.mUploadingTv = null;
    target.mPhotoRv = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the buttons no
    // longer reference it.
    removeTvView.setOnClickListener(null);
    removeTvView = null;
    uploadingTvView.setOnClickListener(null);
    uploadingTvView = null;
  }
}
