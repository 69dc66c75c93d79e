/*
 * Shows the details of one bill that start passes in as an intent extra. setupViews reads the
 * extra, renders it at once through showBill and asks the presenter to load the same bill by its
 * tradeId. The presenter later calls showBillNotification, which renders the result through the
 * same showBill. When the extra is missing, nothing is requested and the views keep their layout
 * contents. Any click on the top navigation finishes the activity.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.di.component.DaggerBillDetailComponent;
import com.telnemex.pptdaka.di.module.BillDetailModule;
import com.telnemex.pptdaka.mvp.contract.BillNotificationContract;
import com.telnemex.pptdaka.mvp.model.bean.msg.BillNotificationRyBean;
import com.telnemex.pptdaka.mvp.presenter.BillDateilPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

public class BillDateilActivity extends BaseActivity<BillDateilPresenter> implements TopNavigationLayout.OnNavigationClickListener, BillNotificationContract.View2 {
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    @BindView(R.id.title)
    TopNavigationLayout mTitle;

    private BillNotificationRyBean bill;

    /**
     * Extra key shared by start and setupViews; both must use it for the bill to arrive.
     */
    private static String billKey = "bill_detail";

    /**
     * The bean given here is shown immediately on open; a null bean leads to an empty page and no
     * request.
     */
    public static void start(Context context, BillNotificationRyBean data){
        Intent intent = new Intent(context, BillDateilActivity.class);
        intent.putExtra(billKey, data);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerBillDetailComponent
                .builder()
                .appComponent(appComponent)
                .billDetailModule(new BillDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_bill_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews(){
        bill = (BillNotificationRyBean) getIntent().getSerializableExtra(billKey);
        mTitle.setTitle("账单详情");
        mTitle.setOnClickLiftBtn(this);
        // Only a present bill triggers the detail request, with tradeId turned into a String for
        // the presenter. The local copy is shown first so the page is filled before the response
        // arrives.
        if(bill!=null){
            mPresenter.loadBillDetail(String.valueOf(bill.tradeId));
            showBill(bill);
        }
    }

    private void showBill(BillNotificationRyBean data){
        if(data!=null){
            // Type 1 is treated as a recharge with a "+" sign, and every other type as a course
            // purchase with a "-" sign. So tradeType 1 with an amount of 100 renders "+", then
            // formatDecimal(100), then "学币".
            tvOrderType.setText(data.tradeType==1?"充值":"购买课程");
            tvOrderId.setText(data.tradeId);
            tvOrderPrice.setText(String.format("%s%s学币",data.tradeType==1?"+":"-", FormatUtils.formatDecimal(data.tradeAmt)));
            // A tradeTime of 0 is taken as unset and shows an empty string instead of a formatted
            // date.
            tvOrderTime.setText(data.tradeTime!=0?DateUtils.formatDateTime(data.tradeTime):"");
            tvOrderRemark.setText(TextUtils.isEmpty(data.remark)?"":data.remark);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through BillDateilActivity_ViewBinding; they are null until
        // this runs.
        ButterKnife.bind(this);
    }
    @Override
    public void onClickLisener(View v) {
        finish();
    }
    @Override
    public void showBillNotification(BillNotificationRyBean bill) {
        showBill(bill);
    }
}
