/*
 * Exposes LoginRecordPo records, keyed by String ids, as a Spring repository bean; all data
 * operations come from MyBatisDaoImpl, and the class only supplies its namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.LoginRecordDao;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

import org.springframework.stereotype.Repository;

/**
 * 登录操作记录
 * <pre> 
 *  
 * 描述：登录操作记录 处理实现类
 * </pre>
 */
@Repository
public class LoginRecordDaoImpl extends MyBatisDaoImpl<String, LoginRecordPo> implements LoginRecordDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return LoginRecordPo.class.getName();
	}

}
