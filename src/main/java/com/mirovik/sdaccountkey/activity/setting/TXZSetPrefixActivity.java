/*
 * Dynamic-password prefix settings page with two rows. One row opens the prefix input screen, and
 * the other asks for confirmation before clearing the prefix. Both rows must be bound before
 * initViews, which sets their click listener, texts and icons. verifyPrefix shows a loading dialog
 * and then sends a given prefix through DynamicKeyRequest with a PrefixResultCallback.
 */
package com.mirovik.sdaccountkey.activity.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.accountkey.app.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.b.g.account.DynamicKeyRequest;
import com.mirovik.sdaccountkey.keymanage.dynamickey.DynamicPwdKeyController;

/**
 * 设置动态密码前缀页面
 */
public class TXZSetPrefixActivity extends BaseActivity {
    
    static final String TAG = TXZSetPrefixActivity.class.getSimpleName(); 
    
    Context context;

    Handler handler= new PrefixSetHandler(this);
     
    /** 修改密码 */
    protected RelativeLayout modifyLayout;
    /** 删除密码 */
    protected RelativeLayout deleteLayout;
    
    private AlertDialog confirmDialog;
    
    @Override
    public void onClick(View v) {
        Log.d(TAG,"onClick start ...");
        super.onClick(v);
        switch (v.getId()) {
        case R.id.modify_pwd_layout:
            openPrefixInput();
            break;
          case R.id.delete_pwd_layout:
            showDeleteDialog();            
            break;
        default:
            break;
        }
    }
    
    private void openPrefixInput() {
        // Starts the underscore subclass, which sets the layout and binds the input fields that
        // TXZPrefixInputActivity needs.
        Intent intent = new Intent(context, TXZPrefixInputActivity_.class);
        startActivity(intent);
    }

    private void showDeleteDialog() {  
        // The dialog is built once on first use and reused on later taps. The OK button goes to
        // PrefixClearListener and the cancel button to PrefixDismissListener.
        if (confirmDialog == null) {
            confirmDialog =
                    new AlertDialog.Builder(this).setTitle("删除动态密码前缀").setMessage("确定要删除动态密码前缀?")
                            .setPositiveButton("确定", new PrefixClearListener(this))
                            .setNegativeButton("取消", new PrefixDismissListener(this)).create();
        }
        confirmDialog.show();
    }

  
    protected void initViews() {
        context = this;
        initBackOfActionBar();
        initTitleOfActionBar("设置动态密码前缀"); 
                
        modifyLayout.setOnClickListener(this);
        // Each row has its own title_textview, sub_title_textview and icon_imageview. The lookups
        // are therefore done on the row, not on the activity, to reach the right copy.
        TextView txt = (TextView) modifyLayout.findViewById(R.id.title_textview);
        txt.setText("修改动态密码前缀");
        txt = (TextView) modifyLayout.findViewById(R.id.sub_title_textview);
        txt.setText("重置动态密码前缀");
        
        ImageView iconImg = (ImageView) modifyLayout.findViewById(R.id.icon_imageview);
        iconImg.setImageResource(R.drawable.txz_set_fb);
          
        deleteLayout.setOnClickListener(this);
        txt = (TextView) deleteLayout.findViewById(R.id.title_textview);
        txt.setText("删除动态密码前缀");
        txt = (TextView) deleteLayout.findViewById(R.id.sub_title_textview);
        txt.setText("删除密码前缀，仅使用动态密码登录");
        
        iconImg = (ImageView) deleteLayout.findViewById(R.id.icon_imageview);
        iconImg.setImageResource(R.drawable.txz_set_del);
    }

    /**
     * 提交动态密码前缀
     * @param newPwd
     */
    public void verifyPrefix(final String newPwd){   
        showDialogLoading(getString(R.string.common_loading));
         
        // init() runs before crl.state is handed to the request. The loading dialog stays up,
        // because nothing here dismisses it.
        DynamicPwdKeyController crl = new DynamicPwdKeyController(this);
        crl.init();
        
        DynamicKeyRequest dk = new DynamicKeyRequest(crl.state, this);             
        dk.setPrefix(newPwd, new PrefixResultCallback(this));
    }
}
