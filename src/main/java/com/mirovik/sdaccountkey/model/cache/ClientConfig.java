package com.mirovik.sdaccountkey.model.cache;

import java.io.Serializable;

/**
 * Serializable holder of client settings. String fields default to empty, except sessionId, which
 * stays null until it is set.
 */
public class ClientConfig implements Serializable {

	private String appId = "";
	private String channel = "";
	private String version = "";
	private String locale = "";
	private String sessionId;
	private String deviceId = "";
	private int retryCount;
	private int timeout;
	private int level = 0;
	private int pollInterval = 1;

	/**
	 * Public field, read and written directly rather than through accessors. It defaults to false.
	 */
	public boolean debug = false;

	public ClientConfig() {
		super();
	}

	/**
	 * Sets only channel, appId and level through their setters. Everything else keeps its default,
	 * so sessionId stays null and retryCount and timeout stay 0.
	 */
	public ClientConfig(String channel, String appId, int level) {
		setChannel(channel);
		setAppId(appId);
		setLevel(level);
	}

	public String getAppId() {
		return appId;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * @param appId
	 *            the appId to set
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getChannel() {
		return channel;
	}

	/**
	 * @param pollInterval
	 *            the pollInterval to set
	 */
	public void setPollInterval(int pollInterval) {
		this.pollInterval = pollInterval;
	}

	/**
	 * @param channel
	 *            the channel to set
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getLocale() {
		return locale;
	}

	/**
	 * @param retryCount
	 *            the retryCount to set
	 */
	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	/**
	 * @param version
	 *            the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * @param timeout
	 *            the timeout to set
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * @param locale
	 *            the locale to set
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getSessionId() {
		return sessionId;
	}

	/**
	 * @param deviceId
	 *            the deviceId to set
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public int getRetryCount() {
		return retryCount;
	}

	/**
	 * @param sessionId
	 *            the sessionId to set
	 */
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getTimeout() {
		return timeout;
	}

}
