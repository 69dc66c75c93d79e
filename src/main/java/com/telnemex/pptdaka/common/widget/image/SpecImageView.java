/*
 * Shows a circular avatar with a marker image that is visible only for teachers, both inflated
 * from one layout into this RelativeLayout. Callers pass the URL and the role together through
 * setHead.
 */
package com.telnemex.pptdaka.common.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

public class SpecImageView extends RelativeLayout {

    private ImageView headView;
    private ImageView specView;


    public SpecImageView(Context context) {
        this(context, null);
    }

    public SpecImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the root, so the layout's children attach directly here and
        // findViewById below can find both image views.
        View.inflate(context, R.layout.view_spec_imageview, this);
        headView = (ImageView) findViewById(R.id.chat_iv_head);
        specView = (ImageView) findViewById(R.id.chat_iv_is_spec);
    }

    public void setHead(String imageUrl, boolean isTeacher) {
        ImageLoader2.loadCircle(imageUrl, headView);
        specView.setVisibility(isTeacher? VISIBLE : GONE);
    }


}
