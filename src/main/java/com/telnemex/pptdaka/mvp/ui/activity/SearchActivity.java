/*
 * Search screen with two panels: a history panel holding hot-search tags and saved keywords, and a
 * result panel with PPT and user tabs. Typing, the keyboard search key, tag or history taps and
 * tab switches all lead into doSearch. doSearch maps the current tab to searchType and asks
 * SearchPresenter for results. The presenter reports back through the SearchContract.View2
 * methods, which receive adapters, counts, hot searches and history. Blank text brings back the
 * history panel, and any other text shows results. The launching intent decides whether the screen
 * opens with a live search or only with a hint.
 */
package com.telnemex.pptdaka.mvp.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.FormatUtils;
import com.telnemex.pptdaka.common.utils.KeyboardUtils;
import com.telnemex.pptdaka.common.widget.DeletableEditText;
import com.telnemex.pptdaka.common.widget.SpaceItemDecoration;
import com.telnemex.pptdaka.di.component.SearchComponent;
import com.telnemex.pptdaka.di.module.SearchModule;
import com.telnemex.pptdaka.mvp.contract.SearchContract;
import com.telnemex.pptdaka.mvp.model.bean.SearchTabEntity;
import com.telnemex.pptdaka.mvp.model.bean.db.SearchHistory;
import com.telnemex.pptdaka.mvp.model.bean.net.HotSearchBean;
import com.telnemex.pptdaka.mvp.presenter.SearchPresenter;
import com.telnemex.pptdaka.mvp.ui.base.BaseActivity;
import com.telnemex.pptdaka.mvp.adapter.HotSearchAdapter;
import com.telnemex.pptdaka.mvp.adapter.PptAdapter;
import com.telnemex.pptdaka.mvp.adapter.SearchHistoryAdapter;
import com.telnemex.pptdaka.mvp.adapter.SpecialAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, SearchContract.View2, OnTabSelectListener {
    /**
     * Intent keys written by start and read by isMarshmallowOrLater.
     */
    private static String EXTRA_KEYWORD = "search";
    private static String EXTRA_TYPE = "type";
    @BindView(R.id.home_search_cancel)
    TextView mHomeSearchCancel;
    @BindView(R.id.act_search_iv)
    ImageView mActSearchIv;
    @BindView(R.id.home_search_et)
    DeletableEditText mHomeSearchEt;
    @BindView(R.id.act_home_search_tag_recyclerview)
    RecyclerView mActHomeSearchTagRecyclerview;
    @BindView(R.id.act_home_search_history_rcy)
    RecyclerView mActHomeSearchHistoryRcy;
    @BindView(R.id.home_search_clear_history)
    TextView mHomeSearchClearHistory;
    @BindView(R.id.activity_home_search_before)
    LinearLayout mActivityHomeSearchBefore;
    @BindView(R.id.act_search_stl)
    CommonTabLayout mActSearchStl;
    @BindView(R.id.act_search_result_rv)
    RecyclerView mActSearchResultRv;
    @BindView(R.id.act_search_result_special)
    RecyclerView mActSearchResultSpecial;
    @BindView(R.id.act_search_result_cl)
    CoordinatorLayout mActSearchResultCl;
    @BindView(R.id.act_home_search_nodata)
    TextView mActHomeSearchNodata;

    /**
     * Set by doSearch from the selected tab and passed to the presenter when the search is
     * cancelled.
     */
    private int searchType = 1;//1 PPT搜索；2用户搜索
    private HotSearchAdapter hotTagAdapter;
    private SearchHistoryAdapter historyAdapter;

    /**
     * A type of 1 makes keyword the search text and starts a search at once; any other type uses
     * it only as the hint.
     */
    public static void start(Context context, String keyword, int type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the search component with this view in SearchModule and injects mPresenter, which
        // initData relies on.
        SearchComponent.builder()
                .appComponent(appComponent)
                .searchModule(new SearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the onViewClicked handler to the views of this activity.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置搜索框hint
        isMarshmallowOrLater();
        initSearchListeners();
        //tab栏
        showLoading3();
        mPresenter.initData();
        mPresenter.loadHotSearch();
    }

    private void showLoading3() {
        // Tab order matters: index 0 is PPT and index 1 is users, matching the searchType values 1
        // and 2 that doSearch chooses.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new SearchTabEntity("PPT"));
        mTabEntities.add(new SearchTabEntity("用户"));
        mActSearchStl.setTabData(mTabEntities);
        mActSearchStl.setOnTabSelectListener(this);
    }

    private void isMarshmallowOrLater() {
        String intentKeyWord = getIntent().getStringExtra(EXTRA_KEYWORD);
        // This local shadows the searchType field, so the field keeps its value; a missing extra
        // reads as 0 and takes the hint branch.
        int searchType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        //软键盘回车完成搜索
        mHomeSearchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Stays hidden until showSearchHistory receives a non-empty list.
        mHomeSearchClearHistory.setVisibility(View.GONE);
        if (searchType == 1) {//传入的是搜索词
            if (!TextUtils.isEmpty(intentKeyWord)) {
                mHomeSearchEt.setText(intentKeyWord);
                // Puts the cursor after the last character.
                mHomeSearchEt.setSelection(intentKeyWord.length());
            }
            //展示结果面板
            showResultPanel();
            //搜索
            doSearch(intentKeyWord);
        } else {//传入的是搜索提示关键字
            if (!TextUtils.isEmpty(intentKeyWord)) {
                mHomeSearchEt.setHint(intentKeyWord);
            }
        }
    }

    private void initSearchListeners() {
        //搜索框的文本变化实时监听
        mHomeSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Leading and trailing spaces are ignored, so " abc " searches "abc" and "   "
                // returns to the history panel.
                String keyword = charSequence.toString().trim();
                if (FormatUtils.isBlank(keyword)) {
                    //展示历史搜索面板
                    showHistoryPanel();
                } else {
                    //显示搜索结果
                    showResultPanel();
                    doSearch(keyword);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //    搜索框 '搜索'键监听
        mHomeSearchEt.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // If the box is empty but shows a non-blank hint, the hint is searched instead,
                // without saving history or closing the keyboard.
                if (!FormatUtils.isBlank(getHintKeyword()) && FormatUtils.isBlank(getKeyword())) {
                    showResultPanel();
                    doSearch(getHintKeyword());
                    return true;
                }
                // Tab 0 searches type 1 and tab 1 searches type 2, and any other index resets to
                // tab 0. This request passes true as its last argument; doSearch then sends
                // another request for the same keyword with false.
                if (mActSearchStl.getCurrentTab() == 0) {
                    mPresenter.search(true, getKeyword(), 1, 1, true);
                } else if (mActSearchStl.getCurrentTab() == 1) {
                    mPresenter.search(true, getKeyword(), 1, 2, true);
                } else {
                    mActSearchStl.setCurrentTab(0);
                    mPresenter.search(true, getKeyword(), 1, 1, true);
                }
                doSearch(getKeyword());
                //保存关键字
                mPresenter.saveHistory(getKeyword());
                //关闭软键盘
                hideKeyboard();
                // Returning true consumes the action so the editor skips its default handling.
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.home_search_cancel, R.id.home_search_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_search_cancel:
                //取消搜索
                cancelSearch();
                break;
            case R.id.home_search_clear_history:
                //清除历史记录
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 是否清除历史关键字提示框
     */
    private void showClearHistoryDialog() {
        new AlertDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("清空所有搜索历史？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空搜索历史UI
                        historyAdapter.setNewData(new ArrayList<>());
                        //清空历史搜索
                        mPresenter.clearHistory();
                        mHomeSearchClearHistory.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 实时搜索结果过滤
     */
    private void doSearch(String keyword) {

        // Example: with the user tab selected, searchType becomes 2 and is sent with the keyword;
        // the other arguments are fixed at true, 1 and false.
        if (mActSearchStl.getCurrentTab() == 0) {
            searchType = 1;
            mPresenter.search(true, keyword, 1, searchType, false);
        } else if (mActSearchStl.getCurrentTab() == 1) {
            searchType = 2;
            mPresenter.search(true, keyword, 1, searchType, false);
        } else {//默认搜索PPT
            searchType = 1;
            // Any index other than 0 or 1 is forced back to the PPT tab before the search.
            mActSearchStl.setCurrentTab(0);
            mPresenter.search(true, keyword, 1, searchType, false);
        }
    }

    /**
     * 展示历史搜索面板
     */
    private void showHistoryPanel() {
        // The two panels exclude each other: one is visible while the other is gone.
        mActSearchResultCl.setVisibility(View.GONE);
        mActivityHomeSearchBefore.setVisibility(View.VISIBLE);
    }

    /**
     * 展示搜索结果面板
     */
    private void showResultPanel() {
        mActSearchResultCl.setVisibility(View.VISIBLE);
        mActivityHomeSearchBefore.setVisibility(View.GONE);
    }

    /**
     * 关闭软键盘
     */
    private void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * 获取搜索关键字
     */
    private String getKeyword() {
        // Trimmed, so a box holding only spaces yields an empty string.
        return mHomeSearchEt.getText().toString().trim();
    }

    /**
     * 获取搜索提示关键字
     */
    private String getHintKeyword() {
        return mHomeSearchEt.getHint().toString().trim();
    }

    private void cancelSearch() {
        // Cancels with the type of the last search, then finishes the screen and hides the
        // keyboard.
        mPresenter.cancelSearch(searchType);
        //关闭页面
        killMyself();
        //隐藏键盘
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public void clearSearchHistory() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Presenter messages appear as a snackbar; a null message is rejected here.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Navigation requested by the presenter goes through ArmsUtils; a null intent is rejected.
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

    /**
     * 切换到PPT、用户结果展示
     */
    @Override
    public void onTabSelect(int position) {
        // An empty box falls back to the hint, so switching tabs searches whatever the box shows.
        String keyword = getKeyword();
        if (TextUtils.isEmpty(keyword)) {
            keyword = getHintKeyword();
        }
        // Tab 0 shows the PPT list and hides the user list, tab 1 does the reverse, and other
        // positions change nothing.
        switch (position) {
            case 0:
                doSearch(keyword);
                mActSearchResultRv.setVisibility(View.VISIBLE);
                mActSearchResultSpecial.setVisibility(View.GONE);
                break;
            case 1:
                doSearch(keyword);
                doSearch(keyword);
                mActSearchResultSpecial.setVisibility(View.VISIBLE);
                mActSearchResultRv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void showHotSearches(List<HotSearchBean> hotSearches) {
        // Hot tags are laid out four per row with 10 spacing, and tapping a tag goes to
        // onItemClick.
        hotTagAdapter = new HotSearchAdapter(R.layout.item_home_search_tag, hotSearches);
        mActHomeSearchTagRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(10);
        mActHomeSearchTagRecyclerview.addItemDecoration(spaceItemDecoration);
        mActHomeSearchTagRecyclerview.setAdapter(hotTagAdapter);
        //关键字点击事件
        hotTagAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showSearchHistory(List<SearchHistory> dataList) {
        // The clear button is only made visible here, so an empty list leaves its current state
        // unchanged.
        if (dataList != null && dataList.size() > 0) {
            mHomeSearchClearHistory.setVisibility(View.VISIBLE);
        }

        // The first delivery creates the adapter and wires item and child clicks; later deliveries
        // only replace its data.
        if (historyAdapter == null) {
            historyAdapter = new SearchHistoryAdapter(R.layout.item_home_search_history, dataList);
            historyAdapter.setOnItemClickListener(this);
            historyAdapter.setOnItemChildClickListener(this);
            mActHomeSearchHistoryRcy.setLayoutManager(new LinearLayoutManager(this));
            mActHomeSearchHistoryRcy.setAdapter(historyAdapter);
        } else {
            historyAdapter.setNewData(dataList);
        }
    }


    @Override
    public void showSearchPaging(int questionCount, int answerCount, int personCount) {
        // Tab titles carry counts: an answerCount of 12 and a personCount of 3 give "12 PPT" and
        // "3 用户".
        mActSearchStl.getTitleView(0).setText(answerCount + " PPT");
        mActSearchStl.getTitleView(1).setText(personCount + " 用户");
    }

    @Override
    public void showTeacherSearchResult(PptAdapter adapter) {
        // Each call installs a new LinearLayoutManager and the adapter the presenter supplies.
        mActSearchResultRv.setLayoutManager(new LinearLayoutManager(this));
        mActSearchResultRv.setAdapter(adapter);
    }

    @Override
    public void showCourseSearchResult(SpecialAdapter courseAdapter) {
        mActSearchResultSpecial.setLayoutManager(new LinearLayoutManager(this));
        mActSearchResultSpecial.setAdapter(courseAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        hideKeyboard();
        String keyword = "";
        // Only the hot-tag and history adapters register this listener, so any other adapter is
        // treated as history. A tapped hot tag is saved to history, while a history item is not
        // saved again.
        if (adapter instanceof HotSearchAdapter) {
            keyword = ((HotSearchAdapter) adapter).getData().get(position).valueName;
            //保存关键字
            mPresenter.saveHistory(keyword);
        } else {
            keyword = ((SearchHistoryAdapter) adapter).getData().get(position).getSearchKeyWords();
        }
        //EditText自动填充关键字
        mHomeSearchEt.setText(keyword);
        mHomeSearchEt.setSelection(keyword.length());
        //触发搜索
        doSearch(keyword);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Only the close icon deletes, using the keyword of the row at position.
            case R.id.iv_close:
                String keyword = ((SearchHistoryAdapter) adapter).getData().get(position).getSearchKeyWords();
                mPresenter.deleteHistory(keyword);
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
