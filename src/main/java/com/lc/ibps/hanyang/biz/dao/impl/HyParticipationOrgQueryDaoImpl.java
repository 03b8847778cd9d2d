/*
 * Query repository for HyParticipationOrgPo that adds one lookup of org ids by project ids. It
 * short-circuits empty input before reaching the database.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.google.common.collect.Lists;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

import java.util.Collection;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 清单与参与单位关系
 */
@Repository
public class HyParticipationOrgQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyParticipationOrgPo> implements HyParticipationOrgQueryDao {

	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyParticipationOrgPo.class.getName();
	}

	/**
	 * When BeanUtils.isEmpty reports projectIds as empty, this returns a new mutable ArrayList and
	 * runs no statement. Otherwise it runs findOrgIdsByProjectIds with the collection labelled
	 * projectIds.
	 */
	@Override
	public List<String> findOrgIdsByProjectIds(Collection<String> projectIds) {
		if (BeanUtils.isEmpty(projectIds)) {
			return Lists.newArrayList();
		}
		return this.sqlSessionTemplate().selectList("findOrgIdsByProjectIds", b().a("projectIds", projectIds).p());
	}
}
