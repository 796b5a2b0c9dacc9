/*
 * Button handler for the start-password dialog of InputStartPwdActivity. In mode 1 it compares a
 * six-character entry with the stored "start_pwd" preference. A match records the unlock time,
 * deletes the stored password and moves on to LockIntroActivity_. A mismatch or wrong length
 * toasts and clears the field. Any other mode closes the dialog and finishes every activity
 * through AkApplication.
 */
package com.mirovik.sdaccountkey.activity.common;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.gusturelock.LockIntroActivity_;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.quararex.whq.android.util.ToastUtil;

/**
 * 密码对话框的点击事件
 *
 */
class PwdDialogClickListener implements View.OnClickListener {

	private EditText pwdInput;
	private Context context;
	private int mode;
	private AlertDialog dialog;
	final InputStartPwdActivity activity;

	PwdDialogClickListener(InputStartPwdActivity activity, EditText pwdInput, Context context, int mode, AlertDialog dialog) {
		this.activity = activity;
		this.pwdInput = pwdInput;
		this.context = context;
		this.mode = mode;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (mode == 1) {
			String input = pwdInput.getEditableText().toString();
			// Any length other than six, not only empty input, gets the empty-password toast.
			if (input.length() == 6) {
				String pwdLocal = PrefUtils.getString2("start_pwd", "", context);
				if (input.equals(pwdLocal)) {
					// unlockTime is a static field of InputStartPwdActivity. It is set before the
					// dialog closes and the activity finishes.
					InputStartPwdActivity.unlockTime = System.currentTimeMillis();
					dialog.cancel();
					// After a correct entry the stored password is removed, then the lock intro
					// screen opens.
					PrefUtils.removeKey("start_pwd");
					LockIntroActivity_.createIntent(activity).start();
					activity.finish();
				} else {
					ToastUtil.showToast(activity, "密码不正确");
					pwdInput.getEditableText().clear();
				}
			} else {
				ToastUtil.showToast(activity, "密码不能为空");
				pwdInput.getEditableText().clear();
			}
		} else {
			dialog.cancel();
			AkApplication.finishAllActivities(activity);
			activity.finish();
		}
	}

}
