package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

/**
 * 应用历史
 */
public interface ApplicationHistoryDao extends IDao<String, ApplicationHistoryPo> {
	
}
