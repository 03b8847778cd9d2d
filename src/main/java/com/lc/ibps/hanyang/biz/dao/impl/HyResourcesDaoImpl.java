/*
 * Exposes HyResourcesPo records, keyed by String ids, as a Spring repository bean; every data
 * operation is inherited from MyBatisDaoImpl, and the class only reports its namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyResourcesDao;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

import org.springframework.stereotype.Repository;

/**
 * 资源表
 * <pre> 
 *  
 * 描述：资源表 处理实现类
 * </pre>
 */
@Repository
public class HyResourcesDaoImpl extends MyBatisDaoImpl<String, HyResourcesPo> implements HyResourcesDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyResourcesPo.class.getName();
	}

}
