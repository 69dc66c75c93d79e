/*
 * Shows contacts sorted by the first pinyin letter of each nickname, with a letter header above
 * only the first contact of each letter group. Data should arrive through setSortedData, which
 * stamps sortLetters on every bean, sorts with FriendComparator and hands the list to the base
 * adapter. convert then calls getPositionForSection for each row to decide whether that row begins
 * its group.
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
import com.telnemex.pptdaka.common.utils.sort.FriendComparator;
import com.telnemex.pptdaka.common.utils.sort.PinyinHelper;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.Collections;
import java.util.List;

public class ContactAdapter extends BaseQuickAdapter<FriendFrgRyBean,BaseViewHolder> {
    private Context context;

    public ContactAdapter(int layoutResId, @Nullable List<FriendFrgRyBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Changes the beans and the caller's list in place before passing the list on. For example, a
     * spelling that starts with "z" gives "Z", and one that starts with a digit gives "#".
     */
    public void setSortedData(List<FriendFrgRyBean> data){
        PinyinHelper helper=new PinyinHelper();
        for(int i=0;i<data.size();i++)
        {
            FriendFrgRyBean bean=data.get(i);
            String pinyin=helper.getSpelling(bean.nickname);
            // A null or empty spelling goes to the "#" group, so every bean leaves this loop with
            // a non-null sortLetters.
            if(!TextUtils.isEmpty(pinyin)&&pinyin.length()>0)
            {
                //提取第一个字母
                String c = pinyin.substring(0, 1).toUpperCase();
                if (c.matches("[A-Z]")) {//判断是否A-Z，否则归#
                    bean.sortLetters = c.toUpperCase();
                }else{
                    bean.sortLetters = "#";
                }
            }
            else{
                bean.sortLetters = "#";
            }
        }
        // The sort runs only after every bean has its letter, so the comparator sees the final
        // sortLetters values.
        Collections.sort(data, new FriendComparator());
        setNewData(data);
    }
    /**
     * Scans mData from the start and returns the index of the first bean whose sortLetters begins
     * with the given character code, or -1 if none does. For example, 'B' arrives as 66.
     */
    public int getPositionForSection(int sectionIndex) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).sortLetters;
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendFrgRyBean item) {
        ImageLoader2.loadCircle(item.photo, (ImageView) helper.getView(R.id.header_img));
        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.id_tv, item.nickname);
        } else {
            helper.setText(R.id.id_tv, "");
        }

        if (item.isCertified == 1){
            helper.setTextColor(R.id.id_tv,context.getResources().getColor(R.color.color_FF9800));
        } else{
            helper.setTextColor(R.id.id_tv, context.getResources().getColor(R.color.text_101010));
        }

        // The time view is hidden on every contact row.
        helper.setVisible(R.id.time_tv,false);

        //通过sortLetters的首字母来显示索引字母
        if (!TextUtils.isEmpty(item.sortLetters)) {
            // The first letter is widened to its char code for the lookup.
            int sectionForPosition = getPositionForSection(item.sortLetters.charAt(0));
            // indexOf finds this bean's own index in mData. Like the section lookup, it is a
            // linear scan.
            int position = mData.indexOf(item);
            // The header shows only when this bean is the first of its letter. With sorted letters
            // A, A, B, positions 0 and 2 show headers and position 1 hides its header.
            if (sectionForPosition == position) {
                helper.setText(R.id.item_contact_tv_header, item.sortLetters);
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.GONE);
            }
        }


    }





}
