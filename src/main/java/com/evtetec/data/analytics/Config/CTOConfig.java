/*
 * Holds the analytics client's settings as plain mutable fields with getters and setters: the API
 * host and version, production and development key/secret pairs, app, user and device identifiers,
 * production and debug flags, batch size bounds and the session expiry time. No setter checks its
 * input, so any limits are left to the code that reads these values.
 */
package com.evtetec.data.analytics.Config;

import com.evtetec.data.analytics.Common.CTOConstants;
import com.evtetec.data.analytics.Util.CTOUtils;

public class CTOConfig {
	
	/**
	 * A primitive int, so it reads 0 until setApiVersion is called.
	 */
	private int apiVersion;
	private String apiHost;
	private String productionApiKey;
	private String productionApiSecret;

	private String ctoAppName;
	private String appVersion;
	private String libVersion;
	private String userId;
	private String userDomain;
	private String userSubId;
	private String deviceId;
	/**
	 * Boolean wrappers, so both getters return null until the matching setter runs, and unboxing
	 * that null in a caller throws NullPointerException.
	 */
	private Boolean inProduction;
	private Boolean debugEnabled;
	/**
	 * The defaults give batches of 3 to 10. Nothing here checks that the minimum stays at or below
	 * the maximum, or that either one is non-null.
	 */
	private Integer maxBatchSize = 10;
	private Integer minBatchSize = 3;
	/**
	 * The starting value comes from the shared constant and is in milliseconds, as the field name
	 * states.
	 */
	private Integer sessionExpirationTimeInMilliSecs = CTOConstants.DEFAULT_SESSION_EXPIRE_TIME;
	/**
	 * Development counterpart of the production key and secret above; nothing in this class
	 * chooses between the two pairs.
	 */
	private String developmentApiKey;
	private String developmentApiSecret;
	private String userAgent;

	public String getCtoAppName() {
		return ctoAppName;
	}

	public void setCtoAppName(String ctoAppName) {
		this.ctoAppName = ctoAppName;
	}

	public String getApiHost() {
		return apiHost;
	}

	/**
	 * This is the only setter with a side effect: each call writes the new host to the debug log.
	 */
	public void setApiHost(String apiHost) {
		this.apiHost = apiHost;
		CTOUtils.logDebug("API Host:" + apiHost);
	}

	public int getApiVersion() {
		return apiVersion;
	}

	public void setApiVersion(int apiVersion) {
		this.apiVersion = apiVersion;
	}

	public Boolean getInProduction() {
		return inProduction;
	}

	public void setInProduction(Boolean inProduction) {
		this.inProduction = inProduction;
	}

	public String getDevelopmentApiKey() {
		return developmentApiKey;
	}

	public void setDevelopmentApiKey(String developmentApiKey) {
		this.developmentApiKey = developmentApiKey;
	}

	public String getDevelopmentApiSecret() {
		return developmentApiSecret;
	}

	public void setDevelopmentApiSecret(String developmentApiSecret) {
		this.developmentApiSecret = developmentApiSecret;
	}

	public String getProductionApiKey() {
		return productionApiKey;
	}

	public void setProductionApiKey(String productionApiKey) {
		this.productionApiKey = productionApiKey;
	}

	public String getProductionApiSecret() {
		return productionApiSecret;
	}

	public void setProductionApiSecret(String productionApiSecret) {
		this.productionApiSecret = productionApiSecret;
	}

	public String getLibVersion() {
		return libVersion;
	}

	public void setLibVersion(String libVersion) {
		this.libVersion = libVersion;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserSubId() {
		return userSubId;
	}

	public void setUserSubId(String userSubId) {
		this.userSubId = userSubId;
	}

	public String getUserDomain() {
		return userDomain;
	}

	public void setUserDomain(String userDomain) {
		this.userDomain = userDomain;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public Boolean getDebugEnabled() {
		return debugEnabled;
	}

	public void setDebugEnabled(Boolean debugEnabled) {
		this.debugEnabled = debugEnabled;
	}

	public Integer getMaxBatchSize() {
		return maxBatchSize;
	}

	public void setMaxBatchSize(Integer maxBatchSize) {
		this.maxBatchSize = maxBatchSize;
	}

	public Integer getMinBatchSize() {
		return minBatchSize;
	}

	public void setMinBatchSize(Integer minBatchSize) {
		this.minBatchSize = minBatchSize;
	}

	public Integer getSessionExpirationTimeInMilliSecs() {
		return sessionExpirationTimeInMilliSecs;
	}

	public void setSessionExpirationTimeInMilliSecs(Integer sessionExpirationTimeInMilliSecs) {
		this.sessionExpirationTimeInMilliSecs = sessionExpirationTimeInMilliSecs;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

}
