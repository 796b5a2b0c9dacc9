/*
 * Builds the message center screen on top of MsgCenterActivity. During onCreate it registers
 * itself for view-change notifications, loads the selection and empty-state icons, reads the push
 * flag from the intent and then inflates msg_center. Every setContentView overload notifies the
 * private notifier, which calls onViewChanged to look up the widgets, attach click listeners and
 * finally call initView. The notifier is current only around super.onCreate, and the previous one
 * is restored afterwards.
 */
package com.mirovik.sdaccountkey.activity.messageCenter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.whq.android.view.xlistview.XListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MsgCenterActivity_ extends MsgCenterActivity implements HasViews, OnViewChangedListener {

	/** 视图变化通知器 */
	private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

	/** 生成意图辅助类 **/
	public static MsgCenterIntentBuilder intentBuilder(Context context) {
		// Returns a builder whose intents target this subclass, so the screen starts with its view
		// binding in place.
		return new MsgCenterIntentBuilder(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes viewHelper the current notifier so that the registration in initResources is
		// recorded on it rather than on whatever notifier was active.
		OnViewChangedNotifier oldViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
		initResources(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Restores the previous notifier before the layout is set; the setContentView that follows
		// still reaches onViewChanged through viewHelper directly.
		OnViewChangedNotifier.replaceNotifier(oldViewHelper);
		setContentView(R.layout.msg_center);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Without this call onViewChanged never runs, so the widget fields stay null and no click
		// listeners are attached.
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewHelper.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewHelper.notifyViewChanged(this);
	}

	/**
	 * 注册视图监听，加载图标资源并读取 intent 参数
	 */
	private void initResources(Bundle state) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		Resources resources = getResources();
		checkSelectDrawable = resources.getDrawable(R.drawable.v5_chosen_all);
		unSelectDrawable = resources.getDrawable(R.drawable.v5_chosen_no);
		emptyDrawable = resources.getDrawable(R.drawable.v5_no_mes);
		allSelectDrawable = resources.getDrawable(R.drawable.v5_icon_del);
		initListView();
	}

	/**
	 * 读取 intent 中的 gotoFirstMsgDetail 参数
	 */
	private void initListView() {
		Bundle extras = getIntent().getExtras();
		// When the extra is absent, fromPush keeps its earlier value.
		if (extras != null && extras.containsKey("gotoFirstMsgDetail")) {
			this.fromPush = extras.getInt("gotoFirstMsgDetail");
		}
	}

	@Override
	public void onViewChanged(HasViews provider) {
		backIcon = (ImageView) provider.findViewById(R.id.iv_rightbtn_part);
		selectIcon = (ImageView) provider.findViewById(R.id.iv_centerbtn);
		listView = (XListView) provider.findViewById(R.id.lvMsg);
		editIcon = (ImageView) provider.findViewById(R.id.iv_rightbtn_box);
		cancelText = (TextView) provider.findViewById(R.id.tv_rightbtn);
		editCheckAll = (ImageView) provider.findViewById(R.id.ivSelectAll);
		headerText = (TextView) provider.findViewById(R.id.tvMsgSelectAll);
		emptyText = (TextView) provider.findViewById(R.id.tvNothing);
		emptyLayout = (LinearLayout) provider.findViewById(R.id.commonNothingBg);
		deleteBar = (LinearLayout) provider.findViewById(R.id.layoutMsgEditBottom);
		emptyImg = (ImageView) provider.findViewById(R.id.ivNothing);
		selectmsgBg = (ImageView) provider.findViewById(R.id.ivShadowImage);
		titleLayout = (RelativeLayout) provider.findViewById(R.id.action_bar_layout);
		listContainer = (RelativeLayout) provider.findViewById(R.id.gask_float_layout_parent);

		// Each listener is attached only when its view exists in the inflated layout, so a layout
		// lacking one of these ids does not crash here.
		if (editIcon != null) {
			editIcon.setOnClickListener(new ActionBarClickListener(this));
		}
		if (cancelText != null) {
			cancelText.setOnClickListener(new ShareClickListener(this));
		}
		View view = provider.findViewById(R.id.btnMsgDelete);
		if (view != null) {
			view.setOnClickListener(new DeleteClickListener(this));
		}
		if (headerText != null) {
			headerText.setOnClickListener(new SelectAllTextListener(this));
		}
		if (editCheckAll != null) {
			editCheckAll.setOnClickListener(new SelectAllIconListener(this));
		}
		view = provider.findViewById(R.id.tv_titlename);
		if (view != null) {
			view.setOnClickListener(new TitleClickListener(this));
		}
		if (selectIcon != null) {
			selectIcon.setOnClickListener(new CenterButtonClickListener(this));

		}
		// initView is called last, once every widget field and listener above has been set up.
		initView();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// 低版本系统下手动处理返回键
		if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the push flag so that fromPush follows the replacement intent.
		initListView();
	}
}
