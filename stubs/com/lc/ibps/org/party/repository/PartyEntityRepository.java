package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's organisation entity repository over the table ibps_party_entity.
 */
@Repository
public class PartyEntityRepository {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public PartyEntityPo get(String id) {
		List<PartyEntityPo> list = jdbcTemplate.query("SELECT * FROM ibps_party_entity WHERE ID = ?", new BeanPropertyRowMapper<>(PartyEntityPo.class), id);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The org and every org below it: those whose path holds its id.
	 */
	public List<String> findIdsOfChildrenByPath(String orgId) {
		return jdbcTemplate.queryForList("SELECT ID FROM ibps_party_entity WHERE CONCAT('.', PATH, '.') LIKE CONCAT('%.', ?, '.%') ORDER BY PATH",
				String.class, orgId);
	}

	/**
	 * The ids on the org's path, from the root down to the org itself.
	 */
	public String[] findParentIds(String orgId) {
		PartyEntityPo org = get(orgId);
		return org == null ? new String[0] : org.getPath().split("\\.");
	}
}
