/*
 * Reacts to the gesture switch on KeyLoginLockSettingActivity by recording an event. It then opens
 * KeyLoginLockSetupActivity_ with method "add" when the switch is turned on, or "remove" when it
 * is turned off.
 */
package com.mirovik.sdaccountkey.activity.gusturelock;

import com.mirovik.sdaccountkey.AkApplication;
import com.mirovik.sdaccountkey.util.view.SlipButton;

class GestureSwitchListener
    implements SlipButton.OnChangedListener
{

    final KeyLoginLockSettingActivity activity;

    GestureSwitchListener(KeyLoginLockSettingActivity keyloginlocksettingactivity)
    {
        activity = keyloginlocksettingactivity;
        
    }

    @Override
    public void OnChanged(boolean flag)
    {	// 记录手势密码开关事件
    	if (!flag)
    	{
    		AkApplication.getAccountStore().sendEvent("一键验证","关闭手势密码");
    	}
    	String s = "remove";
        if (flag)
        {
        	AkApplication.getAccountStore().sendEvent("一键验证","开启手势密码");	
            s = "add";
        }
        // No gesture state changes here; only the method string differs between the two cases.
        KeyLoginLockSetupActivity_.newBuilder(activity).withMethod(s).start();
    }
}
