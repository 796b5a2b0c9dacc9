/*
 * One-method callback that receives an int, a String and a List.
 */
package com.mirovik.sdaccountkey.net;

import java.util.List;

public interface ListCallback {
    void onResponse(int i, String s, List items);
}
