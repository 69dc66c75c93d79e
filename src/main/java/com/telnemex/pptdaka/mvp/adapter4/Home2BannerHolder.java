/*
 * Builds and fills the pages of a banner carousel. createView inflates one page and keeps its
 * image and tag views, and onBind loads the banner image and sets the tag text from the banner
 * type. createView must run before onBind, because onBind writes into the views that createView
 * stored.
 */
package com.telnemex.pptdaka.mvp.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.Home2Bean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 *
 * 轮播图控件
 */

public class Home2BannerHolder implements MZViewHolder<Home2Bean.BannerListBean> {

    private ImageView imageView;

    private TextView tagView;


    @Override
    public View createView(Context context) {
        //返回页面布局文件
        View view = View.inflate(context,R.layout.item_home_banner,null);
        imageView = view.findViewById(R.id.item_home_banner_iv);
        tagView = view.findViewById(R.id.tv_banner_tag);
        return view;
    }

    @Override
    public void onBind(Context context, int position, Home2Bean.BannerListBean data) {
        //数据绑定
        if(!TextUtils.isEmpty(data.imgUrl)){

            ImageLoader2.loadTransformedDefault(data.imgUrl,imageView,5);
        }
        //按类型显示标签
        switch (data.type) {
            // Type 0 hides the tag and types 1 to 3 show a fixed label. Any other type leaves the
            // tag as the previous bind set it.
            case 0:
                tagView.setVisibility(View.GONE);
                break;
            case 1:
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("状元秀");
                break;
            case 2:
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("课程");
                break;
            case 3:
                tagView.setVisibility(View.VISIBLE);
                tagView.setText("活动");
                break;
        }
        // Setting a listener makes the tag clickable, so a tap on it is handled here and does
        // nothing.
        tagView.setOnClickListener(v->{
        });
    }


}
