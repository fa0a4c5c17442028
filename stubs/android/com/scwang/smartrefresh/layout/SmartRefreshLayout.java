// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds one
// scrolling content child. Pulling the content down while it is at its top calls onRefresh; pulling
// it up while it cannot scroll further down calls onLoadMore. A new pull is ignored until the
// running one is finished with finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mDownY;
    // 1 while pulling down to refresh, -1 while pulling up to load more, 0 otherwise
    private int mPull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    /**
     * Clears the flag at once; the library instead closes the header with an animation after a
     * short delay.
     */
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    /**
     * Calls onRefresh at once, before returning; the library first animates the header open and
     * only then calls the listener.
     */
    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshListener == null) return false;
        mRefreshing = true;
        mRefreshListener.onRefresh(this);
        return true;
    }

    private boolean canScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content.canScrollVertically(direction);
    }

    private void track(float dy) {
        if (mPull != 0 || mRefreshing || mLoading) return;
        if (dy > mTouchSlop && mEnableRefresh && mRefreshListener != null && !canScroll(-1)) {
            mPull = 1;
        } else if (dy < -mTouchSlop && mEnableLoadMore && mLoadMoreListener != null && !canScroll(1)) {
            mPull = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            track(ev.getY() - mDownY);
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                track(dy);
                if (mPull != 0 && content != null) {
                    content.setTranslationY(Math.max(-mTriggerDistance, Math.min(mTriggerDistance, dy / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mPull == 1 && dy >= mTriggerDistance) {
                    mRefreshing = true;
                    mRefreshListener.onRefresh(this);
                } else if (mPull == -1 && -dy >= mTriggerDistance) {
                    mLoading = true;
                    mLoadMoreListener.onLoadMore(this);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (content != null) content.setTranslationY(0);
                mPull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
