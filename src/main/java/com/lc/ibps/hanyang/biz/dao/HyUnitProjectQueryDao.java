package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import java.util.List;

/**
 * 单位工程
 */
public interface HyUnitProjectQueryDao extends IQueryDao<String, HyUnitProjectPo> {

	/**
	 * 判断清单编号是否已经存在
	 * 
	 * @param code
	 * @param id
	 * @return
	 */
	Boolean ifCodeExist(String code, String id);

	/**
	 * 根据父逻辑id查询子逻辑id
	 * 
	 * @param ids
	 * @return
	 */
	List<String> findIdsByParentIds(List<String> ids);

}
