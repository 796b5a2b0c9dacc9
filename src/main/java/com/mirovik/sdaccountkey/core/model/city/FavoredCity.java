package com.mirovik.sdaccountkey.core.model.city;

import com.mirovik.sdaccountkey.model.cache.ClientConfig;

/**
 * A city of the login-city protection. The city screens read it as a ClientConfig: appId is the
 * city code, channel the city name, locale the province (empty abroad) and level the city's
 * protection status.
 */
public class FavoredCity extends ClientConfig {

	private String countryCode = "";
	private String countryName = "";
	private int allowUnknownIp;

	public void setCityCode(String cityCode) {
		setAppId(cityCode);
	}

	public void setCityName(String cityName) {
		setChannel(cityName);
	}

	public void setProvinceName(String provinceName) {
		setLocale(provinceName);
	}

	public void setLoginCityProtectStatus(int status) {
		setLevel(status);
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setAllowUnknownIp(int allowUnknownIp) {
		this.allowUnknownIp = allowUnknownIp;
	}
}
