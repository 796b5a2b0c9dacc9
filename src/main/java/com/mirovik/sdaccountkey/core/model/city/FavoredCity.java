package com.mirovik.sdaccountkey.core.model.city;

import com.mirovik.sdaccountkey.model.cache.ClientConfig;

/**
 * One city of an account's login-city list. It is the city entry the city screens read as a
 * ClientConfig: the code as appId, the name as channel, the province as locale (empty for a city
 * abroad) and the protect status as level (1 when logins from it are allowed).
 */
public class FavoredCity extends ClientConfig {

	private String countryCode = "";
	private String countryName = "";
	private int allowUnknownIp = 0;

	public void setCityCode(String cityCode) {
		setAppId(cityCode);
	}

	public void setCityName(String cityName) {
		setChannel(cityName);
	}

	public void setProvinceName(String provinceName) {
		setLocale(provinceName);
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setLoginCityProtectStatus(int loginCityProtectStatus) {
		setLevel(loginCityProtectStatus);
	}

	public void setAllowUnknownIp(int allowUnknownIp) {
		this.allowUnknownIp = allowUnknownIp;
	}
}
