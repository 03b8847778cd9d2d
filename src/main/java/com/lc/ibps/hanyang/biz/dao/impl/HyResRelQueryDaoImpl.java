/*
 * Query repository for HyResRelPo with three lookups. The two that return HyResRelPo rows use the
 * inherited findByKey; the one that returns string ids calls selectList on the session template.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyResRelQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 资源文件夹关系表
 */
@Repository
public class HyResRelQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyResRelPo> implements HyResRelQueryDao {

	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyResRelPo.class.getName();
	}

	/**
	 * Passes applicationId, folderId and resIds, each labelled with its parameter name, to
	 * statement findByAppFolderResIds.
	 */
	@Override
	public List<HyResRelPo> findByAppFolderResIds(String applicationId, String folderId, List<String> resIds) {
		return this.findByKey("findByAppFolderResIds", b().a("applicationId", applicationId).a("folderId", folderId).a("resIds", resIds).p());
	}

	/**
	 * Same findByKey route, with only the paths list labelled paths.
	 */
	@Override
	public List<HyResRelPo> findFromPath(List<String> paths) {
		return this.findByKey("findFromPath", b().a("paths", paths).p());
	}

	/**
	 * Returns application ids as strings, so it calls selectList directly with both lists,
	 * labelled appIds and folderIds.
	 */
	@Override
	public List<String> findApplicationIdsByFolderIds(List<String> appIds, List<String> folderIds) {
		return this.sqlSessionTemplate().selectList("findApplicationIdsByFolderIds", b().a("appIds", appIds).a("folderIds", folderIds).p());
	}
}
