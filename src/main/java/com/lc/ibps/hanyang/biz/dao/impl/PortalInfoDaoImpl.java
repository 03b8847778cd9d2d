/*
 * Exposes PortalInfoPo records, keyed by String ids, as a Spring repository bean; all data
 * operations are inherited from MyBatisDaoImpl, and the class only supplies its namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.PortalInfoDao;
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
public class PortalInfoDaoImpl extends MyBatisDaoImpl<String, PortalInfoPo> implements PortalInfoDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return PortalInfoPo.class.getName();
	}

}
