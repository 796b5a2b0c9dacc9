package com.mirovik.sdaccountkey.util.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quararex.whq.android.util.DensityUtil;

/**
 * 页面居中的提示框和加载框（PopupWindow）。
 * 提示框：半透明遮罩上的白色面板，标题在上，内容视图在下；加载框：深色面板上的进度圈和文字。
 */
public class DialogUtil {

	public static final String TAG = DialogUtil.class.getSimpleName();

	private static int dp(Context context, int value) {
		return DensityUtil.dipToPx(value, context.getResources().getDisplayMetrics().density);
	}

	private static GradientDrawable roundRect(Context context, int color) {
		GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(color);
		drawable.setCornerRadius(dp(context, 8));
		return drawable;
	}

	private static PopupWindow createWindow(View root, PopupWindow.OnDismissListener listener) {
		PopupWindow popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// 有背景时返回键可关闭弹出框
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popup.setFocusable(true);
		popup.setOnDismissListener(listener);
		return popup;
	}

	/**
	 * 创建提示框
	 */
	public static PopupWindow initDialog(Context context, PopupWindow.OnDismissListener listener) {
		FrameLayout root = new FrameLayout(context);
		root.setBackgroundColor(0x80000000);

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setBackgroundDrawable(roundRect(context, Color.WHITE));

		TextView titleView = new TextView(context);
		titleView.setTextColor(0xff333333);
		titleView.setTextSize(18);
		titleView.setTypeface(Typeface.DEFAULT_BOLD);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(dp(context, 16), dp(context, 14), dp(context, 16), dp(context, 6));
		panel.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout content = new FrameLayout(context);
		panel.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		lp.leftMargin = lp.rightMargin = dp(context, 24);
		root.addView(panel, lp);
		return createWindow(root, listener);
	}

	/**
	 * 设置提示框的标题和内容并显示；已显示时只更换内容
	 */
	public static void showDialog(Activity activity, PopupWindow popup, String title, View view) {
		ViewGroup panel = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
		TextView titleView = (TextView) panel.getChildAt(0);
		titleView.setText(title);
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		ViewGroup content = (ViewGroup) panel.getChildAt(1);
		content.removeAllViews();
		content.addView(view);

		// 以页面的根视图为锚点，在其附着到窗口后居中显示
		View anchor = activity.getWindow().getDecorView();
		anchor.post(new PopupCenterShowTask(popup, anchor));
	}

	/**
	 * 创建加载框
	 */
	public static PopupWindow initProgressDialog(Context context, PopupWindow.OnDismissListener listener) {
		FrameLayout root = new FrameLayout(context);

		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.HORIZONTAL);
		panel.setGravity(Gravity.CENTER_VERTICAL);
		panel.setBackgroundDrawable(roundRect(context, 0xcc000000));
		panel.setPadding(dp(context, 20), dp(context, 16), dp(context, 20), dp(context, 16));

		panel.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 32), dp(context, 32)));

		TextView messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(15);
		messageView.setPadding(dp(context, 12), 0, 0, 0);
		panel.addView(messageView);

		root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return createWindow(root, listener);
	}

	/**
	 * 设置加载框的文字并显示
	 */
	public static void showProgressDialog(Activity activity, PopupWindow popup, String message) {
		ViewGroup panel = (ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0);
		((TextView) panel.getChildAt(1)).setText(message);

		View anchor = activity.getWindow().getDecorView();
		anchor.post(new PopupCenterShowRetryTask(popup, anchor));
	}

	/**
	 * 在界面线程中关闭（可在其他线程调用）
	 */
	public static void hideDialog(PopupWindow popup) {
		popup.getContentView().post(new PopupDismissTask(popup));
	}

	/**
	 * 立即关闭
	 */
	public static void hideDialogNow(PopupWindow popup) {
		new PopupDismissTask(popup).run();
	}
}
