package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

/**
 * 单位工程分解
 */
public interface HyUnitProjectDecomposeQueryDao extends IQueryDao<String, HyUnitProjectDecomposePo> {
	
}
