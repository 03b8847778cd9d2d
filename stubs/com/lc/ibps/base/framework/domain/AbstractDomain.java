package com.lc.ibps.base.framework.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.PO;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the platform's domain service. Its members run in a transaction, as the domains'
 * own do. The stand-in keeps no cache, so eviction has nothing to do.
 */
@Transactional
@SuppressWarnings("unchecked")
public abstract class AbstractDomain<PK extends Serializable, P extends Serializable & PO<PK>> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected abstract void init();

	public abstract Class<P> getPoClass();

	protected abstract IQueryDao<PK, P> getInternalQueryDao();

	protected abstract IDao<PK, P> getInternalDao();

	public abstract String getInternalCacheName();

	public IQueryDao<PK, P> getQueryDao() {
		return getInternalQueryDao();
	}

	public MapBuilder b() {
		return new MapBuilder();
	}

	protected void preCreate(P po) {
	}

	public void create(P po) {
		preCreate(po);
		createInternal(po);
	}

	/**
	 * Inserts the object, giving an empty id a new one first.
	 */
	protected void createInternal(P po) {
		if (BeanUtils.isEmpty(po.getId())) {
			po.setId((PK) UniqueIdUtil.getId());
		}
		getInternalDao().create(po);
	}

	public void createBatch(List<P> pos) {
		for (P po : pos) {
			create(po);
		}
	}

	public void update(P po) {
		getInternalDao().update(po);
	}

	/**
	 * Creates when the id is empty or no row has it, else updates.
	 */
	public void save(P po) {
		if (BeanUtils.isEmpty(po.getId()) || getInternalQueryDao().get(po.getId()) == null) {
			create(po);
		} else {
			update(po);
		}
	}

	public void delete(PK id) {
		deleteInternal(id);
	}

	protected void deleteInternal(PK id) {
		getInternalDao().delete(id);
	}

	protected void preDeleteByIds(PK... ids) {
	}

	public void deleteByIds(PK... ids) {
		preDeleteByIds(ids);
		for (PK id : ids) {
			deleteInternal(id);
		}
	}

	public void removeByIdList(List<PK> ids) {
		removeByIdListInternal(ids);
	}

	protected void removeByIdListInternal(List<PK> ids) {
		for (PK id : ids) {
			getInternalDao().delete(id);
		}
	}

	/**
	 * Runs the delete statement of that key; the ids name the cache entries it would evict.
	 */
	public void delete(String key, PK[] ids, Map<String, Object> params) {
		getInternalDao().deleteByKey(key, params);
	}

	public void evict(PK id) {
	}

	public void evictByKeyPrefix() {
	}
}
