/*
 * Reads PortalInfoPo records, keyed by String ids, through a Spring repository bean; all query
 * behaviour is inherited from MyBatisQueryDaoImpl, and the class only states its namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.PortalInfoQueryDao;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;

import org.springframework.stereotype.Repository;

/**
 * 门户设置
 * <pre> 
 *  
 * 描述：门户设置 处理实现类
 * </pre>
 */
@Repository
public class PortalInfoQueryDaoImpl extends MyBatisQueryDaoImpl<String, PortalInfoPo> implements PortalInfoQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return PortalInfoPo.class.getName();
	}

}
