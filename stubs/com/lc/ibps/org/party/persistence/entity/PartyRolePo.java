package com.lc.ibps.org.party.persistence.entity;

/**
 * Stand-in for the platform's role: its tenant and the comma-joined ids it grants.
 */
public class PartyRolePo {

	private String id;
	private String tenantId;
	private String appAuthorization;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getAppAuthorization() {
		return appAuthorization;
	}

	public void setAppAuthorization(String appAuthorization) {
		this.appAuthorization = appAuthorization;
	}
}
