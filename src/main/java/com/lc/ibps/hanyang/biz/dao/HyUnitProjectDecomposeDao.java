package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

/**
 * 单位工程分解
 */
public interface HyUnitProjectDecomposeDao extends IDao<String, HyUnitProjectDecomposePo> {
	
}
