/*
 * Holds the same account id, display name and protection status as ConsumeProtectInfo, but without
 * the game list and without Serializable. The strings start empty rather than null, and the status
 * starts at 0.
 */
package com.mirovik.sdaccountkey.consumeprotect;

public class ConsumeProtectUser {
    private String accountId = "";
    private String displayName = "";
    private int consumeProtectStatus = 0;

    public String getAccountId()
    {
        return accountId;
    }

    public void setConsumeProtectStatus(int protectStatus)
    {
        consumeProtectStatus = protectStatus;
    }

    public void setAccountId(String string)
    {
        accountId = string;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String name)
    {
        displayName = name;
    }

    public int getConsumeProtectStatus()
    {
        return consumeProtectStatus;
    }
}
