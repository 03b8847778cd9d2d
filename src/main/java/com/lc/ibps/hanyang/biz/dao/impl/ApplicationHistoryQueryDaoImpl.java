/*
 * Spring repository that implements ApplicationHistoryQueryDao through MyBatisQueryDaoImpl. It
 * defines no queries of its own beyond the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ApplicationHistoryQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

import org.springframework.stereotype.Repository;

/**
 * 应用历史
 */
@Repository
public class ApplicationHistoryQueryDaoImpl extends MyBatisQueryDaoImpl<String, ApplicationHistoryPo> implements ApplicationHistoryQueryDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns ApplicationHistoryPo's fully qualified class name, the same value the write-side
	 * ApplicationHistoryDaoImpl returns.
	 */
	@Override
	public String getNamespace() {
		return ApplicationHistoryPo.class.getName();
	}
}
