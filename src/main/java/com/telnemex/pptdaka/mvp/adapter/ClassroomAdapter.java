/*
 * Shows classroom entries, choosing each row's icon either from a remote URL or from a table of
 * packaged drawables. The constructor builds that table once from two parallel resource arrays, so
 * entry i pairs title i with image i. convert reads the table by adapter position when a bean's
 * icon is not an http address.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.res.TypedArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.mvp.model.bean.home.ClassroomBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClassroomAdapter extends BaseQuickAdapter<ClassroomBean, BaseViewHolder> {

    /**
     * Built in the constructor. It is read by position in convert and is public, so callers can
     * also read the titles.
     */
    public List<ClassroomItem> classrooms;

    public ClassroomAdapter(List<ClassroomBean> data) {
        super(R.layout.item_home_champion_classroom_layout, data);
        classrooms = loadClassrooms();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassroomBean item) {
        int position = helper.getAdapterPosition();
        // An iconPhoto that does not start with "http" is treated as local, so the row shows a
        // packaged drawable instead of loading from the network.
        if (!item.iconPhoto.startsWith("http")) {
            // Positions 10 and above fall back to app_logo. Positions 0 to 9 take the drawable at
            // the same index; for example, position 3 shows the imageId of the fourth table entry.
            if (position > 9){
                helper.setImageResource(R.id.iv_image,R.drawable.app_logo);
            }else {
                helper.setImageResource(R.id.iv_image,classrooms.get(position).imageId);
            }
        } else {
            ImageLoader2.loadImage(item.iconPhoto,(ImageView)helper.getView(R.id.iv_image));
        }

        helper.setText(R.id.tv_title, item.iconName);
    }

    private ArrayList<ClassroomItem> loadClassrooms() {
        ArrayList<ClassroomItem> classrooms = new ArrayList<>();
        String[] titles = TelnemexApp.getAppContext().getResources().getStringArray(R.array.home_champion_classroom_title);
        TypedArray icons = TelnemexApp.getAppContext().getResources().obtainTypedArray(R.array.home_champion_classroom_image_ids);
        int index = 0;
        for (String title : titles) {
            // getResourceId returns 0 when the icon array has no resource at this index. So if the
            // icon array is shorter than titles, the extra items get imageId 0.
            int imageId = icons.getResourceId(index, 0);
            classrooms.add(new ClassroomItem(index, imageId, title));
            index++;
        }
        // recycle must come after the loop, because the ids have already been copied into the
        // items and the TypedArray must not be read after recycling.
        icons.recycle();
        return classrooms;
    }

    /**
     * Holds one table entry. index is its position in both resource arrays.
     */
    public static class ClassroomItem implements Serializable {
        public int index;
        public int imageId;
        public String title;

        public ClassroomItem(int index, int imageId, String title) {
            this.index = index;
            this.imageId = imageId;
            this.title = title;
        }
    }

}
