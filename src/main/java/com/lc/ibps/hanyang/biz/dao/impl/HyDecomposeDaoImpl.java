/*
 * Spring repository that implements HyDecomposeDao on top of MyBatisDaoImpl and supplies only its
 * namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyDecomposeDao;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

import org.springframework.stereotype.Repository;

/**
 * 项目清单分解表
 */
@Repository
public class HyDecomposeDaoImpl extends MyBatisDaoImpl<String, HyDecomposePo> implements HyDecomposeDao {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returns HyDecomposePo's fully qualified class name, matching HyDecomposeQueryDaoImpl.
	 */
	@Override
	public String getNamespace() {
		return HyDecomposePo.class.getName();
	}
}
