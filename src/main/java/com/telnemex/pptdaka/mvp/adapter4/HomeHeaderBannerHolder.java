/*
 * Builds home header banner pages that each hold one image view, and on binding loads the image
 * from a URL, a drawable resource, or both.
 */
package com.telnemex.pptdaka.mvp.adapter4;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class HomeHeaderBannerHolder implements MZViewHolder<HomeHeaderBean.BannersBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        //返回页面布局文件
        View view = View.inflate(context,R.layout.item_home_banner,null);
        imageView = view.findViewById(R.id.item_home_banner_iv);
        return view;
    }

    @Override
    public void onBind(Context context, int position, HomeHeaderBean.BannersBean data) {
        //数据绑定
        if (!TextUtils.isEmpty(data.img)) {
            //网络图片
            ImageLoader2.loadTransformedDefault(data.img,imageView,5);
        }
        // When both a URL and a non-zero resource id are present, the resource load is started
        // second, after the URL load.
        if(data.imgRes!=0){
            //资源id
            ImageLoader2.loadResourceTransformed(data.imgRes,imageView,5);
        }

    }
}
