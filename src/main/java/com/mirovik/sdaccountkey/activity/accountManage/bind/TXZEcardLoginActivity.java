/*
 * Extends the username and password binding screen with an e-card challenge step. Three challenge
 * strings from the launching intent are shown on three labels, and the confirm button gets an
 * EcardSubmitListener that holds all three inputs. loginByEcard shows a progress dialog and calls
 * OpenAPI.eCardLogin with this activity as the callback. callBack with ret 0 returns guid and sid
 * through setResult and finishes the activity. Any other ret, and every eCardCallBack, posts
 * message code 20 to the handler instead. onPageSetup must run after the view fields are bound,
 * because it reads the labels and inputs.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.util.view.EditText;
import com.quararex.woa.android.OpenAPI;
import com.quararex.woa.android.callback.PwdLoginCallBack;

/**
 * 绑定通行证账号 e卡登录界面
 * 
 */
public class TXZEcardLoginActivity extends TXZPwdLoginActivity implements PwdLoginCallBack {
    /**
     * Session value passed to eCardLogin. getParameters sets it from the "guid" extra, and
     * eCardCallBack replaces it with its errmsg argument, so the next login uses that value.
     */
    private String guid = null;
    protected TextView ecardLabel1;
    protected TextView ecardLabel2;
    protected TextView ecardLabel3;
    
    protected EditText ecardInput1;
    protected EditText ecardInput2;
    protected EditText ecardInput3;
    
    /**
     * Challenge strings shown on the three labels. They stay null when the extras are missing, and
     * eCardCallBack replaces them only when it gets a full array.
     */
    String ecardValue1, ecardValue2, ecardValue3;
    
    /**
     * Set to this in onPageSetup and null before that. loginByEcard and the submit listener both
     * depend on onPageSetup having run first.
     */
    Context context;
    
    /**
     * Built with this activity. Both login callbacks post message code 20 to it, with arg1 and obj
     * filled in.
     */
    Handler handler = new EcardHandler(this);
 
    /**
     * Shows a toast when the message is non-empty, then always shows the dialog. The positive
     * button runs confirmCallBack and the negative button uses EcardClearListener. The listener
     * and account parameters are not read here. The toast sits inside try so that a failing toast
     * still lets the dialog appear.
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
        // With a null message, string concatenation makes the dialog text end in "null".
        localBuilder.setMessage("绑定错误！\n" + message);
        localBuilder.setPositiveButton("重新输入", confirmCallBack);
        localBuilder.setNegativeButton("取消", new EcardClearListener(this, context));
        localBuilder.show();
        
    }
    
    /**
     * The progress dialog shown here is hidden again by callBack or eCardCallBack.
     */
    private void loginByEcard(String[] ecard) {
        showDialogLoading(getString(R.string.common_progress_handle));
        OpenAPI.eCardLogin(this, guid, ecard, this.context, false, false);
    }

    /**
     * Static entry point that lets code outside this class reach the private loginByEcard.
     */
    static void access$4100(TXZEcardLoginActivity activity, String[] ecard) {
        activity.loginByEcard(ecard);
    }

    /**
     * 初始化绑定通行证账号输入界面EditText等
     */
    private void initPwdLoginViews() {
        mTitleTextView = (TextView)findViewById(R.id.tv_titlename);
        initBackOfActionBar();
        mBackImageView.setImageResource(R.drawable.txz_icon_gb);
        mTitleTextView.setText("绑定通行证账号");
        
        // The labels show whatever getParameters read. A missing extra gives setText a null value.
        ecardLabel1.setText(ecardValue1);
        ecardLabel2.setText(ecardValue2);
        ecardLabel3.setText(ecardValue3);
        
        //监听输入值变化
        ecardInput1.setOnValueChangeListener(new EcardFirstInputListener(this));
        ecardInput2.setOnValueChangeListener(new EcardSecondInputListener(this));
        
        ImageView rightBtnIcon = (ImageView)findViewById(R.id.iv_rightbtn_part);
        rightBtnIcon.setBackgroundColor(-13198884);
        rightBtnIcon.setVisibility(View.VISIBLE);
        TextView rightBtn = (TextView)findViewById(R.id.tv_rightbtn);
        rightBtn.setText(R.string.ak_sure);
        rightBtn.setPadding(10,0,10,0);
        rightBtn.setVisibility(View.VISIBLE);
        // The listener captures all three inputs and the context, so context must already be set,
        // which onPageSetup does before this runs.
        rightBtn.setOnClickListener(new EcardSubmitListener(this, ecardInput1, ecardInput2, ecardInput3, context));
    }
    

    @Override
    protected void onPageSetup() {
        // Assigned first because initPwdLoginViews passes it to the submit listener.
        this.context = this;
        getParameters();
        initPwdLoginViews();
    }

    @Override
    public void callBack(int ret, String guid, String sid) {
        hideProgressDialog();
        // Success returns guid under "msg" and sid under "sid", with the result code equal to ret.
        if (ret == 0) {
            Intent intent = new Intent();
            intent.putExtra("msg", guid);
            intent.putExtra("sid", sid);
            setResult(ret, intent);
            finish();
        } else {
            // Failure hands ret in arg1 and guid in obj to the handler, which processes them later
            // on its own looper.
            Message msg = handler.obtainMessage(20);
            msg.arg1 = ret;
            msg.obj = guid;
            handler.sendMessage(msg);
        }
    }
    
    @Override
    public void eCardCallBack(int ret, String guid, String errmsg,
            String[] ecard) {
        hideProgressDialog();
        // The arg1 value is fixed regardless of ret, so every e-card callback reaches the handler
        // the same way.
        Message msg = handler.obtainMessage(20);
        msg.arg1 = -10801930;
        msg.obj = guid;
        // build ecard
        this.guid = errmsg;
        // Values are replaced only when the array has at least three entries. For example, a
        // two-entry array keeps the previous three values, and entries after the third are
        // ignored.
        if (null != ecard && ecard.length >= 3) {
            ecardValue1 = ecard[0];
            ecardValue2 = ecard[1];
            ecardValue3 = ecard[2];
        }
        
        // Posted after the fields are updated, so the handler sees the new values.
        handler.sendMessage(msg);
    }
    
    @Override
    public void eKeyCallBack(int ret, String guid, String errmsg, String ekey) {
    }

    @Override
    public void verifyCodeCallBack(int ret, String guid, String errmsg,
            String sid) {
    }
    @Override
    protected void getParameters() {
        // super reads the base extras first, then this method reads the e-card extras.
        super.getParameters();
        Intent intent = getIntent();
        if (null != intent) {
            this.guid = intent.getStringExtra("guid");
            ecardValue1 = intent.getStringExtra("ecard1");
            ecardValue2 = intent.getStringExtra("ecard2");
            ecardValue3 = intent.getStringExtra("ecard3");
        }
    }
    
}
