/*
 * Screen for creating a new account. initViews sets up the action bar, the static-password-lock
 * switch, a hidden verification-code row and the RegisterApi, and each onResume requests a new
 * validation code. The confirm button runs submit, which checks the inputs in order and then asks
 * the server whether the username is available. The callback carries the entered code, and
 * doRegister sends the stored name, password and phone with it. goToLogin closes this screen and
 * opens the password login with the new credentials.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.bind.TXZPwdLoginActivity_;
import com.mirovik.sdaccountkey.register.RegisterApi;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.whq.android.util.StringUtil;
import com.quararex.whq.android.util.ToastUtil;

import java.util.regex.Pattern;

public class CreateNewAccountActivity
  extends BaseActivity
{
  protected EditText accountNameInput;
  protected EditText staticPwdInput;
  protected EditText verifyCodeInput;
  String phone = "";
  /**
   * While false, submit accepts an empty verification code.
   */
  boolean needVerifyCode = false;
  ImageLoader imageLoader = ImageLoader.getInstance();
  RelativeLayout verifyCodeLayout = null;
  ImageView verifyCodeImage = null;
  /**
   * Starts the switch in the on position and is forwarded to the login screen as the staticPwdLock
   * extra.
   */
  boolean staticPwdLock = true;
  private RegisterApi registerApi = null;
  String accountName = "";
  String staticPwd = "";
  
  /**
   * Reads accountName and staticPwd as submit stored them, so it must follow a submit; the
   * parameter is the verification code.
   */
  final void doRegister(String paramString)
  {
    this.registerApi.register(new CreateAccountFailureCallback(this), this.accountName, this.staticPwd, this.phone, paramString);
  }
  
  /**
   * Runs from onResume, so a fresh code is requested each time the screen returns to the
   * foreground; it relies on initViews having created registerApi.
   */
  private void loadVerifyCode()
  {
    showDialogLoading(getString(R.string.common_loading));
    this.registerApi.requestValidateCode(new AccountCheckCallback(this));
  }
  
  /**
   * Each check runs only if the earlier ones passed; the first failure shows a toast and stops.
   */
  private void submit()
  {
    this.accountName = this.accountNameInput.getText().toString();
    this.staticPwd = this.staticPwdInput.getText().toString();
    String str = this.verifyCodeInput.getText().toString();
    if (StringUtil.isEmpty(this.accountName)) {
      ToastUtil.showToast(this, "请输入账号");
    } else if (this.accountName.length() < 4) {
      ToastUtil.showToast(this, "账号必须是4-16位字母或者数字，首位为字母");
    } else if (!Pattern.matches("[a-zA-Z]{1}[a-zA-Z0-9]{3,15}", this.accountName)) {
      ToastUtil.showToast(this, "账号必须是4-16位字母或者数字，首位为字母");
    } else if (StringUtil.isEmpty(this.staticPwd)) {
      ToastUtil.showToast(this, "请输入静态密码");
    } else if (!Pattern.matches("[a-zA-Z0-9]{6,30}", this.staticPwd)) {
      ToastUtil.showToast(this, "静态密码必须是6-30位字母或者数字");
    } else if ((this.needVerifyCode) && (StringUtil.isEmpty(str))) {
      ToastUtil.showToast(this, "请输入验证码");
    } else {
      showDialogLoading(getString(R.string.common_progress_submit));
      // Only the name check happens here; the code in str travels inside the callback for the
      // later register call.
      this.registerApi.checkUsername(new CreateAccountCallback(this, str), this.accountName);
    }
  }
  
  final void goToLogin(String paramString1, String paramString2)
  {
    finish();
    // Built from the application context rather than this activity.
    Intent localIntent = new Intent(AkApplication.getInstance(), TXZPwdLoginActivity_.class);
    localIntent.putExtra("username", paramString1);
    localIntent.putExtra("password", paramString2);
    localIntent.putExtra("staticPwdLock", this.staticPwdLock);
    localIntent.putExtra("autoSubmit", true);
    localIntent.putExtra("showConfirmBind", false);
    startActivityForResult(localIntent, 1008);
  }
  
  protected void initViews()
  {
    initBackOfActionBar();
    initTitleOfActionBar("新建通行证");
    initConfirmOfActionBar("新建");
    RelativeLayout localRelativeLayout = (RelativeLayout)findViewById(R.id.layout_static_pwd_lock);
    localRelativeLayout.findViewById(R.id.arrow_imageview).setVisibility(View.GONE);
    ((TextView)localRelativeLayout.findViewById(R.id.title_textview)).setText("静态密码锁（开启更安全）");
    ((TextView)localRelativeLayout.findViewById(R.id.sub_title_textview)).setText("开启后，禁止使用静态密码登录");
    SlipButton localSlipButton = (SlipButton)localRelativeLayout.findViewById(R.id.switch_slipbtn);
    localSlipButton.setVisibility(View.VISIBLE);
    localSlipButton.setNowChoose(this.staticPwdLock);
    localSlipButton.SetOnChangedListener(new CreateAccountSwitchListener(this));
    // Tapping anywhere on the row is handed to a listener that holds the slip button.
    localRelativeLayout.setOnClickListener(new SwitchToggleClickListener(this, localSlipButton));
    this.verifyCodeLayout = ((RelativeLayout)findViewById(R.id.layout_verify_code));
    this.verifyCodeLayout.setVisibility(View.GONE);
    this.verifyCodeImage = ((ImageView)findViewById(R.id.iv_verify_code));
    // Created here, and initViews runs from onViewChanged during onCreate, so it exists before
    // onResume calls loadVerifyCode.
    this.registerApi = new RegisterApi(this);
  }
  
  public void onClick(View paramView)
  {
    super.onClick(paramView);
    switch (paramView.getId())
    {
    // Only the action bar's right button triggers submit.
    case R.id.tv_rightbtn:
      submit();
      break;
    default:
      break;
    }
  }
  
  protected void onResume()
  {
    super.onResume();
    loadVerifyCode();
  }
}
