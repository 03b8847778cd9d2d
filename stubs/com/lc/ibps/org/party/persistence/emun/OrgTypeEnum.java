package com.lc.ibps.org.party.persistence.emun;

/**
 * Stand-in for the platform's organisation types.
 */
public enum OrgTypeEnum {
	organization
}
