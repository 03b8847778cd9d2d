/*
 * Query repository for HyRelPo that adds one lookup of member B ids.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyRelQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 关系表
 */
@Repository
public class HyRelQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyRelPo> implements HyRelQueryDao {

	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyRelPo.class.getName();
	}

	/**
	 * Goes through the inherited findList rather than sqlSessionTemplate().selectList. All three
	 * arguments are passed labelled with their own parameter names.
	 */
	@Override
	public List<String> selectMemberBIdsExcludeSomeMemberA(List<String> memberAIds, String memberAType, String memberBType) {
		return this.findList("selectMemberBIdsExcludeSomeMemberA",
				b().a("memberAIds", memberAIds).a("memberAType", memberAType).a("memberBType", memberBType).p());
	}
}
