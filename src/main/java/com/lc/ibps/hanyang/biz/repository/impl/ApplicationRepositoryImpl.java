/*
 * Stores applications through the generic repository base and adds permission lookups built on
 * comma-separated ID lists: a role's appAuthorization and a project's appAuth. findByRoleId feeds
 * a role's list into findByIds. getByCodeUser and queryByProject check applications against the
 * projects a user or the current tenant may use. findMyAppIds intersects the current project's
 * list with the lists of the user's roles. Projects come from ProjectRepository and roles from
 * PartyRoleRepository, while the tenant and user come from the request context.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.oauth.exception.HySsoException;
import com.lc.ibps.hanyang.biz.dao.ApplicationQueryDao;
import com.lc.ibps.hanyang.biz.domain.Application;
import com.lc.ibps.hanyang.biz.repository.ApplicationRepository;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.biz.repository.ProjectRepository;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;
import com.lc.ibps.org.party.persistence.dao.DefaultPartyRoleQueryDao;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class ApplicationRepositoryImpl extends AbstractRepository<String, ApplicationPo, Application>
		implements ApplicationRepository {
	
	@Resource
	@Lazy
	private ApplicationQueryDao applicationQueryDao;
	@Resource
	@Lazy
	private PartyRoleRepository partyRoleRepository;
	@Resource
	@Lazy
	private DefaultPartyRoleQueryDao partyRoleQueryDao;
	
	@Resource
	@Lazy
	private ProjectRepository projectRepository;
	@Resource
	@Lazy
	private HyRelRepository hyRelRepository;
	
	@Override
	public String getInternalElasticsearchIndex() {
		return "hy_application";
	}


	@Override
	protected IQueryDao<String, ApplicationPo> getQueryDao() {
		return applicationQueryDao;
	}
	
	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	@Override
	public Class<ApplicationPo> getPoClass() {
		return ApplicationPo.class;
	}
	

	@Override
	public List<ApplicationPo> findByIds(List<String> ids,Boolean needOff, Boolean needDeleted) {
		// Runs the named query findByIds with the three values as parameters; the flags pass
		// through unchanged, so their effect is decided by that query.
		return this.findByKey("findByIds",null,b().a("ids", ids).a("needOff", needOff).a("needDeleted", needDeleted).p());
	}

	@Override
    public boolean isAppsortExist(Long appSort,String id){
		// True when the named query returns one or more rows and false on an empty result; how id
		// is used is decided by the query.
		return this.findByKey("isAppsortExist",null,b().a("appSort", appSort).a("id", id).p()).size() > 0;
    }

	/**
	 * Returns an empty, mutable list when the role is missing or has no appAuthorization.
	 * Otherwise it splits the list on commas, so "a1,a2" becomes [a1, a2], and loads those
	 * applications with both flags false.
	 */
	@Override
	public List<ApplicationPo> findByRoleId(String roleId) {
		List<ApplicationPo> list = new ArrayList<ApplicationPo>();
		PartyRolePo role = partyRoleRepository.getReal(roleId);
		if(BeanUtils.isNotEmpty(role)) {
			String ids = role.getAppAuthorization();
			if(StringUtil.isNotEmpty(ids)) {
				list = findByIds(Arrays.asList(ids.split(",")), false, false);
			}
		}
		return list;
	}


	/**
	 * Resolves an application for a user and stamps it with the project that grants it. Each
	 * failure raises HySsoException: the user has no project IDs, no usable projects remain after
	 * loading, no application has the code, or no project's appAuth lists it.
	 */
	@Override
	public ApplicationPo getByCodeUser(String code, String userId) {
		List<String> projectIds = projectRepository.getProjectIdsByUserId(userId);
		if(BeanUtils.isEmpty(projectIds)) throw new HySsoException("没有授权项目");
		
		// Empty entries are filtered out, so the check below passes only when at least one loaded
		// project is present.
		List<ProjectPo> projects = projectRepository.findByIds(projectIds).stream().filter(p -> BeanUtils.isNotEmpty(p)).collect(Collectors.toList());
		if(BeanUtils.isEmpty(projects)) throw new HySsoException("没有授权项目");

		ApplicationPo po = applicationQueryDao.getByKey("getByCode",b().a("code", code).p());
		if(BeanUtils.isEmpty(po)) throw new HySsoException(String.format("应用[%s]不存在", code));
		
		// Stays empty when no project matches, and the check after the loop turns that into an
		// error. Example: P1 has appAuth "a1,a2", P2 has "a3", and the application is a3; P1 is
		// skipped and P2 is chosen.
		String projectId = "";
		if(BeanUtils.isNotEmpty(projects)) {
			for(ProjectPo project : projects) {
				// The first project whose appAuth list holds the application ID is chosen, and
				// later projects are not checked.
				if(BeanUtils.isNotEmpty(project.getAppAuth())&&Arrays.asList(project.getAppAuth().split(",")).contains(po.getId())) {
					projectId = project.getId();
					break;
				}
			}
		}
		if(BeanUtils.isEmpty(projectId)) throw new HySsoException(String.format("没有应用[%s]的权限", code));
		
		List<String> appProjectIds = new ArrayList<String>();
		appProjectIds.add(projectId);
		// projectIds is replaced by a one-element list holding only the granting project.
		po.setProjectIds(appProjectIds);
		
		return po;
	}


	@Override
	public boolean isAppCodeExist(String appCode, String id) {
		// Follows the same pattern as isAppsortExist: any returned row means the code is already
		// taken.
		return this.findByKey("isAppCodeExist",null,b().a("appCode", appCode).a("id", id).p()).size() > 0;
	}


	/**
	 * The caller's QueryFilter is changed in place, because an ID IN condition is added to it
	 * before the query runs.
	 */
	@Override
	public List<ApplicationPo> queryByProject(QueryFilter queryFilter, String limitProjectId) {
		// Without an explicit project, the current tenant ID is used. An empty ID or -999 yields
		// an empty list without running a query.
		if(StringUtil.isEmpty(limitProjectId))limitProjectId = TenantContext.getCurrentTenantId();
		if(StringUtil.isEmpty(limitProjectId)||"-999".equals(limitProjectId)) return new ArrayList<ApplicationPo>();
		
		ProjectPo project = projectRepository.getReal(limitProjectId);
		String appIds = BeanUtils.isEmpty(project) ? null : project.getAppAuth();
		// A missing project and a project without appAuth both give an empty list. Example:
		// appAuth "a1,a2" adds ID IN (a1, a2) to the filter.
		if(StringUtil.isEmpty(appIds))return new ArrayList<ApplicationPo>();
		String[] appIdArr = appIds.split(",");
		queryFilter.addFilterWithRealValue("ID", appIdArr, appIdArr, QueryOP.IN);
		return this.query(queryFilter);
	}
	
	/**
	 * Returns an empty list when there is no current tenant, the project is missing, the project
	 * has no appAuth, there is no current user, or the user has no roles.
	 */
	@Override
	public List<String> findMyAppIds() {
		String projectId = TenantContext.getCurrentTenantId();
		List<String> appIds = new ArrayList<String>();
		if(StringUtil.isNotEmpty(projectId)) {
			ProjectPo project = projectRepository.getReal(projectId);
			String appAuth = BeanUtils.isEmpty(project) ? null : project.getAppAuth();
			if(StringUtil.isNotEmpty(appAuth)) {
				String[] appAuthArr = appAuth.split(",");
				String projectRoles = project.getRoles();
				String[] publicRolesIds = StringUtil.isEmpty(projectRoles)?new String[0]:projectRoles.split(",");
				
				/**
				 * 租户管理员拥有项目授权的全部应用
				 */
				if(TenantContext.isTenantAdmin()) {
					// Arrays.asList gives a fixed-size list backed by the split array, so this
					// result cannot be added to, unlike the ArrayList returned on the other paths.
					appIds = Arrays.asList(appAuthArr);
				}else {
					List<String> ids = new ArrayList<String>();
					String userId = ContextUtil.getCurrentUserId();
					if(StringUtil.isNotEmpty(userId)) {
						// The skip-cache setting is switched on only around findRoleByUID and
						// switched off right after it.
						partyRoleRepository.setSkipCache();
						List<PartyRolePo> roles = partyRoleRepository.findRoleByUID(userId);
						partyRoleRepository.removeSkipCache();
						if(BeanUtils.isNotEmpty(roles)) {
							/**
							 * 遍历用户角色：本项目的角色，或项目引用的公共角色（-999），其应用授权计入
							 */
							for(PartyRolePo role:roles) {
								String roleAppAuth = role.getAppAuthorization();
								if(StringUtil.isNotEmpty(roleAppAuth)) {
									// A role of this project counts at once. A -999 role counts
									// only if its ID appears in the project's roles list.
									Boolean add = projectId.equals(role.getTenantId());
									if(!add&&"-999".equals(role.getTenantId())) {
										add = Arrays.stream(publicRolesIds).anyMatch(id-> { 
											return role.getId().equals(id);
										});
									}
									if(add) {
										ids.addAll(Arrays.asList(roleAppAuth.split(",")));
									}
								}
							}
							// The result follows the order of appAuth and keeps only IDs that both
							// the project and some role grant. Example: appAuth "a1,a2,a3" with
							// collected role IDs [a2, a9, a1] gives [a1, a2]; a9 is dropped
							// because the project does not grant it.
							if(BeanUtils.isNotEmpty(ids)) {
								for(String id:appAuthArr) {
									if(ids.indexOf(id)>-1) {
										appIds.add(id);
									}
								}
							}
						}
					}
				}
			}
		}
		return appIds;
	}

	

}
