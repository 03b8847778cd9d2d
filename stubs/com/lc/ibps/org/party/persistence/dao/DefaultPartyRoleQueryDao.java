package com.lc.ibps.org.party.persistence.dao;

import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's role query DAO; the module injects it and calls none of its members.
 */
@Repository
public class DefaultPartyRoleQueryDao {
}
