// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): a layout around one list.
// Pulling down while the list is at its top asks the OnRefreshListener; scrolling to the last item
// (or pulling up at the end) asks the OnLoadMoreListener while load-more is enabled and nothing runs.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Gestures are judged between the down and up events: a vertical move larger than the touch slop,
 * made while the content cannot scroll further that way, triggers refresh or load-more. The
 * refreshing and loading flags stay set until finishRefresh() or finishLoadMore(), and while
 * either is set no callback fires. Unlike the library, which shows a header or footer and drags
 * the content, this stub moves nothing on screen.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private RecyclerView list;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        list = findList(this);
        if (list == null) {
            return;
        }
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
                if (dy > 0 && count > 0 && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1) {
                    loadMore();
                }
            }
        });
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** direction -1: can the content still scroll towards its top; 1: towards its end. */
    private boolean canScroll(int direction) {
        View content = list != null ? list : getChildAt(0);
        return content != null && content.getVisibility() == VISIBLE && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !canScroll(-1)) || (dy < -touchSlop && !canScroll(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !canScroll(-1)) {
                refresh();
            } else if (dy < -touchSlop && !canScroll(1)) {
                loadMore();
            }
        }
        return true;
    }

    private void refresh() {
        if (refreshing || loading || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || refreshing || loading || loadMoreListener == null) {
            return;
        }
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }
}
