package com.quararex.woa;

import java.util.Date;

/**
 * State of the login in progress, set by OpenAPI when one starts and read by the tasks for their
 * records.
 */
public class LoginState {

    /** Record type of the login; 15 is a login run inside another, whose own record it joins. */
    public static int loginType = 0;

    /** When the current step started. */
    public static Date startTime = new Date();

    /** When the whole login started. */
    public static Date loginStartTime = new Date();

    /** extParamOut of the last passport login. */
    public static String extParamOut = null;

    /** The app the sessions are asked for. */
    public static String appId = null;
}
