package com.mirovik.sdaccountkey.activity.gusturelock;

import com.mirovik.sdaccountkey.activity.BaseActivity;

/**
 * 启动密码已删除后的手势密码介绍页面
 */
public class LockIntroActivity extends BaseActivity {

    protected void initViews() {
        initBackOfActionBar();
        initTitleOfActionBar("手势密码");
    }
}
