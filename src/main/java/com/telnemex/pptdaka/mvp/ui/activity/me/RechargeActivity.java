/*
 * Screen for topping up the user's balance. It shows the user's photo, name, balance and id, lists
 * fixed recharge amounts with one selected at a time, and lets the user pick Alipay or WeChat
 * before submitting. ButterKnife fills the view fields in onCreate, and initData then sets up the
 * user header, the amount list and the title bar. The chosen amount lives in each RechargeBean's
 * isChecked flag, which onItemClick writes and getSelectedMoney reads. The chosen pay method lives
 * in the selected state of the Alipay row, which is read when the recharge button is pressed. The
 * presenter calls back into showRechargeSuccess, showAppData and showMyInfo, and an event-bus tag
 * triggers a balance reload.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.config.AppConstants;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.widget.TitleView;
import com.telnemex.pptdaka.di.component.RechargeComponentImpl;
import com.telnemex.pptdaka.di.module.RechargeModule;
import com.telnemex.pptdaka.mvp.adapter.RechargeAdapter;
import com.telnemex.pptdaka.mvp.contract.MineContract;
import com.telnemex.pptdaka.mvp.model.bean.RechargeBean;
import com.telnemex.pptdaka.mvp.model.bean.main.AppDataBean;
import com.telnemex.pptdaka.mvp.model.bean.msg.FindMyInfoBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.RechargePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<RechargePresenter> implements BaseQuickAdapter.OnItemClickListener ,MineContract.View2{
    @BindView(R.id.act_recharge_ry)
    RecyclerView mActRechargeRy;
    @BindView(R.id.act_recharge_titleview)
    TitleView mTitleView;
    @BindView(R.id.act_recharge_icon)
    ImageView mActRechargeIcon;
    @BindView(R.id.act_recharge_name)
    TextView mActRechargeName;
    @BindView(R.id.act_recharge_balance)
    TextView mActRechargeBalance;
    @BindView(R.id.act_recharge_zhifubao_text)
    TextView mActRechargeZhifubaoText;
    @BindView(R.id.act_recharge_zhifubao_image)
    ImageView mActRechargeZhifubaoImage;
    @BindView(R.id.act_recharge_zhifubao)
    RelativeLayout mActRechargeZhifubao;
    @BindView(R.id.act_recharge_weixin_text)
    TextView mActRechargeWeixinText;
    @BindView(R.id.act_recharge_weixin_image)
    ImageView mActRechargeWeixinImage;
    @BindView(R.id.act_recharge_tv1)
    TextView mActRechargeTv1;
    @BindView(R.id.recharge_user_rule)
    TextView mRechargeUserRule;
    @BindView(R.id.act_recharge_btn)
    TextView mActRechargeBtn;
    @BindView(R.id.act_recharge_rl)
    RelativeLayout mActRechargeRl;
    @BindView(R.id.act_recharge_success_ll)
    LinearLayout mActRechargeSuccessLl;
    @BindView(R.id.tv_pk_id)
    TextView tvPkId;

    /**
     * Adapter over rechargeList. It is also told whether to show giveaway text, which follows the
     * pay method: shown for Alipay, hidden for WeChat.
     */
    private RechargeAdapter rechargeAdapter;
    /**
     * Amount options in display order. The beans are static fields of AppConstants, so their
     * isChecked flags outlive this screen.
     */
    private ArrayList<RechargeBean> rechargeList;
    /**
     * 1，支付宝；2，微信
     */
    private int payType;

    /**
     * Launches the screen with a plain intent and no extras. Everything shown comes from
     * TelnemexApp state and the presenter.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the recharge component with this activity handed to RechargeModule as the view,
        // then injects this activity's dependencies.
        RechargeComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(new RechargeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initUserInfo();
        initRecyclerView();
        initTitleView();
    }

    private void initUserInfo() {
        // Alipay starts selected, matching the giveaway flag set in initRecyclerView; without this
        // the recharge button would fall to WeChat (payType 2).
        mActRechargeZhifubao.setSelected(true);
        // With no logged-in user the header keeps its layout defaults, and only showMyInfo can
        // fill in the balance.
        if (TelnemexApp.user != null) {
            ImageLoader2.loadUserPhoto(TelnemexApp.user.photo, mActRechargeIcon);
            mActRechargeName.setText(TelnemexApp.user.nickname);
            mActRechargeBalance.setText(String.format("%s 学币", FormatUtils.formatDecimal(TelnemexApp.user.rechargeBal)));
            tvPkId.setText(String.format("P咖号: %s", TelnemexApp.user.customerId));
        }
    }

    private void initTitleView() {
        mTitleView.setRightBtnClickListener(new TitleView.RightBtnClickListener() {
            @Override
            public void onRightBtnClick() {

            }
        });
    }

    private void initRecyclerView(){
        mActRechargeRy.setLayoutManager(new LinearLayoutManager(this));
        rechargeList = new ArrayList<>();

        // recharge6 is marked as the default choice. Because the beans are shared statics, a
        // choice made on an earlier visit may still be set on the others, which the loop below
        // clears.
        AppConstants.recharge6.isChecked = true;
        if (!TextUtils.equals("https://203.0.113.10:8443", "https://203.0.113.10:8443"))
            rechargeList.add(AppConstants.rechargeTrial);
        rechargeList.add(AppConstants.recharge6);
        rechargeList.add(AppConstants.recharge30);
        rechargeList.add(AppConstants.recharge98);
        rechargeList.add(AppConstants.recharge298);
        rechargeList.add(AppConstants.recharge498);
        rechargeList.add(AppConstants.recharge998);
        rechargeList.add(AppConstants.recharge1498);
        rechargeList.add(AppConstants.recharge3498);
        // 除了第一个，其他的item点击状态为未选中
        for (int i = 1 ; i < rechargeList.size() ; i++) {
            rechargeList.get(i).isChecked = false;
        }

        // Giveaway text starts visible because Alipay is the initial pay method.
        rechargeAdapter = new RechargeAdapter(R.layout.item_recharge_list, rechargeList);
        rechargeAdapter.setGiveawayVisible(true);
        mActRechargeRy.setAdapter(rechargeAdapter);
        rechargeAdapter.setOnItemClickListener(this);
    }

    @OnClick({ R.id.act_recharge_zhifubao, R.id.act_recharge_weixin_text, R.id.act_recharge_btn ,R.id.recharge_user_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Alipay row: its checkmark image replaces its label and WeChat gets its label back.
            // The row's selected state is what the recharge case later reads as payType 1.
            case R.id.act_recharge_zhifubao://支付宝支付
                mActRechargeWeixinText.setText("微信支付");
                mActRechargeWeixinImage.setVisibility(View.GONE);
                mActRechargeZhifubaoText.setText("");
                mActRechargeZhifubaoImage.setVisibility(View.VISIBLE);
                mActRechargeZhifubaoText.setSelected(true);
                mActRechargeZhifubao.setSelected(true);
                mActRechargeWeixinText.setSelected(false);
                rechargeAdapter.setGiveawayVisible(true);
                break;
            // Mirror of the Alipay case; deselecting the Alipay row is what makes the recharge
            // case choose payType 2.
            case R.id.act_recharge_weixin_text://微信支付
                mActRechargeZhifubaoText.setText("支付宝");
                mActRechargeZhifubaoImage.setVisibility(View.GONE);
                mActRechargeWeixinText.setText("");
                mActRechargeWeixinImage.setVisibility(View.VISIBLE);
                mActRechargeWeixinText.setSelected(true);
                mActRechargeZhifubao.setSelected(false);
                mActRechargeZhifubaoText.setSelected(false);
                rechargeAdapter.setGiveawayVisible(false);
                break;
            case R.id.act_recharge_btn://充值
                //是否调用支付宝支付
                payType = mActRechargeZhifubao.isSelected() ? 1 : 2;
                mPresenter.submitRecharge(payType, getSelectedMoney());
                // 点击pay的友盟统计
                reportPayClick();
                break;
            case R.id.recharge_user_rule://充值协议
                // Uses the cached agreement URL when present. Otherwise it asks the presenter for
                // app data, and showAppData opens the page once the data arrives.
                if (TelnemexApp.appData != null && !TextUtils.isEmpty(TelnemexApp.appData.rechargeAgreementUrl))
                    WebActivity.start(this, TelnemexApp.appData.rechargeAgreementUrl, "充值协议");
                else
                    mPresenter.loadAppData();
                break;
        }
    }

    private void reportPayClick() {
        // payType 1 is reported as Alipay and any other value as WeChat.
        HashMap<String, String> map = new HashMap<>();
        if (payType == 1) map.put("pay_way", "支付宝");
        else map.put("pay_way", "微信");
        MobclickAgent.onEvent(this, "click_pay", map);
    }

    /**
     * 获取所选金额
     */
    private String getSelectedMoney() {
        // Returns the money of the last checked bean, or "0" if none is checked. Since onItemClick
        // leaves a single bean checked, this is normally that bean's amount.
        String money = "0";
        for (int i = 0; i < rechargeList.size(); i++) {
            if (rechargeList.get(i).isChecked) money = rechargeList.get(i).money;
        }
        return money;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before showing it as a snackbar.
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
        // Binding runs after super.onCreate, so the layout must be in place by then; otherwise the
        // required-view lookups fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Empties the list that holds the shared beans. This does not reset their isChecked flags,
        // which is why initRecyclerView resets them.
        if (rechargeList != null)
            rechargeList.clear();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single-select: every bean is unchecked except the tapped position. The flags are set on
        // the same bean objects that rechargeList holds, which is where getSelectedMoney reads
        // them.
        List<RechargeBean> list = adapter.getData();
        for (int i = 0 ; i < list.size(); i++) {
            list.get(i).isChecked = (position == i);
        }
        // A full refresh redraws both the newly checked row and the previously checked row.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRechargeSuccess() {
        // Swaps the form for the success panel and hides the right title button.
        mActRechargeRl.setVisibility(View.GONE);
        mActRechargeSuccessLl.setVisibility(View.VISIBLE);
        mTitleView.setRightBtnVisible(false);
    }

    @Override
    public void showAppData(AppDataBean data) {
        // Opens the agreement only for a non-empty URL; data itself is dereferenced, so it must
        // not be null.
        if (!TextUtils.isEmpty(data.rechargeAgreementUrl)) {
            WebActivity.start(this, data.rechargeAgreementUrl, "充值协议");
        }
    }

    @Override
    public void showMyInfo(FindMyInfoBean data) {
        // Uses the same formatting as the header in initUserInfo, with the fresh balance from the
        // presenter.
        mActRechargeBalance.setText(String.format("%s 学币", FormatUtils.formatDecimal(data.rechargeBal)));
    }

    /**
     * Runs on the main thread for events posted with this tag. The boolean is ignored, so any post
     * reloads the user info, which comes back through showMyInfo.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "on_refresh_findmyinfo")
    public void refreshInfo(boolean isRefresh) {
        mPresenter.loadMyInfo();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
