/*
 * Reads HyUnitProjectDecomposePo records, keyed by String ids, through a Spring repository bean;
 * all query behaviour is inherited from MyBatisQueryDaoImpl.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDecomposeQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

import org.springframework.stereotype.Repository;

/**
 * [分部工程管理]管理
 * <pre> 
 *  
 * 描述：[分部工程管理]管理 处理实现类
 * </pre>
 */
@Repository
@SuppressWarnings("unused")
public class HyUnitProjectDecomposeQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyUnitProjectDecomposePo> implements HyUnitProjectDecomposeQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// Yields com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo, the entity's
		// fully qualified class name.
		return HyUnitProjectDecomposePo.class.getName();
	}

}
