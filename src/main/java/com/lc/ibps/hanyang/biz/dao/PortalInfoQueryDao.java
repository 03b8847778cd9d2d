package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;

/**
 * 门户消息
 */
public interface PortalInfoQueryDao extends IQueryDao<String, PortalInfoPo> {
	
}
