package com.lc.ibps.org.party.persistence.emun;

/**
 * Stand-in for the platform's deleted flag of an organisation.
 */
public enum OrgDeletedEnum {
	NO("0");

	private final String value;

	OrgDeletedEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
