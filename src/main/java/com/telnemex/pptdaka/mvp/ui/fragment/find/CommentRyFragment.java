/*
 * Shows the comments of one dynamic in an ExpandableListView with every group expanded, and pages
 * through them 12 at a time as the user scrolls to the end. initData wires the adapter's delete
 * and like callbacks and the click and scroll listeners, then asks the presenter for page 1. The
 * presenter answers through showComments, updateLikeStatus, onRefreshComplete and hideLoading. The
 * comments list is shared with the adapter, so rows change by editing it and then notifying the
 * adapter. The loading and hasMore flags keep the scroll listener from asking for the same page
 * twice or for a page past the last one.
 */
package com.telnemex.pptdaka.mvp.ui.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.di.component.DaggerCommentRyComponent;
import com.telnemex.pptdaka.di.module.CommentRyModule;
import com.telnemex.pptdaka.mvp.adapter2.CommentExpandableAdapter;
import com.telnemex.pptdaka.mvp.contract.CommentListContract;
import com.telnemex.pptdaka.mvp.model.bean.home.CommentRyBean;
import com.telnemex.pptdaka.mvp.presenter.CommentRyPresenter;
import com.telnemex.pptdaka.mvp.ui.activity.find.DynamicDatilsReplyActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情的评论列表页：每条评论下最多显示两条回复，点评论进入回复详情；自己的评论可删除，评论可点赞。
 */
public class CommentRyFragment extends BaseFragment<CommentRyPresenter> implements CommentListContract.CommentListView {
    private static String actionIdKey = "actionId";
    private static final int PAGE_SIZE = 12;
    private long actionId;
    private int page = 1;
    /**
     * Holds the page that was asked for until its rows arrive; page takes its value only in
     * showComments, so a failed request leaves page at the last page shown and the next scroll
     * asks for that same page again.
     */
    private int requestedPage = 1;
    private boolean loading;
    private boolean hasMore;
    private ExpandableListView listView;
    private CommentExpandableAdapter adapter;
    /**
     * The adapter gets this same instance and it is never replaced; clear and addAll keep the
     * adapter's rows in step with it.
     */
    private List<CommentRyBean> comments = new ArrayList<>();

    public static CommentRyFragment newInstance(long actionId) {
        CommentRyFragment fragment = new CommentRyFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(actionIdKey, actionId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerCommentRyComponent.builder()
                .appComponent(appComponent)
                .commentRyModule(new CommentRyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_ry, container, false);
        listView = view.findViewById(R.id.comment_expand_lv);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        actionId = getArguments().getLong(actionIdKey);
        adapter = new CommentExpandableAdapter(mContext, comments);
        adapter.setDeleteListener(position -> mPresenter.deleteComment(comments.get(position).commentId));
        // 1 likes and 2 takes the like back, as for the dynamic itself.
        adapter.setLikeListener(position -> mPresenter.praiseComment(comments.get(position).commentId,
                comments.get(position).isLiked == 1 ? 2 : 1, position));
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // Groups stay expanded: a tap on a comment or on one of its replies opens the reply page.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            DynamicDatilsReplyActivity.start(mContext, comments.get(groupPosition));
            return true;
        });
        listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            DynamicDatilsReplyActivity.start(mContext, comments.get(groupPosition));
            return true;
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount counts reply rows as well, so with first visible 10 and 5 visible
                // out of 15 items the end is reached and page + 1 is requested; loading blocks
                // repeats while onScroll keeps firing, and a cleared hasMore stops paging.
                if (hasMore && !loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loadPage(page + 1);
                }
            }
        });
        loadPage(1);
    }

    private void loadPage(int page) {
        // Set before the request so that scroll events arriving meanwhile don't start another one.
        this.requestedPage = page;
        loading = true;
        mPresenter.loadReplies(actionId, page, PAGE_SIZE);
    }

    /**
     * Called by the detail screen after a comment is added or removed; reloads the first page.
     */
    @Override
    public void setData(Object data) {
        // mPresenter is injected in setupFragmentComponent and adapter is built in initData; the
        // guard drops calls that come before both, because showComments needs the adapter.
        if (mPresenter != null && adapter != null) {
            loadPage(1);
        }
    }

    @Override
    public void showComments(List<CommentRyBean> commentRyBeanList) {
        loading = false;
        page = requestedPage;
        // Page 1, whether the first load or a reload after setData, replaces the list; later pages
        // append to it.
        if (page == 1) {
            comments.clear();
        }
        comments.addAll(commentRyBeanList);
        // A full page means more may follow: 12 rows set hasMore and 5 rows clear it; with exactly
        // 24 comments, page 3 comes back empty and clears it.
        hasMore = commentRyBeanList.size() >= PAGE_SIZE;
        adapter.notifyDataSetChanged();
        // Runs after the notify and covers every group, including groups from earlier pages, so
        // newly added comments show their replies too.
        for (int i = 0; i < comments.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public void updateLikeStatus(int position, int status) {
        // Skips a position left over from before a reload that shortened the list.
        if (position >= comments.size()) {
            return;
        }
        CommentRyBean comment = comments.get(position);
        if (status == 1) {
            comment.isLiked = 1;
            comment.likeCnt++;
        } else {
            comment.isLiked = 0;
            // Keeps the count from going below zero when a like is taken back.
            if (comment.likeCnt > 0) {
                comment.likeCnt--;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A comment was deleted: the detail screen lowers its count and reloads this list.
     */
    @Override
    public void onRefreshComplete() {
        EventBus.getDefault().post(false, "refresh_comment");
    }

    @Override
    public void hideLoading() {
        // Clearing loading here as well lets a later scroll ask again even when showComments is
        // never reached.
        loading = false;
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
}
