package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

/**
 * 工程资源
 */
public interface HyResourcesDao extends IDao<String, HyResourcesPo> {
	
}
