package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyRel;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeExtraChildVo;

import java.util.List;

/**
 * <pre>
 * 描述：关系仓库接口类
 * </pre>
 */
public interface HyRelRepository extends IRepository<String, HyRelPo, HyRel> {
	
	/**
	 * 关系方的该类关系所指向的成对关系
	 * @param relationship
	 * @param relationshipType
	 * @return
	 */
	List<HyRelPo> findInRelationship(String relationship,String relationshipType);
	/**
	 * Overload of the single lookup that takes several relationships of the same type.
	 */
	List<HyRelPo> findInRelationship(List<String> relationships,String relationshipType);

	List<ProjectTreeExtraChildVo> queryExtraChildren(String nodeId, String[] relTypes);
	
}
