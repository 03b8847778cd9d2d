/*
 * Provides data access for application history records as a transactional domain object; each
 * custom method passes named parameters, built with b().a(...).p(), to a keyed DAO statement.
 * Deletes run through getInternalDao, while counts and single lookups run through
 * getInternalQueryDao, and all of them are limited by project id.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.ApplicationHistoryDao;
import com.lc.ibps.hanyang.biz.dao.ApplicationHistoryQueryDao;
import com.lc.ibps.hanyang.biz.repository.ApplicationHistoryRepository;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ApplicationHistory extends AbstractDomain<String, ApplicationHistoryPo> {

	private static final long serialVersionUID = 1L;
	@Resource
	@Lazy
	private ApplicationHistoryDao applicationHistoryDao;
	@Resource
	@Lazy
	private ApplicationHistoryQueryDao applicationHistoryQueryDao;
	@Resource
	@Lazy
	private ApplicationHistoryRepository applicationHistoryRepository;

	@Override
	protected void init() {
	}

	@Override
	public Class<ApplicationHistoryPo> getPoClass() {
		return ApplicationHistoryPo.class;
	}
	@Override
	protected IQueryDao<String, ApplicationHistoryPo> getInternalQueryDao() {
		return this.applicationHistoryQueryDao;
	}
	@Override
	protected IDao<String, ApplicationHistoryPo> getInternalDao() {
		return this.applicationHistoryDao;
	}
	@Override
	public String getInternalCacheName(){
		return "ibps.hanyang";
	}

	/**
	 * Deletes the history of all listed applications within projectId in one keyed statement;
	 * unlike the updates in Application, it evicts no cache entries.
	 */
	public void deleteByAppIds(List<String> ids,String projectId){
		getInternalDao().deleteByKey("deleteByAppIds",b().a("ids", ids).a("projectId", projectId).p());
	}

	public int getCountByAppId(String appId,String projectId) {
		return getInternalQueryDao().countByKey("getCountByAppId", b().a("appId",appId).a("projectId", projectId).p());
	}

	/**
	 * Same count as getCountByAppId, with status as a further filter.
	 */
	public int getCountByAppIdAndStatus(String appId,String status,String projectId) {
		return getInternalQueryDao().countByKey("getCountByAppIdAndStatus",
				b().a("appId",appId)
						.a("status",status)
						.a("projectId", projectId)
						.p());
	}

	/**
	 * Returns one record matching application, project and key; the next method narrows the same
	 * lookup by type.
	 */
	public ApplicationHistoryPo getByAppIdAndProjectIdAndKey(String appId,String projectId,String key){
		return getInternalQueryDao().getByKey("getByAppIdAndProjectIdAndKey",
				b().a("appId",appId)
						.a("projectId",projectId)
						.a("key",key)
						.p());
	}

	public ApplicationHistoryPo getByAppIdAndProjectIdAndKeyAndType(String appId,String projectId,String key,String type){
		return getInternalQueryDao().getByKey("getByAppIdAndProjectIdAndKeyAndType",
				b().a("appId",appId)
						.a("projectId",projectId)
						.a("key",key)
						.a("type",type)
						.p());
	}
}
