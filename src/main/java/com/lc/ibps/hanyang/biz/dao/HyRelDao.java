package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;

/**
 * 关系表
 */
public interface HyRelDao extends IDao<String, HyRelPo> {
	
}
