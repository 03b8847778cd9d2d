/*
 * Spring repository that implements HyProjectWorkPointQueryDao through MyBatisQueryDaoImpl. It
 * adds no queries beyond the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyProjectWorkPointQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

import org.springframework.stereotype.Repository;

/**
 * 项目工程作点
 */
@Repository
public class HyProjectWorkPointQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyProjectWorkPointPo> implements HyProjectWorkPointQueryDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyProjectWorkPointPo's fully qualified class name, the same value
	 * HyProjectWorkPointDaoImpl returns.
	 */
	@Override
	public String getNamespace() {
		return HyProjectWorkPointPo.class.getName();
	}
}
