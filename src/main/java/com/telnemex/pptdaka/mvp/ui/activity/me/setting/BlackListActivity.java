/*
 * Shows the user's blacklist as a letter-sorted contact list and lets each row toggle between
 * blocking and unblocking. Every onResume sets up the letter side bar and reloads page 1 through
 * loadBlacklist, whose response goes to showList and, when empty, to showEmptyOrError. Taps on a
 * row's remove_blacknames view reach onItemChildClick, which picks removeFromBlacklist or
 * addToBlacklist from the row's relationType. Each success updates the cached item and relabels
 * the tapped TextView in place, so the list is fetched again only on the next resume. The swipe
 * layout serves only as a spinner, which showLoading3 and isMarshmallowOrLater switch off and on.
 */
package com.telnemex.pptdaka.mvp.ui.activity.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.app.global.TelnemexApp;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.rx.RxTransformers;
import com.telnemex.pptdaka.common.widget.SideBar;
import com.telnemex.pptdaka.mvp.adapter.FriendContactAdapter;
import com.telnemex.pptdaka.mvp.model.api.BlackListApi;
import com.telnemex.pptdaka.mvp.model.api.MessageApi;
import com.telnemex.pptdaka.mvp.model.bean.base.BaseJson;
import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class BlackListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.rcv_visited)
    RecyclerView mRcvVisited;
    @BindView(R.id.contact_right_dialog)
    TextView mContactRightDialog;
    @BindView(R.id.contact_right_sidrbar)
    SideBar mContactRightSidrbar;
    @BindView(R.id.swrv_visited)
    SwipeRefreshLayout mSwrvVisited;
    private AppComponent appComponent;
    private FriendContactAdapter adapter;
    /**
     * Holds the adapter's data list as of the last row tap; the block and unblock callbacks update
     * the item at the tapped position through it.
     */
    private List<FriendFrgRyBean> friendList;
    private FriendFrgRyBean selectedItem;
    /**
     * Only reset to 1 by the error view's retry; loads take their page as an argument.
     */
    private int currentPage = 1;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_black_list;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Loads one page of up to 1000 entries, the size showList checks against. The adapter is
     * created on the first call and then reused. The spinner starts on subscribe, and doFinally
     * stops it after success or error. A response that is not successful still shows its message,
     * and its data still goes to showList, so a null list on refresh shows the empty view.
     */
    private void loadBlacklist(final boolean isFresh, int currentPage) {
        if (adapter == null) {
            adapter = new FriendContactAdapter(R.layout.item_contact_list,
                    new ArrayList<FriendFrgRyBean>(), 3, this, null, null);
            setAdapter(adapter);
        }
        adapter.setOnItemChildClickListener(BlackListActivity.this);
        // Relation type 3 requests blocked contacts, with page size 1000. doOnSubscribe sits
        // between the two subscribeOn calls, so the spinner starts on the main thread while the
        // request is subscribed on an io thread, set by the subscribeOn nearest the source.
        appComponent.repositoryManager()
                .obtainRetrofitService(MessageApi.class)
                .getFriendRelation(3, currentPage, 1000, TelnemexApp.customerId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        isMarshmallowOrLater();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        showLoading3();
                    }
                })
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<List<FriendFrgRyBean>>) o);
                    }

                    public void handleResult(@NonNull BaseJson<List<FriendFrgRyBean>> baseJson) {
                        if (!baseJson.isSuccess()) {
                            showToast(baseJson.message);
                        }
                        showList(baseJson.data, isFresh, false);
                    }
                });
    }

    /**
     * isFresh sorts the given page. Otherwise the page is appended and the whole adapter list is
     * re-sorted. The two size branches differ only in their last adapter call. A page of fewer than
     * 1000 items (the page size requested) ends paging. loadBlacklist always passes isError as false.
     */
    private void showList(List<FriendFrgRyBean> list, boolean isFresh, boolean isError) {
        // Example: a refresh returning 37 items sorts them and calls loadMoreEnd, while exactly
        // 1000 only sorts and leaves load-more open. When not refreshing, setNewData replaces the
        // adapter's data with the page before it is sorted.
        if (isFresh) {
            if (list != null && list.size() != 0) {
                if (list.size() < 1000) {
                    adapter.sortByLetters(list);
                    adapter.loadMoreEnd();
                } else {
                    adapter.sortByLetters(list);
                }
            } else {
                adapter.setNewData(new ArrayList<FriendFrgRyBean>());
                showEmptyOrError(isError);
            }
        } else {
            // A null page while appending ends paging and keeps the current rows.
            if (list == null) {
                adapter.loadMoreEnd();
            } else {
                if (list.size() < 1000) {
                    adapter.setNewData(list);
                    adapter.sortByLetters(adapter.getData());
                    adapter.loadMoreEnd();
                } else {
                    adapter.setNewData(list);
                    adapter.sortByLetters(adapter.getData());
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    /**
     * Inflates the chosen layout on each call and installs it as the adapter's empty view, which
     * shows only while the data list is empty. The empty layout gets fixed text; tapping the error
     * layout's ll_view hides it and reloads page 1 as a refresh.
     */
    private void showEmptyOrError(boolean isError) {
        View view;
        if (isError) {
            view = AppUtils.inflateView(R.layout.view_error);
        } else {
            view = AppUtils.inflateView(R.layout.view_empty);
        }
        View llView = view.findViewById(R.id.ll_view);
        if (!FormatUtils.isBlank("暂无黑名单!") && !isError) {
            TextView textView = llView.findViewById(R.id.view_empty_text);
            textView.setText("暂无黑名单!");
        }
        if (isError) {
            llView.setOnClickListener(v -> {
                llView.setVisibility(View.GONE);
                currentPage = 1;
                loadBlacklist(true, currentPage);
            });
        }
        adapter.setEmptyView(view);
    }


    /**
     * Stops the spinner and disables the swipe layout so it cannot be pulled; doFinally runs it
     * after each load.
     */
    public void showLoading3() {
        if (mSwrvVisited != null) {
            mSwrvVisited.setRefreshing(false);
            mSwrvVisited.setEnabled(false);
        }
    }

    /**
     * Enables the swipe layout and shows its spinner; doOnSubscribe runs it when a load starts.
     * Both helpers do nothing while the layout field is null.
     */
    public void isMarshmallowOrLater() {
        if (mSwrvVisited != null) {
            mSwrvVisited.setEnabled(true);
            mSwrvVisited.setRefreshing(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initSideBar();
        loadBlacklist(true, 1);
    }

    /**
     * Disables pull-to-refresh and hands the side bar the contact_right_dialog TextView. A touched
     * letter scrolls to the adapter's position for its first character; -1 is skipped, and so is
     * any touch before the adapter or list exists.
     */
    private void initSideBar() {
        mSwrvVisited.setEnabled(false);
        mContactRightSidrbar.setTextView(mContactRightDialog);
        mContactRightSidrbar.setOnTouchingLetterChangedListener(str -> {
            //该字母首次出现的位置
            if (adapter != null && mRcvVisited != null) {
                int position = adapter.getPositionForSection(str.charAt(0));
                if (position != -1) {
                    mRcvVisited.scrollToPosition(position);
                }
            }
        });
    }


    /**
     * 设置列表适配器
     */
    public void setAdapter(FriendContactAdapter adapter) {
        // Called once, from loadBlacklist when the adapter is first created; installs a vertical
        // LinearLayoutManager along with the adapter.
        this.adapter = adapter;
        mRcvVisited.setLayoutManager(new LinearLayoutManager(this));
        mRcvVisited.setAdapter(adapter);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // findViewById returns the clicked view itself when it is the remove_blacknames child, and
        // that label is what the callbacks rewrite. friendList and selectedItem are taken from the
        // adapter again on each tap.
        TextView removeBlackNames = view.findViewById(R.id.remove_blacknames);
        friendList = adapter.getData();
        selectedItem = (FriendFrgRyBean) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.remove_blacknames://拉黑或取消
                // relationType 3 means blocked, so a blocked row is unblocked and any other value
                // blocks.
                if (selectedItem.relationType == 3) {
                    removeFromBlacklist(selectedItem.customerId, removeBlackNames, position);
                } else {
                    addToBlacklist(selectedItem.customerId, removeBlackNames, position);
                }
                break;
        }
    }

    /**
     * 取消拉黑
     */
    public void removeFromBlacklist(String relatedCustomerId, TextView blackNames, int position) {
        // On success the item at the tapped position becomes relationType 0 and its label reads
        // 拉黑, so the next tap on that row calls addToBlacklist. The row stays in the list until
        // the next reload. A failed response only shows a toast, and network errors go to the rx
        // error handler.
        appComponent.repositoryManager()
                .obtainRetrofitService(BlackListApi.class)
                .cancelBlackList(TelnemexApp.customerId, relatedCustomerId)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            showToast("取消拉黑！");
                            //0 没有关系 3 拉黑
                            friendList.get(position).relationType = 0;
                            blackNames.setText("拉黑");
                        } else {
                            showToast("取消拉黑失败！");
                        }
                    }
                });
    }

    /**
     * 添加到拉黑
     */
    public void addToBlacklist(String relatedCustomerId, TextView blackNames, int position) {
        // Mirror of removeFromBlacklist: success sets relationType 3 and the label 取消拉黑, so the
        // next tap unblocks again. position indexes friendList as captured at tap time.
        appComponent.repositoryManager()
                .obtainRetrofitService(BlackListApi.class)
                .blackList(TelnemexApp.customerId, relatedCustomerId)
                .compose(RxTransformers.bindActivityLifecycle(this))
                .subscribe(new ErrorHandleSubscriber<Object>(appComponent.rxErrorHandler()) {

                    @Override
                    public void onNext(@NonNull Object o) {
                        handleResult((BaseJson<Object>) o);
                    }

                    public void handleResult(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            showToast("拉黑成功！");
                            //0 没有关系 3 拉黑
                            friendList.get(position).relationType = 3;
                            blackNames.setText("取消拉黑");

                        } else {
                            showToast("拉黑失败！");
                        }
                    }
                });
    }
}
