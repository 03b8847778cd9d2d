package com.lc.ibps.org.party.persistence.entity;

/**
 * Stand-in for the platform's employee: a user and the org it belongs to.
 */
public class PartyEmployeePo {

	private final String id;
	private final String groupID;

	public PartyEmployeePo(String id, String groupID) {
		this.id = id;
		this.groupID = groupID;
	}

	public String getId() {
		return id;
	}

	public String getGroupID() {
		return groupID;
	}
}
