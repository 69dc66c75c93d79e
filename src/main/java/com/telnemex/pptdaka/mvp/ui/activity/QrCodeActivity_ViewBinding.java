/*
 * Wires QrCodeActivity's view fields to its layout: the constructor looks up each id under source
 * and casts it to the field's type, and unbind clears those fields so the activity no longer holds
 * the views.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnemex.pptdaka.R;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in the quoted text when the
    // id is missing or the view has another type.
    target.mHeadPhoto = Utils.findRequiredViewAsType(source, R.id.img_mine_head_photo, "field 'mHeadPhoto'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.txt_mine_nick_name, "field 'mNickName'", TextView.class);
    target.mFolkCamId = Utils.findRequiredViewAsType(source, R.id.txt_mine_jwid, "field 'mFolkCamId'", TextView.class);
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'mQrCode'", ImageView.class);
    target.llWechatContainer = Utils.findRequiredViewAsType(source, R.id.ll_wechat_container, "field 'llWechatContainer'", LinearLayout.class);
    target.llQqContainer = Utils.findRequiredViewAsType(source, R.id.ll_qq_container, "field 'llQqContainer'", LinearLayout.class);
    target.llSaveImageContainer = Utils.findRequiredViewAsType(source, R.id.ll_save_image_container, "field 'llSaveImageContainer'", LinearLayout.class);
    target.layoutQrCode = Utils.findRequiredViewAsType(source, R.id.layout_qr_code, "field 'layoutQrCode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind call throws instead of silently clearing nothing; target is nulled first so
    // that state is detected next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadPhoto = null;
    target.mNickName = null;
    target.mFolkCamId = null;
    target.mQrCode = null;
    target.llWechatContainer = null;
    target.llQqContainer = null;
    target.llSaveImageContainer = null;
    target.layoutQrCode = null;
  }
}
