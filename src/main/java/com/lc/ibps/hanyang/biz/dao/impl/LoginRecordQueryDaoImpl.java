/*
 * Reads LoginRecordPo records, keyed by String ids, through a Spring repository bean; every query
 * it offers is inherited from MyBatisQueryDaoImpl, and the class only sets the namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.LoginRecordQueryDao;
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
@SuppressWarnings("unused")
public class LoginRecordQueryDaoImpl extends MyBatisQueryDaoImpl<String, LoginRecordPo> implements LoginRecordQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return LoginRecordPo.class.getName();
	}

}
