/*
 * Spring repository that implements HyResRelDao, inheriting all behaviour from MyBatisDaoImpl.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyResRelDao;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;

import org.springframework.stereotype.Repository;

/**
 * 资源文件夹关系表
 */
@Repository
public class HyResRelDaoImpl extends MyBatisDaoImpl<String, HyResRelPo> implements HyResRelDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyResRelPo's fully qualified class name, matching HyResRelQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return HyResRelPo.class.getName();
	}
}
