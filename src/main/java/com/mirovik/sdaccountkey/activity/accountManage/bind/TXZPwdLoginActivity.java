/*
 * Username and password screen for binding an account, and the base class of the e-card and e-key
 * screens. getParameters reads the optional extras for username, password, staticPwdLock,
 * autoSubmit and showConfirmBind. onPageSetup creates the AccountApiClient, fills the inputs,
 * wires the confirm button and the static password lock switch, and submits right away when
 * autoSubmit is true. validateAndLogin rejects an empty account or password with an error dialog
 * and otherwise calls startLogin, which shows progress and calls the inherited requestLogin.
 * onLoginSuccess reports to OpenAPI and then calls bindAccount with pwdLoginListener.
 */
package com.mirovik.sdaccountkey.activity.accountManage.bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.accountManage.BindResultCallback;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.util.view.SlipButton;
import com.quararex.woa.android.OpenAPI;

/**
 * 绑定通行证账号 用户名密码登录界面
 * 
 */
public class TXZPwdLoginActivity extends BasePwdLoginActivity {

    /**
     * Subclass view binders assign this field.
     */
    protected EditText usernameInput; // 用户名输入框
    
    protected EditText passwordInput; // 密码输入框
    
    private String username = ""; // 用户名
    
    private String password = ""; // 密码
    
    /**
     * Initial state of the switch, false unless the "staticPwdLock" extra is present.
     */
    boolean staticPwdLock = false; //进入登录界面时是否静态锁
    
    /**
     * When true, onPageSetup validates and submits right after filling the inputs.
     */
    private boolean autoSubmit = false;
    
    /**
     * Passed to bindAccount as its last argument and set by the "showConfirmBind" extra.
     */
    private boolean showConfirmBind = true; //是否显示确认绑定
	
	/**
	 * Created in this class's onPageSetup. The subclasses in this package override onPageSetup
	 * without calling it.
	 */
	AccountApiClient loginController = null; // 登录控制器
    
    // 登录绑定回调
    private final BindResultCallback pwdLoginListener = new PwdBindResultCallback(this);

    /**
     * Static entry point that lets code outside this class reach the private validateAndLogin.
     */
    static void access$4100(TXZPwdLoginActivity activity) {
        activity.validateAndLogin();
    }

    /**
     * 进行登录
     * @param username
     *  用户名
     * @param password
     *  密码
     */
    private void startLogin(String username, String password) {
        // Only the username is kept, and onLoginSuccess later passes it to bindAccount.
        this.username = username;
        showDialogLoading(getString(R.string.common_progress_handle));
        requestLogin(username, password);
    }

    /**
     * 初始化绑定通行证账号输入界面EditText等
     */
    private void initPwdLoginViews() {
        mTitleTextView = (TextView) findViewById(R.id.tv_titlename);
        initBackOfActionBar();
        mTitleTextView.setText("绑定通行证账号");
        // Both default to "", so the inputs start empty when no extras were given.
        usernameInput.setText(username);
        passwordInput.setText(password);
        
        ImageView rightBtnIcon = (ImageView)findViewById(R.id.iv_rightbtn_part);
        rightBtnIcon.setBackgroundColor(-13198884);
        rightBtnIcon.setVisibility(View.VISIBLE);
        TextView rightBtn = (TextView)findViewById(R.id.tv_rightbtn);
        rightBtn.setText(R.string.ak_sure);
        rightBtn.setPadding(10,0,10,0);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new PwdLoginClickListener(this));
        
        //静态密码锁
        RelativeLayout layout = (RelativeLayout)findViewById(R.id.layout_static_pwd_lock);
        layout.findViewById(R.id.arrow_imageview).setVisibility(View.GONE);
        ((TextView)layout.findViewById(R.id.title_textview)).setText("静态密码锁（开启更安全）");
        ((TextView)layout.findViewById(R.id.sub_title_textview)).setText("开启后，禁止使用静态密码登录");
        SlipButton slipBtn = (SlipButton)layout.findViewById(R.id.switch_slipbtn);
        slipBtn.setVisibility(View.VISIBLE);
        // The switch starts from staticPwdLock and reports changes through SlipChangeListener.
        slipBtn.setNowChoose(staticPwdLock);
        slipBtn.SetOnChangedListener(new SlipChangeListener(this));
        // Tapping the whole row is routed to SlipClickListener, which holds the switch.
        layout.setOnClickListener(new SlipClickListener(this, slipBtn));
    }

    
    /**
     * 验证用户名密码输入正确性
     */
    private void validateAndLogin() {
        String username = usernameInput.getEditableText().toString();
        String password = passwordInput.getEditableText().toString();
        // The account is checked first, so when both are empty only the account error is shown.
        if (TextUtils.isEmpty(username)) {
            showErrorDialog("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            showErrorDialog("密码不能为空");
        } else {
            startLogin(username, password);
        }
    }

    protected void onPageSetup() {
        loginController = new AccountApiClient(this);
        initPwdLoginViews();
        // Runs after the inputs are filled, so prefilled extras are submitted at once, and a
        // missing value shows the matching error dialog.
        if(autoSubmit){
            validateAndLogin();
        }
    }

    /**
     * Initializes OpenAPI and reports success with the password. bindAccount then gets the stored
     * username and the username argument, in that order.
     */
    @Override
    protected void onLoginSuccess(final String username, final String pwd) {
        OpenAPI.init(this);
        OpenAPI.loginFeedBack(this, true, 0, pwd);
        // 绑定账号
        bindAccount(pwdLoginListener, this.username, 0, username, pwd, showConfirmBind);
    }

    @Override
    protected void getParameters() {
        super.getParameters();
        // An exception is logged and the remaining keys are skipped. Values read before it keep
        // their new values, and the rest keep their defaults.
        try {
            Intent intent = getIntent();
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                // Each key is checked with containsKey so that missing extras leave the field
                // defaults untouched.
                if (bundle.containsKey("username")) {
                    username = bundle.getString("username");
                }
                if (bundle.containsKey("password")) {
                    password = bundle.getString("password");
                }
                if (bundle.containsKey("staticPwdLock")) {
                	staticPwdLock = bundle.getBoolean("staticPwdLock");
                }
                if (bundle.containsKey("autoSubmit")) {
                		autoSubmit = bundle.getBoolean("autoSubmit");
                }
                if (bundle.containsKey("showConfirmBind")) {
                    showConfirmBind = bundle.getBoolean("showConfirmBind");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "try get params exception: ", e);
        }
    }

}
