/*
 * Plugs the participating-unit entity into the generic repository base. The overrides supply its
 * query DAO, index name, cache name and entity class, and no extra queries are declared.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyParticipationOrg;
import com.lc.ibps.hanyang.biz.repository.HyParticipationOrgRepository;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyParticipationOrgRepositoryImpl extends AbstractRepository<String, HyParticipationOrgPo, HyParticipationOrg>
		implements HyParticipationOrgRepository {
	
	/**
	 * Injected lazily through a Spring proxy that resolves the DAO on first use.
	 */
	@Resource
	@Lazy
	private HyParticipationOrgQueryDao hyParticipationOrgQueryDao;

	@Override
	public String getInternalElasticsearchIndex() {
		return "hy_participation_org";
	}

	@Override
	protected IQueryDao<String, HyParticipationOrgPo> getQueryDao() {
		return hyParticipationOrgQueryDao;
	}
	
	/**
	 * Shares the ibps.hanyang cache name with the application and decomposition repositories,
	 * unlike the application-history repository.
	 */
	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	@Override
	public Class<HyParticipationOrgPo> getPoClass() {
		return HyParticipationOrgPo.class;
	}

}
