/*
 * Persistence record of a participating organisation entry: a type, org as comma-joined org ids,
 * and extra attribute values. In the single sign-on test, an entry saved for p3 is the only link
 * between user u1 and p3.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.List;

/**
 * A participating organisation of one type; org holds comma-joined org ids.
 */
public class HyParticipationOrgPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String type;
	/**
	 * Several ids in one string, so it has to be split on commas before single ids can be
	 * compared.
	 */
	private String org;
	private List<AttrValueVo> attrValueVoList;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOrg() {
		return org;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public List<AttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<AttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}
}
