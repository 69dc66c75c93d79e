/*
 * Shows one home tab's list of ppt items, filtered by topic, price and sort order, in a
 * pull-to-refresh list with a filter header. Start-up state (topic id, sub-topic list, elite flag)
 * comes from the saved bundle or the fragment arguments. initData then requests the list at once.
 * setPptListAdapter, the view callback that receives the list adapter, installs it and builds the
 * header on its first call. The header's radio groups and left/right containers change the string
 * filter fields and request again through requestTopics, which turns those fields into ints for
 * the presenter.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.HomeTabComponentBuilder;
import com.telnemex.pptdaka.di.module.HomeTabModule;
import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.contract.PptListContract;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.presenter.HomeTabPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;

/**
 * 首页的tab
 */
public class HomeTabFragment extends BaseFragment<HomeTabPresenter> implements PptListContract.PptListView {
    /**
     * Bundle keys used both for the arguments that create this fragment and for the state saved in
     * onSaveInstanceState, so initData reads either source the same way.
     */
    public static String topicIdKey = "topic_id";
    public static String topicListKey = "topic_list";
    public static String topicEliteKey = "topic_elite";

    /**
     * Set in onCreateView and released in onDestroyView; the two bound view fields below are null
     * outside that span.
     */
    Unbinder unbinder;
    @BindView(R.id.tab_fragment_list_rv)
    RecyclerView   mTabFragmentListRv; //列表
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Filter header handed to the adapter; built on the first non-null adapter and kept, so later
     * setPptListAdapter calls neither rebuild nor re-add it.
     */
    private View headerView;

    private String topicId; //当前话题id
    /**
     * Kept from start-up so a sub-topic button without a topic tag can switch the list back to the
     * tab's own topic.
     */
    private String initialTopicId; //初始话题id

    /**
     * These filters are numeric strings because requestTopics parses them: null or empty is sent
     * as 0, and a non-numeric value would throw NumberFormatException.
     */
    private String priceFilter = "0";//0：不限  1：免费 2：付费 3：限时免费
    private String sortOrder = "0";//0：默认排序 1：热门 2：新上架
    private String orderType = "1";//1：左侧选项 2：右侧选项

