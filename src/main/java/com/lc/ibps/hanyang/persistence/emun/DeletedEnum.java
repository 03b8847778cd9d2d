package com.lc.ibps.hanyang.persistence.emun;

/**
 * The deleted flag of a row.
 */
public enum DeletedEnum {
	NO("0");

	private final String value;

	DeletedEnum(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
