package com.lc.ibps.base.framework.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the platform's repository: reads of one kind of PO.
 */
public interface IRepository<PK extends Serializable, P, D> {

	P get(PK id);

	P getReal(PK id);

	List<P> findByIds(List<PK> ids);

	List<P> query(QueryFilter filter);

	List<P> queryAll();

	void setSkipCache();

	void removeSkipCache();
}
