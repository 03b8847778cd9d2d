/*
 * Spring repository that implements ApplicationQueryDao. All query behaviour comes from
 * MyBatisQueryDaoImpl.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ApplicationQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;

import org.springframework.stereotype.Repository;

@Repository
public class ApplicationQueryDaoImpl extends MyBatisQueryDaoImpl<String, ApplicationPo> implements ApplicationQueryDao {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns ApplicationPo's fully qualified class name, matching ApplicationDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return ApplicationPo.class.getName();
	}
}
