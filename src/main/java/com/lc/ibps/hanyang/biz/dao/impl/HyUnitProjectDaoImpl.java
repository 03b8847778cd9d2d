/*
 * Exposes HyUnitProjectPo records, keyed by String ids, as a Spring repository bean; every data
 * operation comes from MyBatisDaoImpl, and the class only names the entity namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import org.springframework.stereotype.Repository;

/**
 * [单位工程管理]管理
 * <pre> 
 *  
 * 描述：[单位工程管理]管理 处理实现类
 * </pre>
 */
@Repository
public class HyUnitProjectDaoImpl extends MyBatisDaoImpl<String, HyUnitProjectPo> implements HyUnitProjectDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyUnitProjectPo.class.getName();
	}

}
