/*
 * Stores menu resource rows scoped by folder and application. saveBatch replaces the whole set for
 * a folder and application: it deletes the old rows, then saves each new row with its list
 * position as sn and evicts that row's cache entry. getMenuData runs a named query over folder,
 * applications and ids, and can hide entries not shown in the menu. removeWithChild clears the
 * whole scope when the root id "0" is among the ids. Otherwise it deletes the nodes found by path
 * under each id. Both branches then clear the cache by key prefix.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyResourcesDao;
import com.lc.ibps.hanyang.biz.dao.HyResourcesQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyResourcesRepository;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HyResources extends AbstractDomain<String, HyResourcesPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private HyResourcesDao hyResourcesDao;
	@Resource
	@Lazy
	private HyResourcesQueryDao hyResourcesQueryDao;
	@Resource
	@Lazy
	private HyResourcesRepository hyResourcesRepository;

	@Override
	protected void init() {
		// do nothing
	}

	@Override
	public Class<HyResourcesPo> getPoClass() {
		return HyResourcesPo.class;
	}

	@Override
	protected IQueryDao<String, HyResourcesPo> getInternalQueryDao() {
		return hyResourcesQueryDao;
	}

	@Override
	protected IDao<String, HyResourcesPo> getInternalDao() {
		return hyResourcesDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	public void saveBatch(List<HyResourcesPo> resourcesPoList, String folderId, String applicationId) {
		// Replace semantics: an empty list just clears the folder and application.
		removeByFolderIdAndApplicationId(folderId, applicationId);
		for (int index = 0; index < resourcesPoList.size(); index++) {
			HyResourcesPo po = resourcesPoList.get(index);
			// sn is the list position, so the third item gets 2.
			po.setSn(Long.valueOf(index));
			po.setFolderId(folderId);
			po.setApplicationId(applicationId);
			save(po);
			// Evicted after each save so later reads do not get a stale cached copy.
			evict(po.getId());
		}
	}

	public void removeByFolderIdAndApplicationId(String folderId, String applicationId) {
		hyResourcesDao.deleteByKey("removeByFolderIdAndApplicationId", b().a("folderId", folderId).a("applicationId", applicationId).p());
	}

	public List<HyResourcesPo> getMenuData(String folderId, List<String> applicationIds, List<String> resourceIds, Boolean needHidden) {
		MapBuilder mapBuilder = b();
		mapBuilder.a("folderId", folderId);
		mapBuilder.a("applicationIds", applicationIds);
		mapBuilder.a("ids", resourceIds);
		// needHidden false adds a displayInMenu filter; it is unboxed and must not be null.
		if(!needHidden){
			mapBuilder.a("displayInMenu", true);
		}
		return hyResourcesQueryDao.findByKey("getMenuData", mapBuilder.p());
	}

	public void removeWithChild(String applicationId, String folderId, String[] ids) {
		String rootId = "0";
		// "0" stands for the root here, so its presence clears the whole folder and application
		// scope and the other ids are not looked at.
		if (Arrays.asList(ids).contains(rootId)) {
			removeByFolderIdAndApplicationId(folderId, applicationId);
		} else {
			List<String> allList = new ArrayList<>();
			List<String> childrenIds = null;
			for (String id : ids) {
				// allList holds only what findChildrenIds returns. An id whose record has an empty
				// path adds nothing to delete.
				childrenIds = findChildrenIds(id);
				allList.addAll(childrenIds);
			}
			hyResourcesDao
					.deleteByKey("removeByFolderIdAndApplicationIdAndIds", b().a("folderId", folderId).a("applicationId", applicationId).a("ids", allList).p());
		}
		// The cache is cleared in both branches, since many rows may have been deleted at once.
		evictByKeyPrefix();
	}

	private List<String> findChildrenIds(String id) {
		HyResourcesPo resource = this.getQueryDao().get(id);
		String path = resource.getPath();
		// A record with an empty path yields an empty list, with no path query made.
		if (StringUtil.isNotEmpty(path)) {
			return hyResourcesQueryDao.findChildrenIdsByPath(path);
		}
		return new ArrayList<>();
	}
}
