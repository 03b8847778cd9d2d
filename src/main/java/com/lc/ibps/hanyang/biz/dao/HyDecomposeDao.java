package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

/**
 * 项目清单分解表
 */
public interface HyDecomposeDao extends IDao<String, HyDecomposePo> {
	
}
