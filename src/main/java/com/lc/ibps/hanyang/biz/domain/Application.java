/*
 * Serves applications as a Spring transactional domain object and assembles them into resource
 * trees for display and role authorization. Tree queries load applications through
 * ApplicationRepository. A builder then makes each application a root node, links resource rows
 * under their application or parent resource through an id-keyed map, and lets setDisabled carry
 * the disabled flag upward. queryTreeByAppAuthorization finds which of a role's authorized
 * resource ids the current user does not hold and passes them to the builder as disabled ids.
 * Update methods write through ApplicationDao and evict each touched id from the cache named by
 * getInternalCacheName.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.dao.ApplicationDao;
import com.lc.ibps.hanyang.biz.dao.ApplicationQueryDao;
import com.lc.ibps.hanyang.biz.repository.ApplicationRepository;
import com.lc.ibps.hanyang.biz.repository.HyResRelRepository;
import com.lc.ibps.hanyang.biz.repository.HyResourcesRepository;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;
import com.lc.ibps.hanyang.persistence.vo.ApplicationTreeVo;
import com.lc.ibps.hanyang.persistence.vo.HyResourcesTreeVo;
import com.lc.ibps.hanyang.persistence.vo.IApplicationTreeVo;
import com.lc.ibps.org.party.persistence.entity.DefaultPartyRolePo;
import com.lc.ibps.org.party.repository.DefaultPartyRoleRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class Application extends AbstractDomain<String, ApplicationPo> {

	private static final long serialVersionUID = 1L;
	@Resource
	@Lazy
	private ApplicationDao applicationDao;
	@Resource
	@Lazy
	private ApplicationQueryDao applicationQueryDao;
	@Resource
	@Lazy
	private ApplicationRepository applicationRepository;
	@Resource
	private HyResourcesRepository hyResourcesRepository;
	@Resource
	private DefaultPartyRoleRepository partyRoleRepository;
	@Resource
	private HyResRelRepository hyResRelRepository;

	@Override
	protected void init() {
	}
	
	@Override
	public Class<ApplicationPo> getPoClass() {
		return ApplicationPo.class;
	}
	@Override
	protected IQueryDao<String, ApplicationPo> getInternalQueryDao() {
		return this.applicationQueryDao;
	}
	@Override
	protected IDao<String, ApplicationPo> getInternalDao() {
		return this.applicationDao;
	}
	@Override
	public String getInternalCacheName(){
		// Cache region name; ApplicationHistory and HyDecompose return the same value, so their
		// entries share one region.
		return "ibps.hanyang";
	}

	/**
	 * Updates the status of all ids with one keyed statement, then evicts each id so that later
	 * cached reads do not return the old status; an empty list still runs the statement and evicts
	 * nothing.
	 */
	public void updateStatus(List<String> ids,String status) {
		this.applicationDao.updateByKey("updateStatus", b().a("ids", ids).a("status", status).p());
		for(String id : ids){
			evict(id);
		}
	}

	/**
	 * Issues one update per entry, writing only its id and appSort, and evicts that id after each
	 * write; an empty list does nothing.
	 */
	public void updateAppSort(List<ApplicationPo> poList){
		for(ApplicationPo po : poList){
			this.applicationDao.updateByKey("updateAppSort", b().a("id", po.getId()).a("appSort",po.getAppSort()).p());
			evict(po.getId());
		}
	}

	@Deprecated
	public List<IApplicationTreeVo> queryTreeAllOld() {
		// Passes null ids to findByIds, as queryAll and queryTreeAll do, then builds the tree from
		// HyResources rows with the older builder.
		final List<ApplicationPo> apps = this.applicationRepository.findByIds(null, false, false);
		// 二次封装成Tree结构
		return buildAppResourcesTree(apps);
	}

	public List<ApplicationPo> queryAll() {
		return this.applicationRepository.findByIds(null, false, false);
	}
	
	/**
	 * 根据当前角色查询可分配的资源
	 * @return
	 */
	public List<IApplicationTreeVo> queryTreeByAppAuthorization(String roleId){
		// Outside a tenant the full tree is returned with nothing disabled, and roleId is not
		// read.
		if(!TenantContext.isInTenant())
			return queryTreeAll();
		
		final List<String> allIds = new ArrayList<String>();
		final List<String> disabledIds = new ArrayList<String>();
		
		// roleId must name an existing role, because its app authorization is read directly; that
		// comma-separated list fills both idsByRole and allIds.
		final DefaultPartyRolePo role = partyRoleRepository.getReal(roleId);
		final String appAuth = role.getAppAuthorization();
		final List<String> idsByRole = new ArrayList<String>();
		if(StringUtil.isNotEmpty(appAuth)){
			idsByRole.addAll(Arrays.asList(appAuth.split(",")));
			allIds.addAll(Arrays.asList(appAuth.split(",")));
		}
		final List<String> ids = queryIdsByAppAuthorization();
		if(BeanUtils.isNotEmpty(ids))
			allIds.addAll(ids);
		// A role id the current user does not hold is disabled: role "a,b,c" and user ids [b,d]
		// give allIds [a,b,c,b,d], duplicates kept, and disabledIds [a,c]; allIds then limits
		// which resources are loaded.
		for(final String id: idsByRole)
			if(ids.indexOf(id)<0)
				disabledIds.add(id);
		
		// Only applications from findMyAppIds become roots; resources of other applications may
		// still be loaded but attach to no root.
		final List<String> appIds = applicationRepository.findMyAppIds();
		final List<ApplicationPo> apps = this.applicationRepository.findByIds(appIds, false, false);
		// 二次封装成Tree结构
		return buildAppResRelTree(apps,disabledIds,allIds);
	}

	/**
	 * 查询当前登录用户的可访问资源
	 * @return
	 */
	public List<String> queryIdsByAppAuthorization() {
		// Collects the comma-split app authorization of every role of the current user, in role
		// order and with duplicates kept; returns an empty list when no user id is set or the user
		// has no roles.
		final List<String> ids = new ArrayList<String>();
		final String userId = ContextUtil.getCurrentUserId();
		// The role lookup bypasses the role repository cache so that current authorizations are
		// read; removeSkipCache must follow to restore cached reads for later calls.
		partyRoleRepository.setSkipCache();
		final List<DefaultPartyRolePo> roles = partyRoleRepository.findUserRolesByUserId(userId);
		partyRoleRepository.removeSkipCache();
		if(StringUtil.isNotEmpty(userId) && BeanUtils.isNotEmpty(roles)){
			for(final DefaultPartyRolePo role : roles){
				final String appAuth = role.getAppAuthorization();
				if(StringUtil.isNotEmpty(appAuth))
					ids.addAll(Arrays.asList(appAuth.split(",")));
			}
		}
		return ids;
	}

	private List<IApplicationTreeVo> buildAppResourcesTree(List<ApplicationPo> apps) {
		// Delegates with no disabled ids and a null resource filter, so the resources come from
		// hyResourcesRepository.queryAll.
		return buildAppResourcesTree(apps,new ArrayList<>(),null);
	}

	@Deprecated
	private List<IApplicationTreeVo> buildAppResourcesTree(List<ApplicationPo> apps, List<String> disabledIds, List<String> resourceIds) {
		final List<IApplicationTreeVo> treeList = new ArrayList<IApplicationTreeVo>();
		final Boolean hasDisabledIds = BeanUtils.isNotEmpty(disabledIds);
		final Map<String, IApplicationTreeVo> appMap = new HashMap<String, IApplicationTreeVo>(16);
		for (final ApplicationPo po : apps) {
			final ApplicationTreeVo vo = new ApplicationTreeVo();
			vo.setId(po.getId());
			vo.setName(po.getAppName());
			vo.setAppName(po.getAppName());
			appMap.put(po.getId(), vo);
			treeList.add(vo);
		}
		final Map<String, HyResourcesTreeVo> resourceMap = new HashMap<String, HyResourcesTreeVo>(16);
		final List<HyResourcesPo> resourceList = resourceIds == null ? hyResourcesRepository.queryAll():hyResourcesRepository.findByIds(resourceIds);
		if (BeanUtils.isEmpty(resourceList)) {
			return new ArrayList<IApplicationTreeVo>();
		}
		for (final HyResourcesPo po : resourceList) {
			if (BeanUtils.isEmpty(po))
				continue;
			final String id = po.getId();
			final String appId = po.getApplicationId();
			final String parentId = po.getParentId();
			HyResourcesTreeVo vo = new HyResourcesTreeVo();
			if (resourceMap.containsKey(id))
				vo = resourceMap.get(id);
			else
				resourceMap.put(id, vo);
			vo.setId(id);
			vo.setName(po.getName());
			vo.setApplicationId(appId);
			vo.setParentId(po.getParentId());
			vo.setDisabled(hasDisabledIds && disabledIds.indexOf(id)>-1);
			if (appMap.containsKey(appId) && "0".equals(parentId)) {
				final IApplicationTreeVo app = appMap.get(appId);
				final List<IApplicationTreeVo> children = app.getChildren();
				children.add(vo);
			}
			HyResourcesTreeVo parent = new HyResourcesTreeVo();
			if(!resourceMap.containsKey(parentId)){
				parent.setId(parentId);
				resourceMap.put(parentId, parent);
			}
			parent = resourceMap.get(parentId);
			List<IApplicationTreeVo> children = parent.getChildren();
			children.add(vo);
		}
		setDisabled(treeList,null);
		return treeList;
	}

	/**
	 * Works bottom-up: each child list is settled before its parent is judged, and a parent ends
	 * disabled only when all its children are disabled. Children [true, false] give the parent
	 * false, and [true, true] give true. Top-level nodes, passed with a null parent, keep their
	 * own flags.
	 */
	private void setDisabled(List<IApplicationTreeVo> trees,IApplicationTreeVo parent){
		Boolean disabled = true;
		for (IApplicationTreeVo tree : trees) {
			final List<IApplicationTreeVo> children = tree.getChildren();
			if(BeanUtils.isNotEmpty(children))
				setDisabled(children,tree);
			if(!tree.getDisabled() && BeanUtils.isNotEmpty(parent))
				disabled = false;
		}
		if(BeanUtils.isNotEmpty(parent))
			parent.setDisabled(disabled);
	}

	public List<IApplicationTreeVo> queryTreeAll() {
		// Same flow as queryTreeAllOld, but built from HyResRel rows and grouped into terminal
		// folders.
		final List<ApplicationPo> apps = this.applicationRepository.findByIds(null, false, false);
		// 二次封装成Tree结构
		return buildAppResRelTree(apps);
	}
	private List<IApplicationTreeVo> buildAppResRelTree(List<ApplicationPo> apps) {
		return buildAppResRelTree(apps,new ArrayList<String>(),null);
	}
	/**
	 * Each app root gets four fresh folder nodes (web, terminal, app, applet). Resource nodes are
	 * linked through resourceMap as in the older builder, except that a resource with an empty
	 * parentId counts as top-level.
	 */
	private List<IApplicationTreeVo> buildAppResRelTree(List<ApplicationPo> apps, List<String> disabledIds, List<String> resourceIds) {
		final List<IApplicationTreeVo> treeList = new ArrayList<IApplicationTreeVo>();
		
		final Boolean hasDisabledIds = BeanUtils.isNotEmpty(disabledIds);
		final Map<String, IApplicationTreeVo> appMap = new HashMap<String, IApplicationTreeVo>(16);
		for (final ApplicationPo po : apps) {
			final HyResourcesTreeVo web = HyResourcesTreeVo.buildFolderVo("web", "web");
			final HyResourcesTreeVo terminal = HyResourcesTreeVo.buildFolderVo("terminal", "终端");
			final HyResourcesTreeVo app = HyResourcesTreeVo.buildFolderVo("app", "app");
			final HyResourcesTreeVo applet = HyResourcesTreeVo.buildFolderVo("applet", "小程序");
			
			final ApplicationTreeVo vo = new ApplicationTreeVo();
			vo.setId(po.getId());
			vo.setName(po.getAppName());
			vo.setAppName(po.getAppName());
			vo.getChildren().add(web);
			vo.getChildren().add(terminal);
			vo.getChildren().add(app);
			vo.getChildren().add(applet);
			
			appMap.put(po.getId(), vo);
			treeList.add(vo);
		}
		final Map<String, HyResourcesTreeVo> resourceMap = new HashMap<String, HyResourcesTreeVo>(16);
		final List<HyResRelPo> resourceList = hyResRelRepository.findResByIds(resourceIds);
		if (BeanUtils.isEmpty(resourceList)) {
			return new ArrayList<>();
		}
		for (final HyResRelPo po : resourceList) {
			if (BeanUtils.isEmpty(po))
				continue;
			final String id = po.getId();
			final String appId = po.getApplicationId();
			final String parentId = po.getParentId();
			//如果该资源已在map存在，不再重复创建
			HyResourcesTreeVo vo = new HyResourcesTreeVo();
			if (resourceMap.containsKey(id))
				vo = resourceMap.get(id);
			else
				resourceMap.put(id, vo);
			vo.setId(id);
			vo.setName(po.getName());
			vo.setApplicationId(appId);
			vo.setFolderId(po.getFolderId());
			vo.setParentId(po.getParentId());
			vo.setDisabled(hasDisabledIds && disabledIds.indexOf(id)>-1);
			// A top-level resource goes under the app folder whose id equals its folderId, or
			// straight under the app when folderId is empty; a folderId matching no folder leaves
			// it unattached to the app.
			if (appMap.containsKey(appId) && StringUtil.isEmpty(parentId)) {
				final IApplicationTreeVo app = appMap.get(appId);
				final List<IApplicationTreeVo> children = app.getChildren();
				String folderId = vo.getFolderId();
				if(StringUtil.isNotEmpty(folderId)){
					for(final IApplicationTreeVo child : children){
						if(folderId.equals(child.getId())){
							child.getChildren().add(vo);
							break;
						}
					}
				}else
					children.add(vo);
			}
			HyResourcesTreeVo parent = new HyResourcesTreeVo();
			// Every resource, top-level ones included, is also appended to a node keyed by its
			// parentId, so top-level ones collect under a placeholder for the empty or null key,
			// which never reaches the result.
			if(!resourceMap.containsKey(parentId)){
				parent.setId(parentId);
				resourceMap.put(parentId, parent);
			}
			parent = resourceMap.get(parentId);
			List<IApplicationTreeVo> children = parent.getChildren();
			children.add(vo);
		}
		// Flags are settled before pruning, so folders that are empty still count toward each
		// app's disabled flag.
		setDisabled(treeList,null);
		for(IApplicationTreeVo app : treeList){
			final List<IApplicationTreeVo> children = app.getChildren();
			// Keeps only app children that have children of their own: empty folders are dropped,
			// and so is a resource attached directly to the app that has no sub-resources.
			app.setChildren(children.stream().filter(child -> BeanUtils.isNotEmpty(child.getChildren())).collect(Collectors.toList()));
		}
		return treeList;
	}
}
