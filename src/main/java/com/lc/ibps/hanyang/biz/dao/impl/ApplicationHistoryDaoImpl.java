/*
 * Spring repository that implements ApplicationHistoryDao. It inherits all persistence behaviour
 * from MyBatisDaoImpl and supplies only the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ApplicationHistoryDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

import org.springframework.stereotype.Repository;

/**
 * 应用历史
 */
@Repository
public class ApplicationHistoryDaoImpl extends MyBatisDaoImpl<String, ApplicationHistoryPo> implements ApplicationHistoryDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns ApplicationHistoryPo's fully qualified class name, matching
	 * ApplicationHistoryQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return ApplicationHistoryPo.class.getName();
	}
}
