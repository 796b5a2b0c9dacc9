package com.quararex.GestureRecognition;

public final class R {

    public static final class attr {
        public static final int aspect = 0x7f010013;
        public static final int mBitmapBtnDefault = 0x7f010014;
        public static final int mBitmapBtnTouched = 0x7f010015;
        public static final int mBitmapCircleDefault = 0x7f010016;
        public static final int mBitmapCircleGreen = 0x7f010017;
        public static final int mBitmapCircleRed = 0x7f010018;
        public static final int mPathPaintColor = 0x7f01001a;
        public static final int mStrokeAlpha = 0x7f010019;
        public static final int viewBackground = 0x7f010038;
        public static final int viewForeground = 0x7f010039;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f0a0000;
        public static final int activity_vertical_margin = 0x7f0a0001;
    }

    public static final class drawable {
        public static final int transparent = 0x7f02012e;
        public static final int txz_pwd_bg_1 = 0x7f0201a8;
        public static final int txz_pwd_bg_1_on = 0x7f0201a9;
        public static final int v6_fig = 0x7f020293;
        public static final int v6_fig_on = 0x7f020294;
    }

    public static final class string {
        public static final int app_name = 0x7f0d0005;
        public static final int lockpattern_error_count = 0x7f0d0080;
        public static final int lockpattern_error_retry = 0x7f0d0081;
        public static final int lockpattern_info_10 = 0x7f0d0082;
        public static final int lockpattern_info_11 = 0x7f0d0083;
        public static final int lockpattern_info_2 = 0x7f0d0084;
        public static final int lockpattern_info_3 = 0x7f0d0085;
        public static final int lockpattern_info_4 = 0x7f0d0086;
        public static final int lockpattern_info_5 = 0x7f0d0087;
        public static final int lockpattern_info_6 = 0x7f0d0088;
        public static final int lockpattern_info_7 = 0x7f0d0089;
        public static final int lockpattern_info_9 = 0x7f0d008a;
        public static final int lockpattern_recording_incorrect_too_short = 0x7f0d008b;
        public static final int lockscreen_access_pattern_cell_added = 0x7f0d008c;
        public static final int lockscreen_access_pattern_cleared = 0x7f0d008d;
        public static final int lockscreen_access_pattern_detected = 0x7f0d008e;
        public static final int lockscreen_access_pattern_start = 0x7f0d008f;
    }

    public static final class styleable {
        public static final int[] LockPatternView = { 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
                0x7f010018, 0x7f010019, 0x7f01001a };
        public static final int LockPatternView_aspect = 0;
        public static final int LockPatternView_mBitmapBtnDefault = 1;
        public static final int LockPatternView_mBitmapBtnTouched = 2;
        public static final int LockPatternView_mBitmapCircleDefault = 3;
        public static final int LockPatternView_mBitmapCircleGreen = 4;
        public static final int LockPatternView_mBitmapCircleRed = 5;
        public static final int LockPatternView_mPathPaintColor = 7;
        public static final int LockPatternView_mStrokeAlpha = 6;
        public static final int[] SlidingView = { 0x7f010038, 0x7f010039 };
        public static final int SlidingView_viewBackground = 0;
        public static final int SlidingView_viewForeground = 1;
    }
}
