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
	 * 机构在应用下的的关系
	 * @param applicationId
	 * @param userId
	 * @return
	 */
	List<HyRelPo> findInRelationship(String applicationId,String userId);
	/**
	 * Overload of the single-application lookup that takes a list of application IDs for the same
	 * user.
	 */
	List<HyRelPo> findInRelationship(List<String> applicationId,String userId);

	List<ProjectTreeExtraChildVo> queryExtraChildren(String projectId, String[] types);
	
}
