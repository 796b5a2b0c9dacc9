// Stand-in for the Baidu social share SDK's MediaType: the services the app names.
package com.baidu.cloudsdk.social.core;

public enum MediaType {
	BAIDU, SINAWEIBO
}
