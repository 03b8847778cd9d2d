/*
 * Spring repository that implements HyRelDao, relying entirely on MyBatisDaoImpl.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyRelDao;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;

import org.springframework.stereotype.Repository;

/**
 * 关系表
 */
@Repository
public class HyRelDaoImpl extends MyBatisDaoImpl<String, HyRelPo> implements HyRelDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyRelPo's fully qualified class name, matching HyRelQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return HyRelPo.class.getName();
	}
}
