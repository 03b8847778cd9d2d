/*
 * DAO contract for ApplicationPo with String ids; it adds nothing to IDao.
 */
package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;

public interface ApplicationDao extends IDao<String, ApplicationPo> {
	
}
