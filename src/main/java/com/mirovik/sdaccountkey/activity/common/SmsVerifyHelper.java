/*
 * Static entry point and shared state for verifying the phone number before a protected action.
 * verifyPhoneBinding asks SecurityRequest whether the action is allowed. If it is not, a warning
 * dialog leads to an optional SIM choice and an automatic verify attempt. That attempt falls back
 * to having the user send an SMS from the composer, and handleActivityResult then asks whether it
 * was sent. Paths end with the caller's DialogActionCallback getting two flags. The picker
 * PopupWindow and the pending fields are static, so they hold one flow at a time.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.DialogController;
import com.mirovik.sdaccountkey.account.LoginListener;
import com.mirovik.sdaccountkey.account.LoginManager;
import com.mirovik.sdaccountkey.b.g.account.SecurityRequest;
import com.mirovik.sdaccountkey.util.view.DialogUtil;
import com.quararex.whq.android.util.ImsiUtil;
import com.quararex.woa.android.OpenAPI;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送验证短信辅助类
 *
 */
public class SmsVerifyHelper {
	/**
	 * Log tag, also used by DualCardVerifyClickListener and SmsMoVerifyCallback.
	 */
	final static String TAG = SmsVerifyHelper.class.getSimpleName();

	/**
	 * Created on the first SIM picker and reused by every later one; dismissDialog closes it.
	 */
	private static PopupWindow popupWindow = null;

	/**
	 * The pending fields are written by SmsComposeClickListener before the composer opens, and
	 * read by handleActivityResult. Nothing here resets them, so they keep the last flow's values.
	 */
	static String pendingNumber = "";
	static DialogActionCallback pendingCallback = null;
	static Activity pendingActivity = null;
	static DialogController pendingDialogHost = null;

	/**
	 * Activity返回处理
	 *
	 * @param requestCode
	 *            请求代码
	 * @param resultCode
	 *            结果代码
	 * @param data
	 *            返回的数据
	 */
	public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i(TAG, "onActivityResultForSendWoaSmsCallback(requestCode: "
				+ requestCode + ", resultCode: " + resultCode + ")");
		final DialogActionCallback tmpCallback = pendingCallback;
		final Activity tmpActivity = pendingActivity;
		final DialogController tmpDialogHost = pendingDialogHost;