    /**
     * Replaced wholesale in initData from the bundle or arguments, so it may be null; buildHeader
     * checks for null before adding buttons.
     */
    ArrayList<HomeHeaderBean.TopicsBean> topics = new ArrayList<>(); //所有子话题
    boolean elite = false;//是否为精选列表


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Injection with this fragment as the view fills mPresenter, which every requestTopics
        // call uses.
        HomeTabComponentBuilder.builder().initialize(appComponent).homeTabModule(new HomeTabModule(this)).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_home_tab, viewGroup, false);
    }

    @Override
    public void initData(Bundle bundle) {
        // A non-null bundle means the fragment is being recreated, so the saved values win over
        // the original arguments; without it getArguments() must be non-null or this branch
        // throws.
        if (bundle != null) {
            topicId = bundle.getString(topicIdKey);
            topics = (ArrayList<HomeHeaderBean.TopicsBean>) bundle.getSerializable(topicListKey);
            elite = bundle.getBoolean(topicEliteKey);
        } else {
            topicId = getArguments().getString(topicIdKey);
            topics = (ArrayList<HomeHeaderBean.TopicsBean>) getArguments().getSerializable(topicListKey);
            elite = getArguments().getBoolean(topicEliteKey);
        }
        // Remembered before any header selection can change topicId.
        initialTopicId = topicId;
        //精选列表强制设为priceFilter＝＝“2”
        if (elite) priceFilter = "2";

        // Loads with the start-up filters; pull-to-refresh makes the same call, so a refresh keeps
        // whatever filters the header last set.
        requestTopics();

        swipeRefreshLayout.setOnRefreshListener(() -> requestTopics());
        // Shows the spinner for this first load; hideLoading turns it off again.
        swipeRefreshLayout.setRefreshing(true);
        loadInitialData();

    }

    /**
     * Each filter is parsed from its string field, with null or empty mapped to 0; e.g. an elite
     * tab with topicId "12" and untouched filters sends topic 12, price 2, sort 0, order type 1.
     * The first and third arguments are always true and 1.
     */
    private void requestTopics() {
        mPresenter.loadPpts(true, TextUtils.isEmpty(topicId) ? 0 : Integer.parseInt(
                topicId), 1, TextUtils.isEmpty(priceFilter) ? 0 : Integer.parseInt(
                priceFilter), TextUtils.isEmpty(sortOrder) ? 0 : Integer.parseInt(
                sortOrder), TextUtils.isEmpty(orderType) ? 0 : Integer.parseInt(orderType));
    }

    private void loadInitialData() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // topicId, the topic list and the elite flag are all written to the saved bundle.
        outState.putString(topicIdKey, topicId);
        // Only these three values survive recreation; priceFilter, sortOrder and orderType return
        // to their field defaults, with elite re-forcing price 2 in initData.
        outState.putSerializable(topicListKey, topics);
        outState.putBoolean(topicEliteKey, elite);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        // The view may already be unbound when loading ends, so the null check avoids touching a
        // released layout and the refreshing check skips an idle one.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Binding here is what assigns mTabFragmentListRv and swipeRefreshLayout, which initData
        // and the header code use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is why hideLoading checks swipeRefreshLayout for null.
        unbinder.unbind();
    }

    @Override
    public void setPptListAdapter(PptListAdapter pptListAdapter) {
        // A null adapter is ignored and leaves the list as it was.
        if (pptListAdapter == null) return;

        if (headerView == null) buildHeader(pptListAdapter);

        // A new layout manager is created on each call, together with the new adapter.
        mTabFragmentListRv.setLayoutManager(new LinearLayoutManager(mContext));
        mTabFragmentListRv.setAdapter(pptListAdapter);
    }

    /**
     * rgOne and rgThree both go through applySortOption, and rgTwo holds one button per sub-topic.
     * The header is attached to every list.
     */
    private void buildHeader(final PptListAdapter pptListAdapter) {
        // Local int copy of the topic field for the checks below; it shadows the field, which the
        // listeners still read and write through this.
        int topicId = TextUtils.isEmpty(this.topicId) ? 0 : Integer.parseInt(this.topicId);

        headerView = View.inflate(mContext, R.layout.view_list_data_head, null);
        RadioGroup rgOne = headerView.findViewById(R.id.rg_one_menu);
        RadioGroup rgTwo = headerView.findViewById(R.id.rg_two_menu);
        RadioGroup rgThree = headerView.findViewById(R.id.rg_three_menu);

        final ImageView sortIcon = headerView.findViewById(R.id.iv_sort_on_off);
        final ImageView sortIconNew = headerView.findViewById(R.id.iv_sort_on_off_new);
        final RelativeLayout leftContainer = headerView.findViewById(R.id.rl_sort_top_left_container);
        final RelativeLayout rightContainer = headerView.findViewById(R.id.rl_sort_top_right_container);

        // needConfig is true for the elite list and for a tab with topic 0; only then are
        // sub-topic buttons added, otherwise rgTwo is hidden. For example topicId "5" without
        // elite hides rgTwo, while an empty topicId adds one button per entry in topics.
        boolean needConfig = false;
        if (elite) {//精选列表隐藏免费和付费选项，并强制priceFilter为2
            priceFilter = "2";
            needConfig = true;
            headerView.findViewById(R.id.rb_sort_free).setVisibility(View.GONE);
            headerView.findViewById(R.id.rb_sort_money).setVisibility(View.GONE);
        } else if (topicId == 0) needConfig = true;

        //根据条件进行配置首页话题list
        if (needConfig) {
            //得到子话题列表的数据
            if (topics != null && topics.size() > 0) {
                HomeHeaderBean.TopicsBean topicsBean;
                // Each button carries its TopicsBean as tag so the rgTwo listener can read the
                // topic id back; the dp sizes are converted to pixels for this context.
                for (int i = 0; i < topics.size(); i++) {
                    topicsBean = topics.get(i);
                    final RadioButton radioButton = (RadioButton) View.inflate(mContext, R.layout
                            .view_list_data_head_sort_item, null);
                    radioButton.setTag(topicsBean);
                    radioButton.setText(topicsBean.topicName);
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
                            (ArmsUtils.dip2px(mContext, 80), ArmsUtils.dip2px(mContext, 30));
                    layoutParams.rightMargin = ArmsUtils.dip2px(mContext, 15);

                    rgTwo.addView(radioButton, layoutParams);
                }
            }
        } else {
            rgTwo.setVisibility(View.GONE);
        }

        //点击listener
        headerView.findViewById(R.id.ll_sort_on_off).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                // rgThree's visibility stands for the open/closed state: open collapses both
                // groups and dims the sort icon, closed reopens them with the full icon.
                if (rgThree.getVisibility() == View.VISIBLE) {
                    //收起
                    rgTwo.setVisibility(View.GONE);
                    rgThree.setVisibility(View.GONE);
                    sortIcon.setAlpha(0.5f);
                    sortIconNew.setImageResource(R.drawable.unfold_999);
                } else {
                    // rgTwo reopens only when it holds more than one button, so a single button or
                    // none stays hidden.
                    if (rgTwo.getChildCount() > 1) rgTwo.setVisibility(View.VISIBLE);
                    rgThree.setVisibility(View.VISIBLE);
                    sortIcon.setAlpha(1f);
                    sortIconNew.setImageResource(R.drawable.fold_999);
                }

            }
        });

        rgOne.setOnCheckedChangeListener((group, checkedId) -> {
            applySortOption(checkedId);
        });

        rgTwo.setOnCheckedChangeListener((group, checkedId) -> {
            // A button without a tag falls back to the start-up topic; a tagged one switches to
            // its own topic, and the list reloads with the other filters unchanged.
            Object tag = rgTwo.findViewById(checkedId).getTag();
            if (tag != null) {
                this.topicId = ((HomeHeaderBean.TopicsBean) tag).topicId;
            } else {
                this.topicId = initialTopicId;
            }
            requestTopics();
        });

        rgThree.setOnCheckedChangeListener((group, checkedId) -> {
            applySortOption(checkedId);
        });

        // Marks the left side selected to match the default orderType "1", then fires the toggle
        // once so the groups flip from their layout state: open ends closed, closed ends open.
        setSelectedRecursive(leftContainer);
        headerView.findViewById(R.id.ll_sort_on_off).performClick();

        leftContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the side that is already selected does nothing, so no duplicate request
                // is sent.
                if (leftContainer.isSelected()) return;
                setSelectedRecursive(leftContainer);
                clearSelectedRecursive(rightContainer);
                orderType = "1";
                requestTopics();
            }
        });
        rightContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightContainer.isSelected()) return;
                setSelectedRecursive(rightContainer);
                clearSelectedRecursive(leftContainer);
                orderType = "2";
                requestTopics();
            }
        });

        // Only a specific non-elite topic gets the container's title bar recoloured. Every list
        // gets the header.
        if (!elite && topicId != 0) {
            // Only inside ContainerActivity, whose views top_back, top_navigation_title and
            // top_navigation_lift get a blue bar, white title and white back arrow.
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                getActivity().findViewById(R.id.top_back).setBackgroundColor(getResources()
                        .getColor(R.color.color_1DA1F2));
                ((TextView) getActivity().findViewById(R.id.top_navigation_title)).setTextColor
                        (Color.WHITE);
                ((TextView) getActivity().findViewById(R.id.top_navigation_lift))
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable
                                        (R.drawable.back_white),
                                null, null, null);
            }
        }
        pptListAdapter.addHeaderView(headerView);
    }

    /**
     * Serves both rgOne and rgThree, so price ids set priceFilter and sort ids set sortOrder, each
     * leaving the other field as it was. Unknown ids change nothing but still reload.
     */
    private void applySortOption(int checkedId) {
        switch (checkedId) {
            case R.id.rb_sort_no:
                // Clearing the price choice on an elite list keeps price 2, the value elite forces
                // everywhere else.
                if (elite) priceFilter = "2";
                else priceFilter = "0";
                break;
            case R.id.rb_sort_free:
                priceFilter = "1";
                break;
            case R.id.rb_sort_money:
                priceFilter = "2";
                break;
            case R.id.rb_sort_time_free:
                priceFilter = "3";
                break;
            case R.id.rb_sort_normal:
                sortOrder = "0";
                break;
            case R.id.rb_sort_play_max:
                sortOrder = "1";
                break;
            case R.id.rb_sort_time_new:
                sortOrder = "2";
                break;
            default:
                break;
        }

        requestTopics();
    }

    /**
     * Marks the group and every descendant, depth first, so each child reports the selected state
     * too, not only the container.
     */
    private void setSelectedRecursive(ViewGroup viewGroup) {
        viewGroup.setSelected(true);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setSelected(true);
            if (view instanceof ViewGroup) setSelectedRecursive((ViewGroup) view);
        }
    }

    /**
     * Inverse of setSelectedRecursive, applied to the side that loses the selection.
     */
    private void clearSelectedRecursive(ViewGroup viewGroup) {
        viewGroup.setSelected(false);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            view.setSelected(false);
            if (view instanceof ViewGroup) clearSelectedRecursive((ViewGroup) view);
        }
    }
}
