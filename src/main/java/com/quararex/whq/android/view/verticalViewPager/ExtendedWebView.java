package com.quararex.whq.android.view.verticalViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A helper class that can tell us whether a WebView has content that it can scroll to, confirming that it will take the scroll event itself.
 */
public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean canScrollVertical(int direction) {
        final int offset = computeVerticalScrollOffset();
        // The range is the largest possible offset. For example, a scroll range of 2000 with an
        // extent of 800 gives 1200.
        final int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        // Content that fits entirely cannot scroll either way.
        if (range == 0) return false;
        if (direction < 0) {
            return offset > 0;
        } else {
            // Direction zero counts as downward. The -1 treats an offset one pixel short of the
            // bottom as already at the end.
            return offset < range - 1;
        }
    }
}
