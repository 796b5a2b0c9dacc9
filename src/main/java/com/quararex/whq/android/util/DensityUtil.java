package com.quararex.whq.android.util;

/**
 * dp与像素换算
 */
public class DensityUtil {

    /**
     * dp转像素，四舍五入，例如 80dp 在 density 1.5 下为 120
     */
    public static int dipToPx(float dipValue, float density) {
        return (int) (dipValue * density + 0.5f);
    }
}
