package com.quararex.whq.android.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.quararex.whq.android.util.DensityUtil;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * 头部在顶部下拉超过其内容高度后松手触发onRefresh；底部在列表末尾上拉超过阈值后松手(或点击)触发onLoadMore。
 * 两者都由调用方以stopRefresh/stopLoadMore结束。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 刷新与加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float OFFSET_RADIO = 1.8f; // 拖动距离与头/底部伸展的比例
    private static final int PULL_LOAD_MORE_DELTA = 50; // dp，上拉超过此距离松手即加载
    private static final int SCROLL_DURATION = 400;
    private static final int SCROLL_BACK_HEADER = 0;
    private static final int SCROLL_BACK_FOOTER = 1;

    private float lastY = -1;
    private Scroller scroller;
    private int scrollBack;
    private OnScrollListener scrollListener;
    private IXListViewListener listViewListener;
    private int totalItemCount;

    private LinearLayout headerView;
    private LinearLayout headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private ProgressBar headerProgress;
    private int headerContentHeight;
    private boolean enablePullRefresh = true;
    private boolean refreshing = false;

    private LinearLayout footerView;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private boolean enablePullLoad;
    private boolean loadingMore;
    private boolean footerReady = false;
    private float density;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        scroller = new Scroller(context);
        super.setOnScrollListener(this);

        // 头部：高度可变的外层，内容固定在底部
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.HORIZONTAL);
        headerContent.setGravity(Gravity.CENTER);
        int pad = dp(10);
        headerContent.setPadding(pad, pad, pad, pad);
        headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        headerProgress.setVisibility(View.INVISIBLE);
        headerContent.addView(headerProgress);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(pad, 0, 0, 0);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerTime.setTextSize(12);
        headerTime.setVisibility(View.GONE);
        texts.addView(headerHint);
        texts.addView(headerTime);
        headerContent.addView(texts);
        headerView.addView(headerContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView);
        headerContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerContentHeight = headerContent.getMeasuredHeight();

        // 底部
        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(pad, 0, pad, 0);
        footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        footerProgress.setVisibility(View.GONE);
        footerHint = new TextView(context);
        footerHint.setText("查看更多");
        footerView.addView(footerProgress);
        footerView.addView(footerHint);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        setPullLoadEnable(false);
    }

    private int dp(int value) {
        return DensityUtil.dipToPx(value, density);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部最后加入，保证在其他footer之后
        if (!footerReady) {
            footerReady = true;
            addFooterView(footerView);
        }
        super.setAdapter(adapter);
    }

    public void setPullRefreshEnable(boolean enable) {
        enablePullRefresh = enable;
        headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        loadingMore = false;
        footerHint.setText("查看更多");
        footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
        footerProgress.setVisibility(View.GONE);
        footerView.setPadding(footerView.getPaddingLeft(), getFooterRest(), footerView.getPaddingRight(), 0);
        setFooterStretch(0);
    }

    /**
     * 结束刷新，头部收起
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerProgress.setVisibility(View.INVISIBLE);
            headerHint.setText("下拉刷新");
            resetHeaderHeight();
        }
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (loadingMore) {
            loadingMore = false;
            footerProgress.setVisibility(View.GONE);
            footerHint.setText("查看更多");
        }
    }

    /**
     * 头部显示的上次刷新时间
     */
    public void setRefreshTime(String time) {
        headerTime.setText(time);
        headerTime.setVisibility(time == null || time.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    private int getVisibleHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = Math.max(height, 0);
        headerView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        setVisibleHeaderHeight((int) delta + getVisibleHeaderHeight());
        if (!refreshing) {
            headerHint.setText(getVisibleHeaderHeight() > headerContentHeight ? "松开刷新数据" : "下拉刷新");
        }
        setSelection(0);
    }

    private void resetHeaderHeight() {
        int height = getVisibleHeaderHeight();
        if (height == 0 || (refreshing && height <= headerContentHeight)) {
            return;
        }
        int finalHeight = refreshing ? headerContentHeight : 0;
        scrollBack = SCROLL_BACK_HEADER;
        scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
        invalidate();
    }

    /**
     * 底部静止时的下内边距；超出部分是上拉拉出的距离
     */
    private int getFooterRest() {
        return enablePullLoad ? dp(10) : 0;
    }

    private int getFooterStretch() {
        return footerView.getPaddingBottom() - getFooterRest();
    }

    private void setFooterStretch(int stretch) {
        footerView.setPadding(footerView.getPaddingLeft(), footerView.getPaddingTop(),
                footerView.getPaddingRight(), getFooterRest() + Math.max(stretch, 0));
    }

    private void updateFooterHeight(float delta) {
        setFooterStretch(getFooterStretch() + (int) delta);
        if (!loadingMore) {
            footerHint.setText(getFooterStretch() > dp(PULL_LOAD_MORE_DELTA) ? "松开载入更多" : "查看更多");
        }
    }

    private void resetFooterHeight() {
        int stretch = getFooterStretch();
        if (stretch > 0) {
            scrollBack = SCROLL_BACK_FOOTER;
            scroller.startScroll(0, stretch, 0, -stretch, SCROLL_DURATION);
            invalidate();
        }
    }

    private void startLoadMore() {
        if (!enablePullLoad || loadingMore) {
            return;
        }
        loadingMore = true;
        footerProgress.setVisibility(View.VISIBLE);
        footerHint.setText("正在加载...");
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (enablePullRefresh && getFirstVisiblePosition() == 0
                        && (getVisibleHeaderHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY / OFFSET_RADIO);
                } else if (enablePullLoad && getLastVisiblePosition() == totalItemCount - 1
                        && (getFooterStretch() > 0 || deltaY < 0)) {
                    updateFooterHeight(-deltaY / OFFSET_RADIO);
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    if (!refreshing && getVisibleHeaderHeight() > headerContentHeight) {
                        refreshing = true;
                        headerHint.setText("正在加载...");
                        headerProgress.setVisibility(View.VISIBLE);
                        if (listViewListener != null) {
                            listViewListener.onRefresh();
                        }
                    }
                    resetHeaderHeight();
                }
                if (getLastVisiblePosition() == totalItemCount - 1) {
                    if (getFooterStretch() > dp(PULL_LOAD_MORE_DELTA)) {
                        startLoadMore();
                    }
                    resetFooterHeight();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            if (scrollBack == SCROLL_BACK_HEADER) {
                setVisibleHeaderHeight(scroller.getCurrY());
            } else {
                setFooterStretch(scroller.getCurrY());
            }
            postInvalidate();
        }
        super.computeScroll();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.totalItemCount = totalItemCount;
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
