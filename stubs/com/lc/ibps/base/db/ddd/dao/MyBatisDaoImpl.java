package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the platform's MyBatis write DAO: create, update and delete run the namespace's
 * statements of those names.
 */
public abstract class MyBatisDaoImpl<PK extends Serializable, P> extends MyBatisQueryDaoImpl<PK, P> implements IDao<PK, P> {

	private static final long serialVersionUID = 1L;

	@Override
	public void create(P po) {
		sqlSessionTemplate().insert(statement("create"), po);
	}

	@Override
	public void update(P po) {
		sqlSessionTemplate().update(statement("update"), po);
	}

	@Override
	public void delete(PK id) {
		sqlSessionTemplate().delete(statement("delete"), id);
	}

	@Override
	public void updateByKey(String key, Map<String, Object> params) {
		sqlSessionTemplate().update(statement(key), params);
	}

	@Override
	public void deleteByKey(String key, Map<String, Object> params) {
		sqlSessionTemplate().delete(statement(key), params);
	}
}
