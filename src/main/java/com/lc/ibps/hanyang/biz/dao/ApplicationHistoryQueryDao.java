package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

/**
 * 应用历史
 */
public interface ApplicationHistoryQueryDao extends IQueryDao<String, ApplicationHistoryPo> {
	
}
