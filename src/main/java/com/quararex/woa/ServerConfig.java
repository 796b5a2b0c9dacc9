package com.quararex.woa;

/**
 * Where the SDK's server is: hosts lists the passport servers, hostIndex picks the one in use and
 * serverUrl is its base URL, which every request path is appended to.
 */
public class ServerConfig {

    public static String[] hosts = { "passport.woa.example" };

    public static int hostIndex = 0;

    public static String serverUrl = "https://" + hosts[hostIndex];
}
