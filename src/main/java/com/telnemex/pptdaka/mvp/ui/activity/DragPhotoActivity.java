/*
 * Full-screen image pager that zooms out of a tapped thumbnail and shrinks back into it on exit.
 * start records each thumbnail's screen rectangle as a Parcelable ImageBean and passes it with the
 * URLs and the start index. onCreate builds one DragPhotoView per URL and, after the first layout
 * pass, scales and shifts the current view onto its thumbnail before playing the enter animation.
 * Exit by tap, drag or back animates toward the rectangle at currentPosition, which the page
 * listener keeps in sync. The URL list and the rectangle list are read with the same index.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.view.PhotoViewPager;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.wc.dragphoto.widget.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

public class DragPhotoActivity extends AppCompatActivity {
    private PhotoViewPager viewPager;
    /**
     * One view per URL, built up front and reused by the pager instead of being inflated per page.
     */
    private DragPhotoView[] photoViews;
    private List<String> imageUrls;
    /**
     * Index of the page on screen. Both the counter text and the exit animation target are read
     * from it.
     */
    private int currentPosition = 0;
    private ArrayList<ImageBean> imageBeans;
    private TextView countText;

    /**
     * Records each thumbnail's on-screen rectangle. A null view gets an empty rectangle, so
     * rectangles stay aligned with their URL indices. context must be an Activity because of the cast below.
     */
    public static void start(Context context, ImageView[] imageViews, ArrayList<String> urls, int currentPosition) {
        Intent intent = new Intent(context, DragPhotoActivity.class);
        ArrayList<ImageBean> beans = new ArrayList<>();
        for (ImageView imageView : imageViews) {
            if (imageView == null) {
                beans.add(new ImageBean());
                continue;
            }
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            ImageBean imageBean = new ImageBean();
            imageBean.left = location[0];
            imageBean.top = location[1];
            imageBean.width = imageView.getWidth();
            imageBean.height = imageView.getHeight();
            beans.add(imageBean);
        }

        intent.putParcelableArrayListExtra("imageBeans", beans);
        intent.putStringArrayListExtra("dataBean", urls);
        intent.putExtra("currentPosition", currentPosition);
        // Zero transition animations stop the system transition from playing over the custom enter
        // animation.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen(false);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        setContentView(R.layout.activity_photo_view);

        viewPager = (PhotoViewPager) findViewById(R.id.view_pager_photo);

        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        imageUrls = getIntent().getStringArrayListExtra("dataBean");
        imageBeans = getIntent().getParcelableArrayListExtra("imageBeans");
        // With no URLs there is nothing to page, so the activity closes before any view or
        // rectangle is read.
        if (imageUrls == null || imageUrls.size() == 0) {
            finish();
            return;
        }
        countText = (TextView) findViewById(R.id.tv_image_count);
        countText.setText((currentPosition + 1) + "/" + imageUrls.size());
        photoViews = new DragPhotoView[imageUrls.size()];
        setupPhotoViews();

        // Views have no size or screen position until layout, so the enter transform waits for the
        // first global layout. The listener removes itself so the transform runs once, and the API
        // 16 check picks the removal method that exists on that level.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int left = imageBeans.get(currentPosition).left;
                int top = imageBeans.get(currentPosition).top;
                int height = imageBeans.get(currentPosition).height;
                int width = imageBeans.get(currentPosition).width;
                DragPhotoView photoView = photoViews[currentPosition];

                int[] location = new int[2];
                photoView.getLocationOnScreen(location);
                float viewHeight = photoView.getHeight();
                float viewWidth = photoView.getWidth();

                // Scale maps the full view onto the thumbnail. For example, a 270×480 thumbnail
                // over a 1080×1920 view gives scaleX and scaleY of 0.25.
                float scaleX = width / viewWidth;
                float scaleY = height / viewHeight;

                float left2 = location[0] + viewWidth / 2;
                float top2 = location[1] + viewHeight / 2;
                // width / 2 and height / 2 are integer divisions, so an odd size loses half a
                // pixel. For example, left 100 and width 201 give a center at 200.
                float left1 = left + width / 2;
                float top1 = top + height / 2;

                // The translation moves the view's center onto the thumbnail's center. For
                // example, a thumbnail center of (200, 400) and a view center of (540, 960) give
                // (-340, -560).
                float translationX = left1 - left2;
                float translationY = top1 - top2;

                photoView.setTranslationX(translationX);
                photoView.setTranslationY(translationY);
                photoView.setScaleX(scaleX);
                photoView.setScaleY(scaleY);
                photoView.performEnterAnimation(scaleX, scaleY);
                // Every page gets the horizontal scale of the opening thumbnail as its minimum
                // scale, not its own thumbnail's scale.
                for (DragPhotoView photoView1 : photoViews) {
                    photoView1.setMinScale(scaleX);
                }
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setFullScreen(boolean isFull) {
    }

    private void setupPhotoViews() {
        for (int i = 0; i < photoViews.length; i++) {
            photoViews[i] = new DragPhotoView(DragPhotoActivity.this);
            photoViews[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
            // Each URL is loaded into its own view by index, so URL order decides the page order.
            ImageLoader2.loadWithoutTagCheck(imageUrls.get(i), photoViews[i]);
            photoViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exitWithAnimation();
                }
            });
            // A drag exit ignores the drag ratios and shrinks toward the current page's thumbnail
            // rectangle.
            photoViews[i].setOnExitListener(new DragPhotoView.OnExitListener() {
                @Override
                public void onExit(DragPhotoView view, float gapYOverScreenHeight, float dHeightOverDW, float dWidthOverDH, float whOverWh, int alpha) {
                    onDragExit(view, gapYOverScreenHeight, dHeightOverDW, dWidthOverDH, whOverWh);
                }
            });
        }

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The pager adds the prebuilt view for the position and returns it as the page
                // key, which isViewFromObject compares by identity.
                container.addView(photoViews[position]);
                return photoViews[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews[position]);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPosition current so the counter and the exit rectangle follow the
                // visible page.
                currentPosition = position;
                countText.setText((currentPosition + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void onDragExit(final DragPhotoView photoView, float gapYOverScreenHeight, float dHeightOverDW, float dWidthOverDH, float whOverWh) {
        // Uses the rectangle of the current page, not the page that opened the viewer. A null
        // thumbnail gives an all-zero rectangle here.
        photoViews[currentPosition].performExitAnimation(DragPhotoActivity.this, imageBeans.get(currentPosition).left, imageBeans.get(currentPosition).top, imageBeans.get(currentPosition).width, imageBeans.get(currentPosition).height);

    }

    private void exitWithAnimation() {
        // Tap and back both share this exit, which animates the current page back to its thumbnail
        // rectangle and then finishes the activity.
        photoViews[currentPosition].finishWithAnimation(DragPhotoActivity.this, imageBeans.get(currentPosition).left, imageBeans.get(currentPosition).top, imageBeans.get(currentPosition).width, imageBeans.get(currentPosition).height);
    }

    @Override
    public void onBackPressed() {
        exitWithAnimation();
    }

    /**
     * Thumbnail rectangle in screen pixels. writeToParcel and the Parcel constructor must use the
     * same order: top, left, width, height.
     */
    private static class ImageBean implements Parcelable {

        int top;
        int left;
        int width;
        int height;

        private ImageBean(Parcel in) {
            top = in.readInt();
            left = in.readInt();
            width = in.readInt();
            height = in.readInt();
        }

        private ImageBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(top);
            dest.writeInt(left);
            dest.writeInt(width);
            dest.writeInt(height);
        }

        public static final Parcelable.Creator<ImageBean> CREATOR = new Parcelable.Creator<ImageBean>() {
            @Override
            public ImageBean createFromParcel(Parcel in) {
                return new ImageBean(in);
            }

            @Override
            public ImageBean[] newArray(int size) {
                return new ImageBean[size];
            }
        };
    }

    /**
     * Time of the last back key that was let through, starting at 0.
     */
    private long lastBackTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A back key within 3000 ms of the last one that was let through is consumed, and a
            // consumed press does not move lastBackTime. For example, presses at 10000, 11500 and
            // 13500 pass, are consumed, and pass (gap 3500).
            if (System.currentTimeMillis() - lastBackTime > 3000) {
                lastBackTime = System.currentTimeMillis();
            } else {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
