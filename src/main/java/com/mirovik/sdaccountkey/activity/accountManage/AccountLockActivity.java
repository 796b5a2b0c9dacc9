/*
 * Shows the account lock list in a pinned-header list. onResume shows a loading dialog and
 * requests the account list through AccountLockListCallback. refreshList rebuilds lockedAccounts
 * as one "SPECIAL" placeholder followed by extraAccounts, groups them into sections, creates a new
 * adapter and moves the account named in TXZAccountBaseActivity.accountSummary to the end.
 */
package com.mirovik.sdaccountkey.activity.accountManage;

import android.view.LayoutInflater;

import com.dloiajdoiefr.wiuqw.R;
import com.mirovik.sdaccountkey.activity.BaseActivity;
import com.mirovik.sdaccountkey.model.GameDownloadInfo;
import com.mirovik.sdaccountkey.b.g.account.AccountApiClient;
import com.mirovik.sdaccountkey.util.view.PinnedHeaderListView;
import com.quararex.whq.android.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 账号锁列表
 *
 */
public class AccountLockActivity extends BaseActivity{
    /**
     * Backs the adapter; refreshList clears and refills it, and removeCurrentAccount reorders it.
     */
    private final List lockedAccounts = new ArrayList(0);
    /**
     * Not modified in this class; refreshList copies its contents after the placeholder record.
     */
    final List extraAccounts = new ArrayList(0);
    private static String normalGroupKey = "账号列表";
    private static String specialGroupKey = "SPECIAL";
    protected AccountApiClient accountService;

    PinnedHeaderListView listView;

    /**
     * Section titles, the first-item offset of each section, and title-to-items map; groupAccounts
     * rebuilds all three together.
     */
    private List groupKeys;
    private List groupOffsets;
    private Map groupedItems;

    private AccountLockAdapter adapter;
    // Load accounts.
    private void loadAccounts() {
        showDialogLoading(getString(R.string.ak_wait_2));
        accountService.getAccountList(new AccountLockListCallback(this));
    }

    final void reloadAccounts() {
        accountService.getAccountListForGrade(new AccountLockRefreshCallback(this));
    }

    /**
     * Removes records whose sndaId equals accountSummary, appends the last match at the end and
     * scrolls to it; accountSummary is set to null only when it was non-empty.
     */
    private void removeCurrentAccount() {
           if (StringUtil.isNotEmpty(TXZAccountBaseActivity.accountSummary)) {
              Iterator iterator = lockedAccounts.iterator();
              GameDownloadInfo movedRecord = null;
              // 从状态列表中删除该账号
              while (iterator.hasNext()) {
                  GameDownloadInfo r = (GameDownloadInfo) iterator.next();
                  if (r != null && TXZAccountBaseActivity.accountSummary.equals(r.getSndaId())) {
                      iterator.remove();
                      movedRecord = r;
                  }
              }
              // 把该账号移到列表最后
              if (movedRecord != null) {
                  lockedAccounts.add(movedRecord);
                  adapter.notifyDataSetChanged();
                  listView.smoothScrollToPosition(lockedAccounts.size() - 1);
              }

        // 把参数复位
        TXZAccountBaseActivity.accountSummary = null;
           }
    }

    void initActionBarTitle(){
    	initBackOfActionBar();
    	initTitleOfActionBar("账号锁");
    }

    void groupAccounts(List ls){
    	groupKeys = new ArrayList();
    	groupOffsets = new ArrayList();
    	groupedItems = new HashMap();

    	for(int i=0; i < ls.size(); i++){
    		// Records with display name SPECIAL get their own section; the rest join one normal
    		// section created on first use.
    		if(((GameDownloadInfo)ls.get(i)).getDisplayName().equals("SPECIAL")){
    			groupKeys.add(specialGroupKey);
				List itemList = new ArrayList();
				itemList.add(ls.get(i));
				groupedItems.put(specialGroupKey, itemList);
    		}else if(groupKeys.contains(normalGroupKey)){
    			((List)groupedItems.get(normalGroupKey)).add(ls.get(i));
    		}else{
    			groupKeys.add(normalGroupKey);
    			List itemList = new ArrayList();
				itemList.add(ls.get(i));
				groupedItems.put(normalGroupKey, itemList);
    		}
    	}

    	// Offsets are running totals of section sizes; one placeholder followed by three accounts
    	// gives offsets 0 and 1.
    	int sectionNum = 0;
    	for(int i=0; i < groupKeys.size(); i++){
    		groupOffsets.add(sectionNum);
    		sectionNum += ((List)groupedItems.get(groupKeys.get(i))).size();
    	}
    }

    void setupListView(){
    	// A new adapter is made on each refresh; it also serves as the list's scroll listener.
    	adapter = new AccountLockAdapter(this, lockedAccounts, groupKeys, groupOffsets);
    	listView.setAdapter(adapter);
    	listView.setOnScrollListener(adapter);
    	listView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.account_lock_head_view, listView, false));
    }
    
    public void refreshList(){
    	lockedAccounts.clear();
        // The placeholder record comes first, so the SPECIAL section is the first section.
        GameDownloadInfo record = new GameDownloadInfo();
        record.setDisplayName("SPECIAL");
        lockedAccounts.add(record);
        lockedAccounts.addAll(extraAccounts);
    	
    	groupAccounts(lockedAccounts);
    	setupListView();
    	adapter.notifyDataSetChanged();
        // Runs after the adapter exists, since it calls notifyDataSetChanged on it.
        removeCurrentAccount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadAccounts();
    }
}
