/*
 * Lets the user turn the gains balance into cash. It loads the capital info, shows the balance and
 * stored payee, computes the payout after the fee as an amount is typed, and submits name,
 * account, code and amount to the presenter. initData attaches the amount watcher and calls
 * loadCapital. The presenter answers with showCapital, which fills the balance text that
 * getMaxAmount later parses and stores the bean whose mobile number the verify-code button needs.
 * The presenter drives the code-resend countdown through startCountDown and stopCountDown, and
 * onDestroy stops it.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.DecimalInputFilter;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.di.component.DaggerCashOutComponent;
import com.telnemex.pptdaka.di.module.CashOutModule;
import com.telnemex.pptdaka.mvp.contract.CashOutContract;
import com.telnemex.pptdaka.mvp.model.bean.net.CapitalBean;
import com.telnemex.pptdaka.mvp.presenter.CashOutPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**学币兑现
 */
public class CashOutActivity extends BaseActivity<CashOutPresenter> implements CashOutContract.View2 {

    @BindView(R.id.act_cash_out_gianzibi)
    TextView mActCashOutGianzibi;
    @BindView(R.id.act_cash_out_moneyet)
    EditText mActCashOutMoneyet;
    @BindView(R.id.act_cash_out_all)
    TextView mActCashOutAll;
    @BindView(R.id.act_cash_out_moneytv)
    TextView mActCashOutMoneytv;
    @BindView(R.id.act_cash_out_nameet)
    EditText mActCashOutNameet;
    @BindView(R.id.act_cash_out_zhifubaoet)
    DeletableEditText mActCashOutZhifubaoet;
    @BindView(R.id.act_cash_out_codeet)
    EditText mActCashOutCodeet;
    @BindView(R.id.act_cash_out_codetv)
    TextView mActCashOutCodetv;
    @BindView(R.id.act_cash_out_fivegain)
    TextView mActCashOutFivegain;
    @BindView(R.id.act_cash_out_applyfor)
    TextView mActCashOutApplyfor;
    @BindView(R.id.act_cashout_five_tv)
    TextView mActCashoutFiveTv;
    @BindView(R.id.act_cash_out_tv1)
    TextView mActCashOutTv1;
    @BindView(R.id.act_cash_out_tv2)
    TextView mActCashOutTv2;
    @BindView(R.id.act_cash_out_tv3)
    TextView mActCashOutTv3;
    @BindView(R.id.act_cash_out_tv4)
    TextView mActCashOutTv4;
    @BindView(R.id.act_cash_out_tv5)
    TextView mActCashOutTv5;
    /**
     * The running resend countdown, or null; the task itself also sets this to null when it
     * reaches zero.
     */
    private CountDownTask countDown;
    /**
     * Null until showCapital runs; the verify-code button does nothing while it is null.
     */
    private CapitalBean capital;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCashOutComponent
                .builder()
                .appComponent(appComponent)
                .cashOutModule(new CashOutModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_cash_out;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The watcher must be in place before any amount is set, so that the all button's setText
        // also updates the payout text.
        setupMoneyWatcher();
        mPresenter.loadCapital();
    }

