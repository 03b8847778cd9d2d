package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import java.util.Collection;
import java.util.List;

/**
 * <pre>
 * 描述：单位工程仓库接口类
 * </pre>
 */
public interface HyUnitProjectRepository extends IRepository<String, HyUnitProjectPo, HyUnitProject> {
	
	/**
	 * 验证编码是否已存在
	 * @param code
	 * @param id
	 * @return
	 */
	Boolean ifCodeExist(String code,String id);
	
	/**
	 * 查队A成员，排除指定ID
	 * @param queryFilter
	 * @param memberAIds
	 * @param memberAType
	 * @param memberBType
	 * @return
	 */
	List<HyUnitProjectPo> queryExcludeSomeMemberA(QueryFilter queryFilter,String[] memberAIds,String memberAType,String memberBType);
	
	/**
	 * 通过单位，查询队
	 * @param parentIds
	 * @return
	 */
	List<HyUnitProjectPo> findByParentIds(Collection<String> parentIds);
	
}
