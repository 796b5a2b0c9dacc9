package com.quararex.whq.android.util;

import java.util.Comparator;

/**
 * 按拼音排序国家/地区名，拼音相同时按原名
 */
public class CountryNameComparator implements Comparator<String> {

    @Override
    public int compare(String lhs, String rhs) {
        int result = PinyinUtil.getPinyin(lhs).compareToIgnoreCase(PinyinUtil.getPinyin(rhs));
        return result != 0 ? result : lhs.compareTo(rhs);
    }
}
