/*
 * Gives the employee row with the id, or null if there is none.
 */
package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's employee repository over the table ibps_party_employee.
 */
@Repository
public class PartyEmployeeRepository {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public PartyEmployeePo get(String id) {
		List<PartyEmployeePo> list = jdbcTemplate.query("SELECT ID, GROUP_ID FROM ibps_party_employee WHERE ID = ?",
				(rs, row) -> new PartyEmployeePo(rs.getString(1), rs.getString(2)), id);
		return list.isEmpty() ? null : list.get(0);
	}
}
