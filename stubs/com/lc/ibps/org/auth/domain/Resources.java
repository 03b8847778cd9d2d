package com.lc.ibps.org.auth.domain;

import javax.annotation.Resource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the platform's resource service over the tables ibps_auth_resources and
 * ibps_auth_res_favorites.
 */
@Service
public class Resources {

	@Resource
	private JdbcTemplate jdbcTemplate;

	public void delete(String id) {
		jdbcTemplate.update("DELETE FROM ibps_auth_resources WHERE ID = ?", id);
	}

	public void deleteByIds(String[] ids) {
		for (String id : ids) {
			delete(id);
		}
	}

	/**
	 * Removes the resources from the user's favourites; user "-1" stands for every user.
	 */
	public void removeFavorites(String userId, String[] resIds) {
		for (String resId : resIds) {
			jdbcTemplate.update("DELETE FROM ibps_auth_res_favorites WHERE RES_ID = ? AND (? = '-1' OR USER_ID = ?)", resId, userId, userId);
		}
	}
}
