/*
 * Lays out the thumbnails of an answer's photos. A single photo gets a fixed 240 by 160 dp cell;
 * otherwise the cells are square, three per row. The third cell can carry a "+N" badge whose
 * number is set through setPhotoCount.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class AnswerImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Number shown on the badge; 0 hides the badge. It must be set before the rows are bound to
     * take effect.
     */
    private int photoCount;//图片总数

    public AnswerImageAdapter(List<String> data) {
        super(R.layout.item_answer_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String photo) {
        ImageLoader2.loadTransformed(photo, (ImageView) helper.getView(R.id.iv_photo), 4);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        if (getItemCount() == 1) {
            //只要一张图片时
            layoutParams.width = ArmsUtils.dip2px(mContext, 240);
            layoutParams.height = ArmsUtils.dip2px(mContext, 160);
        } else {
            // Three cells share the screen width minus 50 dp. For example, a 1080 px screen at
            // density 3 gives (1080 - 150) / 3 = 310 px per cell.
            layoutParams.width = (ArmsUtils.getScreenWidth(mContext) - ArmsUtils.dip2px(mContext, 50)) / 3;
            layoutParams.height = layoutParams.width;
            // Positions 0 and 1 get a 10 dp right margin and position 2 gets none, and the pattern
            // repeats every third cell.
            layoutParams.rightMargin = ArmsUtils.dip2px(mContext, (helper.getLayoutPosition() + 1) % 3 != 0 ? 10 : 0);
        }

        // Only layout position 2 shows the badge, so with photoCount 5 the third thumbnail reads
        // "+5".
        if (photoCount != 0 && helper.getLayoutPosition() == 2) {
            helper.setVisible(R.id.tv_photo_count, true).setText(R.id.tv_photo_count, "+" + photoCount);
        } else {
            helper.setVisible(R.id.tv_photo_count, false);
        }
    }

    public void setPhotoCount(int photoCount) {
        this.photoCount = photoCount;
    }
}
