/*
 * Manages projects on top of an attribute-helper domain base: creating or editing saves the
 * project row, rebuilds its participating-organisation list and writes its dynamic attributes.
 * saveProjectAuth rewrites a role's project access in three layers: the comma-joined project ids
 * on the role, project-to-application relation rows, and role rows that point at those relation
 * ids. saveProjectOrg mirrors a project as an organisation in the party tree, using the project id
 * as both organisation id and tenant id and placing it under the project's department.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.api.org.constant.OrgStatus;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.ProjectDao;
import com.lc.ibps.hanyang.biz.dao.ProjectQueryDao;
import com.lc.ibps.hanyang.biz.repository.ProjectRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectApplicationAuthRelVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectVo;
import com.lc.ibps.org.party.domain.AbstractDomainWithAttrHelper;
import com.lc.ibps.org.party.domain.PartyEntity;
import com.lc.ibps.org.party.domain.PartyOrg;
import com.lc.ibps.org.party.domain.PartyRole;
import com.lc.ibps.org.party.persistence.dao.PartyRoleDao;
import com.lc.ibps.org.party.persistence.emun.OrgDeletedEnum;
import com.lc.ibps.org.party.persistence.emun.OrgTypeEnum;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.persistence.entity.PartyOrgPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import com.lc.ibps.org.party.repository.PartyOrgRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class Project extends AbstractDomainWithAttrHelper<ProjectPo> {
    private static final long serialVersionUID = 1L;

    @Resource
    @Lazy
    private ProjectDao projectDao;
    @Resource
    @Lazy
    private ProjectQueryDao projectQueryDao;

    
    @Resource
    @Lazy
    private ProjectRepository projectRepository;
    
    @Resource
    @Lazy
    private ProjectStructure projectStructure;
    
    @Resource
    @Lazy
    private HyRel hyRel;
    
    @Resource
    @Lazy
    private PartyRoleDao partyRoleDao;
    
    @Resource
    @Lazy
    private PartyRole partyRole;
    
    @Resource
    private HyParticipationOrg participationOrg;
    
    @Resource
    @Lazy
    private PartyOrgRepository partyOrgRepository;
    
    @Resource
    @Lazy
    private PartyOrg partyOrg;
    
    @Resource
    @Lazy
    private PartyEntityRepository partyEntityRepository;
    
    @Resource
    @Lazy
    private PartyEntity partyEntity;


    @Override
    protected void init() {
        
    }

    @Override
    public Class<ProjectPo> getPoClass() {
        return ProjectPo.class;
    }

    @Override
    protected IQueryDao<String, ProjectPo> getInternalQueryDao() {
        return projectQueryDao;
    }

    @Override
    protected IDao<String, ProjectPo> getInternalDao() {
        return projectDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.hanyang";
    }

    /**
     * The base insert runs first, since the participating organisations and attributes are keyed
     * by projectVo.getId(); attributes are added here, whereas saveProject updates them.
     */
    public void createInternal(ProjectVo projectVo) {
        super.createInternal(projectVo);
        //保存参建单位信息
        this.saveParticipationOrg(projectVo);
        //保存动态属性
        this.addAttr(projectVo.getAttrValueVoList(), projectVo);
    }

    /**
     * Delete-then-insert: all stored organisations of the project are removed first, so an empty
     * or null list leaves it with none. Entries are merged by type, keeping the first entry of
     * each type and folding later ones into it; for example (type A, "x,y") then (type A, "y,z")
     * saves one entry with "x,y,z".
     */
    private void saveParticipationOrg(ProjectVo projectVo) {
        //删除
        participationOrg.removeByBelongTo(projectVo.getId());
        List<HyParticipationOrgPo> participationOrgList = projectVo.getParticipationOrgList();
        if (BeanUtils.isNotEmpty(participationOrgList)) {
            // Holds the first entry seen for each type, which later duplicates are merged into.
            Map<String, HyParticipationOrgPo> map = new HashMap<>(16);
            for (Iterator<HyParticipationOrgPo> iterator = participationOrgList.iterator(); iterator.hasNext();) {
                HyParticipationOrgPo participationOrgPo = iterator.next();
                String type = participationOrgPo.getType();
                if (map.containsKey(type)) {
                    //去掉重复并添加
                    HyParticipationOrgPo item = map.get(type);
                    String org = participationOrgPo.getOrg();
                    String orgOfItem = item.getOrg();
                    // An empty first entry simply takes the later org; an empty later org leaves
                    // the first unchanged, though the later entry is still dropped.
                    if (StringUtil.isEmpty(orgOfItem)) {
                        item.setOrg(org);
                    } else if (StringUtil.isNotEmpty(orgOfItem) && StringUtil.isNotEmpty(org)) {
                        orgOfItem += ("," + org);
                        List<String> orgOfItemList = Arrays.asList(orgOfItem.split(","));
                        List<String> finalList = orgOfItemList.stream().distinct().collect(Collectors.toList());
                        item.setOrg(String.join(",", finalList));
                    }
                    // The duplicate is dropped through the iterator, which avoids a
                    // ConcurrentModificationException while walking the same list.
                    iterator.remove();
                } else {
                    map.put(type, participationOrgPo);
                }
            }
            //批量保存
            participationOrg.saveBatch(participationOrgList, projectVo.getId(), RelationTypeEnum.PROJECT.getKey(),true);

        }
    }

    /**
     * 编辑时更新
     * @param projectVo
     */
    public void saveProject(ProjectVo projectVo) {
        // Same order as createInternal, but save is used for the row and updateAttr instead of
        // addAttr for the dynamic attributes.
        this.save(projectVo);
        //保存参建单位信息
        this.saveParticipationOrg(projectVo);
        this.updateAttr(projectVo.getAttrValueVoList(), projectVo);
    }

    /**
     * Does nothing unless both the project id and its department id are set. An existing
     * organisation with the project's id is reactivated, renamed and re-tenanted; otherwise a new
     * one is created under the department, with the project code as alias.
     */
    private void saveProjectOrg(ProjectVo vo) {
        String projectId = vo.getId();
        String rootOrgId = vo.getDepartmentId();
        if (jodd.util.StringUtil.isNotEmpty(projectId) && jodd.util.StringUtil.isNotEmpty(rootOrgId)) {
            PartyOrgPo org = partyOrgRepository.get(projectId);
            if (BeanUtils.isNotEmpty(org)) {
                org.setName(vo.getProjectName());
                org.setTenantId(projectId);
                org.setStatus(OrgStatus.ACTIVED.getValue());
                org.setDelete(OrgDeletedEnum.NO);
                org.setDeleted(OrgDeletedEnum.NO.getValue());
                partyOrg.save(org);
                // 原节点
                PartyEntityPo targetNode = partyEntityRepository.get(projectId);
                // 判断是否需要移动
                if (!rootOrgId.equals(targetNode.getParentId())
                    || !projectId.equals(org.getTenantId()) || !projectId.equals(targetNode.getTenantId())) {
                    partyOrg.move(rootOrgId, org, projectId);
                }
            } else {
                // 保存
                org = new PartyOrgPo();
                org.setId(projectId);
                org.setParentId(rootOrgId);
                org.setName(vo.getProjectName());
                org.setAlias(vo.getProjectCode());
                org.setOrgAlias(vo.getProjectCode());
                org.setOrgType(OrgTypeEnum.organization);
                org.setStatus(OrgStatus.ACTIVED.getValue());
                org.setDelete(OrgDeletedEnum.NO);
                org.setDeleted(OrgDeletedEnum.NO.getValue());
                org.setTenantId(projectId);
                partyOrg.create(org);
            }
        }
    }


    /**
     * Replaces a role's project authorisation. The role's earlier project-application rows are
     * cleared first, so a new selection does not keep old grants.
     */
    public void saveProjectAuth(String roleId, List<String> projectIds, List<ProjectApplicationAuthRelVo> projectApplicationAuthRelVos) {
        //清空之前角色对应的project-application关系
        hyRel.removeRelationshipsRel(roleId, RelationTypeEnum.PROJECT_APPLICATION.getKey());
        //添加项目信息到party_role表
        partyRoleDao.updateProjectAuthorization(roleId, String.join(",", projectIds));
        //获取所有的有权限的应用，并添加关系：项目- 应用关系
        if (BeanUtils.isNotEmpty(projectIds) || BeanUtils.isNotEmpty(projectApplicationAuthRelVos)) {
            List<HyRelPo> relPos = new ArrayList<>();
            for (ProjectApplicationAuthRelVo vo : projectApplicationAuthRelVos) {
                String projectId = vo.getProjectId();
                List<String> appIds = vo.getApplications();
                // Entries without a project id or without applications add nothing.
                if (!BeanUtils.isNotEmpty(projectId) || !BeanUtils.isNotEmpty(appIds)) {
                    continue;
                }
                // One relation row per application: project p1 with apps [a1, a2] yields p1 to a1
                // and p1 to a2.
                for (String appId : appIds) {
                    HyRelPo relPo = new HyRelPo();
                    relPo.setMemberA(projectId);
                    relPo.setMemberAType(RelationTypeEnum.PROJECT.getKey());
                    relPo.setMemberB(appId);
                    relPo.setMemberBType(RelationTypeEnum.APPLICATION.getKey());
                    relPos.add(relPo);
                }
            }
            if (BeanUtils.isNotEmpty(relPos)) {
                //注意，保存的关系会分配id
                hyRel.saveBatch(relPos);
                //保存角色权限关系project-application关系确定后：
                List<HyRelPo> roleRelList = new ArrayList<>();
                // Role rows must be built after saveBatch because they store rel.getId(). Each
                // links the role to one project-application relation with type
                // PROJECT_APPLICATION, the type cleared at the start of this method, so two
                // relation rows give two role rows.
                for (HyRelPo rel : relPos) {
                    HyRelPo relPo = new HyRelPo();
                    relPo.setMemberA(roleId);
                    relPo.setMemberAType(RelationTypeEnum.ROLE.getKey());
                    relPo.setMemberB(rel.getId());
                    relPo.setMemberBType(RelationTypeEnum.PROJECT_APPLICATION.getKey());
                    roleRelList.add(relPo);
                }

                hyRel.saveBatch(roleRelList);
            }
        }
    }
}
