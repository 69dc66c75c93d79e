/*
 * Shows an account-protection switch and a list of the user's common devices. initData sets the
 * switch from TelnemexApp.user before it attaches the listener, then builds the RecyclerView and
 * requests the device list. Each toggle sends editConfig. On success the new flag is stored in
 * TelnemexApp.user, saveLogin is called and an "on_refresh_accountsafe" event is posted for
 * AccountSafeActivity. On a failure or an error, revertSwitch silently puts the switch back to the
 * stored flag.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.mvp.adapter.AccountProAdapter;
import com.telnemex.pptdaka.mvp.model.api.CustomerConfigApi;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.loginbean.AccountProBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 账号保护
 */

public class AccountProActivity extends BaseActivity {

    @BindView(R.id.switch_pro_switch)
    Switch mSwitchProSwitch;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Created with an empty list in initRecyclerView; updateAccountPros later swaps in the loaded
     * data.
     */
    private AccountProAdapter adapter;
    private AppComponent appComponent;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This runs before showLoading3 attaches the listener, so setting the switch's starting
        // state does not send an editConfig request.
        isMarshmallowOrLater();
        showLoading3();
        // The adapter must exist before loadAccountPros, because its response handler writes into
        // the adapter.
        initRecyclerView();
        loadAccountPros();
    }

    /**
     * Every checked change while this listener is attached, including a programmatic one, sends
     * editConfig with protection 1 or 0.
     */
    private void showLoading3() {
        //开关切换回调
        mSwitchProSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, final boolean isChecked) {
                // The user's stored flowDownload value is sent unchanged alongside the new
                // protection value.
                final int downloadFlag = TelnemexApp.user.flowDownload;
                appComponent.repositoryManager().obtainRetrofitService(CustomerConfigApi.class)
                        .editConfig(isChecked ? 1 : 0, downloadFlag)
                        .compose(RxTransformers.bindActivityLifecycle(AccountProActivity.this))
                        .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(@NonNull Object s) {
                                onSwitchResult((BaseJson<Object>) s);
                            }

                            @Override
                            public void onError(@NonNull Throwable t) {
                                // The shared rxErrorHandler handles the error first, and then the
                                // switch goes back to the stored flag.
                                super.onError(t);
                                revertSwitch();
                            }

                            public void onSwitchResult(@NonNull BaseJson<Object> obj) {
                                // On a failed response nothing is stored or posted, and the switch
                                // returns to the stored flag.
                                if (!obj.isSuccess()) {
                                    revertSwitch();
                                    return;
                                }

                                // A checked switch stores 1 and an unchecked one stores 0, and the
                                // change is written before saveLogin and the refresh event.
                                TelnemexApp.user.acctProtectFlag = isChecked ? 1 : 0;
                                TelnemexApp.saveLogin();

                                // The tag matches AccountSafeActivity.onRefreshData, which redraws
                                // its protection label from the value just stored.
                                EventBus.getDefault().post(true, "on_refresh_accountsafe");
                            }
                        });
            }
        });
    }

    private void revertSwitch() {
        // The listener is detached first so the setChecked in isMarshmallowOrLater does not send
        // editConfig again. For example, if turning protection on fails while the stored flag is
        // 0, the switch goes back off without any request, and showLoading3 then attaches a fresh
        // listener.
        mSwitchProSwitch.setOnCheckedChangeListener(null);
        isMarshmallowOrLater();
        showLoading3();
    }

    private void isMarshmallowOrLater() {
        if (TelnemexApp.user != null) {
            // Only a flag of 1 checks the switch; any other value leaves it unchecked.
            mSwitchProSwitch.setChecked(TelnemexApp.user.acctProtectFlag == 1);
        }
    }


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_account_pro;
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new AccountProAdapter(R.layout.item_account_pro, new ArrayList<>());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载常用设备
     */
    private void loadAccountPros() {
        appComponent.repositoryManager().obtainRetrofitService(CommonApi.class).getPhoneInfoList()
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber(appComponent.rxErrorHandler()) {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleAccountPros((BaseJson<List<AccountProBean>>) o);
                    }

                    public void handleAccountPros(@NonNull BaseJson<List<AccountProBean>> obj) {
                        if (obj.isSuccess()) {
                            showAccountPros(obj.data);
                        } else {
                            // On a failed response the server's message is shown as a toast, and
                            // neither the list nor the empty view changes.
                            showToast(obj.message);
                        }
                    }
                });
    }

    /**
     * 显示常用设备
     */
    private void showAccountPros(List<AccountProBean> list) {
        updateAccountPros(list);
    }

    /**
     * 更新RecyclerView数据
     */
    private void updateAccountPros(List<AccountProBean> list) {
        // A null or empty list leaves the adapter's current data in place and shows the empty view
        // without a retry action.
        if (list == null || list.size() == 0) {
            showStatusView(false);
        } else {
            adapter.setNewData(list);
        }
    }

    /**
     * 显示空页面或错误页面
     *
     * @param error 是否错误
     */
    private void showStatusView(boolean error) {
        //如果没有数据则显示Empty view，如果是error状态加载失败则点击view重新加载
        View emptyView = AppUtils.inflate(error ? R.layout.view_error : R.layout.view_empty);
        // Both view_error and view_empty must contain ll_view and view_empty_text, because the two
        // lookups here are dereferenced without a null check.
        final View view = emptyView.findViewById(R.id.ll_view);
        TextView textView = (TextView) view.findViewById(R.id.view_empty_text);
        textView.setText("暂无常用设备");
        if (error) {
            // Only the error layout retries. A tap hides the view and calls loadAccountPros again.
            view.setOnClickListener(v -> {
                view.setVisibility(View.GONE);
                loadAccountPros();
            });
        }
        adapter.setEmptyView(emptyView);
    }


    public static void start(final Context context) {
        Intent intent = new Intent(context, AccountProActivity.class);
        context.startActivity(intent);
    }


}