    private void setupMoneyWatcher() {
        mActCashOutMoneyet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amt = s.toString().trim();
                if(FormatUtils.isBlank(amt)){
                    return;
                }
                DecimalInputFilter.limitDecimalInput(mActCashOutMoneyet,5);
                double value;
                try {
                    value = Double.valueOf(amt);
                } catch (NumberFormatException e) {
                    // Text that is not a number yet, e.g. a lone "." (which the filter above has
                    // just cleared), leaves the payout text as it was.
                    return;
                }
                // Amounts above the limit are replaced by the limit, e.g. 6000 typed with an 8000
                // balance becomes 5000.0. The setText re-enters this listener, where the value now
                // equals the limit, so the clamp does not repeat.
                if(value>getMaxAmount()){
                    amt = getMaxAmount()+"";
                    mActCashOutMoneyet.setText(amt);
                    mActCashOutMoneyet.setSelection(amt.length());
                }
                updateFeeText(amt);
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 显示扣除手续费后的到账金额：手续费为0.5%，最低2元、最高25元；金额小于50时显示0.00元。
     */
    private void updateFeeText(String amt){
        Double price = Double.parseDouble(amt);
        double fee = price * 0.005;//手续费
        double money;
        // Amounts under 50, e.g. 49.99, show 0.00元 and no fee is computed.
        if (price < 50){
            mActCashOutMoneytv.setText("0.00元");
        } else {
            // Worked examples: 100 gives a fee of 0.5, raised to 2, shown as 98.00元; 1000 gives a
            // fee of 5, shown as 995.00元; 5000 gives a fee of 25, shown as 4975.00元.
            if (fee > 25){
                fee = 25;
            } else {
                fee = Math.max(fee,2);
            }
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            money = price - fee;
            mActCashOutMoneytv.setText(decimalFormat.format(money)+"元");
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogs.show(this,"加载中...",false);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismiss();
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

    @OnClick({R.id.act_cash_out_all, R.id.act_cash_out_applyfor, R.id.act_cash_out_codetv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_cash_out_all:
                // Setting the text runs the watcher, which updates the payout text for the
                // filled-in maximum.
                mActCashOutMoneyet.setText(getMaxAmount()+"");
                break;
            case R.id.act_cash_out_applyfor:
                // All four fields go to the presenter as trimmed text; no checks are done here.
                mPresenter.submitCashOut(getNameText(),getAccountText(),getCodeText(),getMoneyText());
                break;
            case R.id.act_cash_out_codetv:
                // Without the capital bean there is no mobile number to send the code to, so the
                // click is ignored.
                if(capital == null){
                    break;
                }
                mPresenter.sendVerifyCode(capital.mobile);
                break;
        }
    }

    // 每笔最多兑现5000
    private double getMaxAmount(){
        // Parses the balance text written by showCapital, e.g. 1200 stays 1200.0 and 8000 becomes
        // 5000.0.
        double max = Double.parseDouble(mActCashOutGianzibi.getText().toString().trim());
        if(max>5000){
            max = 5000.0;
        }
        return max;
    }

    private String getMoneyText(){
        return mActCashOutMoneyet.getText().toString().trim();
    }
    private String getCodeText(){
        return mActCashOutCodeet.getText().toString().trim();
    }
    private String getAccountText(){
        return mActCashOutZhifubaoet.getText().toString().trim();
    }
    private String getNameText(){
        return mActCashOutNameet.getText().toString().trim();
    }

    @Override
    public void startCountDown(){
        // Counts 60 seconds, updating the button once per second.
        countDown = new CountDownTask(60000);
        countDown.start();
    }

    @Override
    public void stopCountDown(){
        if(countDown != null){
            countDown.stop();
        }
        countDown = null;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending callback so the handler stops posting the task to this activity's
        // views after it is gone.
        stopCountDown();
        super.onDestroy();
    }

    @Override
    public void showCapital(CapitalBean capital) {
        this.capital = capital;
        // getMaxAmount parses this text, so it holds the raw gainsBal value rather than a
        // formatted one.
        mActCashOutGianzibi.setText(capital.gainsBal+"");
        if(!TextUtils.isEmpty(capital.targetName)){
            mActCashOutNameet.setText(capital.targetName);
        }
        // The stored name and account prefill the fields only when present; empty values leave
        // whatever is already there.
        if(!TextUtils.isEmpty(capital.targetAcct)){
            mActCashOutZhifubaoet.setText(capital.targetAcct);
        }
        mActCashOutCodeet.setHint("发送到"+FormatUtils.maskPhone(capital.mobile));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Self-reposting Runnable on AppUtils' handler. start posts it after 1 s, and each run takes
     * 1000 ms off, shows the seconds left and posts itself again, until the remaining time reaches
     * 0.
     */
    class CountDownTask implements Runnable{
        private long remainingMillis;

        public CountDownTask(long remainingMillis) {
            this.remainingMillis = remainingMillis;
        }

        @Override
        public void run() {
            remainingMillis = remainingMillis - 1000;
            // Formatting the millis as a date with pattern "ss" takes only the seconds field, so
            // 59000 shows "59". This matches the remaining seconds only while the count stays
            // under 60000, which holds after the first tick.
            String second = new SimpleDateFormat("ss").format(new Date(remainingMillis));
            mActCashOutCodetv.setText(second+"s后重新获取");
            mActCashOutCodetv.setEnabled(false);
            // The next tick is posted before the zero check; stop below removes it again when the
            // count ends.
            AppUtils.getHandler().postDelayed(this,1000);

            // Starting from 60000, this is reached on the 60th tick, about one minute after start,
            // and the button is then re-enabled.
            if(remainingMillis==0){
                mActCashOutCodetv.setText("点击重新获取");
                mActCashOutCodetv.setEnabled(true);
                stop();
                countDown = null;
            }
        }

        public void start(){
            AppUtils.getHandler().postDelayed(this,1000);
        }
        public void stop(){
            AppUtils.getHandler().removeCallbacks(this);
        }
    }
}
