/*
 * Spring repository that implements HyParticipationOrgDao. It inherits everything from
 * MyBatisDaoImpl except the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgDao;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

import org.springframework.stereotype.Repository;

/**
 * 清单与参与单位关系
 */
@Repository
public class HyParticipationOrgDaoImpl extends MyBatisDaoImpl<String, HyParticipationOrgPo> implements HyParticipationOrgDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyParticipationOrgPo's fully qualified class name, matching
	 * HyParticipationOrgQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return HyParticipationOrgPo.class.getName();
	}
}
