/*
 * Parses a successful response into GameDownloadInfo items, read from the JSON array text held in
 * ValueBody. The list is stored in the account_list.cache file through ObjectFileStore and then
 * reported to the ListCallback. A nonzero return code gives the listener an empty list. A parse or
 * store failure replaces the code with the JSON parse error.
 */
package com.mirovik.sdaccountkey.b.g.account;

import com.mirovik.sdaccountkey.common.settings.ErrorCodes;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.net.JsonObjectCallback;
import com.mirovik.sdaccountkey.net.ListCallback;
import com.quararex.whq.android.util.cache.ObjectFileStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountListCallback implements JsonObjectCallback {

	final AccountApiClient owner;
	final ListCallback listener;

	AccountListCallback(AccountApiClient owner, ListCallback listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onResponse(int rtn, String msg, JSONObject resultJson) {
		// Only code 0 is parsed. The list is declared before the try, so items added before a
		// failure are still delivered with the error code.
		if (rtn == 0) {
			ArrayList accountList = new ArrayList(0);
			try {
				JSONArray jsonArray = new JSONArray(resultJson.getString("ValueBody"));
				int size = jsonArray.length();
				for (int i = 0; i < size; i++) {
					JSONObject tmpJsonObj = jsonArray.getJSONObject(i);
					GameDownloadInfo item = new GameDownloadInfo();
					int id = tmpJsonObj.getInt("9");
					String sndaId = tmpJsonObj.getString("sndaid");
					
					item.setId(id);
					item.setSndaId(sndaId);
					
					// Field 12 equal to 0 maps to status 1, and any other value maps to status 0;
					// for example, 3 gives status 0.
					int accountType = tmpJsonObj.getInt("12");
					if (accountType == 0) {
						item.setStatus(1);
					} else {
						item.setStatus(0);
					}
					
					String humanClass = tmpJsonObj.getString("7");
					
					item.setHumanClass(humanClass);
					
					accountList.add(item);
				}

				// The list is saved only after every element has parsed, so a bad element leaves
				// the cache file unwritten for this response.
				ObjectFileStore.saveObject(owner.context, accountList,
						"account_list.cache");
				
			} catch (Exception e) {
				// Reached on a JSON error or a save failure; the message for the code is looked up
				// in the shared error table.
				rtn = ErrorCodes.JSON_PARSE_FAILED;
				msg = (String) ErrorCodes.MESSAGES.get(rtn);
			}
			
			if (listener != null) {
				listener.onResponse(rtn, msg, accountList);
			}
		} else if (listener != null) {
			listener.onResponse(rtn, msg, new ArrayList(0));
		}
	}
}
