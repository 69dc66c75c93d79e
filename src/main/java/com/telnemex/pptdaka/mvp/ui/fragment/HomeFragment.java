/*
 * Home screen with a banner carousel, a horizontally scrolling topic row with a seek-bar position
 * indicator, a recommended list, an elite list and a search box. loadData sends three presenter
 * requests, and the results come back through showHeader, showPptList and appendPptList. Each of
 * these hides its section when it has nothing to show. loadData runs at start, on pull-to-refresh,
 * on LoadSir retry and on a true login event. The topic list from the last header is kept in a
 * field and shared with the click handlers, which forward it to HomeTabFragment.
 */
package com.telnemex.pptdaka.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerHomeComponentImpl;
import com.telnemex.pptdaka.di.module.HomeModule;
import com.telnemex.pptdaka.common.load.callback.LoadingCallback;
import com.telnemex.pptdaka.common.load.LoadStatusConvertor;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.adapter.HomeTopicAdapter;
import com.telnemex.pptdaka.mvp.contract.PptHomeContract;
import com.telnemex.pptdaka.mvp.adapter4.HomeHeaderBannerHolder;
import com.telnemex.pptdaka.mvp.model.bean.HomeHeaderBean;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.HomePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.ContainerActivity;
import com.telnemex.pptdaka.mvp.ui.activity.ContentSourceDetailsActivity;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.telnemex.pptdaka.mvp.ui.activity.SearchActivity;
import com.telnemex.pptdaka.mvp.ui.activity.WebActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomePresenter> implements PptHomeContract.PptHomeView {

    /**
     * View fields are bound in onCreateView and nulled through unbinder in onDestroyView.
     * Presenter callbacks that arrive after that are caught by the null checks on rvHome,
     * llSourceTitle and swipeRefreshLayout.
     */
    @BindView(R.id.mzbv_banner)
    MZBannerView mzbvBanner;
    @BindView(R.id.slide_indicator_point)
    SeekBar slideIndicatorPoint;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.rv_elite)
    RecyclerView rvElite;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_elite_title)
    LinearLayout llEliteTitle;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_elite)
    LinearLayout llElite;
    @BindView(R.id.tv_more_elite)
    TextView tvMoreElite;
    @BindView(R.id.tv_more_recommend)
    TextView tvMoreRecommend;
    @BindView(R.id.ll_forum)
    LinearLayout llForum;
    @BindView(R.id.ll_expert)
    LinearLayout llExpert;
    @BindView(R.id.ll_public)
    LinearLayout llPublic;
    @BindView(R.id.rv_forum)
    RecyclerView rvForum;
    @BindView(R.id.rv_expert)
    RecyclerView rvExpert;
    @BindView(R.id.rv_institutions)
    RecyclerView rvInstitutions;
    @BindView(R.id.tv_forum_title)
    TextView tvForumTitle;
    @BindView(R.id.tv_forum_subtitle)
    TextView tvForumSubtitle;
    @BindView(R.id.tv_forum_detail)
    TextView tvForumDetail;
    @BindView(R.id.tv_expert_title)
    TextView tvExpertTitle;
    @BindView(R.id.tv_expert_subtitle)
    TextView tvExpertSubtitle;
    @BindView(R.id.tv_expert_detail)
    TextView tvExpertDetail;
    @BindView(R.id.tv_public_title)
    TextView tvPublicTitle;
    @BindView(R.id.tv_public_subtitle)
    TextView tvPublicSubtitle;
    @BindView(R.id.tv_public_detail)
    TextView tvPublicDetail;
    @BindView(R.id.ll_source_title)
    LinearLayout llSourceTitle;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.ll_public_title)
    LinearLayout llPublicTitle;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.frag_home_search_rl)
    RelativeLayout fragHomeSearchRl;
    @BindView(R.id.frag_home_search_fl)
    FrameLayout fragHomeSearchFl;
    @BindView(R.id.logo_img)
    ImageView logoImg;
    @BindView(R.id.search_content_tv)
    TextView mSearchContentTv;
    @BindView(R.id.ll_home_header)
    LinearLayout llHomeHeader;


    /**
     * Set in initData. showHeader and setupElite call showSuccess on it directly, while
     * showLoadSir checks it for null first.
     */
    private LoadService loadService;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module is given this view, and injection fills mPresenter, which loadData calls.
        DaggerHomeComponentImpl.builder().appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Retry switches LoadSir to its loading page, then repeats all three requests.
        loadService = LoadSir.getDefault().register(swipeRefreshLayout, v -> {
            //点击重试时触发的操作
            loadService.showCallback(LoadingCallback.class);
            loadData();
        }, new LoadStatusConvertor());
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        // Same three requests as a pull or a retry, sent once when the fragment's data is first
        // set up.
        loadData();
    }

    private void loadData() {
        // Independent requests: the header, and page 1 for both PPT calls, with true as
        // loadPptList's first argument.
        mPresenter.loadHeader();
        mPresenter.loadPptList(true, 1);
        mPresenter.loadPptPage(1);
    }

    @Override
    public void showLoadSir(Object status) {
        if (loadService != null) {
            loadService.showWithConvertor(status);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Stops the spinner only if one is showing; the null check covers calls that arrive after
        // the views are released.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setData(Object data) {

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

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super produces the view, and ButterKnife then binds this fragment's @BindView fields and
        // @OnClick handler to it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner autoplay runs only while the fragment is resumed: it starts here and is paused in
        // onPause and before the view is torn down.
        if (mzbvBanner != null) {
            mzbvBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mzbvBanner != null) {
            mzbvBanner.pause();
        }
    }

    @Override
    public void onDestroyView() {
        // Paused before super and before unbind nulls mzbvBanner, so the carousel stops while the
        // reference is still valid.
        if (mzbvBanner != null) {
            mzbvBanner.pause();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPptAdapter(PptListAdapter adapter) {

    }

    @Override
    public void showPptList(List<PPTBean> pptBeans) {
        // Returns early once the views are unbound, for example when a response arrives after
        // onDestroyView.
        if (rvHome == null) {
            return;
        }
        if (pptBeans != null && pptBeans.size() > 0) {
            // Each non-empty result builds a fresh PptListAdapter and layout manager instead of
            // updating the current adapter.
            ArmsUtils.configRecycleView(rvHome, new LinearLayoutManager(getContext()));
            PptListAdapter pptListAdapter = new PptListAdapter(R.layout.home_list_item, pptBeans);
            rvHome.setFocusableInTouchMode(false);//防止滑动到底
            rvHome.setNestedScrollingEnabled(false);
            rvHome.requestLayout();
            rvHome.setAdapter(pptListAdapter);
            rvHome.setVisibility(View.VISIBLE);
            llRecommend.setVisibility(View.VISIBLE);
        } else {
            rvHome.setVisibility(View.GONE);
            llRecommend.setVisibility(View.GONE);//隐藏为空标题栏
        }
    }

    @Override
    public void appendPptList(List<PPTBean> pptBeans) {
        // Appended PPT results fill the elite section, not rvHome.
        setupElite(pptBeans);
    }

    @Override
    public void showHeader(HomeHeaderBean data) {
        // A null check on one bound view stands in for all of them, since unbinding nulls them
        // together.
        if (llSourceTitle == null) {
            return;
        }
        // Missing header data hides the source title, the three source rows and the banner. The
        // topic row, the stored topics and the search hint stay as they were.
        if (data == null) {
            llSourceTitle.setVisibility(View.GONE);
            llForum.setVisibility(View.GONE);
            llExpert.setVisibility(View.GONE);
            llPublic.setVisibility(View.GONE);
            mzbvBanner.setVisibility(View.GONE);
            return;
        }
        // Switches LoadSir from its loading or error page back to the real content.
        loadService.showSuccess();
        setupBanners(data.banners);
        setupTopics(data.topics);
        // An empty key keeps whatever hint the search box already shows.
        if (!TextUtils.isEmpty(data.searchSuggestionKey)) {
            //处理首页搜索框数据
            mSearchContentTv.setText(data.searchSuggestionKey);
        }
    }

    private void setupBanners(List<HomeHeaderBean.BannersBean> banners) {
        if (banners != null && banners.size() > 0) {
            mzbvBanner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mzbvBanner.getLayoutParams();
            // Height is a third of the screen width minus 20dp: on a 1080px screen where dp2px(20)
            // gives 60, (1080 - 60) / 3 = 340px.
            layoutParams.height = (int) ((DeviceUtils.getScreenWidth(getContext()) - AppUtils.dp2px(20)) / 3f);
            mzbvBanner.setLayoutParams(layoutParams);
            //点击事件
            mzbvBanner.setBannerPageClickListener((view, position) -> {
                // Null or empty urls do nothing, so isNumeric never receives null.
                if (TextUtils.isEmpty(banners.get(position).url)) {
                    return;
                }
                //两种情况，是视频id，直接跳转至ppt详情
                if (isNumeric(banners.get(position).url)) {
                    // An all-digit url such as "1234" is treated as a PPT id and parsed to an int
                    // for PptPlayActivity. Anything else, such as "abc12", goes to WebActivity
                    // with an empty string as the second argument.
                    String pptId = banners.get(position).url;
                    PptPlayActivity.start(mContext, Integer.parseInt(pptId));
                } else {
                    WebActivity.start(mContext, banners.get(position).url, "");
                }
            });
            // The factory lambda returns a new HomeHeaderBannerHolder on every call.
            mzbvBanner.setPages(banners, () -> new HomeHeaderBannerHolder());
            //控制展示时间
            mzbvBanner.setDelayedTime(5000);
            //循环轮播
            mzbvBanner.start();
        } else {
            mzbvBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Last list passed to setupTopics; the topic and "more" click handlers forward it to
     * HomeTabFragment.
     */
    private List<HomeHeaderBean.TopicsBean> topics;

    public void setupTopics(List<HomeHeaderBean.TopicsBean> data) {
        // Stored before the emptiness check, so null or empty data also replaces the list seen by
        // the "more" buttons.
        this.topics = data;
        if (data != null && data.size() > 0) {
            // Zero padding and zero thumb offset let the thumb travel from the very start of the
            // track to its very end.
            slideIndicatorPoint.setPadding(0, 0, 0, 0);
            slideIndicatorPoint.setThumbOffset(0);
            rlTopic.setVisibility(View.VISIBLE);
            slideIndicatorPoint.setVisibility(View.VISIBLE);
            rvTopic.setFocusableInTouchMode(false);//防止滑动到底
            rvTopic.setNestedScrollingEnabled(false);
            rvTopic.requestLayout();
            HomeTopicAdapter topicAdapter = new HomeTopicAdapter(R.layout.item_home_module, data);
            rvTopic.setAdapter(topicAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvTopic.setLayoutManager(layoutManager);

            // Cleared first because each header load adds a listener; without this, listeners from
            // earlier loads would pile up and all drive the indicator.
            rvTopic.clearOnScrollListeners();
            rvTopic.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Extent is the visible width, range the full content width, and offset how
                    // far the row has scrolled.
                    int scrollX = recyclerView.computeHorizontalScrollExtent();
                    int scrollXRange = recyclerView.computeHorizontalScrollRange();
                    int scrollXOffset = recyclerView.computeHorizontalScrollOffset();
                    //动态设置滑块长度膨胀效果
                    ((GradientDrawable) slideIndicatorPoint.getThumb()).setSize(AppUtils.dp2px(10), AppUtils.dp2px(4));
                    // Max is the scrollable distance, so progress equal to the offset places the
                    // thumb proportionally: with range 2000 and extent 500, max is 1500, and an
                    // offset of 750 puts the thumb halfway.
                    slideIndicatorPoint.setMax(scrollXRange - scrollX);
                    // RecyclerView also reports dx 0 after a layout pass, so the thumb follows
                    // the current offset.
                    if (dx == 0) {
                        slideIndicatorPoint.setProgress(scrollXOffset);
                    } else if (dx > 0) {
                        //手指向左滑
                        slideIndicatorPoint.setProgress(scrollXOffset);
                    } else if (dx < 0) {
                        //手指向右滑
                        slideIndicatorPoint.setProgress(scrollXOffset);
                    }
                }
            });
            topicAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
                // Topics without a topicId do nothing on tap. Otherwise the tab screen gets the
                // tapped id and name plus the whole stored topic list.
                if (!TextUtils.isEmpty(data.get(position).topicId)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(HomeTabFragment.topicIdKey, data.get(position).topicId);
                    bundle.putString("title", data.get(position).topicName);
                    // The cast lets the list go through putSerializable; the list held in topics
                    // must actually be an ArrayList for it to succeed.
                    bundle.putSerializable(HomeTabFragment.topicListKey, (ArrayList<HomeHeaderBean.TopicsBean>) this.topics);
                    ContainerActivity.start(getContext(), HomeTabFragment.class.getName(), bundle);
                }
            });
        } else {
            rlTopic.setVisibility(View.GONE);
        }
    }

    public void setupElite(List<PPTBean> pptBeans) {
        // At least four items are needed: three or fewer hide the whole elite section. Otherwise a
        // fresh adapter replaces the old one.
        if (pptBeans != null && pptBeans.size() >= 4) {
            llElite.setVisibility(View.VISIBLE);
            PptListAdapter pptListAdapter = new PptListAdapter(R.layout.home_list_item, pptBeans);
            ArmsUtils.configRecycleView(rvElite, new LinearLayoutManager(getContext()));
            rvElite.setFocusableInTouchMode(false);//防止滑动到底
            rvElite.setNestedScrollingEnabled(false);
            rvElite.requestLayout();
            rvElite.setAdapter(pptListAdapter);
            loadService.showSuccess();
        } else {
            llElite.setVisibility(View.GONE);
        }
    }


    /**
     * 校验是否为数值类型
     */
    public boolean isNumeric(String str) {
        // Matches the whole string against digits only: "123" gives true, "12a" false. A null str
        // would throw from matcher, so the caller checks for emptiness first.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 登录成功后，刷新首页数据
     */
    @Subscriber(tag = "login", mode = ThreadMode.MAIN)
    public void onLogin(Boolean ugaAccount) {
        // Reloads only for a true payload and only while the views are still bound.
        if (ugaAccount && swipeRefreshLayout != null) {
            loadData();
        }
    }

    @OnClick({R.id.frag_home_search_fl, R.id.tv_forum_detail, R.id.tv_expert_detail, R.id.tv_more_recommend, R.id.tv_more_elite, R.id.tv_public_detail})
    public void onViewClicked(View view) {

        // Any id not listed below matches no case and does nothing.
        switch (view.getId()) {
            // The forum, expert and public-course rows open ContentSourceDetailsActivity with 1, 2
            // and 3 respectively and the title currently shown in that row.
            case R.id.tv_forum_detail:
                //论坛
                ContentSourceDetailsActivity.start(getContext(), 1, tvForumTitle.getText().toString());
                break;
            case R.id.tv_expert_detail:
                //专家
                ContentSourceDetailsActivity.start(getContext(), 2, tvExpertTitle.getText().toString());
                break;
            case R.id.tv_public_detail:
                //公开课
                ContentSourceDetailsActivity.start(getContext(), 3, tvPublicTitle.getText().toString());
                break;
            // Search opens with the current hint text, which showHeader may have set from
            // searchSuggestionKey, and 0 as the last argument.
            case R.id.frag_home_search_fl:
                //首页搜索
                SearchActivity.start(mContext, mSearchContentTv.getText().toString(), 0);
                break;
            // Both "more" links share one case and branch on the id. Each passes topic id "0" and
            // the stored topic list, and only the elite link adds topicEliteKey set to true.
            case R.id.tv_more_recommend:
            case R.id.tv_more_elite:
                if (view.getId() == R.id.tv_more_elite) {
                    //更多精品
                    Bundle bundle = new Bundle();
                    bundle.putString(HomeTabFragment.topicIdKey, "0");
                    bundle.putString("title", "精品课程");
                    bundle.putBoolean(HomeTabFragment.topicEliteKey, true);
                    bundle.putSerializable(HomeTabFragment.topicListKey, (ArrayList<HomeHeaderBean.TopicsBean>) this.topics);
                    ContainerActivity.start(getActivity(), HomeTabFragment.class.getName(), bundle);
                } else {
                    //更多热门
                    Bundle bundle = new Bundle();
                    bundle.putString(HomeTabFragment.topicIdKey, "0");
                    bundle.putString("title", "热门课程");
                    bundle.putSerializable(HomeTabFragment.topicListKey, (ArrayList<HomeHeaderBean.TopicsBean>) this.topics);
                    ContainerActivity.start(getActivity(), HomeTabFragment.class.getName(), bundle);
                }
                break;
        }
    }


}
