/*
 * Spring repository that implements HyProjectWorkPointDao. It inherits all behaviour from
 * MyBatisDaoImpl except the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyProjectWorkPointDao;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

import org.springframework.stereotype.Repository;

/**
 * 项目工程作点
 */
@Repository
public class HyProjectWorkPointDaoImpl extends MyBatisDaoImpl<String, HyProjectWorkPointPo> implements HyProjectWorkPointDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyProjectWorkPointPo's fully qualified class name, matching
	 * HyProjectWorkPointQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return HyProjectWorkPointPo.class.getName();
	}
}
