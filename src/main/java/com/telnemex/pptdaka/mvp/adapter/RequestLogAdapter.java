/*
 * Lists logged network requests one line each, as the method followed by the percent-decoded URL.
 * Entries whose isSelecte flag is set are highlighted.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.mvp.model.bean.AllRequestBean;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class RequestLogAdapter extends BaseQuickAdapter<AllRequestBean, BaseViewHolder> {

    public RequestLogAdapter(@LayoutRes int layoutResId, @Nullable List<AllRequestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllRequestBean item) {
        TextView view = (TextView) helper.getView(R.id.item_all_request_text);
        if (item != null){
            if (item.request != null){
                String decodeUrl;
                try {
                    // Decoding turns escapes such as %20 back into spaces so query values read
                    // plainly; if UTF-8 is rejected, only the host is shown.
                    decodeUrl = URLDecoder.decode(item.request.url().toString(),"UTF-8");
                } catch (UnsupportedEncodingException e) {
                    decodeUrl = item.request.url().host();
                    e.printStackTrace();
                }
                view.setText(String.format("%s--->%s",item.request.method(), decodeUrl));
            }
            // setSelected lets any state-based drawable on the view reflect the flag, and the text
            // switches to white when selected and black otherwise.
            view.setSelected(item.isSelecte);
            view.setTextColor(item.isSelecte? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.color_000000));
        }
    }
}
