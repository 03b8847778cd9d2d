package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

/**
 * 登录记录
 */
public interface LoginRecordQueryDao extends IQueryDao<String, LoginRecordPo> {
	
}
