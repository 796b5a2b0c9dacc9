package com.mirovik.sdaccountkey.activity.gask;

import android.view.View;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.adapter.CountryListAdapter;
import com.mirovik.sdaccountkey.core.model.Country;
import com.mirovik.sdaccountkey.gamelist.GameDateFormatter;
import com.mirovik.sdaccountkey.gamelist.GameListLoader;
import com.mirovik.sdaccountkey.model.ContactInfo;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.mirovik.sdaccountkey.util.view.SideBarTow;
import com.quararex.whq.android.util.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 选择游戏：按拼音首字母分组的游戏列表，右侧字母索引。选中后按来源（from）保存游戏并关闭。
 */
public class GaskGameList extends BaseActivity {

	static final String TAG = GaskGameList.class.getSimpleName();

	// 来源：gask_home（G问首页）或 gask_pub（提问页）
	protected String from = "";

	View progressBar;
	PinnedHeaderListView listView;
	SideBarTow sideBar;
	CountryListAdapter countryAdapter;

	// 列表行（Country），按分组排好
	ArrayList countries = new ArrayList();
	// 出现的索引字母
	String[] sections;
	// 各分组的标题
	String[] sectionPositions;
	// 各分组第一行的位置
	int[] sectionTotals;

	// 视图注入完成后调用
	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar(getString(R.string.gask_menu_qh));
		progressBar = findViewById(R.id.progress_relativelayout);
		listView = (PinnedHeaderListView) findViewById(R.id.country_pinnedheaderlistview);
		sideBar = (SideBarTow) findViewById(R.id.viewSideBar);
		sideBar.setTextView((TextView) findViewById(R.id.tvDialog));
		sideBar.setVisibility(View.GONE);
		// 先取本地数据库，再取服务器
		new GameListLoader(this).loadGameList(new GaskGameListLoadCallback(this), 2);
	}

	/**
	 * 名称拼音的首字母（大写），不是字母时为"#"
	 */
	static String getSection(GaskGameList list, String name) {
		String pinyin = PinyinUtil.getPinyin(name);
		if (GameDateFormatter.isBlank(pinyin)) {
			return "#";
		}
		String first = pinyin.substring(0, 1).toUpperCase();
		return first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
	}

	/**
	 * 按分组排序游戏名称，生成列表行和分组信息
	 */
	void setGameList(List games) {
		List names = new ArrayList();
		Iterator iterator = games.iterator();
		while (iterator.hasNext()) {
			names.add(((ContactInfo) iterator.next()).getName());
		}
		Collections.sort(names, new SectionComparator(this));

		countries.clear();
		List sectionList = new ArrayList();
		List positionList = new ArrayList();
		for (int i = 0; i < names.size(); i++) {
			String name = (String) names.get(i);
			String section = getSection(this, name);
			if (sectionList.isEmpty() || !section.equals(sectionList.get(sectionList.size() - 1))) {
				sectionList.add(section);
				positionList.add(Integer.valueOf(i));
			}
			Country country = new Country();
			country.setName(name);
			country.setKey("" + findGamePosition(games, name));
			country.setS(section);
			country.setSection(sectionList.size() - 1);
			country.setSectionLabel(section);
			country.setPosition(i);
			countries.add(country);
		}
		sections = (String[]) sectionList.toArray(new String[sectionList.size()]);
		sectionPositions = sections;
		sectionTotals = new int[positionList.size()];
		for (int i = 0; i < sectionTotals.length; i++) {
			sectionTotals[i] = ((Integer) positionList.get(i)).intValue();
		}
		sideBar.setSections(sections);
	}

	/**
	 * 按名称找游戏，返回其游戏编号；没有时为-1
	 */
	int findGamePosition(List games, String name) {
		Iterator iterator = games.iterator();
		while (iterator.hasNext()) {
			ContactInfo game = (ContactInfo) iterator.next();
			if (game.getName().equals(name)) {
				return GameDateFormatter.toInt(game.getId());
			}
		}
		return -1;
	}
}
