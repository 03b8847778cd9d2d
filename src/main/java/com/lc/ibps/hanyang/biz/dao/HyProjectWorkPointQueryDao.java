package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

/**
 * 项目工程作点
 */
public interface HyProjectWorkPointQueryDao extends IQueryDao<String, HyProjectWorkPointPo> {
	
}
