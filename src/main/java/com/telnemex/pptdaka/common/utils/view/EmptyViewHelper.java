package com.telnemex.pptdaka.common.utils.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Puts one page of a paged list into its adapter: a refresh replaces the rows (or shows the empty /
 * error view when nothing came back), a later page is appended. A page shorter than PAGE_SIZE ends
 * load-more.
 */
public class EmptyViewHelper {
    /** The page size every paged list of the app asks for. */
    private static final int PAGE_SIZE = 12;

    private static final EmptyViewHelper INSTANCE = new EmptyViewHelper();

    private EmptyViewHelper() {
    }

    public static EmptyViewHelper getInstance() {
        return INSTANCE;
    }

    /** Called when the user taps the error view. */
    public interface RetryAction {
        void onRetry();
    }

    public void show(boolean isRefresh, boolean isError, List list, BaseQuickAdapter adapter,
                     String emptyText, RetryAction retryAction) {
        if (isRefresh) {
            if (list == null || list.isEmpty()) {
                // A failed refresh leaves rows that are already shown in place.
                if (isError && adapter.getData().size() != 0) {
                    return;
                }
                showPlaceholder(adapter, isError, emptyText, retryAction);
                return;
            }
            adapter.setNewData(list);
            if (list.size() < PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else if (list == null) {
            if (isError) {
                adapter.loadMoreFail();
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            adapter.addData((Collection) list);
            if (list.size() < PAGE_SIZE) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    private void showPlaceholder(BaseQuickAdapter adapter, boolean isError, String emptyText, RetryAction retryAction) {
        View placeholder = AppUtils.inflateView(isError ? R.layout.view_error : R.layout.view_empty);
        final View typeLayout = placeholder.findViewById(R.id.ll_view);
        if (!isError && !TextUtils.isEmpty(emptyText)) {
            TextView msgView = (TextView) typeLayout.findViewById(R.id.view_empty_text);
            msgView.setText(emptyText);
        }
        if (isError && retryAction != null) {
            typeLayout.setOnClickListener(v -> {
                typeLayout.setVisibility(View.GONE);
                retryAction.onRetry();
            });
        }
        adapter.setNewData(new ArrayList());
        adapter.setEmptyView(placeholder);
    }
}
