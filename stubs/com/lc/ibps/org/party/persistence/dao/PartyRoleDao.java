package com.lc.ibps.org.party.persistence.dao;

import javax.annotation.Resource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's role DAO over the table ibps_party_role.
 */
@Repository
public class PartyRoleDao {

	@Resource
	private JdbcTemplate jdbcTemplate;

	/**
	 * Sets the role's comma-joined project ids.
	 */
	public void updateProjectAuthorization(String roleId, String projectIds) {
		jdbcTemplate.update("UPDATE ibps_party_role SET PROJECT_AUTHORIZATION = ? WHERE ID = ?", projectIds, roleId);
	}
}
