// Stand-in for the Baidu social share SDK's SocialConfig: no client id is configured, so getClientId answers null.
package com.baidu.cloudsdk.social.oauth;

import android.content.Context;

import com.baidu.cloudsdk.social.core.MediaType;

import java.util.EnumMap;
import java.util.Map;

public class SocialConfig {
	private static SocialConfig instance;

	private final Map<MediaType, String> clientIds = new EnumMap<MediaType, String>(MediaType.class);

	public static synchronized SocialConfig getInstance(Context context) {
		if (instance == null) {
			instance = new SocialConfig();
		}
		return instance;
	}

	public String getClientId(MediaType mediaType) {
		return clientIds.get(mediaType);
	}
}
