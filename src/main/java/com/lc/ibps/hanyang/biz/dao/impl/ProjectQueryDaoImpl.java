/*
 * Reads ProjectPo records, keyed by String ids, through a Spring repository bean. On top of
 * MyBatisQueryDaoImpl it adds two id lookups: one by user id and one by participating organisation
 * ids.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ProjectQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 项目
 * <pre> 
 *  
 * 描述：项目 处理实现类
 * </pre>
 */
@Repository
public class ProjectQueryDaoImpl extends MyBatisQueryDaoImpl<String, ProjectPo> implements ProjectQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return ProjectPo.class.getName();
	}

	@Override
	public List<String> findIdsAdmin(String userId) {
		// Passes userId to the findIdsAdmin statement and returns the ids that statement selects.
		return sqlSessionTemplate().selectList("findIdsAdmin", b().a("userId", userId).p());
	}

	@Override
	public List<String> findIdsByParticipationOrg(String[] orgIds) {
		// The orgIds array goes to the statement as a single parameter named orgIds, and the
		// matching ids come back.
		return sqlSessionTemplate().selectList("findIdsByParticipationOrg", b().a("orgIds", orgIds).p());
	}
}
