/*
 * Builds a friend list grouped by the initial of each pinyin name. sortByLetters gives each friend
 * a section letter, sorts the list and replaces the adapter data. convert then shows a grey letter
 * header only on the first row of each letter, which it finds with getPositionForSection. Tapping
 * a row opens the friend's home page, and the remove-blacklist view is forwarded as a child click.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.sort.FriendComparator;
import com.telnemex.pptdaka.common.utils.sort.PinyinHelper;
import com.telnemex.pptdaka.common.widget.image.SpecImageView;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.ui.activity.MyHomePageActivity;

import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class FriendContactAdapter extends BaseQuickAdapter<FriendFrgRyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private View headerView;
    private Activity activity;
    private RxErrorHandler errorHandler;
    private int headerLayoutId;


    public FriendContactAdapter(int layoutResId, @Nullable List<FriendFrgRyBean> data, int headerId,
                                Activity activity, View headerView, RxErrorHandler errorHandler) {
        super(layoutResId, data);
        this.headerLayoutId = headerId;
        this.activity = activity;
        this.headerView = headerView;
        this.errorHandler = errorHandler;
        setOnItemClickListener(this);
    }

    /**
     * 根据a-z进行排序源数据
     */
    public void sortByLetters(List<FriendFrgRyBean> datas) {
        PinyinHelper pinyinHelper = new PinyinHelper();
        for (int i = 0; i < datas.size(); i++) {
            FriendFrgRyBean data = datas.get(i);
            // 取出当前人名字对应的拼音
            String pinyin = pinyinHelper.toPinyin(data.nickname);
            // 判断是否不为空并且有长度 '#' 标记，表示尚未分类，或不在a~z内
            if (!TextUtils.isEmpty(pinyin) && pinyin.length() > 0) {
                // 取拼音首字母,表示分组
                String head = pinyin.substring(0, 1).toUpperCase();
                //判断是不是以拼音的再分组
                if (head.matches("[A-Z]")) {
                    data.sortLetters = head.toUpperCase();
                } else {
                    // A pinyin that starts with anything other than A to Z, such as a digit, goes
                    // into the "#" group.
                    data.sortLetters = "#";
                }
            } else {
                // A null or empty pinyin also goes into "#".
                data.sortLetters = "#";
            }
        }
        // 根据a-z进行排序
        Collections.sort(datas, new FriendComparator());
        // Replaces the adapter's list with the sorted one, so the caller must pass the full list
        // to sort.
        setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendFrgRyBean item) {
        SpecImageView iconView = helper.getView(R.id.item_contact_icon);
        // With a blank photo or nickname this bind leaves that view untouched.
        if (!FormatUtils.isBlank(item.photo)) {
            iconView.setHead(item.photo, false);
        }
        if (!FormatUtils.isBlank(item.nickname)) {
            helper.setText(R.id.item_contact_name, item.nickname);
        }
        if (!TextUtils.isEmpty(item.sortLetters)) {
            // 灰条字母分组是否显示
            if (getPositionForSection(item.sortLetters.charAt(0)) == mData.indexOf(item)) {
                helper.setText(R.id.item_contact_tv_header, item.sortLetters);
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_contact_tv_header).setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.remove_blacknames);
    }

    /**
     * Scans the data in order and returns the first index whose sortLetters, uppercased, starts
     * with the given character. It returns -1 if no row matches or every sortLetters is null, and
     * it costs one full scan per bound row.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < mData.size(); i++) {
            String sortStr = mData.get(i).sortLetters;
            if (sortStr != null) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<FriendFrgRyBean> data = adapter.getData();
        // The customer id is passed to the home page screen unchanged.
        MyHomePageActivity.start(mContext, data.get(position).customerId);
    }
}
