package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;

import java.util.List;

/**
 * 资源文件夹关系表
 */
public interface HyResRelQueryDao extends IQueryDao<String, HyResRelPo> {

	/**
	 * 子应用或项目 父应用 文件夹 应用-关系
	 * 
	 * @param applicationId
	 * @param folderId
	 * @param resIds
	 * @return
	 */
	List<HyResRelPo> findByAppFolderResIds(String applicationId, String folderId, List<String> resIds);

	/**
	 * 根据路径查询目标id
	 * 
	 * @param paths
	 * @return
	 */
	List<HyResRelPo> findFromPath(List<String> paths);

	/**
	 * 通过父文件夹id查询来源应用id
	 * 
	 * @param appIds
	 * @param folderIds
	 * @return
	 */
	List<String> findApplicationIdsByFolderIds(List<String> appIds, List<String> folderIds);

}
