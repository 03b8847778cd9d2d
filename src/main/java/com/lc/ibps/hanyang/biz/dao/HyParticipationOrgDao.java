package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

/**
 * 清单与参与单位关系
 */
public interface HyParticipationOrgDao extends IDao<String, HyParticipationOrgPo> {
	
}
