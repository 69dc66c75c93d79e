/*
 * Shows an invitation screen with a QR code for a share link plus the signed-in user's avatar,
 * nickname and id, and lets the user share or save the code. initData picks the link, renders the
 * QR bitmap into mQrCode and fills the profile views from TelnemexApp, and the three container
 * views route taps through onClick. Sharing captures what the ImageView draws and hands it to
 * ShareUtils with shareListener, while saving writes the generated qrBitmap itself.
 * onActivityResult passes results on to the Umeng share API so share callbacks can reach
 * shareListener.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.QrCodeUtils;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

//邀请二维码
public class QrCodeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_mine_head_photo)
    ImageView mHeadPhoto;                       //头像
    @BindView(R.id.txt_mine_nick_name)
    TextView mNickName;                         //昵称
    @BindView(R.id.txt_mine_jwid)
    TextView mFolkCamId;                        //P咖号
    @BindView(R.id.img_qr_code)
    ImageView mQrCode;                          //二维码
    @BindView(R.id.ll_wechat_container)
    LinearLayout llWechatContainer;             //微信分享二维码
    @BindView(R.id.ll_qq_container)
    LinearLayout llQqContainer;                 //qq分享二维码
    @BindView(R.id.ll_save_image_container)
    LinearLayout llSaveImageContainer;          //保存二维码
    @BindView(R.id.layout_qr_code)
    LinearLayout layoutQrCode;

    private String shareUrl;
    private String shareTitle = "推荐给你一个高考神器";
    private String shareDescription = "高考不用怕，来P咖学习平台，状元带你闯高考！";

    /**
     * Bitmap produced once in initData; the save action writes this exact bitmap, while sharing
     * captures the view instead.
     */
    private Bitmap qrBitmap;

    /**
     * Only the cancel callback acts: QQ and QZONE cancellations are just logged, and any other
     * platform shows the share-cancelled toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.logInfo("platplatform" + platform);
            if (platform.equals(SHARE_MEDIA.QQ) || platform.equals(SHARE_MEDIA.QZONE)) {
                Logger.logInfo("-------------platplatform-----" + platform);
            } else {
                AppUtils.showToast(getString(R.string.share_cancel));
            }
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindClickListeners();
        // An empty or missing "address" extra falls back to a link built by
        // ShareUtils.buildShareUrl.
        String address = getIntent().getStringExtra("address");
        String headPhoto = TelnemexApp.user.photo;
        if (!TextUtils.isEmpty(address)) {
            // The callers pass the finished link they also copy and share (it has the code already).
            shareUrl = address;
        } else {
            shareUrl = ShareUtils.buildShareUrl("https://www.app-home.example");
        }
        // Title and description from sharePrize replace the defaults field by field and only when
        // non-empty, so a missing or partial config keeps the built-in texts.
        if (TelnemexApp.sharePrize != null) {
            if (!TextUtils.isEmpty(TelnemexApp.sharePrize.inviteWeixinTitle)) {
                shareTitle = TelnemexApp.sharePrize.inviteWeixinTitle;
            }
            if (!TextUtils.isEmpty(TelnemexApp.sharePrize.inviteWeixinDescription)) {
                shareDescription = TelnemexApp.sharePrize.inviteWeixinDescription;
            }
        }

        // Side length in pixels for the square code is the value AppUtils.dp2px returns for half
        // the screen width, clamped to 800; e.g. a result of 1080 becomes 800, while 600 is kept.
        int qrSize = AppUtils.dp2px(AppUtils.getScreenWidth() / 2);
        if (qrSize > 800) {
            qrSize = 800;
        }
        // The app logo is decoded from resources and passed to QrCodeUtils along with the link, so
        // the encoded content is shareUrl.
        qrBitmap = QrCodeUtils.createQrCode(shareUrl, qrSize, qrSize, BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo));
        mQrCode.setImageBitmap(qrBitmap);
        if (!TextUtils.isEmpty(headPhoto)) {
            ImageLoader2.loadImage(headPhoto, mHeadPhoto);
        }
        mFolkCamId.setText(String.format("P咖号：%s", TelnemexApp.customerId));
        // Without a nickname the nickname view is removed from layout (GONE) instead of showing
        // empty text.
        if (!TextUtils.isEmpty(TelnemexApp.user.nickname)) {
            mNickName.setText(TelnemexApp.user.nickname);
        } else {
            mNickName.setVisibility(View.GONE);
        }
    }
    /**
     * Registers this activity as the click listener for the WeChat, QQ and save containers only.
     */
    protected void bindClickListeners() {
        llWechatContainer.setOnClickListener(this);
        llSaveImageContainer.setOnClickListener(this);
        llQqContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat_container:
                shareQrCode(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.ll_qq_container:
                shareQrCode(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_save_image_container:
                // The success toast shows only when saveImage returns normally; any exception is
                // printed and reported with the failure toast.
                try {
                    BitmapUtils.saveImage(this, qrBitmap);
                    AppUtils.showToast("保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showToast("保存失败");
                }
                break;
        }
    }

    private void shareQrCode(SHARE_MEDIA shareType) {
        // Clearing first forces a fresh capture of what mQrCode currently draws; the cache is
        // disabled and destroyed again after Bitmap.createBitmap so the view does not keep it.
        mQrCode.destroyDrawingCache();
        mQrCode.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mQrCode.getDrawingCache());
        mQrCode.setDrawingCacheEnabled(false);
        mQrCode.destroyDrawingCache();
        // The captured bitmap is wrapped in a UMImage tied to this activity and shared to the
        // given platform, with outcomes going to shareListener.
        ShareUtils.shareImage(this, new UMImage(QrCodeActivity.this, bitmap), shareType, shareListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the inflated layout once super.onCreate has returned.
        ButterKnife.bind(this);
    }

}
