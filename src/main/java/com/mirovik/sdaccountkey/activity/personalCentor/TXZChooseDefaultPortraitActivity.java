package com.mirovik.sdaccountkey.activity.personalCentor;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.GridView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 选择系统头像：每页12个头像，点选后保存为当前头像
 */
public class TXZChooseDefaultPortraitActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	static final String TAG = TXZChooseDefaultPortraitActivity.class.getSimpleName();

	/** 选中头像在全部头像中的下标，-1 为未选 */
	static int selectedIndex = -1;

	/** 最近一次取得的系统头像列表，版本变化时重新获取 */
	private static List cachedAvatars = null;

	protected ViewPager portraitPager;

	protected UserApi userApi;

	/** 当前页的表格适配器 */
	PortraitGridAdapter adapter;

	/** 当前头像地址 */
	String avatarUrl = "";

	private List pageAdapters = new ArrayList();

	private Handler handler = new ChooseAvatarHandler(this);

	protected void initViews() {
		initBackOfActionBar();
		initTitleOfActionBar("选择系统头像");
		initConfirmOfActionBar("确定");
		portraitPager.setOnPageChangeListener(this);
		selectedIndex = -1;
		// 先检查版本（必要时重新获取），再显示已有的列表
		handler.post(new DefaultPortraitLoadRunnable(this));
		handler.sendEmptyMessage(0);
	}

	final List getCachedAvatars() {
		return cachedAvatars;
	}

	final void refreshAvatars() {
		showDialogLoading(getString(R.string.common_loading));
		userApi.getDefaultHeadPicList(new PortraitListResultCallback(this));
	}

	final void onAvatarListResult(int resultCode, String tips, List result, JSONArray resultBody) {
		hideProgressDialog();
		if (resultCode == 0 && result != null) {
			cachedAvatars = result;
		}
		handler.sendEmptyMessage(resultCode);
	}

	/**
	 * 按列表分页显示；首次显示时选中当前头像
	 */
	final void onLoadFinished() {
		List avatars = getCachedAvatars();
		if (avatars == null) {
			return;
		}
		if (selectedIndex < 0) {
			for (int i = 0; i < avatars.size(); i++) {
				if (avatarUrl.equals(((SparseArray) avatars.get(i)).get(1))) {
					selectedIndex = i;
				}
			}
		}
		List pages = new ArrayList();
		pageAdapters.clear();
		int pageCount = (avatars.size() + 11) / 12;
		for (int page = 0; page < pageCount; page++) {
			GridView grid = new GridView(this);
			grid.setNumColumns(4);
			PortraitGridAdapter pageAdapter = new PortraitGridAdapter(this, avatars, page);
			grid.setAdapter(pageAdapter);
			grid.setOnItemClickListener(new PortraitItemClickListener(this, page));
			pages.add(grid);
			pageAdapters.add(pageAdapter);
		}
		if (pageCount > 0) {
			adapter = (PortraitGridAdapter) pageAdapters.get(0);
		}
		portraitPager.setAdapter(new AvatarPagerAdapter(pages));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view.getId() == R.id.tv_rightbtn) {
			saveAvatar();
		}
	}

	/**
	 * 系统头像以从1起的序号作为 type 提交，不带文件
	 */
	private void saveAvatar() {
		if (selectedIndex < 0) {
			CommonUtils.showToast(this, "请选择头像");
			return;
		}
		if (chkNetworkValid()) {
			showDialogLoading(getString(R.string.ak_wait));
			userApi.updatePhotoHead(null, selectedIndex + 1, null, new PortraitResultCallback(this));
		}
	}

	final void onAvatarResult(int resultCode, String tips, String result) {
		hideProgressDialog();
		if (resultCode == 0) {
			if (!StringUtil.isEmpty(result)) {
				PrefUtils.putString("txz_avatar_url", result, this);
			}
			PrefUtils.putBoolean("txz_updated_flag", true, this);
			CommonUtils.showToast(this, "修改头像成功");
			finish();
		} else if (StringUtil.isEmpty(tips)) {
			CommonUtils.showToast(this, "修改头像失败");
		} else {
			CommonUtils.showToast(this, tips);
		}
	}

	@Override
	public void onPageSelected(int position) {
		// 选中项可能在其他页改变过
		adapter = (PortraitGridAdapter) pageAdapters.get(position);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
