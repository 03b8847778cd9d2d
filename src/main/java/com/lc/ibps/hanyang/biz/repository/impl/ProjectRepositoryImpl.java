/*
 * Serves project data for the app: it maps project records to view objects, finds the project ids
 * a user may manage, and builds the access-filtered project tree. findTreeData creates project
 * nodes and then structure nodes, all registered in one shared id-to-node map, and links each
 * structure under its parent. It then marks nodes actionable and, for non-super users, prunes the
 * tree, which also drops entries from that map. Work points and unit projects are attached last,
 * and only under nodes still in the map, so pruning must run before they are added.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.api.base.model.PartyEntity;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgQueryDao;
import com.lc.ibps.hanyang.biz.dao.ProjectQueryDao;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureQueryDao;
import com.lc.ibps.hanyang.biz.domain.Project;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectRepository;
import com.lc.ibps.hanyang.biz.repository.ProjectRepository;
import com.lc.ibps.hanyang.persistence.emun.DeletedEnum;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectStructureParticipationOrgVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectVo;
import com.lc.ibps.org.party.persistence.entity.PartyEmployeePo;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEmployeeRepository;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

/**
 * <pre>
 * 描述：工程 资源库接口实现
 * </pre>
 */
@Repository
public class ProjectRepositoryImpl extends AbstractRepository<String, ProjectPo, Project> implements ProjectRepository {
	/**
	 * Backs getQueryDao, so inherited lookups such as findByIds and findByKey go through this DAO.
	 */
	@Resource @Lazy
	private ProjectQueryDao projectQueryDao;

	@Resource
	private ProjectStructureQueryDao projectStructureQueryDao;
	
	@Resource
	private HyProjectWorkPointRepository projectWorkPointRepository;
	@Resource
	private HyUnitProjectRepository unitProjectRepository;
	@Resource @Lazy
	private PartyEmployeeRepository partyEmployeeRepository;
	@Resource @Lazy
	private PartyEntityRepository partyEntityRepository;
	
	@Resource
	private HyParticipationOrgQueryDao participantOrgQueryDao;

	@Override
	public String getInternalElasticsearchIndex() {
		return "hy_project";
	}

