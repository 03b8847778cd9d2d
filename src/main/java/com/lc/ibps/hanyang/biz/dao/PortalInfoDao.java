package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;

/**
 * 门户消息
 */
public interface PortalInfoDao extends IDao<String, PortalInfoPo> {
	
}
