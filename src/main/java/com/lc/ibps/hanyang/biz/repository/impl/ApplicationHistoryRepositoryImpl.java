/*
 * Plugs the application-history entity into the generic repository base. Each override hands the
 * base class one setting (query DAO, index name, cache name, entity class), and no queries of its
 * own are added.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.ApplicationHistoryQueryDao;
import com.lc.ibps.hanyang.biz.domain.ApplicationHistory;
import com.lc.ibps.hanyang.biz.repository.ApplicationHistoryRepository;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class ApplicationHistoryRepositoryImpl extends AbstractRepository<String, ApplicationHistoryPo, ApplicationHistory>
		implements ApplicationHistoryRepository {

	@Resource
	@Lazy
	private ApplicationHistoryQueryDao applicationHistoryQueryDao;

	@Override
	public String getInternalElasticsearchIndex() {
		return "hy_application_history";
	}

	@Override
	protected IQueryDao<String, ApplicationHistoryPo> getQueryDao() {
		return applicationHistoryQueryDao;
	}

	/**
	 * Uses its own cache name rather than the shared ibps.hanyang one used by the other
	 * repositories here.
	 */
	@Override
	public String getInternalCacheName() {
		return "applicationHistory";
	}

	@Override
	public Class<ApplicationHistoryPo> getPoClass() {
		return ApplicationHistoryPo.class;
	}

}
