/*
 * Shows a photo grid that treats 8 entries as full. It has a normal mode, where tapping an image
 * opens DragPhotoActivity over all photos, and an edit mode, where selection marks and a back
 * overlay appear. Row taps go to an OnPhotoActionListener, which either adds a photo or acts on an
 * existing one. imageViews, indexed by layout position, collects each bound image view for the
 * viewer. It is resized only when data arrives through the constructor or setNewData.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.widget.schedule.ScheduleView;
import com.telnemex.pptdaka.mvp.model.bean.main.PhotoBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.ui.activity.DragPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends BaseQuickAdapter<PhotoBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private Context context;
    /**
     * Supplied at construction and required by every row tap.
     */
    private OnPhotoActionListener listener;
    /**
     * true -> 编辑模式
     * false ->非编辑模式
     */
    private boolean editable = false;
    /**
     * Holds one slot per item, filled during binding in normal mode and passed whole to
     * DragPhotoActivity.
     */
    private ImageView[] imageViews;
    /**
     * Reused list of photo URLs for the viewer, cleared and refilled on each image tap.
     */
    private ArrayList<String> selectedPhotos = new ArrayList<>();

    public PhotoAdapter(int layoutResId, @Nullable List<PhotoBean> data, Context context, OnPhotoActionListener listener) {
        super(layoutResId, data);
        this.context = context;
        setOnItemClickListener(this);
        this.listener = listener;
        // A null initial list leaves imageViews unset until setNewData supplies data.
        if (data != null){
            imageViews = new ImageView[data.size()];
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<PhotoBean> data = adapter.getData();
        // With fewer than 8 entries the last slot is the add slot; for example, position 4 of 5
        // calls onAddClick. At exactly 8 there is no trailing add slot, and an entry with an empty
        // photo acts as one. Everything else goes to onItemClick.
        if (data.size() < 8 && (position + 1) == data.size()) {
            listener.onAddClick();
        }else if(data.size() == 8 && TextUtils.isEmpty(data.get(position).photo)) {
            listener.onAddClick();
        } else {
            listener.onItemClick(adapter, view, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoBean item) {

        ImageView itemImg = helper.getView(R.id.item_img);
        ImageView selectImg = helper.getView(R.id.select_img);
        ImageLoader2.loadImage(item.photo, itemImg);

        // Edit mode shows the selection mark and the back overlay on every row.
        if (editable) {
            helper.setVisible(R.id.select_img, true);
            helper.setVisible(R.id.back_view, true);

        } else {
            helper.setVisible(R.id.select_img, false);
            helper.setVisible(R.id.back_view, false);
        }
        // A selected bean shows select_y only in edit mode. In normal mode every row shows
        // select_n, so isSelect is kept but not drawn.
        if (item.isSelect) {
            if (editable) {
                //编辑状态下才有选中状态
                selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.select_y));
            } else {
                //非编辑模式状态下所有item都是 未选中状态
                selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.select_n));
            }

        } else {
            selectImg.setImageDrawable(context.getResources().getDrawable(R.drawable.select_n));
        }

        // Both views report through the child click listener, so the screen handles selection
        // taps.
        helper.addOnClickListener(R.id.select_img);
        helper.addOnClickListener(R.id.back_view);
        if (!editable){
            // Slots for rows not yet bound stay null.
            imageViews[helper.getLayoutPosition()] = helper.getView(R.id.item_img);
            // A new listener is attached on each bind, so it always reads the current mData when
            // tapped.
            helper.getView(R.id.item_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilds the URL list in adapter order from mData.
                    if(selectedPhotos.size() != 0){
                        selectedPhotos.clear();
                    }
                    for (int i = 0; i < mData.size(); i++) {
                        selectedPhotos.add(i,mData.get(i).photo);
                    }
                    // The tapped row's layout position is passed as the starting index into both
                    // arrays.
                    DragPhotoActivity.start(context, imageViews,selectedPhotos,helper.getLayoutPosition());
                }
            });
        } else {
            // In edit mode the image stops consuming taps, so the row click and the child views
            // handle them.
            itemImg.setOnClickListener(null);
            itemImg.setClickable(false);
        }

        ScheduleView scheduleView = helper.getView(R.id.schedule_view);
        // The progress view is visible only while isUpdate is true, but its progress is set from
        // percentage either way.
        helper.setVisible(R.id.schedule_view, item.isUpdate);
        scheduleView.setProgress(item.percentage);

    }


    /**
     * Redraws every row, because convert reads editable for each item.
     */
    public void setEditMode(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(@Nullable List<PhotoBean> data) {
        if (data != null) {
            imageViews = new ImageView[data.size()];
        }
        super.setNewData(data);
    }

    /**
     * onAddClick fires for add slots; onItemClick fires for existing photos.
     */
    public interface OnPhotoActionListener {
        void onAddClick();
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
