/*
 * Shows the list of PPTs related to one page inside the play screen. A caller stores the page id
 * with setPageId. initData then configures the list and asks the presenter for similar PPTs with
 * that id. Results arrive through showSearchResult, which builds a fresh adapter, and messages
 * arrive through showSearchKeyword, which swaps the list for a tappable message. Tapping the
 * message reloads with the same id, and tapping a row opens that PPT in PptPlayActivity.
 * getPPTList exposes the current rows to other code.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.playstatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.PlayPageFindSameComponentBuilder;
import com.telnemex.pptdaka.di.module.PlayPageFindSameModule;
import com.telnemex.pptdaka.mvp.adapter.PptListAdapter;
import com.telnemex.pptdaka.mvp.contract.PptSearchContract;
import com.telnemex.pptdaka.mvp.model.bean.study.PPTBean;
import com.telnemex.pptdaka.mvp.presenter.PlayPageFindSamePresenter;
import com.telnemex.pptdaka.mvp.ui.activity.PptPlayActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class PlayPageFindSameFragment extends BaseFragment<PlayPageFindSamePresenter> implements PptSearchContract.View2 {

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    Unbinder unbinder;
    private PptListAdapter adapter;
    /**
     * Read by initData and by the retry tap. It must be set through setPageId before initData
     * runs, or the presenter receives null.
     */
    private String pageId;

    public static PlayPageFindSameFragment newInstance() {
        return new PlayPageFindSameFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PlayPageFindSameComponentBuilder.builder()
                .initialize(appComponent)
                .module(new PlayPageFindSameModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play_page_find_same, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ArmsUtils.configRecycleView(rvRecommend,new LinearLayoutManager(getActivity()));
        // The request uses whatever pageId holds at this moment, so a later setPageId does not
        // trigger a new load.
        mPresenter.loadSamePpts(pageId);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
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
    public void showSearchResult(List<PPTBean> tagList) {
        // A null or empty result does nothing, so the views keep whatever they showed before.
        if(tagList != null && tagList.size() > 0){
            rvRecommend.setVisibility(View.VISIBLE);
            // Each non-empty result replaces the adapter, so getPPTList always reflects the latest
            // result.
            adapter = new PptListAdapter(R.layout.home_list_item,tagList);
            ArmsUtils.configRecycleView(rvRecommend, new LinearLayoutManager(getContext()));
            rvRecommend.setFocusableInTouchMode(false);
            // Disabling nested scrolling stops the list from dispatching nested scroll events to
            // an enclosing scrolling parent.
            rvRecommend.setNestedScrollingEnabled(false);
            rvRecommend.requestLayout();
            rvRecommend.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast requires getData to return an ArrayList, or it throws
                    // ClassCastException when a row is tapped.
                    ArrayList<PPTBean> pptBeanList = (ArrayList<PPTBean>) adapter.getData();
                    PptPlayActivity.start(mContext, pptBeanList.get(position).pptId);
                    // When the host is a PptPlayActivity, it is flagged after the next PPT has
                    // been started; any other host is left untouched.
                    if (getActivity() != null && getActivity() instanceof PptPlayActivity) {
                        ((PptPlayActivity) getActivity()).exitPending = true;
                    }
                }
            });
        }
    }

    @Override
    public void showSearchKeyword(String keyword) {
        // A null or empty keyword leaves both views as they are, and any other text hides the list
        // and shows the message.
        if (!TextUtils.isEmpty(keyword)) {
            tvErrorMsg.setText(keyword);
            tvErrorMsg.setVisibility(View.VISIBLE);
            rvRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * Must be called before initData, since only initData and the retry tap read the id.
     */
    public void setPageId(String pageId){
        this.pageId = pageId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs after the base class has inflated the view through initView, so the bound
        // fields are set before initData uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // BindView
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding nulls rvRecommend and tvErrorMsg here, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.rv_recommend, R.id.tv_error_msg})
    public void onViewClicked(View view) {
        // Both views are wired to this method, but only the message view acts. For example, after
        // an error message a tap hides it, shows the list again and repeats the load for pageId.
        if (view.getId() == R.id.tv_error_msg) {
            tvErrorMsg.setVisibility(View.GONE);
            rvRecommend.setVisibility(View.VISIBLE);
            mPresenter.loadSamePpts(pageId);
        }
    }

    public List<PPTBean> getPPTList(){
        // Returns the adapter's own list after the first non-empty result, and a new empty list
        // before that.
        if(adapter != null){
            return adapter.getData();
        }
        return new ArrayList<>();
    }
}
