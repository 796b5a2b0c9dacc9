package com.quararex.GestureRecognition;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 gesture grid. Dragging over the cells builds a pattern, which is reported through
 * PatternListener and drawn as a path joining the touched cells. Each cell shows a "circle" and a
 * "btn" image: the default ones while untouched, the touched btn with the green circle (red in
 * DisplayMode.Wrong) once it is part of the pattern.
 */
public class LockPatternView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path currentPath = new Path();
    private final RectF cellRect = new RectF();

    private PatternListener onPatternListener;
    private final ArrayList<Cell> pattern = new ArrayList<Cell>(9);
    private final boolean[][] patternDrawLookup = new boolean[3][3];
    private float inProgressX = -1;
    private float inProgressY = -1;
    private DisplayMode patternDisplayMode = DisplayMode.Correct;
    private boolean inputEnabled = true;
    private boolean patternInProgress = false;
    private float squareWidth;
    private float squareHeight;

    /** "square" (default), "lock_width" or "lock_height", as the aspect attribute gives it. */
    private String aspect;
    private int strokeAlpha;
    private Bitmap bitmapBtnDefault;
    private Bitmap bitmapBtnTouched;
    private Bitmap bitmapCircleDefault;
    private Bitmap bitmapCircleGreen;
    private Bitmap bitmapCircleRed;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
        aspect = a.getString(R.styleable.LockPatternView_aspect);
        if (aspect == null) {
            aspect = "square";
        }
        bitmapBtnDefault = loadBitmap(a.getResourceId(R.styleable.LockPatternView_mBitmapBtnDefault, R.drawable.txz_pwd_bg_1));
        bitmapBtnTouched = loadBitmap(a.getResourceId(R.styleable.LockPatternView_mBitmapBtnTouched, R.drawable.txz_pwd_bg_1_on));
        bitmapCircleDefault = loadBitmap(a.getResourceId(R.styleable.LockPatternView_mBitmapCircleDefault, R.drawable.transparent));
        bitmapCircleGreen = loadBitmap(a.getResourceId(R.styleable.LockPatternView_mBitmapCircleGreen, R.drawable.transparent));
        bitmapCircleRed = loadBitmap(a.getResourceId(R.styleable.LockPatternView_mBitmapCircleRed, R.drawable.transparent));
        strokeAlpha = a.getInt(R.styleable.LockPatternView_mStrokeAlpha, 128);
        pathPaint.setColor(a.getColor(R.styleable.LockPatternView_mPathPaintColor, Color.WHITE));
        a.recycle();
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Returns null for 0 or a resource that is not a bitmap, which then is not drawn. */
    private Bitmap loadBitmap(int resId) {
        return resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
    }

    public Paint getmPathPaint() {
        return pathPaint;
    }

    public void setmBitmapBtnTouched(int resId) {
        bitmapBtnTouched = loadBitmap(resId);
        invalidate();
    }

    public void setmBitmapCircleGreen(int resId) {
        bitmapCircleGreen = loadBitmap(resId);
        invalidate();
    }

    public void setmBitmapCircleRed(int resId) {
        bitmapCircleRed = loadBitmap(resId);
        invalidate();
    }

    public void setOnPatternListener(PatternListener onPatternListener) {
        this.onPatternListener = onPatternListener;
    }

    /** Keeps the drawn pattern and redraws it in the given mode (Wrong turns it red). */
    public void setDisplayMode(DisplayMode displayMode) {
        patternDisplayMode = displayMode;
        invalidate();
    }

    /** Removes the drawn pattern without telling the listener. */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                patternDrawLookup[i][j] = false;
            }
        }
        patternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    public void disableInput() {
        inputEnabled = false;
    }

    public void enableInput() {
        inputEnabled = true;
    }

    /**
     * One char per cell, row * 3 + column, in drawing order: the top row left to right is
     * "\u0000\u0001\u0002".
     */
    public static String patternToString(List pattern) {
        if (pattern == null) {
            return "";
        }
        byte[] res = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            Cell cell = (Cell) pattern.get(i);
            res[i] = (byte) (cell.row * 3 + cell.column);
        }
        return new String(res);
    }

    /** The reverse of patternToString; null gives an empty pattern. */
    public static List stringToPattern(String string) {
        List result = new ArrayList();
        if (string == null) {
            return result;
        }
        for (byte b : string.getBytes()) {
            result.add(Cell.of(b / 3, b % 3));
        }
        return result;
    }

    private void sendAccessEvent(int resId) {
        setContentDescription(getContext().getString(resId));
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        setContentDescription(null);
    }

    private void addCell(Cell cell) {
        patternDrawLookup[cell.row][cell.column] = true;
        pattern.add(cell);
        sendAccessEvent(R.string.lockscreen_access_pattern_cell_added);
        if (onPatternListener != null) {
            onPatternListener.onPatternCellAdded(new ArrayList<Cell>(pattern));
        }
    }

    private int getRowHit(float y) {
        float hitSize = squareHeight * 0.6f;
        float offset = getPaddingTop() + (squareHeight - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float hitTop = offset + squareHeight * i;
            if (y >= hitTop && y <= hitTop + hitSize) {
                return i;
            }
        }
        return -1;
    }

    private int getColumnHit(float x) {
        float hitSize = squareWidth * 0.6f;
        float offset = getPaddingLeft() + (squareWidth - hitSize) / 2f;
        for (int i = 0; i < 3; i++) {
            float hitLeft = offset + squareWidth * i;
            if (x >= hitLeft && x <= hitLeft + hitSize) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds the cell under (x, y) if it is not used yet. A cell passed over on the straight line
     * from the last cell (the middle of a row, column or diagonal) is added first.
     */
    private Cell detectAndAddHit(float x, float y) {
        int row = getRowHit(y);
        int column = getColumnHit(x);
        if (row < 0 || column < 0 || patternDrawLookup[row][column]) {
            return null;
        }
        Cell cell = Cell.of(row, column);
        if (!pattern.isEmpty()) {
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = row - last.row;
            int dColumn = column - last.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int gapRow = last.row + dRow / 2;
                int gapColumn = last.column + dColumn / 2;
                if (!patternDrawLookup[gapRow][gapColumn]) {
                    addCell(Cell.of(gapRow, gapColumn));
                }
            }
        }
        addCell(cell);
        return cell;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                clearPattern();
                if (detectAndAddHit(x, y) != null) {
                    patternInProgress = true;
                    sendAccessEvent(R.string.lockscreen_access_pattern_start);
                    if (onPatternListener != null) {
                        onPatternListener.onPatternStart();
                    }
                } else if (patternInProgress) {
                    patternInProgress = false;
                    notifyCleared();
                }
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                moveTo(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    sendAccessEvent(R.string.lockscreen_access_pattern_detected);
                    if (onPatternListener != null) {
                        onPatternListener.onPatternDetected(new ArrayList<Cell>(pattern));
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                patternInProgress = false;
                notifyCleared();
                return true;
        }
        return false;
    }

    private void moveTo(float x, float y) {
        boolean wasEmpty = pattern.isEmpty();
        if (detectAndAddHit(x, y) != null && wasEmpty) {
            patternInProgress = true;
            sendAccessEvent(R.string.lockscreen_access_pattern_start);
            if (onPatternListener != null) {
                onPatternListener.onPatternStart();
            }
        }
        inProgressX = x;
        inProgressY = y;
    }

    private void notifyCleared() {
        sendAccessEvent(R.string.lockscreen_access_pattern_cleared);
        if (onPatternListener != null) {
            onPatternListener.onPatternCleared();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        squareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
        squareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = height;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        if ("lock_width".equals(aspect)) {
            height = Math.min(width, height);
        } else if ("lock_height".equals(aspect)) {
            width = Math.min(width, height);
        } else {
            width = height = Math.min(width, height);
        }
        setMeasuredDimension(width, height);
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * squareWidth + squareWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * squareHeight + squareHeight / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path first, so the cell images lie on top of it.
        if (!pattern.isEmpty()) {
            pathPaint.setAlpha(strokeAlpha);
            pathPaint.setStrokeWidth(Math.min(squareWidth, squareHeight) * 0.05f);
            currentPath.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Cell cell = pattern.get(i);
                float cx = getCenterXForColumn(cell.column);
                float cy = getCenterYForRow(cell.row);
                if (i == 0) {
                    currentPath.moveTo(cx, cy);
                } else {
                    currentPath.lineTo(cx, cy);
                }
            }
            if (patternInProgress) {
                currentPath.lineTo(inProgressX, inProgressY);
            }
            canvas.drawPath(currentPath, pathPaint);
        }
        float size = Math.min(squareWidth, squareHeight) * 0.7f;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                float cx = getCenterXForColumn(j);
                float cy = getCenterYForRow(i);
                cellRect.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
                boolean touched = patternDrawLookup[i][j];
                Bitmap circle = !touched ? bitmapCircleDefault
                        : patternDisplayMode == DisplayMode.Wrong ? bitmapCircleRed : bitmapCircleGreen;
                drawBitmap(canvas, circle);
                drawBitmap(canvas, touched ? bitmapBtnTouched : bitmapBtnDefault);
            }
        }
    }

    private void drawBitmap(Canvas canvas, Bitmap bitmap) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, cellRect, paint);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), patternToString(pattern),
                patternDisplayMode.ordinal(), inputEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        clearPattern();
        for (Object cell : stringToPattern(ss.serializedPattern)) {
            patternDrawLookup[((Cell) cell).row][((Cell) cell).column] = true;
            pattern.add((Cell) cell);
        }
        patternDisplayMode = DisplayMode.values()[ss.displayMode];
        inputEnabled = ss.inputEnabled;
    }

    /**
     * The state kept across a configuration change: pattern, display mode and input switch.
     */
    static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        final String serializedPattern;
        final int displayMode;
        final boolean inputEnabled;

        SavedState(Parcelable superState, String serializedPattern, int displayMode, boolean inputEnabled) {
            super(superState);
            this.serializedPattern = serializedPattern;
            this.displayMode = displayMode;
            this.inputEnabled = inputEnabled;
        }

        SavedState(Parcel in) {
            super(in);
            serializedPattern = in.readString();
            displayMode = in.readInt();
            inputEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(serializedPattern);
            dest.writeInt(displayMode);
            dest.writeInt(inputEnabled ? 1 : 0);
        }
    }
}
