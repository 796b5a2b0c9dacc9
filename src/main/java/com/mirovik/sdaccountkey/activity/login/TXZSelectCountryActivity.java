package com.mirovik.sdaccountkey.activity.login;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.model.BannerItem;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;
import com.quararex.whq.android.util.CountryNameComparator;
import com.quararex.whq.android.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择手机号码所属的国家和地区：按拼音首字母分组，右侧字母条快速定位。
 * 选中后返回 country（名称）、code（区号）、selection（所在行）
 */
public class TXZSelectCountryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    final static String TAG = TXZSelectCountryActivity.class.getSimpleName();

    protected TextView dialogText;

    protected PinnedHeaderListView pinnedListView;

    protected SideBarTow sideBar;

    protected RelativeLayout progressLayout;

    CountryListAdapter adapter;

    ArrayList countries = new ArrayList();

    String[] sections = new String[0];

    int[] sectionPositions = new int[0];

    /**
     * 进入时已选的行，-1为没有
     */
    int selectedPosition = -1;

    protected void initViews() {
        initTitleOfActionBar("选择国家和地区");
        initBackOfActionBar();
        selectedPosition = getIntent().getIntExtra("selection", -1);
        sideBar.setTextView(dialogText);
        new CountryLoadTask(this).execute(new Void[0]);
    }

    /**
     * 读取国家和地区（名称|区号），按名称的拼音排序，每个首字母为一组
     */
    void loadCountryData() {
        Map dialCodes = new HashMap();
        ArrayList names = new ArrayList();
        for (String entry : getResources().getStringArray(R.array.web_country_list)) {
            String[] pair = entry.split("\\|");
            dialCodes.put(pair[0], pair[1]);
            names.add(pair[0]);
        }
        Collections.sort(names, new CountryNameComparator());

        ArrayList items = new ArrayList();
        ArrayList sectionNames = new ArrayList();
        ArrayList firstRows = new ArrayList();
        for (int i = 0; i < names.size(); i++) {
            String name = (String) names.get(i);
            String letter = PinyinUtil.getPinyin(name).substring(0, 1).toUpperCase();
            if (sectionNames.isEmpty() || !letter.equals(sectionNames.get(sectionNames.size() - 1))) {
                sectionNames.add(letter);
                firstRows.add(i);
            }
            BannerItem item = new BannerItem();
            item.setCountryName(name);
            item.setDialCode((String) dialCodes.get(name));
            item.setSectionName(letter);
            item.setSectionIndex(sectionNames.size() - 1);
            items.add(item);
        }
        int[] positions = new int[firstRows.size()];
        for (int i = 0; i < positions.length; i++) {
            positions[i] = (Integer) firstRows.get(i);
        }
        Log.d(TAG, "countries loaded [" + items.size() + "]");
        countries = items;
        sections = (String[]) sectionNames.toArray(new String[sectionNames.size()]);
        sectionPositions = positions;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        BannerItem item = (BannerItem) adapter.getItem(position);
        Intent result = new Intent();
        result.putExtra("country", item.getCountryName());
        result.putExtra("code", item.getDialCode());
        result.putExtra("selection", position);
        setResult(RESULT_OK, result);
        finish();
    }
}
