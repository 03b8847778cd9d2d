/*
 * Repository for project structure nodes whose main job is expanding structure ids into their
 * whole subtree. findChildrenIds collects descendant structure ids level by level, using one
 * parent-id query per level through collectAllChildrenIds. It then appends the ids of work points
 * whose parent is any collected id.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureQueryDao;
import com.lc.ibps.hanyang.biz.domain.ProjectStructure;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.biz.repository.ProjectStructureRepository;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：工程结构树 资源库接口实现
 * </pre>
 */
@Repository
public class ProjectStructureRepositoryImpl extends AbstractRepository<String, ProjectStructurePo, ProjectStructure> implements ProjectStructureRepository {
	@Resource @Lazy
	private ProjectStructureQueryDao projectStructureQueryDao;

	@Resource @Lazy
	private HyProjectWorkPointRepository hyProjectWorkPointRepository;


	@Override
	public String getInternalElasticsearchIndex() {
		return "HY_PROJECT_STRUCTURE";
	}

	@Override
	protected IQueryDao<String, ProjectStructurePo> getQueryDao() {
		return projectStructureQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	@Override
	public Class<ProjectStructurePo> getPoClass() {
		return ProjectStructurePo.class;
	}

	/**
	 * Returns the inputs, then descendants level by level, then work points, without removing
	 * duplicates. E.g. A with children B and C, B with child D and work point W: [A] gives
	 * [A,B,C,D,W].
	 */
	@Override
	public List<String> findChildrenIds(List<String> ids) {
		List<String> result = new ArrayList<>();
		result.addAll(ids);
		collectAllChildrenIds(ids, result);
		List<String> works = new ArrayList<>();
		result.stream().forEach(id ->{
			// One work point query runs per collected id.
			List<HyProjectWorkPointPo> workPoints = hyProjectWorkPointRepository.findByParentId(id);
			if(BeanUtils.isNotEmpty(workPoints)){
				works.addAll(workPoints.stream().map(po -> po.getId()).collect(Collectors.toList()) );
			}
		});
		result.addAll(works);
		return result;
	}

	@Override
	public Boolean ifCodeExist(String code, String id) {
		return projectStructureQueryDao.ifCodeExist(code, id);
	}

	/**
	 * Recursion stops when a level returns no children; each level's ids become the next query's
	 * parents.
	 */
	private void collectAllChildrenIds(List<String> ids, List<String> result) {
		List<String> childrenIds = projectStructureQueryDao.findIdsByParentIds(ids);
		if(BeanUtils.isNotEmpty(childrenIds)) {
			result.addAll(childrenIds);
			collectAllChildrenIds(childrenIds, result);
		}
	}
}
