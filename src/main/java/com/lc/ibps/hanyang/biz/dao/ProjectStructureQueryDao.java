package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;
import com.lc.ibps.hanyang.persistence.vo.ProjectStructureParticipationOrgVo;

import java.util.List;

/**
 * 工程结构分解表
 */
public interface ProjectStructureQueryDao extends IQueryDao<String, ProjectStructurePo> {
	
	/**
	 * 根据父逻辑id查询子逻辑id
	 * @param ids
	 * @return
	 */
	List<String> findIdsByParentIds(List<String > ids);

	/**
	 * 判断清单编号是否已经存在
	 * 
	 * @param code
	 * @param id
	 * @return
	 */
	Boolean ifCodeExist(String code, String id);

	/**
	 * 根据项目获取清单以及相应的单位工程
	 * 
	 * @param projectIds
	 * @return
	 */
	List<ProjectStructureParticipationOrgVo> findWithParticipationOrgByProject(String[] projectIds);

}
