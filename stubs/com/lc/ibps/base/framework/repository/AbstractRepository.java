package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's repository over a query DAO. It keeps no cache, so the cache keys and
 * the skip-cache flag have nothing to do.
 */
public abstract class AbstractRepository<PK extends Serializable, P, D> implements IRepository<PK, P, D> {

	public abstract String getInternalElasticsearchIndex();

	protected abstract IQueryDao<PK, P> getQueryDao();

	public abstract String getInternalCacheName();

	public abstract Class<P> getPoClass();

	public MapBuilder b() {
		return new MapBuilder();
	}

	@Override
	public P get(PK id) {
		return getQueryDao().get(id);
	}

	@Override
	public P getReal(PK id) {
		return getQueryDao().get(id);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		return getQueryDao().findByIds(ids);
	}

	public List<P> findByKey(String key, String cacheKey, Map<String, Object> params) {
		return getQueryDao().findByKey(key, params);
	}

	public List<P> queryByKey(String key, String cacheKey, QueryFilter filter) {
		return getQueryDao().query(key, filter);
	}

	@Override
	public List<P> query(QueryFilter filter) {
		return getQueryDao().query("query", filter);
	}

	@Override
	public List<P> queryAll() {
		return getQueryDao().findByKey("query");
	}

	@Override
	public void setSkipCache() {
	}

	@Override
	public void removeSkipCache() {
	}
}
