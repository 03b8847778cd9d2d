/*
 * Plugs the decomposition entity into the generic repository base by supplying its query DAO,
 * index name, shared ibps.hanyang cache name and entity class. It also adds two ID lookups that
 * call the DAO directly.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyDecomposeQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyDecompose;
import com.lc.ibps.hanyang.biz.repository.HyDecomposeRepository;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyDecomposeRepositoryImpl extends AbstractRepository<String, HyDecomposePo, HyDecompose>
		implements HyDecomposeRepository {
	
	@Resource
	@Lazy
	private HyDecomposeQueryDao hyDecomposeQueryDao;

	@Override
	public String getInternalElasticsearchIndex() {
		return "hy_decompose";
	}

	@Override
	protected IQueryDao<String, HyDecomposePo> getQueryDao() {
		return hyDecomposeQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	@Override
	public Class<HyDecomposePo> getPoClass() {
		return HyDecomposePo.class;
	}

	/**
	 * Passes the ID list to the DAO unchanged and returns its result as is; no check for an empty
	 * list or null is made here.
	 */
	@Override
	public List<String> findIdsWithChildren(List<String> ids) {
		return hyDecomposeQueryDao.findIdsWithChildren(ids);
	}
	
	/**
	 * Delegates directly in the same way for relation values, so handling of an empty list is left
	 * to the DAO.
	 */
	@Override
	public List<String> findIdsByRelations(List<String> relations) {
		return hyDecomposeQueryDao.findIdsByRelations(relations);
	}


}
