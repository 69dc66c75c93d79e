/*
 * Shows the course shopping cart. Course ids saved in preferences as one comma-separated string go
 * to the presenter, and the course beans it returns fill the list. Checking single rows or the
 * bottom select-all box keeps totalPrice and selectedCount up to date, and these drive the price
 * and settlement labels. The header's right button toggles edit mode, which swaps the settlement
 * controls for a delete button. Settlement sends the checked courses to the payment screen.
 * Deleting, by button or after a "buy_course_succeed" event, removes the checked rows and writes
 * the remaining ids back under the same preference key.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.CourseShoppingCartComponent;
import com.telnemex.pptdaka.di.module.CourseShoppingCartModule;
import com.telnemex.pptdaka.common.utils.DecimalUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.PrefsUtils;
import com.telnemex.pptdaka.common.widget.TopNavigation.TopNavigationLayout;
import com.telnemex.pptdaka.mvp.adapter.CourseShoppingCartAdapter;
import com.telnemex.pptdaka.mvp.contract.CoursePackDetailContract;
import com.telnemex.pptdaka.mvp.model.bean.course.CoursePackDetailBean;
import com.telnemex.pptdaka.mvp.presenter.CourseShoppingCartPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class CourseShoppingCartActivity extends BaseActivity<CourseShoppingCartPresenter>
        implements TopNavigationLayout.OnNavigationClickListener, CoursePackDetailContract.CoursePackDetailView {
    @BindView(R.id.top_title)
    TopNavigationLayout topTitle;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    @BindView(R.id.all_selected_tv)
    CheckBox allSelectedTv;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_course_total_price)
    TextView tvCourseTotalPrice;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Flipped by each press of the header's right button; while true, the delete button replaces
     * the total and settlement views.
     */
    private boolean editMode;
    /**
     * Running sum of the checked rows' courseAmt. Row toggles change it step by step with
     * DecimalUtils add2/subtract2, select-all recomputes it from zero, and deleteSelected resets
     * it.
     */
    private double totalPrice = 0;
    /**
     * Number of checked rows shown in the settlement label, kept in step with totalPrice by the
     * same handlers.
     */
    private int selectedCount = 0;

    private CourseShoppingCartAdapter adapter;

    /**
     * Starts the screen with no extras, because the cart contents are read only from preferences.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CourseShoppingCartActivity.class));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_course_shopping_cart;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CourseShoppingCartComponent.newBuilder().appComponent(appComponent)
                .courseShoppingCartModule(new CourseShoppingCartModule(this)).build().inject(this);
    }

    /**
     * setupViews must run first because both branches use the adapter. With no stored ids there is
     * nothing to fetch, so an empty view is installed and the load-state page is switched to
     * success at once; otherwise the presenter's result arrives later through
     * showCoursePackDetail.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setupViews();
        String shoppingCartIds = PrefsUtils.getString("key_course_shopping_cart");
        if (TextUtils.isEmpty(shoppingCartIds)) {
            TextView textView = new TextView(this);
            // Screen-wide width lets the centered placeholder text sit in the middle of the list
            // area.
            textView.setWidth(ArmsUtils.getScreenWidth(this));
            textView.setText("空空如也~");
            textView.setGravity(Gravity.CENTER);
            adapter.setEmptyView(textView);
            loadService.showSuccess();
        } else {
            mPresenter.loadCartCourses(shoppingCartIds);
        }
    }

    private void setupViews() {
        topTitle.setTitle("购课单");// 标题内容
        topTitle.setMoreButton("编辑", R.color.text_999999, null);
        topTitle.setMoreBtn(this);
        // Created with null data; rows arrive later through setNewData.
        adapter = new CourseShoppingCartAdapter(null);
        ArmsUtils.configRecycleView(rvCourseList, new LinearLayoutManager(this));
        rvCourseList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Handles the per-row checkbox. The view's new checked state is copied into the bean
        // before the all-checked scan, so the scan already sees the clicked row.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            switch (view.getId()) {
                case R.id.all_selected_tv:
                    CoursePackDetailBean.CourseListBean courseListBean = (CoursePackDetailBean.CourseListBean) adapter.getData().get(position);
                    courseListBean.isChecked = ((Checkable) view).isChecked();
                    if (((Checkable) view).isChecked()) {
                        // On checking a row, the bottom box is checked only if no row is left
                        // unchecked; with three rows, checking the third after the other two
                        // checks the box.
                        boolean isAllChecked = true;
                        for (CoursePackDetailBean.CourseListBean bean : adapter.getData()) {
                            if (!bean.isChecked) {
                                isAllChecked = false;
                                break;
                            }
                        }
                        allSelectedTv.setChecked(isAllChecked);
                        // Step update: with a total of 10 and a row of 19.9, checking gives 29.9
                        // and the count goes up by one; unchecking subtracts the same amount and
                        // lowers the count.
                        totalPrice = DecimalUtils.add2(totalPrice, ((CoursePackDetailBean.CourseListBean) adapter.getData().get(position)).courseAmt);
                        selectedCount++;
                    } else {
                        allSelectedTv.setChecked(false);
                        totalPrice = DecimalUtils.subtract2(totalPrice, ((CoursePackDetailBean.CourseListBean) adapter.getData().get(position)).courseAmt);
                        selectedCount--;
                    }
                    tvCourseTotalPrice.setText("¥" + FormatUtils.formatDecimal(totalPrice));
                    tvSettlement.setText("结算(" + selectedCount + ")");
                    break;
            }
        });

        // Select-all rebuilds the state instead of adjusting it: the total restarts at 0 and sums
        // every row only when the box is now checked, so earlier row toggles cannot leave it out
        // of step. An empty list returns early and leaves the totals untouched.
        allSelectedTv.setOnClickListener(v -> {
            if (adapter.getData().size() == 0) {
                return;
            }
            totalPrice = 0;
            for (CoursePackDetailBean.CourseListBean bean : adapter.getData()) {
                bean.isChecked = allSelectedTv.isChecked();
                if (allSelectedTv.isChecked()) {
                    totalPrice = DecimalUtils.add2(totalPrice, bean.courseAmt);
                }
            }
            // Redraws the row checkboxes from their beans' new isChecked values.
            adapter.notifyDataSetChanged();
            tvCourseTotalPrice.setText("¥" + FormatUtils.formatDecimal(totalPrice));
            if (allSelectedTv.isChecked()) {
                selectedCount = adapter.getData().size();
                tvSettlement.setText("结算(" + selectedCount + ")");
            } else {
                selectedCount = 0;
                // With nothing selected the label drops the bracketed count, the same form
                // deleteSelected uses.
                tvSettlement.setText("结算");
            }
        });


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
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each press of the header's right button flips editMode and swaps the button label and the
     * visible bottom controls. Totals are only hidden, not cleared, so they come back unchanged
     * when edit mode ends.
     */
    @Override
    public void onClickLisener(View view) {
        editMode = !editMode;
        if (editMode) {
            topTitle.setMoreButton("完成", R.color.text_999999, null);
            tvTotal.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the price view's space in the layout.
            tvCourseTotalPrice.setVisibility(View.INVISIBLE);
            tvSettlement.setVisibility(View.GONE);
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            topTitle.setMoreButton("编辑", R.color.text_999999, null);
            tvTotal.setVisibility(View.VISIBLE);
            tvCourseTotalPrice.setVisibility(View.VISIBLE);
            tvSettlement.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty result is ignored and the current rows and title stay; otherwise the title
     * shows the count, so four courses give "购课单(4)".
     */
    private void updateCourseList(List<CoursePackDetailBean.CourseListBean> visitList) {
        if (visitList == null || visitList.size() == 0) {
            return;
        }
        topTitle.setTitle("购课单" + "(" + visitList.size() + ")");
        adapter.setNewData(visitList);
    }

    /**
     * Settlement gathers the checked beans in list order and opens the payment screen only if at
     * least one is checked; the delete view goes to deleteSelected.
     */
    @OnClick({R.id.tv_settlement, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_settlement:
                if (adapter.getData().size() == 0) {
                    return;
                }
                ArrayList<CoursePackDetailBean.CourseListBean> selectedList = new ArrayList<>();
                for (CoursePackDetailBean.CourseListBean bean : adapter.getData()) {
                    if (bean.isChecked) {
                        selectedList.add(bean);
                    }
                }
                if (selectedList.size() > 0) {
                    ConfirmPaymentActivity.startWithCourseList(this, selectedList);
                }
                break;

            case R.id.tv_delete:
                deleteSelected();
                break;
        }
    }

    /**
     * Called on the main thread for events tagged "buy_course_succeed"; any non-empty payload
     * removes the checked rows from the cart.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "buy_course_succeed")
    public void buyCourseSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            deleteSelected();
        }
    }

    /**
     * 删除选中的
     */
    private void deleteSelected() {
        // Edits the adapter's own list in place. The iterator's remove is used because removing
        // inside a for-each loop would throw ConcurrentModificationException. Each kept row's id
        // is appended followed by a comma.
        List<CoursePackDetailBean.CourseListBean> allCourseList = adapter.getData();
        if (allCourseList.size() == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Iterator<CoursePackDetailBean.CourseListBean> it = allCourseList.iterator(); it.hasNext(); ) {
            CoursePackDetailBean.CourseListBean courseListBean = it.next();
            if (courseListBean.isChecked) {
                it.remove();
            } else {
                sb.append(courseListBean.courseId).append(",");
            }
        }
        // Selection totals reset because every checked row is now gone.
        adapter.setNewData(allCourseList);
        totalPrice = 0;
        tvCourseTotalPrice.setText("¥0");
        selectedCount = 0;
        tvSettlement.setText("结算");
        topTitle.setTitle("购课单" + (allCourseList.size() != 0 ? "(" + allCourseList.size() + ")" : ""));
        // The trailing comma is cut: kept ids 5 and 8 give "5,8," and then "5,8". With no rows
        // left an empty string is stored, so the next initData shows the empty view.
        String shoppingCartIds = allCourseList.size() != 0 ? sb.substring(0, sb.length() - 1) : "";
        PrefsUtils.putString("key_course_shopping_cart", shoppingCartIds);
    }

    @Override
    public void showCoursePackDetail(List<CoursePackDetailBean.CourseListBean> visitList) {
        updateCourseList(visitList);
    }

    /**
     * The activity itself is the load-state target, used through loadService in initData.
     */
    @Override
    protected Object getLoadSirTarget() {
        return this;
    }

}
