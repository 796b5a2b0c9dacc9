/*
 * Screen where the user picks the correct login place from a letter-indexed list. initContent
 * starts loading the account's locations, and the load callback fills nativeCountries and
 * foreignCountries and then calls showNativeCountries. Showing either list first rebuilds the
 * index with buildCountryIndex, which sorts names, groups them by first pinyin letter and fills
 * countryItems, sectionNames and sectionPositions. refreshCountryList then attaches a new adapter
 * and the side bar to that index. Tapping a row returns its name, code and row position as the
 * activity result and finishes the screen.
 */
package com.mirovik.sdaccountkey.activity.loginLog;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.b.g.account.LoginCityProtectApi;
import com.mirovik.sdaccountkey.b.g.account.SimpleApiClient;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;
import com.quararex.whq.android.util.CountryNameComparator;
import com.quararex.whq.android.util.PinyinUtil;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class LoginLogSelectCountryActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    final static String TAG = LoginLogSelectCountryActivity.class.getSimpleName();

    /**
     * Set from the "sndaId" extra by the subclass; it is passed to the location request.
     */
    String sndaId;

    ImageView nativeButton;

    ImageView foreignButton;

    protected SideBarTow sideBar;

    protected PinnedHeaderListView countryListView;

    protected TextView dialogText;

    /**
     * 获取登陆城市API
     */
    LoginCityProtectApi countryService;

    SimpleApiClient loginLogService;

    CountryAdapter countryAdapter;

    /**
     * Filled by CountryListLoadCallback; buildCountryIndex reads these lists and never modifies
     * them.
     */
    ArrayList nativeCountries = new ArrayList();
    ArrayList foreignCountries = new ArrayList();

    private Handler handler = new LoginLogCountryHandler(this);

    /**
     * Gives the name that serves as the map key, which is what gets sorted and turned into pinyin.
     * Four fixed city names are swapped for a replacement, null or empty becomes "", and any other
     * name passes unchanged; rows still display the original channel.
     */
    private String normalizeCityName(String city) {
        if (StringUtil.isEmpty(city)) {
            city = "";
        } else if (city.equals("沈阳市")) {
            city = "神阳市";
        } else if (city.equals("长春市")) {
            city = "涨春市";
        } else if (city.equals("长沙市")) {
            city = "涨沙市";
        } else if (city.equals("长治市")) {
            city = "涨治市";
        }
        return city;
    }

    /**
     * Replaces the upper-cased pinyin for three fixed names, because the first letter of the
     * result decides the section; any other name keeps the pinyin it was given.
     */
    private String resolveCountryCode(String countryName, String pinyin) {
        if ("朝阳市".equals(countryName)) {
            pinyin = "CYS";
        } else if ("朝鲜".equals(countryName)) {
            pinyin = "CX";
        } else if ("卡塔尔".equals(countryName)) {
            pinyin = "KTE";
        }
        return pinyin;
    }

    /**
     * Rebuilds the list index from scratch: it copies entries into a map keyed by normalized name,
     * sorts the keys, assigns each item a row position and section, and then derives the parallel
     * section arrays from the first item of each section.
     */
    private void buildCountryIndex(ArrayList countries) {
        // Keys are normalized names, so two entries with the same normalized name collapse into
        // one and the later entry wins; each value is a new ClientConfig holding only channel,
        // appId and level.
        countryMap = new HashMap(0);
        for (ClientConfig country : (ArrayList<ClientConfig>) countries) {
            countryMap.put(normalizeCityName(country.getChannel()), new ClientConfig(country.getChannel(), country.getAppId(), country.getLevel()));
        }
        ArrayList nameList = new ArrayList();
        for (String temp : (Set<String>) countryMap.keySet()) {
            nameList.add(temp);
            Log.d(TAG, "before sort country name[" + temp + "]");
        }

        Collections.sort(nameList, new CountryNameComparator());
        Iterator iterator = nameList.iterator();
        countryItems = new ArrayList();
        sectionFirstItems = new ArrayList();
        // i is the current section index (it starts at -1 so the first letter makes it 0), j is
        // the row position stored on the next item, and preFlag is the previous item's letter,
        // starting at '#'.
        int i = -1;
        int j = 0;
        char preFlag = '#';
        while (iterator.hasNext()) {
            ClientConfig country = new ClientConfig();
            String cityTemp = (String) iterator.next();
            Log.d(TAG, "after sort country name[" + cityTemp + "]");
            country.setChannel(((ClientConfig) countryMap.get(cityTemp)).getChannel());
            country.setAppId(((ClientConfig) countryMap.get(cityTemp)).getAppId());
            country.setLevel(((ClientConfig) countryMap.get(cityTemp)).getLevel());
            // timeout holds the row position. For sorted names A1, A2 and B1 the positions are 0,
            // 1 and 2, the sections 0, 0 and 1, sectionNames {A,B} and sectionPositions {0,2}.
            country.setTimeout(j);
            String pinyinStr = PinyinUtil.getPinyin(cityTemp);
            pinyinStr = resolveCountryCode(cityTemp, pinyinStr.toUpperCase());
            Log.d(TAG, "country pinyin string[" + pinyinStr + "]");
            char temp2[] = pinyinStr.toCharArray();
            // An empty pinyin string keeps the previous letter and section and does not advance j,
            // so the next item is stored with the same position.
            char code = preFlag;
            if (temp2 != null && temp2.length > 0) {
                code = temp2[0];
                Log.d(TAG, "country pinyin[" + code + "]");
                //在列表中获得每类城市的第一个成员为标志
                if (preFlag != code) {
                    sectionFirstItems.add(country);
                    ++i;
                }
                ++j;
            }
            // CountryAdapter reads retryCount as the section index and sessionId as the section
            // letter.
            country.setRetryCount(i);
            country.setSessionId(code + "");
            countryItems.add(country);
            preFlag = code;
        }

        // An empty list returns here and leaves sectionNames and sectionPositions as the previous
        // build left them, or null before any build.
        if (sectionFirstItems == null || sectionFirstItems.size() == 0) return;
        int size = sectionFirstItems.size();
        sectionNames = new String[size];
        sectionPositions = new int[size];
        for (int k = 0; k < size; k++) {
            // 遍历分类城市第一个成员，取得id和其对应的编号
            ClientConfig temp = (ClientConfig) sectionFirstItems.get(k);
            // A null section entry falls back to the name "#" at row 0.
            String id = "#";
            int sectionPosition = 0;
            if (temp != null) {
                id = temp.getSessionId();
                sectionPosition = temp.getTimeout();
            }
            sectionNames[k] = id;
            sectionPositions[k] = sectionPosition;
        }
    }

    private ArrayList countryItems;
    private ArrayList sectionFirstItems;
    private String[] sectionNames;
    int[] sectionPositions;

    private Map countryMap;

    /**
     * The dialog shown here is hidden by CountryListLoadCallback whether the load succeeds or
     * fails.
     */
    private void loadCountryList() {
        showDialogLoading(getString(R.string.common_loading));
        countryService.getAccountCityList(sndaId, new CountryListLoadCallback(this));
    }

    /**
     * The two button images record which list is shown, and toggleCountryList reads them back.
     */
    private void showForeignCountries() {
        nativeButton.setImageResource(R.drawable.v5_in);
        foreignButton.setImageResource(R.drawable.v5_out_on);
        buildCountryIndex(foreignCountries);
        refreshCountryList();
    }

    final void showNativeCountries() {
        nativeButton.setImageResource(R.drawable.v5_in_on);
        foreignButton.setImageResource(R.drawable.v5_out);
        buildCountryIndex(nativeCountries);
        refreshCountryList();
    }

    /**
     * A new adapter is made for each rebuilt index, while the pinned header view is inflated once
     * and then reused.
     */
    private void refreshCountryList() {
        countryAdapter = new CountryAdapter(LoginLogSelectCountryActivity.this, countryItems, sectionNames, sectionPositions);
        countryListView.setAdapter(countryAdapter);
        countryListView.setOnScrollListener(countryAdapter);
        if (pinnedHeaderView == null) {
            pinnedHeaderView = LayoutInflater.from(LoginLogSelectCountryActivity.this).inflate(R.layout.login_log_select_country_list_item_pinnedheader, countryListView, false);
            countryListView.setPinnedHeaderView(pinnedHeaderView);
        }
        countryListView.setDivider(this.getResources().getDrawable(R.drawable.set_line));
        countryListView.setOnItemClickListener(LoginLogSelectCountryActivity.this);
        sideBar.setSections(sectionNames);
        sideBar.setVisibility(View.VISIBLE);
        sideBar.setOnTouchingLetterChangedListener(new SideBarTouchListener(this));
    }

    /**
     * Called by the subclass after the views are bound, so sideBar and dialogText are set before
     * the load starts.
     */
    protected void initContent() {
        getParameters();
        initTitleOfActionBar("选择正确地点");
        initBackOfActionBar();
        sideBar.setTextView(dialogText);
        loadCountryList();
    }

    private View pinnedHeaderView;

    /**
     * If the native button shows its unselected image, the foreign list is current, so the native
     * list is shown; otherwise the foreign list is shown. After the first load the native list is
     * current, so the first tap on either button shows the foreign list.
     */
    protected void toggleCountryList() {
        if (nativeButton.getDrawable().getConstantState().equals(getResources().getDrawable(R.drawable.v5_in).getConstantState())) {
            showNativeCountries();
        } else {
            showForeignCountries();
        }
    }

    /**
     * Only logs; the two list buttons use their own listeners set by the subclass.
     */
    @Override
    public void onClick(View v) {
        Log.d(TAG, "onClick start view id[" + v.getId() + "]");
    }

    /**
     * Returns the row's display name as "country", its appId as "code" and its stored row position
     * as "selection" with RESULT_OK, then closes the screen.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Log.d(TAG, "onItemClick stat position[" + position + "] id[" + id + "]");
        ClientConfig item = (ClientConfig) countryAdapter.getItem(position);
        String country = item.getChannel();
        String code = item.getAppId();
        int selection = item.getTimeout();
        Intent result = new Intent();
        result.putExtra("country", country);
        result.putExtra("code", code);
        result.putExtra("selection", selection);
        setResult(RESULT_OK, result);
        finish();
    }
}
