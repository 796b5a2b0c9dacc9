package com.quararex.GestureRecognition;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * Small 3x3 preview of a pattern: the cells of the pattern are lit (v6_fig_on), the others plain
 * (v6_fig). It takes a pattern only while a change is required: setPattern then locks the preview
 * until resetDisplay or setIsRequireSmallatternChange(true), so a later drawing does not replace
 * the first one on screen.
 */
public class LockPatternSmallView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final RectF cellRect = new RectF();
    private final boolean[][] lit = new boolean[3][3];
    private final Bitmap bitmapOff;
    private final Bitmap bitmapOn;
    private boolean isRequireSmallPatternChange = false;

    public LockPatternSmallView(Context context) {
        this(context, null);
    }

    public LockPatternSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bitmapOff = BitmapFactory.decodeResource(getResources(), R.drawable.v6_fig);
        bitmapOn = BitmapFactory.decodeResource(getResources(), R.drawable.v6_fig_on);
    }

    /**
     * Shows the cells of the pattern, if a change is required; then no further change is.
     */
    public void setPattern(List pattern) {
        if (!isRequireSmallPatternChange || pattern == null) {
            return;
        }
        clearLit();
        for (Object o : pattern) {
            Cell cell = (Cell) o;
            lit[cell.row][cell.column] = true;
        }
        isRequireSmallPatternChange = false;
        invalidate();
    }

    /**
     * True drops the shown pattern and lets the next setPattern show its cells.
     */
    public void setIsRequireSmallatternChange(boolean require) {
        isRequireSmallPatternChange = require;
        if (require) {
            clearPattern();
        }
    }

    public void clearPattern() {
        clearLit();
        invalidate();
    }

    /**
     * Lets the next setPattern show its cells again.
     */
    public void resetDisplay() {
        isRequireSmallPatternChange = true;
        invalidate();
    }

    private void clearLit() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                lit[i][j] = false;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
        float cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
        float size = Math.min(cellWidth, cellHeight) * 0.8f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float cx = getPaddingLeft() + cellWidth * j + cellWidth / 2f;
                float cy = getPaddingTop() + cellHeight * i + cellHeight / 2f;
                cellRect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
                Bitmap bitmap = lit[i][j] ? bitmapOn : bitmapOff;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, cellRect, paint);
                }
            }
        }
    }
}
