/*
 * Receives a help load's status code, message and parsed help models.
 */
package com.mirovik.sdaccountkey.help;

import java.util.Map;

public interface HelpCallback {

	public void onHelpLoaded(int errno, String msg, Map purchaseInfoList);

}
