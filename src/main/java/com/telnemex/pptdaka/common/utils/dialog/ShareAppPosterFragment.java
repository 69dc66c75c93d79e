/*
 * A full-screen dialog that draws an invitation poster and lets the user save it or share it as an
 * image. show creates the dialog with a share type in its arguments. initView loads a
 * SharePrizeBean saved under "key_share" and dismisses at once when there is none. Otherwise
 * fillPoster fills in the avatar, an invitation title with the escaped nickname and a QR code of
 * the share URL, then setupChannels builds a three-column channel grid. Each channel tap captures
 * llPanel as a bitmap and either saves it or shares it. The class also provides a lifecycle
 * subject as a FragmentLifecycleable.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.Logger;
import com.telnemex.pptdaka.common.utils.QrCodeUtils;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.common.utils.ObjectPrefs;
import com.telnemex.pptdaka.common.widget.dialog.base.BaseDialogFragment;
import com.telnemex.pptdaka.mvp.adapter.ShareChannelAdapter;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.SharePrizeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.ShareChannelBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.utils.DeviceUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.android.percent.support.PercentRelativeLayout;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导分享
 */

public class ShareAppPosterFragment extends BaseDialogFragment implements FragmentLifecycleable {
    @BindView(R.id.iv_recommend_avatar)
    ImageView ivRecommendAvatar;
    @BindView(R.id.act_recommend_qrcode)
    ImageView actRecommendQrcode;
    @BindView(R.id.act_recommend_poster_text)
    TextView actRecommendPosterText;
    @BindView(R.id.act_recommend_post)
    ImageView actRecommendPost;
    @BindView(R.id.act_recommend_poster_rl)
    PercentRelativeLayout actRecommendPosterRl;
    @BindView(R.id.act_recommend_poster_spaceview)
    View actRecommendPosterSpaceview;
    @BindView(R.id.act_recommend_poster_sl)
    ScrollView actRecommendPosterSl;
    @BindView(R.id.share_gv_dialog)
    RecyclerView shareGvDialog;
    @BindView(R.id.share_tv_cancle)
    TextView shareTvCancle;
    @BindView(R.id.ll_panel)
    LinearLayout llPanel;
    @BindView(R.id.tv_poster_title)
    TextView tvPosterTitle;

    /**
     * The titles and icons are parallel arrays read by the same index. The titles are also mapped
     * to a share target and compared by text in the click handler, so renaming "保存到本地" means
     * changing both places.
     */
    private String[] channelTitles = {"朋友圈", "微信好友", "保存到本地"};
    private int[] channelIcons = {R.drawable.share_pengyou, R.drawable.share_wexin, R.drawable.share_download};

    Unbinder unbinder;

    @BindView(R.id.ll_grid_view)
    LinearLayout llGridView;

    private SharePrizeBean prize;
    private int shareType;

    public static void show(FragmentActivity activity, int shareType) {
        ShareAppPosterFragment fragment = new ShareAppPosterFragment();
        Bundle args = new Bundle();
        args.putInt("type", shareType);
        fragment.setArguments(args);
        // The share type, turned into a string, becomes the fragment tag.
        fragment.show(activity.getSupportFragmentManager(), shareType + "");
    }

