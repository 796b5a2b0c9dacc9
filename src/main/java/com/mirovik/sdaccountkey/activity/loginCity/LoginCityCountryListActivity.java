package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.CityListApi;
import com.mirovik.sdaccountkey.model.cache.ClientConfig;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;
import com.quararex.whq.android.util.PinyinUtil;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks the cities an account may log in from (extra sndaId). Domestic cities come first, then
 * foreign ones, each sorted by pinyin under letter headers; a city is ticked when its level is 1.
 * Saving sends the ticked city codes and closes the screen.
 */
public class LoginCityCountryListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	String sndaId;
	/**
	 * The permitted cities passed in; the loaded list replaces them with the account's recent
	 * login cities.
	 */
	List permitList;
	ArrayList domesticCityList = new ArrayList();
	ArrayList foreignCityList = new ArrayList();
	CityListApi cityListApi;

	protected PinnedHeaderListView cityListView;
	protected SideBarTow sideBar;
	protected TextView dialogText;
	LoginCityCountryAdapter adapter;

	private ArrayList cityItems = new ArrayList();
	private String[] sectionLabels = new String[0];
	private int[] sectionPositions = new int[0];
	private View pinnedHeaderView;

	protected void setupViews() {
		initBackOfActionBar();
		initTitleOfActionBar("设置常用登录地");
		sideBar.setTextView(dialogText);
		showDialogLoading(getString(R.string.common_loading));
		cityListApi.getAccountCityList(sndaId, new CountryListLoadListener(this));
	}

	/**
	 * Puts the domestic, then the foreign cities into cityItems with their letter sections: each
	 * item keeps its section index as retryCount and its letter as sessionId.
	 */
	void buildSections() {
		cityItems = new ArrayList();
		ArrayList labels = new ArrayList();
		ArrayList positions = new ArrayList();
		addSections(domesticCityList, labels, positions);
		addSections(foreignCityList, labels, positions);
		sectionLabels = (String[]) labels.toArray(new String[labels.size()]);
		sectionPositions = new int[positions.size()];
		for (int i = 0; i < sectionPositions.length; i++) {
			sectionPositions[i] = ((Integer) positions.get(i)).intValue();
		}
	}

	private void addSections(List cities, List labels, List positions) {
		ArrayList sorted = new ArrayList(cities);
		Collections.sort(sorted, new Comparator() {
			@Override
			public int compare(Object lhs, Object rhs) {
				return letters((ClientConfig) lhs).compareToIgnoreCase(letters((ClientConfig) rhs));
			}
		});
		String lastLetter = null;
		for (Object item : sorted) {
			ClientConfig city = (ClientConfig) item;
			String pinyin = letters(city);
			String letter = StringUtil.isEmpty(pinyin) ? "#" : pinyin.substring(0, 1).toUpperCase();
			if (!letter.equals(lastLetter)) {
				labels.add(letter);
				positions.add(Integer.valueOf(cityItems.size()));
				lastLetter = letter;
			}
			city.setRetryCount(labels.size() - 1);
			city.setSessionId(letter);
			cityItems.add(city);
		}
	}

	private static String letters(ClientConfig city) {
		return StringUtil.isEmpty(city.getChannel()) ? "" : PinyinUtil.getPinyin(city.getChannel());
	}

	void refreshView() {
		adapter = new LoginCityCountryAdapter(this, cityItems, sectionLabels, sectionPositions);
		cityListView.setAdapter(adapter);
		cityListView.setOnScrollListener(adapter);
		if (pinnedHeaderView == null) {
			pinnedHeaderView = LayoutInflater.from(this).inflate(R.layout.login_log_select_country_list_item_pinnedheader, cityListView, false);
			cityListView.setPinnedHeaderView(pinnedHeaderView);
		}
		cityListView.setOnItemClickListener(this);
		sideBar.setSections(sectionLabels);
		sideBar.setOnTouchingLetterChangedListener(new SideBarLetterListener(this));
	}

	/**
	 * A tap ticks or unticks the city.
	 */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		ClientConfig city = (ClientConfig) adapter.getItem(position);
		city.setLevel(city.getLevel() == 1 ? 0 : 1);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Sends the ticked cities' codes, comma separated; CountryListErrorListener closes the screen
	 * when the server accepts them.
	 */
	protected void saveSelection() {
		StringBuilder codes = new StringBuilder();
		for (Object item : cityItems) {
			ClientConfig city = (ClientConfig) item;
			if (city.getLevel() == 1) {
				if (codes.length() > 0) {
					codes.append(',');
				}
				codes.append(city.getAppId());
			}
		}
		cityListApi.setAccountLoginCityList(sndaId, codes.toString(), new CountryListErrorListener(this));
	}

	protected void clearSelection() {
		for (Object item : cityItems) {
			((ClientConfig) item).setLevel(0);
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
