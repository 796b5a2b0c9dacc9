/*
 * Extends the password binding screen with a single challenge and response step. The label shows
 * "挑战码: " followed by the challenge from the intent, and EkeyA8SubmitListener gets the one input
 * field. loginByEkeyA8 shows a progress dialog and calls OpenAPI.eKeyLogin with this activity as
 * the callback. callBack with ret 0 returns guid and sid through setResult and finishes the
 * activity. Other results, and every eKeyCallBack, post message code 20 to the handler. guid and
 * ekeyValue are shared between getParameters and eKeyCallBack.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.PwdLoginCallBack;

/**
 * 绑定通行证账号 ekey A8登录界面
 * 
 */
public class TXZEkeyA8LoginActivity extends TXZPwdLoginActivity implements PwdLoginCallBack {
    /**
     * Passed to eKeyLogin. It comes from the "guid" extra and is then overwritten with errmsg in
     * eKeyCallBack.
     */
    private String guid = null;
    protected TextView ekeyLabel;
    
    protected EditText ekeyInput;
    
    /**
     * Challenge string from the "ekey" extra, replaced by each eKeyCallBack.
     */
    String ekeyValue;
    
    /**
     * Set to this in onPageSetup, and the submit listener captures it there.
     */
    Context context;
    
    Handler handler = new EkeyA8Handler(this);
 
    /**
     * Toasts a non-empty message and then always shows the dialog, whose negative button uses
     * EkeyA8ClearListener. The listener and account parameters are unused. The try block keeps a
     * failing toast from stopping the dialog.
     */
    final void showBindError(final PwdLoginCallBack listener,
            final Context context, DialogInterface.OnClickListener confirmCallBack,
            String message, final String account) {
        if (!TextUtils.isEmpty(message)) {
            try {
                Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    .show();
            } catch (Exception e) {
            }
        }
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(
                context);
        localBuilder.setTitle("绑定通行证账号");
        localBuilder.setMessage("绑定错误！\n" + message);
        localBuilder.setPositiveButton("重新输入", confirmCallBack);
        localBuilder.setNegativeButton("取消", new EkeyA8ClearListener(this, context));
        localBuilder.show();
        
    }
    
    /**
     * The progress dialog is hidden by callBack or eKeyCallBack.
     */
    private void loginByEkeyA8(String ekey) {
        showDialogLoading(getString(R.string.common_progress_handle));
        OpenAPI.eKeyLogin(this, guid, ekey, this.context, false, false);
    }

    /**
     * Static entry point that lets code outside this class reach the private loginByEkeyA8.
     */
    static void access$4200(TXZEkeyA8LoginActivity activity, String ekey) {
        activity.loginByEkeyA8(ekey);
    }
    
    /**
     * 初始化绑定通行证账号输入界面EditText等
     */
    private void initPwdLoginViews() {
        mTitleTextView = (TextView)findViewById(R.id.tv_titlename);
        initBackOfActionBar();
        mBackImageView.setImageResource(R.drawable.txz_icon_gb);
        mTitleTextView.setText("绑定通行证账号");
        
        // String concatenation turns a null challenge into the text "挑战码: null".
        ekeyLabel.setText("挑战码: "+ekeyValue);
        
        ImageView rightBtnIcon = (ImageView)findViewById(R.id.iv_rightbtn_part);
        rightBtnIcon.setBackgroundColor(-13198884);
        rightBtnIcon.setVisibility(View.VISIBLE);
        TextView rightBtn = (TextView)findViewById(R.id.tv_rightbtn);
        rightBtn.setText(R.string.ak_sure);
        rightBtn.setPadding(10,0,10,0);
        rightBtn.setVisibility(View.VISIBLE);
        // The listener gets the single input and the context set by onPageSetup.
        rightBtn.setOnClickListener(new EkeyA8SubmitListener(this, ekeyInput, context));
    }
    

    @Override
    protected void onPageSetup() {
        // Assigned before initPwdLoginViews, which passes it to the submit listener.
        this.context = this;
        getParameters();
        initPwdLoginViews();
    }

    @Override
    public void callBack(int ret, String guid, String sid) {
        hideProgressDialog();
        // Success returns guid as "msg" and sid as "sid", with ret as the result code.
        if (ret == 0) {
            Intent intent = new Intent();
            intent.putExtra("msg", guid);
            intent.putExtra("sid", sid);
            setResult(ret, intent);
            finish();
        } else {
            // Failure posts ret in arg1 and guid in obj.
            Message msg = handler.obtainMessage(20);
            msg.arg1 = ret;
            msg.obj = guid;
            handler.sendMessage(msg);
        }
    }
    
    @Override
    public void eCardCallBack(int ret, String guid, String errmsg,
            String[] ecard) {
    }
    
    @Override
    public void eKeyCallBack(int ret, String guid, String errmsg, String ekey) {
        hideProgressDialog();
        Message msg = handler.obtainMessage(20);
        // The arg1 value is fixed, so the handler gets the same code whatever ret is.
        msg.arg1 = -10801920;
        msg.obj = guid;
        // The next eKeyLogin call uses errmsg as its session value.
        this.guid = errmsg;
        this.ekeyValue = ekey;
        
        // Sent after both fields are updated, so the handler sees them.
        handler.sendMessage(msg);
    }

    @Override
    public void verifyCodeCallBack(int ret, String guid, String errmsg,
            String sid) {
    }
    @Override
    protected void getParameters() {
        // Base extras are read first, then the challenge extras.
        super.getParameters();
        Intent intent = getIntent();
        if (null != intent) {
            this.guid = intent.getStringExtra("guid");
            ekeyValue = intent.getStringExtra("ekey");
        }
    }
    
}
