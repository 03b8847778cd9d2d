/*
 * Exposes HyUnitProjectDecomposePo records, keyed by String ids, as a Spring repository bean; all
 * data access is inherited from MyBatisDaoImpl, and getNamespace ties it to the entity class.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDecomposeDao;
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
public class HyUnitProjectDecomposeDaoImpl extends MyBatisDaoImpl<String, HyUnitProjectDecomposePo> implements HyUnitProjectDecomposeDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		// Built from the class literal, so the value moves with the entity if it is renamed.
		return HyUnitProjectDecomposePo.class.getName();
	}

}
