/*
 * Shows a two-column single-choice list of report reasons and, when the title bar's right button
 * is tapped, sends the chosen reason to the server through CommonApi.addReport. Callers open it
 * with start, which passes reportType and typeId as intent extras. initData reads those extras
 * back, builds the list and then attaches the submit listener, so the adapter exists before any
 * tap can read it. A logged-out user makes the screen close at once. The server reply goes to
 * handleReport, which closes the screen on success or shows the server message otherwise.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.BindView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.LoginUtils;
import com.telnemex.pptdaka.common.utils.dialog.LoadingDialogs;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.TitleView;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.api2.CommonApi;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.adapter.SingleChoiceAdapter;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.annotations.NonNull;

import java.util.Arrays;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ReportActivity extends BaseActivity  {

    @BindView(R.id.act_report_dynamic_titleview)
    TitleView mActReportDynamicTitleview;
    @BindView(R.id.act_report_dynamic_recyclerview)
    RecyclerView mActReportDynamicRecyclerview;

    private SingleChoiceAdapter adapter;
    private GridLayoutManager layoutManager;
    private int typeId;
    private int reportType;
    /**
     * Kept from setupActivityComponent so the submit listener can later reach the repository
     * manager and the error handler.
     */
    private AppComponent appComponent;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        this.appComponent=appComponent;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_report;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Login is checked before the extras are read; finish plus return skips both list setup
        // and listener registration.
        if (!LoginUtils.isLoggedIn(this)) {
            finish();
            return;
        }
        // Both extras default to 0 when the intent lacks them.
        typeId = getIntent().getIntExtra("typeId", 0);
        reportType = getIntent().getIntExtra("reportType",0);
        // Must run before showLoading3, because its click listener dereferences adapter.
        isMarshmallowOrLater();
        //事件监视
        showLoading3();
        mActReportDynamicTitleview.setTitleText("举报");
    }
    private void showLoading3() {
        if (!LoginUtils.isLoggedIn(this)) {
            return;
        }
            mActReportDynamicTitleview.setRightBtnClickListener(() -> {

                // The last option is sent as reason 0 and any other option as its own index; with
                // five options, index 4 sends "0" and index 2 sends "2".
                int position = adapter.getSelectedPosition()==adapter.getData().size()-1?0:adapter.getSelectedPosition();
                // The dialog is dismissed both in handleReport and in onError, so either outcome
                // closes it.
                LoadingDialogs.show(this,"提交中...");
                appComponent.repositoryManager()
                        .obtainRetrofitService(CommonApi.class)
                        .addReport(reportType,""+position,typeId,"")
                        .compose(RxTransformers.bindActivityLifecycle(this))
                        .subscribeWith(new ErrorHandleSubscriber<BaseJson<Object>>(appComponent.rxErrorHandler()) {
                            @Override
                            public void onNext(@NonNull BaseJson<Object> objectBaseJson) {
                                handleReport(objectBaseJson);
                            }

                            @Override
                            public void onError(Throwable t) {
                                LoadingDialogs.dismiss();
                                showCenteredToast("举报失败");
                            }
                        });
            });

    }
    /**
     * Centres the toast on screen instead of using the default placement.
     */
    private void showCenteredToast(String msg) {
        Toast toast = Toast.makeText(this,msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    private void handleReport(@NonNull BaseJson<Object> objectBaseJson) {
        LoadingDialogs.dismiss();

        // On success the screen closes after thanking the user; on failure it stays open so a
        // reason can be submitted again.
        if (objectBaseJson.isSuccess()) {
            showCenteredToast("感谢你的举报，我们将尽快核实并给出反馈！");
            finish();
        } else {
            showCenteredToast(  objectBaseJson.message);
        }
    }

    private void isMarshmallowOrLater() {

        // Each string in the resource array becomes one selectable item; the adapter is also given
        // the RecyclerView.
        String[] datas = getResources().getStringArray(R.array.report_dynamic_options);
        adapter = new SingleChoiceAdapter(R.layout.item_report_dynamic, Arrays.asList(datas), mActReportDynamicRecyclerview);
        //设置管理器
        layoutManager = new GridLayoutManager(this, 2);
        mActReportDynamicRecyclerview.setLayoutManager(layoutManager);
        mActReportDynamicRecyclerview.setAdapter(adapter);
    }

    /**
     * intExtra is stored as typeId, which initData reads back and submits as the third argument of
     * addReport.
     */
    public static void start(Activity context, int reportType,int intExtra) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("reportType", reportType);
        intent.putExtra("typeId", intExtra);
        context.startActivity(intent);
    }
}
