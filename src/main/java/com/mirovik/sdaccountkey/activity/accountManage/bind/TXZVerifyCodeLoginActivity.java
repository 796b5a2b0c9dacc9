/*
 * Shows an image code for a pending password login and submits the typed code through
 * OpenAPI.pwdVerifyCodeLogin, keyed by the guid from the starting intent. Setup runs in
 * onPageSetup, where getParameters reads the guid and image url and then the title bar, image and
 * submit button are prepared. Results come back through the PwdLoginCallBack methods. Success
 * returns the result to the caller, while failures and verify-code results go as message 20 to
 * VerifyCodeHandler.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.mirovik.sdaccountkey.common.settings.DisplayOptions;
import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.PwdLoginCallBack;

public class TXZVerifyCodeLoginActivity extends TXZPwdLoginActivity
  implements PwdLoginCallBack
{
  private Context context;
  private String guid;
  /**
   * Created with the activity, so it is ready before any callback posts message 20 to it.
   */
  private Handler handler = new VerifyCodeHandler(this);
  private String imageUrl;

  protected EditText codeInput;
  protected ImageView codeImage;

  /**
   * Shows a loading dialog that callBack, verifyCodeCallBack or VerifyCodeHandler hide again, and
   * passes this activity, which implements PwdLoginCallBack, to the login call.
   */
  void submitCode(String vcode)
  {
    showDialogLoading(getString(R.string.common_progress_submit));
    OpenAPI.pwdVerifyCodeLogin(this, this.guid, vcode, this.context, false, false);
  }

  private void initPwdLoginViews() {
    // Any exception while starting the image load is printed, and setup continues without the
    // image.
    try {
      ImageLoader.getInstance().displayImage(this.imageUrl, this.codeImage, DisplayOptions.plainOptions, null);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void validateAndLogin() {
    this.mTitleTextView = ((TextView)findViewById(R.id.tv_titlename));
    initBackOfActionBar();
    this.mBackImageView.setImageResource(R.drawable.txz_icon_gb);
    this.mTitleTextView.setText("绑定通行证账号");
    initPwdLoginViews();

    ImageView submitPart = (ImageView)findViewById(R.id.iv_rightbtn_part);
    submitPart.setBackgroundColor(-13198884);
    submitPart.setVisibility(View.VISIBLE);

    TextView submitText = (TextView)findViewById(R.id.tv_rightbtn);
    submitText.setText(R.string.ak_sure);
    submitText.setPadding(10, 0, 10, 0);
    submitText.setVisibility(View.VISIBLE);
    // codeInput must already be bound here, and the generated subclass assigns it before calling
    // onPageSetup.
    submitText.setOnClickListener(new VerifyCodeSubmitListener(this, this.codeInput, this.context));
  }

  protected void onPageSetup()
  {
    // The context is set before getParameters and the view setup, because the submit listener and
    // submitCode read it.
    this.context = this;
    getParameters();
    validateAndLogin();
  }

  public void callBack(int error, String msg, String token) {
    hideProgressDialog();
    // On success the message and token go back as "msg" and "sid" with RESULT_OK.
    if (error == 0) {
      Intent data = new Intent();
      data.putExtra("msg", msg);
      data.putExtra("sid", token);
      setResult(RESULT_OK, data);
      finish();
    } else {
      Message message = this.handler.obtainMessage(20);
      message.arg1 = error;
      message.obj = msg;
      this.handler.sendMessage(message);
    }
  }

  public void eCardCallBack(int error, String msg, String token, String[] ekCards) {
  }

  public void eKeyCallBack(int error, String msg, String guid, String ekey) {
  }

  protected void getParameters() {
    super.getParameters();
    Intent intent = getIntent();
    if (intent != null) {
      this.guid = intent.getStringExtra("guid");
      this.imageUrl = intent.getStringExtra("url");
    }
  }

  /**
   * Its code and text go through the handler just like a failed callBack. Code 0 then finishes
   * with RESULT_OK, and other codes show an error dialog.
   */
  public void verifyCodeCallBack(int error, String msg, String guid, String ekey) {
    hideProgressDialog();
    Message message = this.handler.obtainMessage(20);
    message.arg1 = error;
    message.obj = msg;
    this.handler.sendMessage(message);
  }
}
