package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

/**
 * 项目工程作点
 */
public interface HyProjectWorkPointDao extends IDao<String, HyProjectWorkPointPo> {
	
}
