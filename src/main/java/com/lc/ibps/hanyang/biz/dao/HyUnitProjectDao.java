package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

/**
 * 单位工程
 */
public interface HyUnitProjectDao extends IDao<String, HyUnitProjectPo> {
	
}
