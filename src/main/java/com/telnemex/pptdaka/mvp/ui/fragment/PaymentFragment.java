/*
 * Shows purchase details for one PPT bundle, identified by paymentUnionId, and takes payment.
 * initData gets the id from the saved state or the arguments and asks the presenter for the
 * details. The presenter then calls showPpt, and bindPpt fills the views and compares the balance
 * with the price. The pay button opens the recharge screen or a confirm dialog that submits the
 * payment. After a successful payment, clearPpt posts "buyalbum_succeed" and leaves through
 * killMyself, which back presses also use.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.common.utils.dialog.DialogHelper;
import com.telnemex.pptdaka.di.component.DaggerPaymentComponent;
import com.telnemex.pptdaka.di.module.PaymentModule;
import com.telnemex.pptdaka.mvp.contract.PptDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;
import com.telnemex.pptdaka.mvp.presenter.PaymentPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.me.RechargeActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import org.simple.eventbus.EventBus;

public class PaymentFragment extends BaseFragment<PaymentPresenter> implements PptDetailContract.View2 {
    @BindView(R.id.iv_ppt_img)
    ImageView ivPptCover;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.tv_ppt_title)
    TextView tvPptTitle;
    @BindView(R.id.tv_ppt_author)
    TextView tvPptAuthor;
    @BindView(R.id.tv_study_rate)
    TextView tvStudyRate;
    @BindView(R.id.tv_payment_course_price)
    TextView tvPaymentPrice;
    @BindView(R.id.tv_payment_course_promotions)
    TextView tvPaymentPromotion;
    @BindView(R.id.tv_payment_real_price)
    TextView tvPaymentRealPrice;
    @BindView(R.id.tv_payment_balance)
    TextView tvPaymentBalance;
    @BindView(R.id.tv_payment_btn)
    TextView tvPaymentBtn;

    private LoadService loadService;
    private Unbinder unbinder;
    private PPTBean pptBean;
    //unionid
    public String paymentUnionId;
    private String coverUrl;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerPaymentComponent
                .builder()
                .appComponent(appComponent)
                .paymentModule(new PaymentModule(this))
                .build()
                .inject(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);

        // Retry shows the loading page and asks again for the current paymentUnionId.
        loadService = LoadSir.getDefault().register(view,
                retryView -> {
                    loadService.showCallback(LoadingCallback.class);
                    mPresenter.loadPaymentInfo(paymentUnionId);
                }, new LoadStatusConvertor());
        return loadService.getLoadLayout();
    }


    @Override
    public void showLoadSir(Object event) {
        if (loadService != null) {
            loadService.showWithConvertor(event);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state wins over the arguments, so after recreation the id comes from
        // onSaveInstanceState; on a first start the arguments must exist.
        if (savedInstanceState != null) {
            paymentUnionId = savedInstanceState.getString("payment_unionid");
        } else {
            paymentUnionId = getArguments().getString("payment_unionid");
            coverUrl = getArguments().getString("payment_cover");
        }
        mPresenter.loadPaymentInfo(paymentUnionId);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initData reads, so the id survives recreation.
        outState.putString("payment_unionid", paymentUnionId);
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void showPpt(PPTBean bean) {
        bindPpt(bean);
    }

    /**
     * Tells subscribers of "buyalbum_succeed" which bundle was bought, then leaves the screen.
     */
    @Override
    public void clearPpt() {
        EventBus.getDefault().post(paymentUnionId,"buyalbum_succeed");
        killMyself();
    }

    private void bindPpt(PPTBean bean) {
        // A null bean leaves the views as they were; a non-null one is kept in pptBean for the pay
        // button.
        if (bean == null) return;
        pptBean = bean;
        ImageLoader2.loadImage(coverUrl, ivPptCover);
        tvPlayCount.setText(bean.playNum + "");
        tvPptTitle.setText(bean.unionTitle);
        tvPptAuthor.setText(Html.fromHtml(String.format("<strong><font color='#1da1f2'>%s</font></strong>&nbsp&nbsp<font color='#1da1f2'>%s</font>", bean.authorName, bean.authorJob)));
        // The unit label depends on whether type is 0, and the formatted duration follows it.
        tvStudyRate.setText(bean.curriculumNum + (bean.type == 0 ? "页 " : "节 ") + DateUtils.formatMinutes(bean.durationCount));
        tvPaymentPrice.setText(bean.unionAmt + "学币");
        // saleType "2" and "1" each map to their own promotion label, and any other value maps to
        // the none label; saleType must be non-null here.
        tvPaymentPromotion.setText(bean.saleType.equals("2") ? "精品特惠" : (bean.saleType.equals("1") ? "限时免费" : "无"));
        tvPaymentRealPrice.setText((TextUtils.isEmpty(bean.saleAmt) ? (bean.unionAmt + "") : bean.saleAmt) + "学币");
        tvPaymentBalance.setText(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal + "学币");
        // The amount to pay is saleAmt when it is non-empty, otherwise unionAmt; for example
        // saleAmt "30" with unionAmt 50 gives 30.0, and an empty saleAmt gives 50.0. A non-numeric
        // saleAmt throws NumberFormatException.
        double payAmt = TextUtils.isEmpty(bean.saleAmt) ? bean.unionAmt : Double.valueOf(bean.saleAmt);
        // The balance is rechargeBal plus gainsBal; only a balance strictly below the price shows
        // the recharge label, so a balance of 30 with a price of 30 shows the confirm label.
        tvPaymentBtn.setText((TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) < payAmt ? "余额不足,去充值" : "确认支付");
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
        // Always opens PptPlayActivity, then finishes the host activity if the fragment is still
        // attached.
        PptPlayActivity.start(mContext,0);
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are cleared here, in onDestroy.
        unbinder.unbind();
    }

    @Override
    public boolean isBackPressed() {
        // Back presses leave the same way a finished payment does.
        killMyself();
        return true;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @OnClick({R.id.tv_payment_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_btn:
                // Nothing happens unless LoginUtils reports a logged-in user.
                if (!LoginUtils.isLoggedIn(getActivity())) return;
                // Works out the price again from the pptBean kept by bindPpt, so showPpt must have
                // delivered a bean before the button is tapped; the balance is also read again at
                // tap time.
                double payAmt = TextUtils.isEmpty(pptBean.saleAmt) ? pptBean.unionAmt : Double.valueOf(pptBean.saleAmt);
                if ((TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) < payAmt) {
                    //去充值
                    RechargeActivity.start(getActivity());
                } else {
                    //确认支付
                    DialogHelper.showBuyDialog(getActivity(), "购买语音解读版",
                            "你的账户余额为" + FormatUtils.formatMoney(TelnemexApp.user.rechargeBal + TelnemexApp.user.gainsBal) + "学币，确定支付" + payAmt + "学币以购买该PPT吗？", new DialogHelper.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // The payment is only submitted after the dialog is confirmed.
                                    mPresenter.submitPayment(paymentUnionId);
                                }
                            });
                }
                break;
        }
    }
}
