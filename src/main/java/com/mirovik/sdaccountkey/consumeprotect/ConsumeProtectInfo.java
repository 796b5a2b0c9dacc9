/*
 * Serializable account record for consume protection, holding an account id, a display name, a
 * protection status int and a list of games. toString lists all four fields.
 */
package com.mirovik.sdaccountkey.consumeprotect;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsumeProtectInfo implements Serializable {

    private String accountId;
    private String displayName;
    private int consumeProtectStatus = 0;
    /**
     * Final with no setter: callers fill it through the reference that getConsumeGameList returns,
     * and the list lives as long as the object.
     */
    private final List consumeGameList = new ArrayList(0);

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

    public void setDisplayName(String string)
    {
        displayName = string;
    }

    public int getConsumeProtectStatus()
    {
        return consumeProtectStatus;
    }

    public List getConsumeGameList()
    {
        return consumeGameList;
    }

    @Override
    public String toString()
    {
        // Labels accountId as sndaId and wraps the two strings in single quotes. A null field
        // prints as "null".
        return (new StringBuilder()).append("AccountConsumeProtectInfo{sndaId='").append(accountId).append('\'').append(", displayName='").append(displayName).append('\'').append(", consumeProtectStatus=").append(consumeProtectStatus).append(", consumeGameList=").append(consumeGameList).append('}').toString();
    }
}
