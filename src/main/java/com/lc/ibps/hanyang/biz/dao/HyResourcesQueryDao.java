/*
 * Query DAO for HyResourcesPo with String ids, adding one id lookup by path.
 */
package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

import java.util.List;

/**
 * 工程资源
 */
public interface HyResourcesQueryDao extends IQueryDao<String, HyResourcesPo> {

	/**
	 * Takes a single path, not a list, and returns the matching ids as strings.
	 */
	List<String> findChildrenIdsByPath(String path);

}
