/*
 * Query repository for HyDecomposePo that adds two id lookups. Each runs a named statement through
 * the session template and returns plain string ids instead of entities.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyDecomposeQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 项目清单分解表
 */
@Repository
public class HyDecomposeQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyDecomposePo> implements HyDecomposeQueryDao {

	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyDecomposePo.class.getName();
	}

	/**
	 * Runs statement findIdsWithChildren with the input list labelled ids.
	 */
	@Override
	public List<String> findIdsWithChildren(List<String> ids) {
		return this.sqlSessionTemplate().selectList("findIdsWithChildren", b().a("ids", ids).p());
	}

	/**
	 * The list goes in labelled relations rather than under the Java name relIds.
	 */
	@Override
	public List<String> findIdsByRelations(List<String> relIds) {
		return this.sqlSessionTemplate().selectList("findIdsByRelations", b().a("relations", relIds).p());
	}
}
