/*
 * Maps the ibps_party_entity row with the id, or gives null if there is none.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's organisation repository over the table ibps_party_entity.
 */
@Repository
public class PartyOrgRepository {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public PartyOrgPo get(String id) {
		List<PartyOrgPo> list = jdbcTemplate.query("SELECT * FROM ibps_party_entity WHERE ID = ?", new BeanPropertyRowMapper<>(PartyOrgPo.class), id);
		return list.isEmpty() ? null : list.get(0);
	}
}
