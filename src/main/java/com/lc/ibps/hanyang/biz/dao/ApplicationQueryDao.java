/*
 * Query DAO contract for ApplicationPo with String ids; every method is inherited from IQueryDao.
 */
package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;

public interface ApplicationQueryDao extends IQueryDao<String, ApplicationPo> {
	
}