    @Override
    protected View inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own size parameters are ignored. The window size
        // is set in onResume instead.
        return inflater.inflate(R.layout.dialog_share_poster_recommed, null);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        prize = (SharePrizeBean) ObjectPrefs.getObject(getActivity(), "key_share");
        shareType = getArguments().getInt("type");
        // Without a stored prize, the dialog closes before fillPoster runs, so no poster or
        // channel grid is built.
        if (prize == null) {
            dismiss();
        } else {
           fillPoster();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getDialog().getWindow() != null) {
            // The window is sized to the full screen on every resume, and only when the window
            // exists.
            getDialog().getWindow().setLayout((int) DeviceUtils.getScreenWidth(getActivity()),
                    (int) DeviceUtils.getScreenHeight(getActivity()));
        }
    }

    /**
     * 填充分享的内容
     */
    private void fillPoster() {
        int shareType = this.shareType;
        // The avatar, title and QR code are filled only while a user is logged in. Otherwise they
        // keep their layout defaults, but the channels are still set up.
        if (TelnemexApp.user != null) {
            ImageLoader2.loadCircleCached(TelnemexApp.user.photo, ivRecommendAvatar);
        }
        if (prize != null && TelnemexApp.user != null) {
            String name = TelnemexApp.user.nickname;
            // 昵称转义后再拼进HTML
            if (name != null) {
                name = TextUtils.htmlEncode(name);
            }
            tvPosterTitle.setText(Html.fromHtml(String.format("我是<strong><font>%s</font></strong><br>邀请你来P咖和我一起学习", name)));
            // The QR code is a square 23% of the screen width, for example 1080 * 0.23 = 248.4,
            // which truncates to 248 px, encoding the URL built from prize.shareUrl.
            Bitmap qrCode = QrCodeUtils.createQrCode(ShareUtils.buildShareUrl(prize.shareUrl), (int) (AppUtils.getScreenWidth() * 0.23), (int) (AppUtils.getScreenWidth() * 0.23));
            actRecommendQrcode.setImageBitmap(qrCode);
        }
        setupChannels();

    }

    /**
     * 配置下渠道
     */
    private void setupChannels() {
        List<ShareChannelBean> list = new ArrayList<>();
        // The loop is bounded by the icon count, so channelTitles must be at least as long as
        // channelIcons.
        for (int i = 0; i < channelIcons.length; i++) {
            ShareChannelBean bean = new ShareChannelBean();
            bean.icon = channelIcons[i];
            bean.title = channelTitles[i];
            bean.shareMedia = ShareUtils.toShareMedia(channelTitles[i]);
            list.add(bean);
        }
        // Three columns match the three channels, so they sit in a single row.
        shareGvDialog.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ShareChannelAdapter shareChannelAdapter = new ShareChannelAdapter(R.layout.item_share_gridview, list);
        shareChannelAdapter.setCompactMode(true);
        shareGvDialog.setAdapter(shareChannelAdapter);
        shareChannelAdapter.setOnItemClickListener((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // 保存为图片， 然后再以图片的形式分享出去
            Bitmap b = BitmapUtils.captureView(llPanel);
            // The dialog closes only after a successful save. On failure a toast is shown and the
            // dialog stays open so the user can retry.
            if (TextUtils.equals(list.get(position).title, "保存到本地")) {
                try {
                    BitmapUtils.saveImage(getActivity(), b);
                    AppUtils.showToast("保存成功");
                    dismiss();
                } catch (Exception e) {
                    AppUtils.showToast("保存失败");
                    e.printStackTrace();
                }
            } else {
                // The other two channels share the captured bitmap as an image, using the share
                // target mapped from the channel title.
                UMImage umImage = new UMImage(getActivity(), b);
                ShareUtils.shareImage(getActivity(), umImage, list.get(position).shareMedia, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platforms) {
                        Logger.logInfo("platplatform" + platforms);
                        // The dialog closes only once the share succeeds.
                        dismiss();
                        AppUtils.showToast(getString(R.string.share_success));
                    }

                    @Override
                    public void onError(SHARE_MEDIA platforms, Throwable t) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platforms) {
                        Logger.logInfo("platplatform" + platforms);
                        // A cancel from QQ or Qzone is only logged. Any other platform shows the
                        // share-cancelled toast.
                        if (platforms.equals(SHARE_MEDIA.QQ) || platforms.equals(SHARE_MEDIA.QZONE)) {
                            Logger.logInfo("-------------platplatform-----" + platforms);
                        } else {
                            AppUtils.showToast(getString(R.string.share_cancel));
                        }
                    }
                });
            }
        });


        // The cancel text just closes the dialog, with nothing saved or shared.
        shareTvCancle.setOnClickListener(v -> dismiss());
    }

    /**
     * Returned by provideLifecycleSubject. A BehaviorSubject gives each new subscriber the latest
     * event before later ones.
     */
    private final BehaviorSubject<FragmentEvent> mLifecycleSubject = BehaviorSubject.create();

    @Override
    public Subject<FragmentEvent> provideLifecycleSubject() {
        return mLifecycleSubject;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class has created the view, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, releasing the bound views once the base class is finished with them.
        unbinder.unbind();
    }
}
