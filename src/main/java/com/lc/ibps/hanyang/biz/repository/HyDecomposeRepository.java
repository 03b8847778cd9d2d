package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyDecompose;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;

import java.util.List;

/**
 * <pre>
 * 描述：分解仓库接口类
 * </pre>
 */
public interface HyDecomposeRepository extends IRepository<String, HyDecomposePo, HyDecompose> {
	
	/**
	 * 通过IDs，获取子级ID集
	 * @param ids
	 * @return
	 */
	List<String> findIdsWithChildren(List<String> ids);
	
	/**
	 * 通过关系（relation）找ID集
	 * @param relations
	 * @return
	 */
	List<String> findIdsByRelations(List<String> relations);
}
