package com.lc.ibps.org.party.domain;

import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import javax.annotation.Resource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's organisation service over the table ibps_party_entity.
 */
@Service
public class PartyOrg {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public void create(PartyOrgPo org) {
		jdbcTemplate.update("INSERT INTO ibps_party_entity (ID, NAME, PARENT_ID, TENANT_ID) VALUES (?, ?, ?, ?)",
				org.getId(), org.getName(), org.getParentId(), org.getTenantId());
		move(org.getParentId(), org, org.getTenantId());
	}

	public void save(PartyOrgPo org) {
		jdbcTemplate.update("UPDATE ibps_party_entity SET NAME = ?, TENANT_ID = ? WHERE ID = ?", org.getName(), org.getTenantId(), org.getId());
	}

	/**
	 * Puts the org under the parent, in the tenant, with the path that follows from the parent's.
	 */
	public void move(String parentId, PartyOrgPo org, String tenantId) {
		jdbcTemplate.update("UPDATE ibps_party_entity SET PARENT_ID = ?, TENANT_ID = ?, PATH = COALESCE((SELECT CONCAT(p.PATH, '.') FROM ibps_party_entity p WHERE p.ID = ?), '') || ID WHERE ID = ?",
				parentId, tenantId, parentId, org.getId());
	}
}
