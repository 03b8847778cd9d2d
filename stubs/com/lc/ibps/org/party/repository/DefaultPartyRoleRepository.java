/*
 * Reads roles directly by JDBC. findRoleByUID copies into a new list the user's roles, joined
 * through ibps_party_user_role and ordered by id.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's role repository over the tables ibps_party_role and
 * ibps_party_user_role. It keeps no cache, so skipping it has nothing to do.
 */
@Repository
public class DefaultPartyRoleRepository implements PartyRoleRepository {

	private static final BeanPropertyRowMapper<DefaultPartyRolePo> MAPPER = new BeanPropertyRowMapper<>(DefaultPartyRolePo.class);

	@Resource
	private JdbcTemplate jdbcTemplate;

	@Override
	public DefaultPartyRolePo getReal(String id) {
		List<DefaultPartyRolePo> roles = jdbcTemplate.query("SELECT * FROM ibps_party_role WHERE ID = ?", MAPPER, id);
		return roles.isEmpty() ? null : roles.get(0);
	}

	public List<DefaultPartyRolePo> findUserRolesByUserId(String userId) {
		return jdbcTemplate.query("SELECT r.* FROM ibps_party_role r JOIN ibps_party_user_role u ON u.ROLE_ID = r.ID WHERE u.USER_ID = ? ORDER BY r.ID",
				MAPPER, userId);
	}

	@Override
	public List<PartyRolePo> findRoleByUID(String userId) {
		return new ArrayList<>(findUserRolesByUserId(userId));
	}

	@Override
	public void setSkipCache() {
	}

	@Override
	public void removeSkipCache() {
	}
}
