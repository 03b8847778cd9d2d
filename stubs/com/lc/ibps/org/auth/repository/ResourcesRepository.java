package com.lc.ibps.org.auth.repository;

import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

/**
 * Stand-in for the platform's resource repository over the table ibps_auth_resources.
 */
@Repository
public class ResourcesRepository {

	private static final BeanPropertyRowMapper<ResourcesPo> MAPPER = new BeanPropertyRowMapper<>(ResourcesPo.class);

	@Resource
	private JdbcTemplate jdbcTemplate;

	public ResourcesPo get(String id) {
		List<ResourcesPo> list = jdbcTemplate.query("SELECT * FROM ibps_auth_resources WHERE ID = ?", MAPPER, id);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * The resource at the path and every resource below it.
	 */
	public List<ResourcesPo> findByPath(String path) {
		return jdbcTemplate.query("SELECT * FROM ibps_auth_resources WHERE PATH = ? OR PATH LIKE CONCAT(?, '.%') ORDER BY PATH", MAPPER, path, path);
	}
}
