/*
 * Base activity holding the shared steps of binding and unbinding an account on this phone: it
 * builds the dialogs, starts the matching AccountRequest or PhoneChangeRequest call and hands the
 * reply to a callback object built with this activity, so each flow continues inside those
 * callbacks. accountApi is created in onCreate, so every method that calls it needs onCreate to
 * have run first. The locally added accounts are kept as one serialized ArrayList in the file
 * store under "account_list.cache", read by loadAccountList and rewritten whole by saveAccount.
 * isSequentialChars is a standalone check on runs of characters.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.common.SmsVerifyHelper;
import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.settings.PrefUtils;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.AccountRequest;
import com.mirovik.sdaccountkey.phonechange.PhoneChangeRequest;
import com.mirovik.sdaccountkey.util.text.MaskUtil;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class TXZAccountBaseActivity extends BaseActivity implements
        View.OnClickListener  {

    protected static final String TAG = TXZAccountBaseActivity.class.getSimpleName();
    /**
     * Static, so one value is shared by every instance of this class and its subclasses.
     */
    public static String accountSummary = "";
    public Handler handler = null;

    /**
     * Null until onCreate builds it; notifyBindSuccess, submitBindRequest and onBindResult call it
     * without a null check.
     */
    public AccountRequest accountApi = null;
    /**
     * Account id sent by notifyBindSuccess and submitBindRequest; it starts empty and is sent as
     * it stands.
     */
    public String accountId = "";
    int selectedIndex = -1;

    Timer countdownTimer = null;
    int countdownSeconds = 59; // 倒计时秒数
    /**
     * Overwritten by onBindResult with its hasSecurity argument on every call.
     */
    boolean shouldRetry = true;

    /**
     * Created with this activity when the object is constructed, before onCreate runs.
     */
    Handler countdownHandler = new CountdownHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        accountApi = new AccountRequest(this);

    }

    /**
     * Counts the cached accounts; the result is 0 when the cache file is absent, empty or
     * unreadable, since loadAccountList then yields an empty list.
     */
    public static int getAccountCount(Context context) {
        List<GameDownloadInfo> downloadedInfoList = loadAccountList();

        if (downloadedInfoList == null) {
            return 0;
        } else {
            return downloadedInfoList.size();
        }
    }

    /**
     * Commits the bind for accountId behind a wait dialog; with a null callback nothing is sent.
     * The reply goes to BindAccountCallback, which carries the given callback onward.
     */
    void notifyBindSuccess(BindResultCallback callback) {

        if (callback == null)
            return;

        showDialogLoading(getResources().getString(R.string.ak_wait));
        accountApi.bindCommit(accountId, new BindAccountCallback(this, callback));

    }

    /**
     * Asks for a new static password typed twice; the static_key_change_ack_btn button hands both
     * fields, the callback, originStatue and msg to PasswordConfirmListener, while the
     * static_key_change_delay_btn button only dismisses the dialog.
     */
    void showChangeStaticKeyDialog(BindResultCallback callback, int originStatue,
                                           String msg) {

        LayoutInflater mInflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final RelativeLayout mRelativeLayout = (RelativeLayout) mInflater.inflate(
                R.layout.static_key_change, null);

        TextView dis = (TextView) mRelativeLayout.findViewById(R.id.static_key_change_dis);
        dis.setText("为了您的安全，请您立即修改静态密码");

        EditText staticKeyView = (EditText) mRelativeLayout
                .findViewById(R.id.static_key_change_input);
        EditText staticKeyViewAck = (EditText) mRelativeLayout
                .findViewById(R.id.static_key_change_input_ack);
        Button cancelBtn = (Button) mRelativeLayout.findViewById(R.id.static_key_change_ack_btn);
        cancelBtn.setOnClickListener(new PasswordConfirmListener(this, staticKeyView,
                staticKeyViewAck, callback, originStatue, msg));

        Button ackBtn = (Button) mRelativeLayout.findViewById(R.id.static_key_change_delay_btn);
        ackBtn.setOnClickListener(new DismissDialogNowClickListener(this));

        showDialog("绑定通行证账号", mRelativeLayout);
    }

    /**
     * Shows the SMS code dialog for an account already bound to phoneNum, which appears twice in
     * the text; nothing is shown when callback is null. The send button is given to its own
     * listener, and the confirm button passes the typed code and callback on.
     */
    void showBindVerifyDialog(BindResultCallback callback, String phoneNum) {

        if (callback != null) {
            String message = "您的账号已绑定到手机" + phoneNum + "，系统将向手机" + phoneNum + "发送验证码，"
                    + "验证通过后才能绑定到本手机";

            LayoutInflater inflater = LayoutInflater.from(this);
            RelativeLayout contentView = (RelativeLayout) inflater.inflate(
                    R.layout.merge_verify_code_layout, null);

            TextView tvDescription = (TextView) contentView.findViewById(R.id.verify_code_dis);
            tvDescription.setText(message);

            EditText verifyCode = (EditText) contentView.findViewById(R.id.verify_code_input);
            Button sendMsgButton = (Button) contentView.findViewById(R.id.verify_code_btn);
            sendMsgButton.setOnClickListener(new SendCodeClickListener(this, sendMsgButton));

            Button ackButton = (Button) contentView.findViewById(R.id.ack_btn);
            ackButton.setOnClickListener(new VerifyCodeClickListener(this, verifyCode, callback));

            Button cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(new HideDialogNowListener(this));

            showDialog("绑定通行证账号", contentView);

        }
    }

    /**
     * Sends refCode as the new password for accountId; ChangePasswordCallback keeps mOriginStatue,
     * callback and msg for when the reply arrives.
     */
    void submitBindRequest(BindResultCallback callback, String refCode, int mOriginStatue,
                                   String msg) {
        showDialogLoading(getResources().getString(R.string.ak_wait));
        accountApi.changePassword(accountId, refCode,
                new ChangePasswordCallback(this, mOriginStatue, callback, msg));

    }

    /**
     * Offers binding with a "don't remind next time" checkbox; the checkbox and actionCallback go
     * to MergeTipCheckListener, which is passed to showOneBtnDialog.
     */
    void showBlockAccountDialog(ActionCallback actionCallback) {
        LayoutInflater inflater = LayoutInflater.from(this);
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.txz_block_account_dlg, null);

        TextView text1 = (TextView) contentView.findViewById(R.id.bind_account_msm);
        String textMsg = "立即绑定，享受多重安全保障和便捷通道：\r\n"
                + ". 超安全的三种手机登录方式\n" + ". 最及时的登录、消费提醒\n" + ". 随身账号管理\n" + ". 一键快速转账";
        text1.setText(textMsg);
        // The same text is passed as the dialog message below, so this copy inside the layout is
        // hidden.
        text1.setVisibility(View.GONE);

        CheckBox checkBox = (CheckBox) contentView.findViewById(R.id.consume_switch);
        TextView desc = (TextView) contentView.findViewById(R.id.consume_switch_desc);
        desc.setText("下次不再提醒");

        showOneBtnDialog("绑定通行证账号", textMsg, contentView, new MergeTipCheckListener(this,
                checkBox, actionCallback));
    }

    /**
     * Prepares the bind confirmation view and asks PhoneChangeRequest about previousPhone together
     * with the number saved under "ak_main_phonenum" ("" if unset); BindPromptCallback receives
     * the view, the hint and callback. A null callback stops before any request.
     */
    void showConfirmBindDialog(ActionCallback callback, String previousPhone,
                                       String newPhone) {

        if (callback == null)
            return;

        String hint;
        String currentPhone = PrefUtils.getString2("ak_main_phonenum", "", this);

        // The hint says previousPhone is bound to another phone only when newPhone is non-empty.
        if (StringUtil.isEmpty(newPhone)) {
            hint = "如您继续操作，";
        } else {
            hint = previousPhone + "已绑定其他手机，如您继续操作，";
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        View contentView = inflater.inflate(R.layout.txz_dialog_bind_account_hint, null);
        LinearLayout layout_crm_link = (LinearLayout) contentView
                .findViewById(R.id.layout_crm_link);
        String country_code = PrefUtils.getString2("txz_country_code", "86",
                TXZAccountBaseActivity.this);
        // The support link row appears only for country code "86", which is also the default when
        // no code is saved; any other code hides it.
        if (!"86".equals(country_code)) {
            layout_crm_link.setVisibility(View.GONE);
        } else {
            layout_crm_link.setVisibility(View.VISIBLE);
            TextView tv_crm_link = (TextView) contentView.findViewById(R.id.tv_crm_link);
            tv_crm_link.setOnClickListener(new SecurityActionListener(this));
        }

        TextView cdescription = (TextView) contentView.findViewById(R.id.tv_confirm_hint);
        cdescription.setText("确认绑定账号" + previousPhone + "吗？");

        new PhoneChangeRequest(this).requestNewPhone(new BindPromptCallback(this, contentView, hint,
                callback), previousPhone, currentPhone);
    }

    /**
     * 判断是否是连续字符，允许有重复的
     * <p/>
     * 例如 1234、12345678 看成连续字符；longNumbers 包含 numbers 时也返回 true
     */
    public static boolean isSequentialChars(String numbers, String longNumbers) {

        boolean result = true;

        // When longNumbers contains numbers the method returns true at once, e.g. ("345",
        // "123456"); the run check below is reached only when that containment fails or either
        // string is null or empty.
        if (numbers == null || numbers.length() <= 0 || longNumbers == null
                || longNumbers.length() <= 0 || longNumbers.length() < numbers.length()
                || !longNumbers.contains(numbers)) {

            if (numbers == null || numbers.length() <= 0) {
                return false;
            }

            // Run check: each character must equal the previous one or be one above it, so "1123"
            // and "aab" pass, "1243" fails at '4', and a single character passes. The string must
            // be all digits or contain no digit at all; a mixed one such as "12a" returns false.
            boolean isDigit = true;
            int numLen = numbers.length();

            for (int i = 0; i < numLen; i++) {
                char c = numbers.charAt(i);
                if (c < '0' || c > '9') {
                    isDigit = false;
                    break;
                }
            }

            if (isDigit) {
                // index holds the previous character's code, so c == index + 1 means the next code
                // point, e.g. '3' after '2'.
                int index = numbers.charAt(0);
                for (int i = 1; i < numLen; i++) {
                    char c = numbers.charAt(i);
                    if (c != index && c != index + 1) {
                        return false;
                    }
                    index = c;
                }
                return result;
            }

            // Reached only when some character is not a digit; isLetter stays true only if no
            // character is a digit, and then letters and symbols alike are compared by char code.
            boolean isLetter = true;

            for (int i = 0; i < numLen; i++) {
                char c = numbers.charAt(i);
                if (c >= '0' && c <= '9') {
                    isLetter = false;
                    break;
                }
            }

            if (isLetter) {
                int index = numbers.charAt(0);
                for (int i = 1; i < numLen; i++) {
                    char c = numbers.charAt(i);
                    if (c != index && c != index + 1) {
                        return false;
                    }
                    index = c;
                }
                return result;
            }

            return false;
        }

        return result;
    }

    /**
     * 读取已添加的账号列表
     */
    public static ArrayList loadAccountList() {
        // Any exception while reading is swallowed, and a null read also leaves the empty list, so
        // callers never receive null.
        ArrayList result = new ArrayList(0);
        try {
            ArrayList res = (ArrayList) ObjectFileStore.readObject(AkApplication.getInstance(),
                    "account_list.cache");
            if (res != null) {
                result = res;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 保存账号到本地
     */
    static void saveAccount(String accountId, String accountName, String headimgUrl, String summary) {
        // Read-modify-write of the whole cached list: the new entry is appended and the full list
        // saved back. No existing entry is looked up, so saving the same accountId twice stores
        // two entries and getAccountCount counts both.
        ArrayList downloadedInfoList = loadAccountList();

        GameDownloadInfo info = new GameDownloadInfo();
        info.setSndaId(accountId);
        info.setAccountName(accountName);
        info.setPhoneNumber(headimgUrl);
        downloadedInfoList.add(info);
        ObjectFileStore.saveObject(AkApplication.getInstance(), downloadedInfoList,
                "account_list.cache");
    }

    /**
     * 处理绑定结果
     */
    protected void onBindResult(final BindResultCallback callback, final String snid,
                                int statueCode, String msg, final String phoneNum,
                                final boolean hasSecurity) {

        // Set before the switch, so it is updated even for the status that is otherwise ignored.
        shouldRetry = hasSecurity;

        switch (statueCode) {
            case -10801017:
                // 该状态不做处理
                return;
            // Status 0 starts the bind for phoneNum with a null second argument behind a wait
            // dialog; VerifySessionCallback carries callback and snid onward.
            case 0:
                showDialogLoading(getResources().getString(R.string.ak_wait));
                accountApi.bindBegin(phoneNum, null, new VerifySessionCallback(this, callback, snid));

                return;
            // Any other status shows msg as a toast and reports the same status to callback with
            // four empty strings.
            default:
                CommonUtils.showToast(this, msg);
                if (callback != null) {
                    callback.onBindResult(statueCode, "", "", "", "");
                }
                return;
        }

    }

    /**
     * 检查当前绑定账号数目是否达到上限
     */
    protected void checkBindLimit(ActionCallback callback, int currentPhoneCount) {

        if (callback == null)
            return;

        // At 20 or more bound accounts the limit dialog is shown and no check starts; 19 still
        // goes on to SMS verification of the phone binding, whose result goes to
        // MergeCheckCallback.
        if (currentPhoneCount >= 20) {
            showOneBtnDialog("绑定通行证账号",
                    "对不起，您的手机已达到绑定上限，如需继续绑定，请先解绑",
                    new BindLimitDismissClickListener(this));
        } else {
            SmsVerifyHelper.verifyPhoneBinding(new MergeCheckCallback(this, callback),
                    TXZAccountBaseActivity.this, this);
        }
    }

    /**
     * 显示确认解绑账号的对话框
     */
    protected void showConfirmUnbindDialog(ActionCallback callback, String tel,
                                           boolean isAkAccount, String snid) {
        // Builds the unbind confirmation the same way as showConfirmBindDialog but asks for
        // verification of the old phone for snid; a null callback returns before anything is
        // logged or requested.
        if (callback == null)
            return;

        String hint = "";
        String originPhone = "";
        Log.d(TAG, "showConfirmUnBindAccount,sndaId:" + snid + ",displayName:" + tel + ",isMobileAccount:" + isAkAccount);

        originPhone = PrefUtils.getString2("ak_main_phonenum", "", this);
        // When isAkAccount is true the hint names the saved phone number, masked by MaskUtil;
        // otherwise it refers to this phone only in general terms.
        if (isAkAccount) {
            hint = "解绑后，该账号将不能使用" + MaskUtil.mask(originPhone) + "号码登录，且将自动解除所有的安全设置。";
        } else {
            hint = "解绑后，本手机将不再是该账号的安全手机，且将自动解除所有的安全设置。";
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        View contentView = inflater.inflate(R.layout.txz_dialog_bind_account_hint, null);
        LinearLayout layout_crm_link = (LinearLayout) contentView
                .findViewById(R.id.layout_crm_link);
        String country_code = PrefUtils.getString2("txz_country_code", "86",
                TXZAccountBaseActivity.this);
        if (!"86".equals(country_code)) {
            layout_crm_link.setVisibility(View.GONE);
        } else {
            layout_crm_link.setVisibility(View.VISIBLE);
            TextView tv_crm_link = (TextView) contentView.findViewById(R.id.tv_crm_link);
            tv_crm_link.setOnClickListener(new SecurityActionClickListener(this));
        }

        TextView cdescription = (TextView) contentView.findViewById(R.id.tv_confirm_hint);
        cdescription.setText("确认解绑账号" + tel + "吗？");

        // UnbindPromptCallback receives the prepared view, the hint and callback together with the
        // reply.
        new PhoneChangeRequest(this).requestOldPhoneVerify(new UnbindPromptCallback(this,
                contentView, hint, callback), snid, originPhone);

    }

}
