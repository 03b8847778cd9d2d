package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

import java.util.List;

/**
 * 项目清单分解表
 */
public interface HyDecomposeQueryDao extends IQueryDao<String, HyDecomposePo> {
	
	/**
	 * 查询出含有子节点的id
	 * 
	 * @param ids
	 * @return
	 */
	List<String> findIdsWithChildren(List<String> ids);

	/**
	 * 根据关系查询相关id
	 * @param relIds
	 * @return
	 */
	List<String> findIdsByRelations(List<String> relIds);

}
