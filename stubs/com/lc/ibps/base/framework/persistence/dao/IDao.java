package com.lc.ibps.base.framework.persistence.dao;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the platform's write DAO: each key names a statement of the DAO's namespace.
 */
public interface IDao<PK extends Serializable, P> {

	void create(P po);

	void update(P po);

	void delete(PK id);

	void updateByKey(String key, Map<String, Object> params);

	void deleteByKey(String key, Map<String, Object> params);
}
