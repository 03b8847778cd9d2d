package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.Project;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectVo;

import java.util.List;

/**
 * <pre>
 * 描述：项目仓库接口类
 * </pre>
 */
public interface ProjectRepository extends IRepository<String, ProjectPo, Project> {
	
	/**
	 * 根据项目生成项目vo
	 * @param project
	 */
	ProjectVo buildProjectVo(ProjectPo project);
	
	/**
	 * 根据项目ids，获取未删除的项目ids
	 * @param ids
	 * @return
	 */
	List<String> getProjectIdsByIds(List<String> ids);

	/**
	 * 获取用户主项目ID
	 * @param ids
	 * @return
	 */
	String getMainProjectIdByIds(List<String> ids);
	
	/**
	 * 所有项目
	 * @param needDelete true:包括已删除
	 * @return
	 */
	List<ProjectPo> findAllProjects(Boolean needDelete);
	
	/**
	 * 根据用户ID，获取项目IDs
	 * @param userId
	 * @return
	 */
	List<String> getProjectIdsByUserId(String userId);
	
	/**
	 * 查询项目树
	 * @param needWorkPoint
	 * @param needUnitWork
	 * @param projectIds
	 * @return
	 */
	List<ProjectTreeVo> findTreeData(Boolean needWorkPoint,Boolean needUnitWork,String[] projectIds);
	
	/**
	 * 通过管理员，查询机构ID集
	 * @param adminId
	 * @return
	 */
	List<String> findOrgIdsByAdmin(String adminId);
}
