package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

import java.util.Collection;
import java.util.List;

/**
 * 清单与参与单位关系
 */
public interface HyParticipationOrgQueryDao extends IQueryDao<String, HyParticipationOrgPo> {

	/**
	 * 根据项目id查询参与单位id
	 * 
	 * @param projectIds
	 * @return
	 */
	List<String> findOrgIdsByProjectIds(Collection<String> projectIds);

}
