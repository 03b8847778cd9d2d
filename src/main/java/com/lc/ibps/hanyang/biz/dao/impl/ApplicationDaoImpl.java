/*
 * Spring repository that implements ApplicationDao on top of MyBatisDaoImpl, which supplies all
 * behaviour. This class only names the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ApplicationDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;

import org.springframework.stereotype.Repository;

@Repository
public class ApplicationDaoImpl extends MyBatisDaoImpl<String, ApplicationPo> implements ApplicationDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns ApplicationPo's fully qualified class name, the same value ApplicationQueryDaoImpl
	 * returns.
	 */
	@Override
	public String getNamespace() {
		return ApplicationPo.class.getName();
	}
}
