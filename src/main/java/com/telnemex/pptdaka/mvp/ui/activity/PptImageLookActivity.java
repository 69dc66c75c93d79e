/*
 * Full-screen pager for viewing a list of slide image paths. It opens at a chosen index and shows
 * a "current/total" counter that follows page changes. A downward fling on the activity closes it.
 * Clicks on the close, two share and orientation buttons all go to onViewClicked, which snapshots
 * the image container into a bitmap before acting. The activity is started through start(), which
 * puts the list and index into the intent extras, and initData reads them back under the same
 * keys.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.ActivityComponentBuilder4;
import com.telnemex.pptdaka.di.module.PptImageLookModule;
import com.telnemex.pptdaka.common.utils.BitmapUtils;
import com.telnemex.pptdaka.common.utils.ShareUtils;
import com.telnemex.pptdaka.mvp.adapter2.DragPhotoPagerAdapter;
import com.telnemex.pptdaka.mvp.contract.BlankListContract;
import com.telnemex.pptdaka.mvp.presenter.PptImageLookPresenter;
import com.telnemex.pptdaka.mvp.ui.base.NotSwipeBackBaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * Gets its presenter through the injection set up in setupActivityComponent, and implements the
 * view callbacks the presenter can call: showMessage, launchActivity, killMyself and the empty
 * loading hooks.
 */
public class PptImageLookActivity extends NotSwipeBackBaseActivity<PptImageLookPresenter> implements BlankListContract.View2 {

    /**
     * These two keys are shared by start() and initData, so they have to stay equal for the extras
     * to round-trip.
     */
    private static String ARRAY_IMGS_KEY = "mArrayImgs";
    private static String POSITION_KEY = "position";
    @BindView(R.id.imge_list_vp)
    ViewPager mImgeListVp;
    @BindView(R.id.img_ll)
    LinearLayout mImgLl;
    /**
     * Holds the list read from the intent. It is used both by the adapter and for the total in the
     * counter text.
     */
    private ArrayList<String> imageList;
    private int position;

    /**
     * Opens the pager on images at index position.
     */
    public static void start(Context context, ArrayList<String> images, int position) {
        // The list is handed over as a string ArrayList extra, and the index as an int extra read
        // back with default 0.
        Intent intent = new Intent(context, PptImageLookActivity.class);
        intent.putStringArrayListExtra(ARRAY_IMGS_KEY, images);
        intent.putExtra(POSITION_KEY, position);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module that wraps this activity
        // as the view, then injects this activity's fields.
        ActivityComponentBuilder4.builder()
                .appComponent(appComponent)
                .pptImageLookModule(new PptImageLookModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns only the layout id. The base activity is the one expected to inflate it.
        return R.layout.activity_ppt_image_look;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        imageList = intent.getStringArrayListExtra(ARRAY_IMGS_KEY);
        // A missing index falls back to 0, so the pager opens on the first image.
        position = intent.getIntExtra(POSITION_KEY, 0);
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(imageList.get(position));
        // The adapter gets the whole list, and setCurrentItem then jumps to the requested page.
        DragPhotoPagerAdapter adapter = new DragPhotoPagerAdapter(imageList,this);
        mImgeListVp.setAdapter(adapter);
        mImgeListVp.setCurrentItem(position);
        // The int addition runs before the string join. For position 2 in a list of 5, it computes
        // 2 + 1 = 3 and shows "3/5".
        mCloseTv.setText(position +1 + "/" + imageList.size());
        mImgeListVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The pager passes a 0-based index, so page 0 of 5 shows "1/5". The other two
                // callbacks are left empty because only the selection matters.
                mCloseTv.setText(i + 1 + "/" + imageList.size());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The orientation button's label follows the new orientation, with separate texts for
        // portrait and landscape. Any other orientation value leaves the label unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mLandscapeTv.setText("竖屏");
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mLandscapeTv.setText("横屏");
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 弹出提示消息
     *
     * @param message 字符串内容
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * 启动一个activity
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * 杀死自己
     */
    @Override
    public void killMyself() {
        finish();
    }


    @BindView(R.id.close_tv)
    TextView mCloseTv;
    @BindView(R.id.home_item_title_tv)
    TextView mHomeItemTitleTv;
    @BindView(R.id.weixin_tv)
    ImageView mWeixinTv;
    @BindView(R.id.pengyou_tv)
    ImageView mPengyouTv;
    @BindView(R.id.landscape_tv)
    TextView mLandscapeTv;
    private GestureDetector gestureDetector;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate because a title feature has to be
        // set before any content view exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Binds the annotated fields against this activity's view tree.
        ButterKnife.bind(this);
        // A fling whose end point is more than 100 pixels lower on screen than its start point
        // closes the activity. For example, going from y=300 to y=450 is a difference of 150, so
        // it closes. Upward or shorter flings fall through to the default, which returns false.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                if (motionEvent1.getRawY() - motionEvent.getRawY() > 100) {
                    killMyself();
                    return true;
                }
                return super.onFling(motionEvent, motionEvent1, v, v1);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector only sees touches that reach the activity itself, meaning those no child
        // view consumed. Its result is ignored, so the default handling still runs.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    @OnClick({R.id.close_tv, R.id.weixin_tv, R.id.pengyou_tv, R.id.landscape_tv})
    public void onViewClicked(View view) {
        // The snapshot of the image container is taken on every click, before the button is known,
        // and wrapped as a share image for the two share cases.
        Bitmap mCropPic = BitmapUtils.getViewBitmap(mImgLl);
        UMImage image = new UMImage(this, mCropPic);
        switch (view.getId()) {
            case R.id.close_tv:
                killMyself();
                break;
            case R.id.weixin_tv:
                // The two share buttons differ only in the target platform. Their outcome arrives
                // later through shareListener.
                ShareUtils.shareImage(this, image, SHARE_MEDIA.WEIXIN, shareListener);
                break;
            case R.id.pengyou_tv:
                ShareUtils.shareImage(this, image, SHARE_MEDIA.WEIXIN_CIRCLE, shareListener);
                break;
            case R.id.landscape_tv:
                // Requests the orientation opposite to the current one. If neither portrait nor
                // landscape is reported, nothing is requested.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    Log.i("info", "landscape");
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    Log.i("info", "portrait");
                }
                break;
        }
    }

    /**
     * Shows a toast on success or failure. Cancel and start are deliberately ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showToast("分享成功!");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showToast("分享失败!");

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
}
