/*
 * Reads ProjectStructurePo records, keyed by String ids, through a Spring repository bean. It
 * extends MyBatisQueryDaoImpl with three queries: ids under given parent ids, a check for whether
 * a code exists, and records joined with participating organisations for a set of projects.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;
import com.lc.ibps.hanyang.persistence.vo.ProjectStructureParticipationOrgVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * [分部工程管理]管理
 * <pre> 
 *  
 * 描述：[分部工程管理]管理 处理实现类
 * </pre>
 */
@Repository
@SuppressWarnings("unused")
public class ProjectStructureQueryDaoImpl extends MyBatisQueryDaoImpl<String, ProjectStructurePo> implements ProjectStructureQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return ProjectStructurePo.class.getName();
	}

	@Override
	public List<String> findIdsByParentIds(List<String> parentIds) {
		// Returns the ids that findIdsByParentIds selects for the given parentIds list.
		return this.findList("findIdsByParentIds",b().a("parentIds",parentIds).p());
	}

	@Override
	public Boolean ifCodeExist(String code, String id) {
		Map<String, Object> params = new HashMap<>();
		params.put("code", code);
		// A null id is still stored, since HashMap accepts null values, so the statement always
		// receives both keys.
		params.put("id", id);

		// Any count above zero means the code exists: 2 yields true, and 0 yields false.
		int count = this.countByKey("ifCodeExist", params);
		return count > 0;
	}

	@Override
	public List<ProjectStructureParticipationOrgVo> findWithParticipationOrgByProject(String[] projectIds) {
		// The projectIds array is passed as one parameter, and each row comes back as a
		// ProjectStructureParticipationOrgVo.
		return this.findList("findWithParticipationOrgByProject", b().a("projectIds",projectIds).p());
	}


}
