package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.a.a.b_2;
import com.chad.library.a.a.c_2;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.file.StorageUtils;
import com.telnemex.pptdaka.mvp.model.bean.course.SectionListBean;

import java.util.List;

/**
 *
 * 类说明：下载界面
 */

public class DownloadCourseAdapter extends b_2<SectionListBean, c_2> {
    public DownloadCourseAdapter(@Nullable List<SectionListBean> data) {
        super(R.layout.item_del_download_course, data);
    }


    @Override
    protected void a(c_2 helper, SectionListBean item) {
        helper.a(R.id.tv_number,"第 " + item.sortNum + " 节");
        // A null sectionVideoSize shows an empty string instead of a size.
        helper.a(R.id.tv_rate,item.sectionVideoSize!=null ? "" + StorageUtils.formatSize(item.sectionVideoSize) : "");
        helper.a(R.id.tv_ppt_title,item.sectionTitle);

        // Any state other than CHECKED shows select_n. Both branches set the icon, so recycled
        // rows stay in sync.
        if (item.checkedState==SectionListBean.CheckedState.CHECKED){
            helper.a(R.id.iv_check,b.getResources().getDrawable(R.drawable.select_y));
        }else {
            helper.a(R.id.iv_check,b.getResources().getDrawable(R.drawable.select_n));
        }
    }
}