	@Override
	protected IQueryDao<String, ProjectPo> getQueryDao() {
		return projectQueryDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	@Override
	public Class<ProjectPo> getPoClass() {
		return ProjectPo.class;
	}

	/**
	 * Both name and projectName receive the project name; the other fields are copied one to one
	 * from the record.
	 */
	@Override
	public ProjectVo buildProjectVo(ProjectPo po) {
		ProjectVo projectVo = new ProjectVo();
		projectVo.setId(po.getId());
		projectVo.setName(po.getProjectName());
		projectVo.setProjectName(po.getProjectName());
		projectVo.setProjectAbbr(po.getProjectAbbr());
		projectVo.setProjectCode(po.getProjectCode());
		projectVo.setDepartmentId(po.getDepartmentId());
		projectVo.setDepartmentName(po.getDepartmentName());
		projectVo.setProjectAdmin(po.getProjectAdmin());
		projectVo.setAppAuth(po.getAppAuth());
		projectVo.setRoles(po.getRoles());
		projectVo.setStatus(po.getStatus());
		projectVo.setDeleted(po.getDeleted());
		projectVo.setCreatedBy(po.getCreatedBy());
		projectVo.setCreatedDate(po.getCreatedDate());
		return projectVo;
	}

	/**
	 * Keeps only records whose deleted flag equals DeletedEnum.NO, in the order the DAO returns
	 * them.
	 */
	@Override
	public List<String> getProjectIdsByIds(List<String> ids) {
		return this.projectQueryDao.findByIds(ids).stream()
				.filter(p -> DeletedEnum.NO.getValue().equals(p.getDeleted()))
				.map(p -> p.getId())
				.collect(Collectors.toList());
	}

	/**
	 * Returns the id of the last non-deleted project in DAO order, or an empty string when none
	 * qualify; e.g. records a, b, c with b deleted give c.
	 */
	@Override
	public String getMainProjectIdByIds(List<String> ids) {
		String mainProjectId = "";
		List<ProjectPo> list =  projectQueryDao.findByIds(ids);
		if (BeanUtils.isNotEmpty(list)) {
			for (ProjectPo projectPo : list) {
				if (DeletedEnum.NO.getValue().equals(projectPo.getDeleted())) {
					mainProjectId = projectPo.getId();
				}
			}
		}
		return mainProjectId;
	}
	
	/**
	 * False adds a deleted = NO filter; true returns every project, including deleted ones.
	 */
	@Override
	public List<ProjectPo> findAllProjects(Boolean needDelete){
		if(!needDelete) {
			return getQueryDao().findByKey("findAllProjects", 
					b().a("deleted", DeletedEnum.NO.getValue()).p());
		}
		return getQueryDao().findByKey("findAllProjects");
	}

	/**
	 * 获取用户能管理的项目ID
	 *
	 * 条件：当前用户是项目管理员，或着当前用户所在机构包含于项目参与机构
	 *
	 * @param userId
	 * @return
     */
	@Override
	public List<String> getProjectIdsByUserId(String userId) {

		// Collects ids from two sources, admin projects and participation-org projects, and
		// removes duplicates at the end.
		List<String> ids = new ArrayList<>();

		List<String> projectIds = projectQueryDao.findIdsAdmin(userId);
		if (BeanUtils.isNotEmpty(projectIds)) {
			ids.addAll(projectIds);
		}

		// Each step from employee to group org to org path is skipped when empty, leaving only the
		// admin projects.
		PartyEmployeePo employee = this.partyEmployeeRepository.get(userId);
		if (BeanUtils.isNotEmpty(employee)) {
			String orgId = employee.getGroupID();
			if (StringUtil.isNotEmpty(orgId)) {
				PartyEntityPo org = this.partyEntityRepository.get(orgId);
				if (BeanUtils.isNotEmpty(org)) {
					String path = org.getPath();
					if (StringUtil.isNotEmpty(path)) {
						// Each dot-separated segment of the org path becomes one candidate
						// participation org id; e.g. path "1.5.9" gives ["1","5","9"].
						String[] idArr = path.split("\\.");
						List<String> projectIdsByParticipationOrg = projectQueryDao.findIdsByParticipationOrg(idArr);
						if (BeanUtils.isNotEmpty(projectIdsByParticipationOrg)) {
							ids.addAll(projectIdsByParticipationOrg);
						}
					}
				}
			}
		}
		// distinct keeps the first occurrence, so admin projects come before participation-org
		// ones.
		return ids.stream().distinct().collect(Collectors.toList());
	}

	/**
	 * 查询当前登录人可访问的项目树
	 *
	 * @param needWorkPoint
	 * @param needUnitWork
	 * @return
     */
	@Override
	public List<ProjectTreeVo> findTreeData(Boolean needWorkPoint, Boolean needUnitWork, String[] projectIds) {
		// Holds only project root nodes; structures, work points and unit projects hang under them
		// through children.
		List<ProjectTreeVo> list = new ArrayList<>();

		boolean isSuper = ContextUtil.isSuper();
		//项目列表
		List<ProjectPo> projects = null;
		//项目列表
		if(BeanUtils.isNotEmpty(projectIds)) {
			// Explicit ids are loaded without a deleted filter; otherwise only non-deleted
			// projects are used.
			projects = findByIds(Arrays.asList(projectIds));
		} else {
			projects = findAllProjects(false);
		}

		if(BeanUtils.isNotEmpty(projects)) {
				PartyEntity org = ContextUtil.getCurrentOrg();
				//当前登录人是所属机构的子机构可编辑的项目集合id
				List<String> childrenOrgIds = new ArrayList<>();
				List<String> canEditProjectIds = new ArrayList<>();
				// Super users skip this lookup because every project is actionable for them;
				// others get the projects whose participation orgs match the ids of the current
				// org's children.
				if(!isSuper && BeanUtils.isNotEmpty(org)) {
					List<String> ids = partyEntityRepository.findIdsOfChildrenByPath(org.getId());
					if(BeanUtils.isNotEmpty(ids)) {
						childrenOrgIds.addAll(ids);
						canEditProjectIds.addAll(
								projectQueryDao.findIdsByParticipationOrg(childrenOrgIds.toArray(new String[childrenOrgIds.size()])));
					}
				}

				//所有可访问的树节点 id到node的映射
				Map<String, ProjectTreeVo> voMap = new HashMap<>(16);
				projects.stream().forEach(project -> {
					if(BeanUtils.isNotEmpty(project)) {
						ProjectTreeVo vo = new ProjectTreeVo(project.getId(), project.getProjectName(), RelationTypeEnum.PROJECT.getKey());
						// Project nodes that fail this test keep the default actionable value of
						// ProjectTreeVo.
						if(isSuper || canEditProjectIds.indexOf(project.getId()) > -1) {
							vo.setActionable(true);
						}
						list.add(vo);
						voMap.put(vo.getId(), vo);
					}
				});
				List<ProjectStructureParticipationOrgVo> projectStructures = projectStructureQueryDao.findWithParticipationOrgByProject(projectIds);
				if(BeanUtils.isNotEmpty(projectStructures)) {
					//key 是可以编辑的结构id, value是node
					Map<String, ProjectTreeVo> actionableVoMap = new HashMap<>(16);
					projectStructures.stream().forEach(structure -> {
						if(BeanUtils.isNotEmpty(structure)) {
							ProjectTreeVo vo = null;
							String id = structure.getId();
							String projectId = structure.getProjectId();
							//如果节点存在直接转为tree-node，如果不存在，就直接生成对应的tree-node
							if(!voMap.containsKey(id)) {
								vo = new ProjectTreeVo(structure.getId(), structure.getStructName(), RelationTypeEnum.PROJECT.getKey(), structure.getStructType());
								voMap.put(id, vo);
							} else {
								vo = voMap.get(id);
								vo.setName(structure.getStructName());
								vo.setStructureType(structure.getStructType());
							}
							vo.setProjectId(projectId);
							//赋值actionable
							if(StringUtil.isNotEmpty(projectId) && voMap.containsKey(projectId)) {
								ProjectTreeVo project = voMap.get(projectId);
								vo.setActionable(project.getActionable());
							} else {
								//结构父节点不存在，说明项目的信息不存在，手动设置actionable为是否超管
								vo.setActionable(isSuper);
							}
							//如果不是超管、不是项目管理员的前提下，根据参与机构id判定是否可编辑
							String participationOrg = structure.getParticipationOrg();
							// Grants access when the current org id is one of the structure's
							// comma-separated participation orgs, unless access is already granted.
							if(!isSuper && !vo.getActionable() && BeanUtils.isNotEmpty(org) && StringUtil.isNotEmpty(participationOrg) && Arrays.asList(participationOrg.split(",")).contains(org.getId())) {
								vo.setActionable(true);
								actionableVoMap.put(id, vo);
							}

							// Structures without a parent hang directly under their project node.
							String parentId = structure.getParentId();
							if(StringUtil.isEmpty(parentId)) {
								parentId = structure.getProjectId();
							}
							if(StringUtil.isNotEmpty(parentId)) {
								//父节点不存在时，直接先生成空的父节点，加入结构树
								ProjectTreeVo parent = null;
								// A placeholder parent is put in the map but never added to list,
								// so if no record fills it and it is not a project node, its
								// subtree cannot be reached from the roots.
								if(!voMap.containsKey(parentId)) {
									parent = new ProjectTreeVo(parentId, null, RelationTypeEnum.PROJECT.getKey(),null);
									voMap.put(parentId, parent);
								}
								parent = voMap.get(parentId);
								parent.getChildren().add(vo);
							}
						}
					});
					// Must run before work points are attached, because it removes non-actionable
					// ids from voMap.
					if(!isSuper) {
						pruneTreeByActionable(list, voMap, false);
					}
				}

				//如果要获取工作组、工点数据
				if(needWorkPoint || needUnitWork) {
					List<HyProjectWorkPointPo> workPointList = projectWorkPointRepository.findByParentIds(voMap.keySet());
					if(BeanUtils.isNotEmpty(workPointList)) {
						workPointList.stream().forEach(po -> {
							if(BeanUtils.isNotEmpty(po)) {
								String parentId = po.getParentId();
								transferWorkPointAndUnitWork(po, parentId, RelationTypeEnum.WORK_POINT, voMap);
							}
						});
					}
				}
				if(needUnitWork) {
					List<HyUnitProjectPo> unitWorkList= unitProjectRepository.findByParentIds(voMap.keySet());
					if(BeanUtils.isNotEmpty(unitWorkList)) {
						unitWorkList.stream().forEach(po -> {
							if(BeanUtils.isNotEmpty(po)) {
								String parentId = po.getParentId();
								transferWorkPointAndUnitWork(po, parentId, RelationTypeEnum.UNIT_PROJECT, voMap);

							}
						});
					}
				}
		}
		return list;
	}

	/**
	 * Actionable nodes keep their whole subtree and pass the flag down to it. Non-actionable nodes
	 * leave voMap, are searched below, and are removed from their parent list only when removable
	 * and left without children. Top-level calls pass false, so project roots stay in the list.
	 * E.g. non-actionable P with actionable S1 and childless non-actionable S2: S1 keeps its
	 * subtree, S2 is dropped from P's children, and P remains.
	 */
	private void pruneTreeByActionable(List<ProjectTreeVo> vos, Map<String, ProjectTreeVo> voMap, Boolean removable) {
		if(BeanUtils.isNotEmpty(vos)) {
			Iterator<ProjectTreeVo> iterator = vos.iterator();
			while (iterator.hasNext()) {
				ProjectTreeVo vo = iterator.next();
				Boolean actionable = vo.getActionable();
				if(actionable) {
					setActionableByParent(vo);
				}else {
					voMap.remove(vo.getId());
					List<ProjectTreeVo> children = vo.getChildren();
					if(BeanUtils.isNotEmpty(children)) {
						pruneTreeByActionable(children, voMap, true);
					}
					if(BeanUtils.isEmpty(children) && removable) {
						iterator.remove();
					}
				}
			}
		}
	}

	/**
	 * Recursively copies this node's flag to every descendant; it is called only for actionable
	 * nodes, so their whole subtree becomes actionable.
	 */
	private void setActionableByParent(ProjectTreeVo vo) {
		if(BeanUtils.isNotEmpty(vo)) {
			Boolean actionable = vo.getActionable();
			List<ProjectTreeVo> children = vo.getChildren();
			if(BeanUtils.isNotEmpty(children)) {
				children.stream().forEach(child -> {
					child.setActionable(actionable);
					setActionableByParent(child);
				});
			}
		}
	}

	/**
	 * Items whose parent is missing from voMap are dropped silently. Each new node takes its
	 * parent's flag and is registered in voMap so later items can attach beneath it.
	 */
	private void transferWorkPointAndUnitWork(PO<String> po, String parentId, RelationTypeEnum type, Map<String, ProjectTreeVo> voMap){
		if(StringUtil.isNotEmpty(parentId) && voMap.containsKey(parentId)) {
			ProjectTreeVo parent = voMap.get(parentId);
			ProjectTreeVo vo = new ProjectTreeVo(po.getId(), po.getName(), type.getKey());
			vo.setActionable(parent.getActionable());
			parent.getChildren().add(vo);
			voMap.put(po.getId(), vo);
		}
	}

	/**
	 * Returns the participation org ids of the projects the user administers.
	 */
	@Override
	public List<String> findOrgIdsByAdmin(String userId) {
		List<String> projectIds = projectQueryDao.findIdsAdmin(userId);
		return participantOrgQueryDao.findOrgIdsByProjectIds(projectIds);
	}
}
