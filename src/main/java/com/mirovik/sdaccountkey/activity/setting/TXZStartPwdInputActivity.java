/*
 * Screen for setting or changing a six-character start password. initViews titles the page by
 * whether a password is already stored and caps both fields at six characters. The action bar's
 * confirm button validates the two entries and saves the first one to preferences.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.settings.PrefUtils;

public class TXZStartPwdInputActivity extends BaseActivity {

    private Context context;

    protected EditText firstInput, confirmInput;

    private void submitConfirm() {
        savePassword();
    }

    /**
     * Saves only when both entries match and the first has exactly six characters. For example,
     * 123456 twice is saved and the screen finishes. 12345, or 123456 with a different
     * confirmation, shows an error and clears both fields.
     */
    private void savePassword() {
        String passOne = firstInput.getEditableText().toString();
        String passConfirm = confirmInput.getEditableText().toString();
        if (passOne.length() == 6) {
            if (passOne.equals(passConfirm)) {
                PrefUtils.putString("start_pwd", passOne, context);
                finish();
                Toast.makeText(context, "设置启动密码成功", Toast.LENGTH_LONG).show();
            } else {
                showErrorDialog(this, "密码不一致");
                firstInput.getEditableText().clear();
                confirmInput.getEditableText().clear();
            }
        } else {
            showErrorDialog(this, "密码不能为空");
            firstInput.getEditableText().clear();
            confirmInput.getEditableText().clear();
        }
    }

    protected void initViews() {
        // context is assigned only here, so savePassword must not run before initViews.
        context = this;
        initBackOfActionBar();
        initConfirmOfActionBar();
        boolean flag = PrefUtils.containsKey("start_pwd", context);
        if (flag) {
            initTitleOfActionBar("修改启动密码");
        } else {
            initTitleOfActionBar("设置启动密码");
        }
        RelativeLayout tip_rl = (RelativeLayout) findViewById(R.id.tip_relativelayout);
        tip_rl.setVisibility(View.GONE);
        firstInput.setHint("请输入新的密码 6位数字或字母组合");
        // The filter rejects input beyond six characters, so savePassword's length check can only
        // fail on shorter entries.
        firstInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        confirmInput.setHint("再次输入");
        confirmInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    @Override
    public void onClick(View v) {
        // Base click handling runs first; only the action bar's right button submits.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rightbtn:
                submitConfirm();
                break;
        }
    }

}
