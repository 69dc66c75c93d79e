/*
 * Shows a swipeable full-screen gallery of image URLs and keeps an "n/total" counter in step with
 * the current page. start puts the URL list and the starting index into the intent; onCreate
 * inflates the layout, finds the views and then builds the pager from those extras.
 * currentPosition holds the page on screen and is updated on each page change.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.view.PhotoViewPager;
import com.telnemex.pptdaka.mvp.adapter2.PhotoViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends AppCompatActivity implements View.OnClickListener {

    private int currentPosition;
    private PhotoViewPagerAdapter pagerAdapter;
    private List<String> imageUrls;
    public static final String TAG = "PhotoViewActivity";
    private PhotoViewPager viewPager;
    private TextView imageCountView;
    private TextView saveImageButton;

    /**
     * The extra keys written here must match the ones read in setupPager.
     */
    public static void start(Context context, ArrayList<String> list, int position) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("dataBean", list);
        intent.putExtra("currentPosition", position);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);
        bindViews();
        setupPager();
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager_photo);
        imageCountView = findViewById(R.id.tv_image_count);
        saveImageButton = findViewById(R.id.tv_save_image_photo);
        // Clicks on the save button are routed to onClick.
        saveImageButton.setOnClickListener(this);
    }

    private void setupPager() {
        Intent intent = getIntent();
        // Falls back to the first image when no index was passed.
        currentPosition = intent.getIntExtra("currentPosition", 0);
        imageUrls = intent.getStringArrayListExtra("dataBean");
        pagerAdapter = new PhotoViewPagerAdapter(imageUrls, this);
        viewPager.setAdapter(pagerAdapter);
        // false jumps straight to the starting page without a scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        // The counter is 1-based: with index 2 in a list of 5 it shows "3/5".
        imageCountView.setText((currentPosition + 1) + "/" + imageUrls.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps currentPosition in step with the page the user swiped to, so the counter
                // matches the visible image.
                currentPosition = position;
                imageCountView.setText((currentPosition + 1) + "/" + imageUrls.size());
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }
}
