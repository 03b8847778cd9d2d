/*
 * Keeps a per-application, per-folder tree of resource references as flat rows, each with a parent
 * id, an order number and a comma-joined path of ids. saveTree flattens a tree of view objects
 * depth-first, reuses the row id of any existing row for the same resource, deletes all rows of
 * that application and folder, and inserts the new list. removeRes deletes platform resources,
 * optionally with their descendants found by path, clears favorites for common ones, and then
 * deletes the tree rows for every affected resource id. The other removals call named delete
 * statements.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.id.UniqueIdUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyResRelDao;
import com.lc.ibps.hanyang.biz.dao.HyResRelQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyResRelRepository;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;
import com.lc.ibps.hanyang.persistence.vo.HyResRelTreeVo;
import com.lc.ibps.org.auth.domain.Resources;
import com.lc.ibps.org.auth.persistence.entity.ResourcesPo;
import com.lc.ibps.org.auth.repository.ResourcesRepository;

import dm.jdbc.util.StringUtil;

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
public class HyResRel extends AbstractDomain<String, HyResRelPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private HyResRelDao hyResRelDao;
	@Resource
	@Lazy
	private HyResRelQueryDao hyResRelQueryDao;
	@Resource
	@Lazy
	private HyResRelRepository hyResRelRepository;
	@Resource
	@Lazy
	private Resources resources;
	@Resource
	@Lazy
	private ResourcesRepository resourcesRepository;

	@Override
	protected void init() {
		// do nothing
	}

	@Override
	public Class<HyResRelPo> getPoClass() {
		return HyResRelPo.class;
	}

	@Override
	protected IQueryDao<String, HyResRelPo> getInternalQueryDao() {
		return hyResRelQueryDao;
	}

	@Override
	protected IDao<String, HyResRelPo> getInternalDao() {
		return hyResRelDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	public void removeByApplicationIdFolderId(String applicationId, String folderId) {
		hyResRelDao.deleteByKey("removeByApplicationIdFolderId", b()
				.a("applicationId", applicationId)
				.a("folderId", folderId)
				.p());
	}

	public void saveTree(String applicationId, String folderId, List<HyResRelTreeVo> trees) {
		List<HyResRelPo> pos = new ArrayList<>();
		Map<String, HyResRelPo> poMap = new HashMap<>(16);
		// Only the top-level resource ids are used for the lookup. A nested node reuses an id only
		// if the returned rows include its resource id; otherwise it gets a new id.
		List<String> resIds = trees.stream().map(r -> r.getId()).collect(Collectors.toList());
		List<HyResRelPo> existed = hyResRelRepository.findByAppFolderRootResIds(applicationId, folderId, resIds);
		existed.stream().forEach(po -> poMap.put(po.getResId(), po));
		// An empty parent is passed in, so top-level rows get a null parent id and a path equal to
		// their own id.
		collectResRelPos(applicationId, folderId, trees, new HyResRelPo(), pos, poMap);
		// The old rows are deleted after their ids are read and before the insert, so reused ids
		// do not clash with rows still present.
		removeByApplicationIdFolderId(applicationId, folderId);
		createBatch(pos);
	}

	private void collectResRelPos(String applicationId, String folderId, List<HyResRelTreeVo> trees, HyResRelPo parentPo, List<HyResRelPo> pos, Map<String, HyResRelPo> poMap) {
		if (BeanUtils.isNotEmpty(trees)) {
			for (HyResRelTreeVo tree : trees) {
				String id = "";
				if (poMap.containsKey(tree.getId())) {
					HyResRelPo po = poMap.get(tree.getId());
					id = po.getId();
				}
				// Covers both cases: a resource with no earlier row, and a matched row with an
				// empty id.
				if (StringUtil.isEmpty(id)) {
					id = UniqueIdUtil.getId();
				}

				HyResRelPo po = new HyResRelPo();
				po.setId(id);
				po.setResId(tree.getId());
				po.setParentId(parentPo.getId());
				po.setName(tree.getName());
				po.setApplicationId(applicationId);
				po.setFolderId(folderId);
				// sn is the count of rows collected so far, which makes it a depth-first index
				// over the whole tree, not a per-sibling index. For example, root A gets 0, its
				// child A1 gets 1, and the next root B gets 2.
				po.setSn(Long.valueOf(pos.size()));
				// Appends this row's own id, not the resource id. Root r gives path "r", and its
				// child c gives "r,c".
				po.setPath(buildPath(parentPo.getPath(), po.getId()));
				pos.add(po);

				List<HyResRelTreeVo> children = tree.getChildren();
				// Recurses with the new row as parent; null or empty children end the branch.
				collectResRelPos(applicationId, folderId, children, po, pos, poMap);
			}
		}
	}

	private String buildPath(String parentPath, String id) {
		String path = parentPath;
		if (StringUtil.isEmpty(path)) {
			path = id;
		} else {
			path += "," + id;
		}
		return path;
	}

	public void removeWithChild(String... ids) {
		hyResRelDao.deleteByKey("removeWithChild", b()
				.a("ids", ids)
				.p());
	}

	public void removeRes(String[] resourceIds, boolean cascade) {
		if (BeanUtils.isEmpty(resourceIds)) {
			return;
		}

		for (String resourceId : resourceIds) {
			// Resources marked "Y" as common have their favorites entries removed before the
			// resource itself is deleted.
			if ("Y".equals(resourcesRepository.get(resourceId).getIsCommon())) {
				resources.removeFavorites("-1", new String[]{resourceId});
			}
		}

		List<String> allResIds = new ArrayList<>();
		// The given ids are always included, so their tree rows are removed even without cascade.
		allResIds.addAll(Arrays.asList(resourceIds));
		if (cascade) {
			ResourcesPo po = null;
			List<ResourcesPo> poList = null;
			for (String id : resourceIds) {
				po = resourcesRepository.get(id);
				// Already deleted with an ancestor given before it.
				if (BeanUtils.isEmpty(po)) {
					continue;
				}
				// Each resource found under this resource's path is recorded for tree-row removal
				// and deleted one by one.
				poList = resourcesRepository.findByPath(po.getPath());
				for (ResourcesPo spo : poList) {
					allResIds.add(spo.getId());

					resources.delete(spo.getId());
				}
			}
		} else {
			// Without cascade, only the given resources are deleted, in one call.
			resources.deleteByIds(resourceIds);
		}

		// Tree rows go last and cover every id collected above.
		hyResRelDao.deleteByKey("removeByResIds", b()
				.a("resIds", allResIds)
				.p());
	}
}
