package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

/**
 * 登录记录
 */
public interface LoginRecordDao extends IDao<String, LoginRecordPo> {
	
}
