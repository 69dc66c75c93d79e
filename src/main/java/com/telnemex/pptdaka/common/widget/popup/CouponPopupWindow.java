/*
 * Popup that lists available coupons in a RecyclerView and lets the user mark one coupon as
 * selected. The commit button then reports that coupon's position to an OnCouponSelectListener.
 * selectedPosition is the shared state. onItemClick moves the isSelected flag between beans and
 * refreshes both rows, while onClick reads selectedPosition to decide whether commit does
 * anything.
 */
package com.telnemex.pptdaka.common.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.mvp.adapter.CouponSelectAdapter;
import com.telnemex.pptdaka.mvp.model.bean.AvailableCouponsBean;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public class CouponPopupWindow extends PopupWindow implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private Context context;
    private List<AvailableCouponsBean> coupons;
    private ImageView closeView;
    private TextView commitView;
    /**
     * -1 means no coupon has been chosen yet; any other value is the adapter position of the
     * selected row.
     */
    private int selectedPosition = -1;
    private OnCouponSelectListener listener;

    public CouponPopupWindow(Context context, List<AvailableCouponsBean> coupons) {
        super(context);
        this.context = context;
        this.coupons = coupons;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_select_coupon,null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 60% of the screen height, truncated by the cast. For example, a 1920 px screen
        // gives (int)(1920*0.6) = 1152 px.
        setHeight((int) (AppUtils.getScreenHeight() * 0.6));
        // The context passed to the constructor must be an Activity; a plain Context makes this
        // cast throw ClassCastException.
        AppUtils.setupPopupWindow(this, (Activity) context);
        setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_weibo_hotselect));

        closeView = (ImageView) contentView.findViewById(R.id.iv_close);
        closeView.setOnClickListener(this);
        commitView = (TextView) contentView.findViewById(R.id.tv_commit);
        commitView.setOnClickListener(this);
        RecyclerView rvSelectCoupon = (RecyclerView) contentView.findViewById(R.id.rv_select_coupon);
        ArmsUtils.configRecycleView(rvSelectCoupon, new LinearLayoutManager(context));
        CouponSelectAdapter adapter = new CouponSelectAdapter(coupons);
        adapter.setOnItemClickListener(this);
        rvSelectCoupon.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            dismiss();
        } else if (v == commitView) {
            // With nothing chosen, commit is ignored and the popup stays open.
            if(selectedPosition==-1)
                return;
            if (listener!=null) {
                listener.onCouponSelected(selectedPosition);
            }
            // The popup closes after a commit even when no listener has been set.
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List list = adapter.getData();
        // Tapping the row that is already selected does nothing, so a selection cannot be cleared
        // by tapping it again.
        if(selectedPosition!=position) {
            // On the first pick there is no old row to clear, so the new position stands in for
            // it. Tapping row 3 first clears and then sets row 3, notifying it twice. Later, with
            // row 2 selected and row 4 tapped, row 2 is cleared and refreshed, then row 4 is set
            // and refreshed.
            if(selectedPosition==-1) {
                selectedPosition = position;
            }
            ((AvailableCouponsBean) list.get(selectedPosition)).isSelected = false;
            adapter.notifyItemChanged(selectedPosition);
            selectedPosition = position;
            ((AvailableCouponsBean) list.get(selectedPosition)).isSelected = true;
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Receives the adapter position of the committed coupon, which is never -1 because commit
     * returns early in that case.
     */
    public interface OnCouponSelectListener{
        public void onCouponSelected(int position);
    }


    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }
}
