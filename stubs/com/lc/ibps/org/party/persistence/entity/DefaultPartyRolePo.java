package com.lc.ibps.org.party.persistence.entity;

/**
 * Stand-in for the platform's role as its default repository gives it.
 */
public class DefaultPartyRolePo extends PartyRolePo {
}
