package com.lc.ibps.api.base.model;

/**
 * Stand-in for the platform's party entity as the api sees it: an organisation, user or role.
 */
public interface PartyEntity {

	String getId();
}
