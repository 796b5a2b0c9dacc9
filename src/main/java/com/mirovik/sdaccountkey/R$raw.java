/*
 * Holds the integer IDs of six raw resources, numbered in name order as entries 0 through 5 of
 * type 0x06 under package 0x7f.
 */
package com.mirovik.sdaccountkey;

public final class R$raw
{

    public static final int key_login_popup = 0x7f060000;
    public static final int key_success_login = 0x7f060001;
    public static final int lock = 0x7f060002;
    public static final int normal_msg = 0x7f060003;
    public static final int safe_alarm = 0x7f060004;
    public static final int unlock = 0x7f060005;


    public R$raw()
    {
    }
}
