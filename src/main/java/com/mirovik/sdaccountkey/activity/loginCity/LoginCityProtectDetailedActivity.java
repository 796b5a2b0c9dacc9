package com.mirovik.sdaccountkey.activity.loginCity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.CityListApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Login-city protection of one account (extras sndaId, name, status 1 = on): the switch turns it
 * on or off, the permitted cities are listed, and "重新设置" picks them again
 * (LoginCityCountryListActivity).
 */
public class LoginCityProtectDetailedActivity extends BaseActivity {

	int status;
	String sndaId;
	String name;
	int allowUnknownIp = 1;
	CityListApi cityListApi;

	protected LinearLayout noDetailedLayout;
	protected LinearLayout okDetailedLayout;
	protected ListView cityProtectListView;
	protected TextView loginCityCountText;
	protected TextView staticKeyBlockText;
	protected SlipButton staticKeyBlockButton;
	protected TextView resetText;

	List cityList = new ArrayList();
	LayoutInflater inflater;
	ProtectDetailAdapter adapter;

	protected void setupViews() {
		initBackOfActionBar();
		initTitleOfActionBar(name);
		inflater = LayoutInflater.from(this);
		adapter = new ProtectDetailAdapter(this);
		cityProtectListView.setAdapter(adapter);
		staticKeyBlockButton.setNowChoose(status == 1);
		staticKeyBlockButton.SetOnChangedListener(new ProtectSwitchListener(this));
		showProtectState();
	}

	/**
	 * The permitted cities show while protection is on, a note while it is off.
	 */
	private void showProtectState() {
		okDetailedLayout.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
		noDetailedLayout.setVisibility(status == 1 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Loads the permitted cities, also after they were picked again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		cityListApi.getAccountDetail(sndaId, new ProtectDetailLoadListener(this));
	}

	/**
	 * Flips protection; a failure is toasted by ProtectDetailErrorListener.
	 */
	protected void onBlockChanged() {
		status = status == 1 ? 0 : 1;
		showProtectState();
		cityListApi.setAccountProtectStatus(sndaId, status, allowUnknownIp, new ProtectDetailErrorListener(this));
	}

	protected void onResetClick() {
		new LoginCityCountryListIntentBuilder(this).setSndaId(sndaId).setPermitLoginCityList(cityList).start();
	}

	/**
	 * A tap on the city area picks the cities as well.
	 */
	protected void onLayoutClick() {
		onResetClick();
	}
}
