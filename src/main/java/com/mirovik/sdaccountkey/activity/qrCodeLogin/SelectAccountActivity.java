/*
 * Classifies the text of a scanned code and lets the user pick an account. parseCodeType
 * recognizes lists of three parts split by commas or by hashes, and getCodeType tells URLs from
 * plain text. handleCode runs once the layout is set: it shows an account chooser for
 * comma-separated codes and otherwise forwards the content to Code2xProcessing_ and finishes. Any
 * key press returns to the scanner and closes this screen.
 */
package com.mirovik.sdaccountkey.activity.qrCodeLogin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.keyapp.main.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.activity.accountManage.TXZAccountBaseActivity;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.quararex.qrcode.Code2x;

import java.util.List;
import java.util.regex.Pattern;

public class SelectAccountActivity extends BaseActivity {
	
	final String tag = SelectAccountActivity.class.getSimpleName();

	String code2xContent = "";
	String resultType = "";
	private String errorMessage = "";
	Context context = null;

	protected Code2x code2x;

	public static int parseCodeType(String code,String[] accountInfo) {
		// Returns -1 for empty input, for input that starts or ends with a comma or hash, and when
		// neither split gives exactly three parts. Commas are tested first: "a,b,c" gives 1,
		// "a#b#c" gives 2, "a,b#c#d" gives 2 because the comma split has only two parts, and "a,b"
		// gives -1.
		int codeType = -1;
		if (code.length() == 0) {
			codeType = -1;
			return codeType;
		}
		// Leading and trailing separators are rejected first because String.split drops trailing
		// empty strings, so "a,b,c," would otherwise also count as three parts.
		if(code.endsWith(",") || code.endsWith("#")
		  || code.startsWith(",") || code.startsWith("#")){
			  return codeType;
		}
		int codeArrayLength = code.split(",").length;
		if (3 == codeArrayLength) {
			codeType = 1;
		} else {
			codeArrayLength = code.split("#").length;
			if (3 == codeArrayLength) {
				codeType = 2;
			}
		}
		return codeType;
	}

    void vibrate(long milliseconds) {
    }

    // Lets the dialog listeners use vibrate.
    static void access$4000(SelectAccountActivity activity, long milliseconds) {
    	activity.vibrate(milliseconds);
    }
    
    public static boolean isUrl(String code){
    	return Pattern.compile("(MEBKM:TITLE:.+?URL:.+?)"
    			+ "|(BOOKMARK:SUB:.+?URL:.+?)"
    			+ "|(http://.+?)"
    			+ "|(https://.+?)"
    			+ "|(.+(\\.)(com|net|cn|org|cc|tv|me))",Pattern.CASE_INSENSITIVE)
    			.matcher(code)
    			.matches();
    }
    
    public static int getCodeType(String code){
		// Empty text gives -1, URLs give 3 and everything else gives 8. Code2xScan sends 3 to the
		// net address screen and 8 to the text screen.
		int codeType = -1;
		if (code.length() == 0) {
			codeType = -1;
			return codeType;
		}
		else if(isUrl(code))
		{
			codeType = 3;
		}
		else
		{
			//文本
			codeType = 8;
		}
		
		return codeType;
    }

	private void startProcessing(){
		Code2x clientCode2x = new Code2x();
		clientCode2x.setContent(code2xContent);
		// The content goes out with result type "0", the same type Code2xScan.returnResult sets.
		resultType = "0";
		clientCode2x.setResultType(resultType);
		Bundle localBundle = new Bundle();
		localBundle.putSerializable("code2xInfo", clientCode2x);
		Intent localIntent = new Intent(this, Code2xProcessing_.class);
		localIntent.putExtras(localBundle);
		vibrate(0L);
		startActivity(localIntent);
		finish();
	}
	
	private void showAccountChooser(){
		
		List<GameDownloadInfo> accountList = TXZAccountBaseActivity.loadAccountList();
		// With no stored accounts, an error dialog showing the err_3002 text appears instead. It
		// can't be cancelled, so only its OK button dismisses it.
		if ((accountList == null) || (accountList.isEmpty())) {
			new AlertDialog.Builder(this).setCancelable(false).setTitle(R.string.error_title)
			.setMessage(errorMessage).
			setPositiveButton(android.R.string.ok, new SelectAccountCancelListener(this))
			.show();
			Log.d(tag,errorMessage);

		} else {
			String[] arrayOfItems = new String[accountList.size()];
			final String[] arrayOfIcons = new String[accountList.size()];
			for (int i = 0; i < accountList.size(); i++) {
				GameDownloadInfo info = accountList.get(i);
				// Null entries become empty strings, so titles and the ids passed to the listeners
				// keep the same indices. The chooser opens with the first item checked.
				if (info != null) {
					arrayOfItems[i] = info.getTitle();
					arrayOfIcons[i] = info.getSndaId();
				} else {
					arrayOfItems[i] = "";
					arrayOfIcons[i] = "";
				}
			}
			
			new AlertDialog.Builder(this)
					.setTitle("请选择你要登录的账号")
					.setSingleChoiceItems(arrayOfItems,
							0,
							new AccountSelectListener(this,arrayOfIcons))
					.setOnKeyListener(new SelectAccountKeyListener(this))
					.setPositiveButton("确定",
							new SelectAccountConfirmListener(this,arrayOfIcons))
					.setNegativeButton("取消",
							new SelectAccountScanListener(this))
					.show();
		}
		
	}

	protected void handleCode() {
		context = this;
		// handleCode runs from onViewChanged after the extras have loaded, so code2x holds
		// whatever the launching intent carried.
		errorMessage = context.getResources().getString(R.string.err_3002);
		
		code2xContent = code2x.getContent();
		
		Log.d(tag,"m_code2x="+code2xContent);

		if(parseCodeType(code2xContent, null) == 1){
			showAccountChooser();
		}
		else{
			startProcessing();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the event, so the superclass never handles any key here.
		Code2xScan.reset();
		Intent localIntent = new Intent(this, Code2xScan_.class);
		vibrate(0L);
		startActivity(localIntent);
		finish();
		return true;
	}

}
