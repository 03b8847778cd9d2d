package com.lc.ibps.hanyang.persistence.emun;

/**
 * The types of the members of a relation row. NULL, whose key is null, stands for any type.
 */
public enum RelationTypeEnum {
	PROJECT("project"),
	WORK_POINT("workPoint"),
	UNIT_PROJECT("unitProject"),
	DECOMPOSE("decompose"),
	PARTICIPATION_ORG("participationOrg"),
	PROJECT_APPLICATION("projectApplication"),
	APPLICATION("application"),
	ROLE("role"),
	NULL(null);

	private final String key;

	RelationTypeEnum(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * The type of that key, or null for an unknown key.
	 */
	public static RelationTypeEnum getByKey(String key) {
		for (RelationTypeEnum type : values()) {
			if (type.key != null && type.key.equals(key)) {
				return type;
			}
		}
		return null;
	}
}