		// Only 1007, the composer request, is handled. resultCode and data are only logged, so the
		// confirm dialog appears whatever the composer returned.
		switch (requestCode) {
		case 1007:

			// 短信发送界面返回后，让用户确认是否已发送
			if (tmpCallback != null && tmpActivity != null && tmpActivity != null && (pendingNumber != null)) {
				showSmsSentConfirmDialog(tmpCallback, tmpActivity, tmpDialogHost);
			}

			break;
		}
	}

	/**
	 * 功能描述：双卡双待的手机选择Sim卡
	 *
	 * @param activity
	 *            活动
	 * @param simImsis
	 *            各Sim卡的IMSI
	 * @param controller
	 *            选卡回调
	 */
	static void showSimSelectDialog(Activity activity, final String[] simImsis, CardSelectedCallback controller) {
		// Any null argument returns without showing a dialog or calling the controller.
		if (activity == null || simImsis == null || controller == null) {
			return;
		}

		// 构建imsi列表数据
		final List simCardInfos = new ArrayList(0);
		for (int i = 0; i < simImsis.length; i++) {
			final SimCardInfo info = new SimCardInfo();
			info.setImsi(simImsis[i]);
			info.setSlotIndex(i);
			// The shown number comes from ImsiUtil applied to the IMSI, not from the card itself.
			info.setPhoneNumber(ImsiUtil.getPhoneNumber(simImsis[i]));
			info.setSelected(false);
			simCardInfos.add(info);
		}

		final SimCardListAdapter adapter = new SimCardListAdapter(simCardInfos, activity);

		LayoutInflater inflater = LayoutInflater.from(activity);
		View contentView = inflater.inflate(R.layout.txz_security_select_imsi, null);

		ListView imsiListView = (ListView) contentView.findViewById(R.id.lv_select_imsi);
		imsiListView.setAdapter(adapter);
		// The item-click and confirm listeners get the same simCardInfos list the adapter draws,
		// so their changes to selection show in the list.
		imsiListView.setOnItemClickListener(new SingleChoiceItemClickListener(simCardInfos, adapter));

		Button confirmBtn = (Button) contentView.findViewById(R.id.btn_confirm);
		confirmBtn.setOnClickListener(new CardConfirmClickListener(simCardInfos, activity, controller));

		Button cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(new CancelDialogClickListener());

		// DialogDismissListener makes any close of the popup run dismissDialog.
		if (popupWindow == null) {
			popupWindow = DialogUtil.initDialog(activity, new DialogDismissListener());
		}

		View popRootView = popupWindow.getContentView();
		// The tv_title_content_blank view in the popup's content is hidden when present, before
		// the dialog is shown.
		if (popRootView != null) {
			TextView titleBlank = (TextView) popRootView.findViewById(R.id.tv_title_content_blank);
			if (titleBlank != null) {
				titleBlank.setVisibility(View.GONE);
			}
		}

		// 显示Dialog
		DialogUtil.showDialog(activity, popupWindow, "选择验证的手机卡", contentView);

	}

	/**
	 * 功能描述：发送验证手机短信请求
	 *
	 * @param callback
	 *            动作回调接口
	 * @param activity
	 *            活动
	 * @param dialogHost
	 *            对话框主机,一般用此对话框来实现
	 * @param cardIndex
	 *            卡的序号
	 */
	static void sendVerifySms(DialogActionCallback callback, Activity activity, final DialogController dialogHost, int cardIndex) {
		// cardIndex is -1 from the single-card path, or the slot picked in the selector. The
		// outcome arrives in SmsMoVerifyCallback.
		LoginListener listener = new SmsMoVerifyCallback(dialogHost, activity, callback);
		LoginManager.mobileVerify(listener, activity, cardIndex);
	}

	/**
	 * 功能描述：
	 * 显示让用户确认已经发送验证短信的对话框
	 * @param callback 回调接口
	 * @param activity 活动
	 * @param dialogHost 弹窗主机
	 */
	private static void showSmsSentConfirmDialog(DialogActionCallback callback, Context activity, DialogController dialogHost) {
		// Returns without a dialog when callback is null, or when activity and dialogHost are both
		// null.
		if (callback == null || (activity == null && dialogHost == null)) {
			return;
		}

		StringBuilder contentDescription = new StringBuilder();
		contentDescription.append("已经使用 ");
		contentDescription.append(LoginManager.getEncodedPhoneNumber());
		contentDescription.append(" 成功发送验证短信？");
		// "确认" goes to SmsVerifyClickListener with the same host, context and callback; "没有发送"
		// goes to CancelClickListener.
		dialogHost.showSimpleContentDialog("提示", contentDescription.toString(), "确认", "没有发送", new SmsVerifyClickListener(dialogHost, activity, callback), new CancelClickListener(dialogHost, callback));
	}

	/**
	 * 功能描述：
	 * 显示验证成功的对话框
	 * @param callback 动作回调接口
	 * @param activity 活动
	 * @param dialogHost 对话框主机
	 */
	static void showVerifySuccessDialog(DialogActionCallback callback, Context activity, DialogController dialogHost) {
		// Uses the same guard as showSmsSentConfirmDialog.
		if (callback == null || (activity == null && dialogHost == null)) {
			return;
		}
		
		// The buttons end the flow: ConfirmSmsClickListener reports (true, true) and
		// SkipSmsClickListener reports (true, false).
		dialogHost.showSimpleContentDialog("提示", "手机号验证成功，您可以继续进行之前的操作了。", "继续之前操作", "取消", new ConfirmSmsClickListener(dialogHost, callback), new SkipSmsClickListener(dialogHost, callback));
	}

	/**
	 * Used by the picker's cancel button and by the popup's dismiss listener. It does nothing
	 * before the popup has been created.
	 */
	static void dismissDialog() {
		if (popupWindow != null) {
			DialogUtil.hideDialogNow(popupWindow);
		}
	}

	/**
	 * 高安全警告
	 */
	static void showHighSecurityVerifyDialog(DialogActionCallback callback, Activity activity, final DialogController dialogHost) {
		// The content view is an image plus text. "马上验证" leads to DualCardVerifyClickListener, and
		// "取消" leads to CancelVerifyClickListener.
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.common_dialog_content_img_txt, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.tv_dialog_img);
		imageView.setImageResource(R.drawable.v5_icon_safe);
		TextView content = (TextView) view.findViewById(R.id.tv_dialog_content);
		content.setText("您正在进行高安全级别的操作，需要验证手机号码，才能继续进行。");

		dialogHost.showSimpleCustomContentDialog("提示", view, "马上验证", "取消", new DualCardVerifyClickListener(dialogHost, activity, callback), new CancelVerifyClickListener(dialogHost, callback));
	}

	/**
	 * 功能描述：
	 * 请求手机移动验证
	 * @param callback 动作回调接口
	 * @param activity 活动
	 * @param dialogHost 对话框主机
	 */
	static void requestMobileLoginSms(DialogActionCallback callback, Activity activity, DialogController dialogHost) {
		// The result arrives in MobileLoginSmsCallback, which hides the loading dialog still
		// showing from sendVerifySms.
		OpenAPI.getMobileLoginSms(new MobileLoginSmsCallback(dialogHost, callback, activity), activity);
	}

	/**
	 * 功能描述：
	 * 验证手机绑定
	 * @param callback 动作回调接口
	 * @param activity 活动
	 * @param dialogHost 对话框主机
	 */
	public static void verifyPhoneBinding(DialogActionCallback callback, Activity activity, DialogController dialogHost) {
		// A null callback ends with no dialog and no report.
		if (callback == null) {
			return;
		}

		// With neither an activity nor a host, the caller gets (false, false) at once.
		if (activity == null && dialogHost == null) {
			callback.onAction(false, false);
			return;
		}

		// The loading dialog stays up during the check; PhoneBindResultCallback closes it with
		// hideProgressDialog.
		dialogHost.showDialogLoading("加载中......");

		new SecurityRequest(activity).checkHighSecurity(new PhoneBindResultCallback(dialogHost, callback, activity));
	}
}
