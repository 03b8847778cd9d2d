package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;

import java.util.List;

/**
 * 工程表
 */
public interface ProjectQueryDao extends IQueryDao<String, ProjectPo> {

	/**
	 * 管理员查询出所有ids
	 * 
	 * @param userId
	 * @return
	 */
	List<String> findIdsAdmin(String userId);

	/**
	 * 根据参与单位查询项目id
	 * 
	 * @param orgIds
	 * @return
	 */
	List<String> findIdsByParticipationOrg(String[] orgIds);

}
