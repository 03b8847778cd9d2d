/*
 * Reads HyUnitProjectPo records, keyed by String ids, through a Spring repository bean. On top of
 * MyBatisQueryDaoImpl it adds a code-existence check and a lookup of ids under given parent ids.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * [单位工程管理]管理
 * <pre> 
 *  
 * 描述：[单位工程管理]管理 处理实现类
 * </pre>
 */
@Repository
@SuppressWarnings("unused")
public class HyUnitProjectQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyUnitProjectPo> implements HyUnitProjectQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyUnitProjectPo.class.getName();
	}

	@Override
	public Boolean ifCodeExist(String code, String id) {
		Map<String, Object> params = new HashMap<>();
		params.put("code", code);
		// Both keys are always put into the map, even when id is null, because HashMap accepts
		// null values.
		params.put("id", id);

		// countByKey runs the ifCodeExist statement with the map, so a count of 1 or 3 yields
		// true, and 0 yields false.
		int count = this.countByKey("ifCodeExist", params);
		return count > 0;
	}

	@Override
	public List<String> findIdsByParentIds(List<String> parentIds) {
		// Returns the ids that findIdsByParentIds finds for the given parentIds list.
		return this.findList("findIdsByParentIds", b().a("parentIds",parentIds).p());
	}

}
