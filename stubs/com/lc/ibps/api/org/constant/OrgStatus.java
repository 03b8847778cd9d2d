package com.lc.ibps.api.org.constant;

/**
 * Stand-in for the platform's organisation status.
 */
public enum OrgStatus {
	ACTIVED("actived");

	private final String value;

	OrgStatus(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
