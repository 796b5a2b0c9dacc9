/*
 * Drives the account's "mine" home screen. It labels the menu rows, logs a named event and opens
 * another activity for each row or icon tap, and lets the user replace their avatar through
 * uploadAvatar, which writes the bitmap to a file and uploads it. On every resume it redraws the
 * avatar from the URL cached in preferences and sends several API requests, each with a callback
 * object that is given this fragment. Profile data parsed in onUserInfoLoaded and a new avatar URL
 * from onAvatarUploaded are written to preferences, and the screen rereads those preferences
 * instead of keeping the values in fields. The view fields are assigned by the subclass before
 * initViews runs.
 */
package com.mirovik.sdaccountkey.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.mirovik.sdaccountkey.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.BaseFragment;
import com.mirovik.sdaccountkey.activity.common.AvatarImagePicker;
import com.mirovik.sdaccountkey.activity.common.CrmPhoneFlowActivity_;
import com.mirovik.sdaccountkey.activity.common.dialog.DialogButton;
import com.mirovik.sdaccountkey.activity.gask.GaskMainActivity_;
import com.mirovik.sdaccountkey.activity.messageCenter.MsgCenterActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZChooseDefaultPortraitActivity_;
import com.mirovik.sdaccountkey.activity.personalCentor.TXZModifyNameActivity_;
import com.mirovik.sdaccountkey.activity.setting.TXZSettingsActivity_;
import com.mirovik.sdaccountkey.activity.update.UpdateHelper;
import com.mirovik.sdaccountkey.b.g.account.AccountQueryRequest;
import com.mirovik.sdaccountkey.b.g.account.BaseApiClient;
import com.mirovik.sdaccountkey.b.g.account.GameActivityApi;
import com.mirovik.sdaccountkey.b.g.account.MessageApi;
import com.mirovik.sdaccountkey.b.g.account.UserApi;
import com.mirovik.sdaccountkey.gamelist.GameConfig;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.net.UrlUtils;
import com.quararex.whq.android.util.ImageUtils;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.woa.android.OpenAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MineHomeFragment extends BaseFragment {
	/**
	 * Created in initViews, so uploadAvatar depends on initViews having run first.
	 */
	private UserApi avatarUploader = null;

	protected RelativeLayout rootLayout;
	RelativeLayout crmPhoneLayout;
	RelativeLayout bankCardLayout;
	RelativeLayout privilegeLayout;
	RelativeLayout gaskLayout;

	TextView userNameView;
	TextView accountView;
	TextView newMsgCountView;
	TextView privilegeCountView;

	ImageView settingInfoView;
	ImageView avatarView;

	private AQuery imageLoader;
	static final String TAG = MineHomeFragment.class.getSimpleName();
	AvatarImagePicker imagePicker = null;
	int retryCount;

	DecimalFormat amountFormat = new DecimalFormat();
	String pointsLabelFormat = "点券：%s";
	String amountPattern = "###,###,###,###.##";
	Handler handler = new MineHomeHandler(this);
	
	@Override
	protected void refreshData() {
	}

	/**
	 * Relies on the four row layouts already being bound; the subclass calls this at the end of
	 * its onViewChanged for that reason.
	 */
	protected void initViews() {
		OpenAPI.init(getActivity());
		this.imageLoader = new AQuery(getActivity());
		this.avatarUploader = new UserApi(getActivity());

		// This cast throws unless the hosting activity is a BaseActivity. The picker is kept in a
		// field so that onActivityResult can hand camera or album results back to it.
		this.imagePicker = new AvatarImagePicker((BaseActivity) getActivity(),
				"mine_avatar", 50);

		((ImageView) bankCardLayout.findViewById(R.id.row_icon))
				.setImageResource(R.drawable.v5_list_2);
		((TextView) bankCardLayout.findViewById(R.id.row_title)).setText("银行卡");

		((ImageView) privilegeLayout.findViewById(R.id.row_icon))
				.setImageResource(R.drawable.v5_list_3);
		((TextView) privilegeLayout.findViewById(R.id.row_title)).setText("特权");
		// The privilege row is the only one whose extra count view is looked up; the other rows
		// get just an icon and a title.
		privilegeCountView = (TextView) privilegeLayout
				.findViewById(R.id.tvPrivilegeCount);

		((ImageView) gaskLayout.findViewById(R.id.row_icon))
				.setImageResource(R.drawable.v5_list_4);
		((TextView) gaskLayout.findViewById(R.id.row_title)).setText("G问社区");

		ImageView iconView = (ImageView) crmPhoneLayout
				.findViewById(R.id.row_icon);
		iconView = (ImageView) crmPhoneLayout.findViewById(R.id.row_icon);
		iconView.setImageResource(R.drawable.v5_list_5);
		TextView rowTitleLabel = (TextView) crmPhoneLayout
				.findViewById(R.id.row_title);
		rowTitleLabel = (TextView) crmPhoneLayout.findViewById(R.id.row_title);
		rowTitleLabel.setText("客服热线");
	}

	protected void onCrmPhoneClick() {
		// When isReady() is false nothing happens, not even the logged event.
		if (isReady()) {
			AkApplication.getAccountStore().sendEvent("我的", "拨打客服热线");
			CrmPhoneFlowActivity_.intent(getActivity()).start();
		}
	}

	protected void onMessageCenterClick() {
		AkApplication.getAccountStore().sendEvent("我的", "进入消息");
		Intent intent = new Intent();
		intent.setClass(getActivity(), MsgCenterActivity_.class);
		startActivity(intent);
	}

	protected void onSettingsClick() {
		AkApplication.getAccountStore().sendEvent("我的", "设置");
		Intent intent = new Intent();
		intent.setClass(getActivity(), TXZSettingsActivity_.class);
		startActivity(intent);
	}

	protected void onAvatarClick() {
		AkApplication.getAccountStore().sendEvent("个人资料", "修改头像");
		CharSequence[] items = {
				getActivity().getString(R.string.gask_img_from_album),
				getActivity().getString(R.string.gask_img_from_camera),
				getActivity().getString(R.string.gask_img_from_system) };
		this.showAvatarSourceDialog(items);
	}

	protected void onNicknameClick() {
		AkApplication.getAccountStore().sendEvent("个人资料", "修改昵称");
		Intent intent = new Intent();
		intent.setClass(getActivity(), TXZModifyNameActivity_.class);
		startActivity(intent);
	}

	protected void onGaskClick() {
		AkApplication.getAccountStore().sendEvent("我的", "进入G问社区");
		// Stores the largest int value as text. fetchGaskHome later sends this key as lastId, and
		// falls back to "0" when the key was never written.
		PrefUtils.putString("gask_lastid", "2147483647", null);
		Intent intent = new Intent();
		intent.setClass(getActivity(), GaskMainActivity_.class);
		startActivity(intent);
	}

	protected void onBankCardClick() {
		AkApplication.getAccountStore().sendEvent("我的", "进入银行卡");
		Intent intent = new Intent();
		intent.setClass(getActivity(), MineBankCardActivity_.class);
		startActivity(intent);
	}

	protected void onPrivilegeClick() {
		AkApplication.getAccountStore().sendEvent("我的", "进入特权");

		Intent intent = new Intent();
		intent.setClass(getActivity(), MinePrivilegeActivity_.class);
		startActivity(intent);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped here, so the picker only ever sees RESULT_OK.
		// imagePicker must already exist from initViews.
		if (resultCode == Activity.RESULT_OK) {
			imagePicker.handleActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		Log.d(TAG, "onResume start ...");
		super.onResume();

		// refreshData is empty in this class. loadAvatar draws whatever URL is already cached in
		// preferences, and the calls after it start requests whose results arrive through their
		// callback objects.
		this.refreshData();
		this.fetchPrivilegeCount();
		this.loadAvatar();
		this.fetchGaskHome();

		this.fetchUserInfo();
		this.fetchSystemAvatars();
		this.checkUpdate();
	}

	/**
	 * Turns the raw factor from computeSampleSize into a decode sample size. Up to 8 it becomes a
	 * power of two; above 8 it becomes a multiple of 8.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		int initialSize = computeSampleSize(options, minSideLength,
				maxNumOfPixels);

		int roundedSize;
		// Small factors round up to a power of two. A factor of 5 steps through 1, 2, 4, 8 and
		// returns 8, a factor of 3 returns 4, and 1 or less returns 1.
		if (initialSize <= 8) {
			roundedSize = 1;
			while (roundedSize < initialSize) {
				roundedSize <<= 1;
			}
		} else {
			// Larger factors round up to a multiple of 8: 9 gives (9+7)/8*8 = 16, and 16 stays 16.
			roundedSize = (initialSize + 7) / 8 * 8;
		}

		return roundedSize;
	}

	final void uploadAvatar(Bitmap bm) {
		Log.d(TAG, "uploadAvatar start ...");
		// Returns before any dialog is shown, so no progress dialog is left open on this path.
		if (bm == null || !isReady()) {
			return;
		}
		// The dialog is closed below when no file could be written; otherwise onAvatarUploaded
		// closes it when it runs.
		showDialogLoading("上传中...");
		Log.d("ClipBitmap", "bm == null ? " + (bm == null));
		File file = saveAvatarFile(bm);
		if (file != null) {
			// The value returned by getState() is what gets sent as uid.
			int uid = AkApplication.INSTANCE.getState();
			avatarUploader.updatePhotoHead(file, uid, null, new SessionCallback(
					this));
		} else {
			hideProgressDialog();
		}
	}

	/**
	 * Always writes to the same file on external storage, overwriting the previous avatar. An
	 * IOException is logged and null is returned. PNG
	 * ignores the quality argument.
	 */
	public static File saveAvatarFile(Bitmap bitmap) {
		if (bitmap != null) {
			File file = null;
			FileOutputStream outStream = null;
			try {
				file = new File(Environment.getExternalStorageDirectory()
						+ "/avatar.png");
				if (file != null && !file.exists()) {
					file.createNewFile();
				}
				outStream = new FileOutputStream(file);
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
				outStream.flush();
			} catch (IOException e1) {
				e1.printStackTrace();
				// Setting the reference to null makes callers treat a partly written file the same
				// as no file.
				file = null;
			} finally {
				if (outStream != null) {
					try {
						outStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			return file;
		}
		return null;
	}
	
	/**
	 * A non-zero code shows the failure toast and returns without reloading the avatar. Code 0
	 * stores a non-empty URL, sets the updated flag, then shows the success toast and reloads.
	 */
	void onAvatarUploaded(int code,String msg,String avatarUrl){
		hideProgressDialog();
		try {
			if (code != 0) {
				CommonUtils.showToast(getActivity(), "上传头像失败!");
				return;
			} else {
				if (!StringUtil.isEmpty(avatarUrl)) {
					PrefUtils.putString("txz_avatar_url",
							avatarUrl, getActivity());
				}
				PrefUtils.putBoolean("txz_updated_flag", true,
						getActivity());
			}
		} catch (Exception e) {
			// An exception from the preference writes is only printed. Execution still reaches the
			// success toast and the reload below.
			e.printStackTrace();
		}
		CommonUtils.showToast(getActivity(), "上传头像成功!");
		// Reads back the preference just written, so a new URL shows at once.
		loadAvatar();
	}

	private void fetchUserInfo() {
		GameActivityApi apiClient = new GameActivityApi(getActivity());
		apiClient.getUnreadActivityCount("", new UnreadCountCallback(this));
	}

	/**
	 * Expects return_code and ErrHint at the top level, with the profile fields under data when
	 * the code is 0.
	 */
	void onUserInfoLoaded(JSONObject result) {
		if (result == null) {
			return;
		}
		Log.d(TAG, "get user info result [" + result.toString() + "]");
		try {
			// getInt and getString throw JSONException when a key is absent, which skips every
			// write below while the finally block still runs.
			int retCode = result.getInt("return_code");
			String retMsg = result.getString("ErrHint");
			if (retCode == 0) {
				JSONObject data = result.getJSONObject("data");
				String sex = data.getString("sex");
				Log.d(TAG, "sex[" + sex + "]");
				String birthday = data.getString("birthday");
				Log.d(TAG, "birthday[" + birthday + "]");
				String constellation = data.getString("constellation");
				Log.d(TAG, "constellation[" + constellation + "]");
				String mobile = data.getString("mobile");
				Log.d(TAG, "mobile loaded");
				String nickname = data.getString("nickname");
				Log.d(TAG, "nickname[" + nickname + "]");
				// The nickname is stored even when empty, which blanks the name view. headphoto,
				// mid and remark below are stored only when non-empty, so an empty value keeps the
				// old one.
				PrefUtils.putString("txz_user_name", nickname, getActivity());
				String headphoto = data.getString("headphoto");
				if (!StringUtil.isEmpty(headphoto)) {
					PrefUtils.putString("txz_avatar_url", headphoto,
							getActivity());
				}
				Log.d(TAG, "headphoto[" + headphoto + "]");
				boolean isnew = data.getBoolean("isnew");
				Log.d(TAG, "isnew[" + isnew + "]");
				String mid = data.getString("mid");
				if (!StringUtil.isEmpty(mid)) {
					PrefUtils.putString("txz_user_mid", mid, getActivity());
				}
				Log.d(TAG, "mid[" + mid + "]");
				String remark = data.getString("remark");
				if (!StringUtil.isEmpty(remark)) {
					PrefUtils.putString("txz_user_remark", remark,
							getActivity());
				}
				Log.d(TAG, "remark[" + remark + "]");

				String versionOfSystmeAvatars = data
						.getString("version_headlist");
				Log.d(TAG, "versionOfSystmeAvatars["
						+ versionOfSystmeAvatars + "]");
				// Written with a null context, as gask_lastid is, unlike the other keys in this
				// method.
				PrefUtils.putString("txz_version_system_avatars", versionOfSystmeAvatars,
						null);
			} else {
				Log.d(TAG, "errHint[" + retMsg + "]");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs after success, after an error code, or after a parse failure. It does not run
			// for a null result, which returns before the try.
			refreshUserName();
		}
	}

	private void fetchSystemAvatars() {
		MessageApi apiClient = new MessageApi(getActivity());
		apiClient.getUnreadMessageCount(new MessageCountCallback(this));
	}

	/**
	 * Builds three type-1 buttons (camera, album and system avatar), gives each listener this
	 * fragment, and hands them to showMenuDialog.
	 */
	private void showAvatarSourceDialog(CharSequence[] items) {
		List<DialogButton> lstBtns = new ArrayList<DialogButton>(0);
		DialogButton btn = null;
		btn = new DialogButton();
		btn.setType(1);
		btn.setText("拍照");
		btn.setListener(new CameraPickClickListener(this));
		lstBtns.add(btn);
		btn = new DialogButton();
		btn.setType(1);
		btn.setText("相册选择");
		btn.setListener(new GalleryPickClickListener(this));
		lstBtns.add(btn);
		btn = new DialogButton();
		btn.setType(1);
		btn.setText("选择系统头像");
		btn.setListener(new MineHomeRetryClickListener(this));
		lstBtns.add(btn);
		showMenuDialog(lstBtns);
	}

	// A limit of -1 means that limit is not applied.
	private static int computeSampleSize(BitmapFactory.Options options,
			int minSideLength, int maxNumOfPixels) {
		// Dimensions come from options, which is typically filled by a bounds-only decode.
		double w = options.outWidth;
		double h = options.outHeight;

		// This is the smallest factor that keeps the pixel count within maxNumOfPixels. For
		// 1000x800 with a limit of 200000, it gives ceil(sqrt(4)) = 2.
		int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
				.sqrt(w * h / maxNumOfPixels));
		// This is the largest factor that keeps both sides at least minSideLength. For 1000x800
		// with 100, it gives min(10, 8) = 8. Without a side limit, 128 is used.
		int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
				.floor(w / minSideLength), Math.floor(h / minSideLength));

		// For example, 1000x800 with max pixels 10000 gives a lower bound of 9, and a side of 200
		// gives an upper bound of 4, so 9 is returned.
		if (upperBound < lowerBound) {
			// return the larger one when there is no overlapping zone.
			return lowerBound;
		}

		// With both limits off the result is 1. With only the pixel limit it is lowerBound.
		// Whenever a side limit is set, upperBound is returned.
		if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
			return 1;
		} else if (minSideLength == -1) {
			return lowerBound;
		} else {
			return upperBound;
		}
	}

	private void fetchGaskHome() {
		// With no active network, no request is sent and no callback runs.
		if (CommonUtils.getActiveNetworkType() == null) {
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		String lastId = PrefUtils.getString2("gask_lastid", "0", null);
		params.put("lastId", lastId);
		// The game id is turned into a string because the params map holds only strings.
		String gameNo = "" + GameConfig.getGameId();
		
		params.put("gameNo", gameNo);
		BaseApiClient client = new BaseApiClient(getActivity());
		client.postWithObjectCallback("http://service.example/fk/app/home_query",
				932, params, new UserInfoCallback(this));
	}

	private void checkUpdate() {
		UpdateHelper.checkUpdateFromMenu(getActivity(),
				new UpdateCheckCallback(this));
	}

	private void loadAvatar() {
		String url = PrefUtils.getString2("txz_avatar_url", "",
				getActivity());
		Log.d(MineHomeFragment.TAG, "avatarUrl[" + url + "]");
		
		// The literal text "null" is treated like a missing URL and shows the default picture.
		if(!StringUtil.isEmpty(url) && !"null".equals(url)){
			// AQuery loads the rewritten URL into avatarView with memory and file caching on, a
			// target width of 110 and no fallback resource, passing the result to
			// AvatarLoadingListener.
			this.imageLoader.id(avatarView).image(UrlUtils.rewrite(url),true,true,110, 0,new AvatarLoadingListener(MineHomeFragment.this));
		}else{
			Bitmap defaultBitmap = ImageUtils.drawableToBitmap(getResources()
					.getDrawable(R.drawable.txz_de_ava));
			// The default drawable is rounded using the same 110 that serves as the target width
			// for remote avatars.
			avatarView.setImageBitmap(ImageUtils.toRoundBitmap(defaultBitmap,110.0F));
		}
	}

	private void refreshUserName() {
		String userName = PrefUtils.getString2("txz_user_name", "",
				getActivity());
		Log.d(TAG, "user name[" + userName + "]");
		if (StringUtil.isEmpty(userName)) {
			userNameView.setText("");
		} else {
			userNameView.setText(userName);
		}
	}
	
	private void fetchPrivilegeCount() {
		AccountQueryRequest queryRequest = new AccountQueryRequest(getActivity());
		queryRequest.queryAllBalances(new PendingCountCallback(this));
	}
	
	/**
	 * The cast requires the hosting activity to be a BaseActivity.
	 */
	final void dismissPortraitMenu() {
		((BaseActivity) getActivity()).hideBottomButtonPopupMenu();
	}

	final void openDefaultPortraitChooser() {
		TXZChooseDefaultPortraitActivity_.intent(this).start();
	}
	
}
