/*
 * Prepares the user card page for its parent class. init_ creates userApi, and onViewChanged looks
 * up the card's text, image and layout views into the parent's fields and then calls initView. The
 * order matches the other pages: this page's notifier is current while init_ registers this
 * listener, the parent's onCreate runs, the previous notifier is restored, and the layout is set
 * last. Setting the layout makes a setContentView override notify, which is what triggers
 * onViewChanged. No intent extras are read here, so the parent must get any card data some other
 * way.
 */
package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovik.sdaccountkey.b.g.account.SdkClient;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TXZPersonalInfoCardActivity_ extends
		TXZPersonalInfoCardActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is kept so that it can be restored once init_ and the parent's
		// onCreate have run.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This is the only layout set; doing it last ensures userApi is already assigned when the
		// views are bound and initView runs.
		setContentView(com.dloiajdoiefr.wiuqw.R.layout.txz_personal_card);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Any later setContentView call reruns onViewChanged, which rebinds every field below and
		// calls initView again.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// userApi is assigned before super.onCreate, so the parent's onCreate can already use it.
		userApi = SdkClient.create(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Each lookup is cast to its field's type; if the layout puts a different widget type
		// under one of these ids, a ClassCastException is thrown here.
		recordEggText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_record_egg);
		rzNameText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_rz_name);
		button2Layout = (RelativeLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_btn_2);
		rightButtonBox = (ImageView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.iv_rightbtn_box);
		loadingLayout = (RelativeLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.loading_layout);
		infoIcon3 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_icon3);
		infoIcon2 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_icon2);
		gaskNoLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_gask_no);
		buttonLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.btn_layout);
		gaskLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_gask);
		// Fields are bound in no particular order; only the position of initView at the end
		// matters.
		rzLayout = (RelativeLayout) hasViews.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_rz);
		infoNoLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_no);
		infoIconsLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_icons);
		gamesInfoLayout = (RelativeLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_games_info);
		infoIcon1 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_icon1);
		gamesInfoText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_games_info_text);
		gamesInfoTextNo = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_games_info_text_no);
		avatarView = (ImageView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.avatar_imageview);
		rzRemarkText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_rz_remark);
		infoNoText2 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_no_2);
		rightTopHintText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.tv_right_top_hint);
		vipLevelText = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.crm_personal_card_tv_vip_level);
		topInBlackView = (ImageView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_top_inblack);
		infoRecordLayout = (LinearLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_record);
		nameText = (TextView) hasViews.findViewById(com.dloiajdoiefr.wiuqw.R.id.name_textview);
		infoIcon4 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_icon4);
		remarkText = (TextView) hasViews.findViewById(com.dloiajdoiefr.wiuqw.R.id.remark_textview);
		topBgView = (ImageView) hasViews.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_top_bg);
		// inBlackView and topInBlackView refer to the same ImageView, so a change made through
		// either field affects the one view.
		inBlackView = topInBlackView;
		infoNoText1 = (TextView) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_info_no_1);
		button1Layout = (RelativeLayout) hasViews
				.findViewById(com.dloiajdoiefr.wiuqw.R.id.user_card_btn_1);
		// initView runs after every field above is assigned; calling it earlier would leave the
		// later fields null when it reads them.
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int sdkInt = SdkVersionHelper.getSdkInt();
		// Below API level 5 onBackPressed is not called by the platform for the back key, so it is
		// called here.
		if (sdkInt < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		// The default key handling still runs after the manual onBackPressed call.
		return super.onKeyDown(keyCode, event);
	}
}
