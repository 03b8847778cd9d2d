package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;

import java.util.List;

/**
 * 关系表
 */
public interface HyRelQueryDao extends IQueryDao<String, HyRelPo> {

	/**
	 * 根据源id获取不在A数组里的目标id
	 * 
	 * @param memberAIds
	 * @param memberAType
	 * @param memberBType
	 * @return
	 */
	List<String> selectMemberBIdsExcludeSomeMemberA(List<String> memberAIds, String memberAType, String memberBType);

}
