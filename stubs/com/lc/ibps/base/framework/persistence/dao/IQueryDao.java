package com.lc.ibps.base.framework.persistence.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's read DAO: each key names a statement of the DAO's namespace.
 */
public interface IQueryDao<PK extends Serializable, P> {

	P get(PK id);

	P getByKey(String key, Map<String, Object> params);

	List<P> findByKey(String key);

	List<P> findByKey(String key, Map<String, Object> params);

	List<P> findByIds(List<PK> ids);

	int countByKey(String key, Map<String, Object> params);

	Integer count(Map<String, Object> params);

	List<P> query(String key, Map<String, Object> params);

	/**
	 * Runs the statement with the filter's WHERE clause and bound values, one page or every row.
	 */
	List<P> query(String key, QueryFilter filter);

	<T> List<T> findList(String key, Map<String, Object> params);
}
