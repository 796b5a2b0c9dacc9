/*
 * Collects a new dynamic-password prefix twice, checks it, and sends it off. A click on the
 * action-bar confirm button (tv_rightbtn) runs submit, which validates the two fields. When they
 * match and are 1 to 10 characters, it shows a loading dialog and passes the text to
 * DynamicKeyRequest.setPrefix, with a PrefixInputCallback for the result. Both EditText fields
 * must be bound before initViews runs, because initViews writes their hints.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.DynamicKeyRequest;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;

/**
 * 输入修改前缀的页面
 */
public class TXZPrefixInputActivity extends BaseActivity {
    
    static final String TAG = TXZPrefixInputActivity.class.getSimpleName();
    
    protected EditText firstInput;
    
    protected EditText confirmInput;
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_rightbtn:
            submit();
            break;
        default:
            break;
        }
    }
    
    private void submit() {
        validateInput();
    }
    
    /**
     * Worked cases: "abc" typed twice is saved, an 11-character entry gives the too-long error, an
     * empty field gives the empty error, and "ab" against "ac" gives the mismatch error. Every
     * rejected case clears both fields, so the user has to retype both. Length counts Java chars,
     * so a prefix of ten Chinese characters still passes.
     */
    private void validateInput() {
        String newPwd = firstInput.getEditableText().toString();
        String confirmPwd = confirmInput.getEditableText().toString();
        
        if (newPwd.length() > 0 && confirmPwd.length() > 0 && newPwd.equals(confirmPwd)) {
            if (newPwd.length()>10 || confirmPwd.length()>10) {
                this.showErrorDialog(this, "前缀过长");
                firstInput.getEditableText().clear();
                confirmInput.getEditableText().clear();  
                
            }else {
                savePrefix(newPwd);
            }
            return;
        }
        if (newPwd.length() == 0 || confirmPwd.length() == 0) {
            this.showErrorDialog(this, "前缀不能为空");
        } else if (!newPwd.equals(confirmPwd)) {
            this.showErrorDialog(this, "密码不一致");
        }
        
        firstInput.getEditableText().clear();
        confirmInput.getEditableText().clear();
    }

    Context context;
    Handler handler = new PrefixInputHandler(this);
    
    protected void initViews() {
        context = this;
        initBackOfActionBar();
        initConfirmOfActionBar();      
        initTitleOfActionBar("设置动态密码前缀");
      
        TextView txt = (TextView)findViewById(R.id.tip_txt);
        txt.setText("请输入前缀(1-10个字符)，设置成功后，登录时输入前缀+动态密码");
    
        firstInput.setHint("输入前缀 " + getResources().getString(R.string.dynamic_key_prefix_set_input_dis));
        confirmInput.setHint("再次输入");
    }
    
    /*
     * 设置前缀
     */
    public void savePrefix(final String newPwd){   
        // Nothing here dismisses the loading dialog, since the request's outcome goes to
        // PrefixInputCallback. crl.init() runs before crl.state is read.
        showDialogLoading(getString(R.string.ak_wait));
        
        DynamicPwdKeyController crl = new DynamicPwdKeyController(this);
        crl.init();
        
        DynamicKeyRequest dk = new DynamicKeyRequest(crl.state, this);             
        dk.setPrefix(newPwd, new PrefixInputCallback(this));
      
    }
    
}
