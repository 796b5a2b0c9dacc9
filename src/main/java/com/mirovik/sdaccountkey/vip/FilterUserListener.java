package com.mirovik.sdaccountkey.vip;

import java.util.List;

public interface FilterUserListener {
    /**
     * 
     * @param status
     * @param message
     * @param dataStatus
     * @param entitys
     */
    void onResult(int status, String message, int dataStatus, List entitys);
}
