/*
 * Handles the confirm button of a password dialog from AccountInfoActivity. In mode 1 it checks
 * the typed password and either hands it to showResetPasswordDialog or shows a hint and clears the
 * field. Any other mode cancels the dialog.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.accountkey.app.R;

class PasswordConfirmClickListener implements View.OnClickListener {
	private int mode;
	private AlertDialog dialog;
	final AccountInfoActivity activity;
	private EditText passwordInput;

	PasswordConfirmClickListener(AccountInfoActivity activity,
			EditText editText, Context context, int mode,
			AlertDialog dialog) {
		this.activity = activity;
		passwordInput = editText;
		this.mode = mode;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (mode == 1) {
			Editable editable = passwordInput.getEditableText();
			String password = editable.toString();
			// Checks only that the length is at least 4 and that the first character is an ASCII
			// letter: "a123" passes, while "abc" and "1abc" fail.
			if (password.length() < 4
					|| (password.charAt(0) < 'a'
							|| password.charAt(0) > 'z') && (password.charAt(0) < 'A' || password.charAt(0) > 'Z')) {
				activity.showOneBtnDialog(
						activity.getString(R.string.bind_ok_tips_title), "请输入4-16位字母、数字组合，首位为字母");
				editable = passwordInput.getEditableText();
				editable.clear();

			} else {
				dialog.dismiss();
				activity.showResetPasswordDialog(password);
			}
		} else {
			dialog.cancel();
			activity.hideDialog();
		}
	}

}
