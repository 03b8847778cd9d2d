/*
 * Persistence record of a link between two members, each side being an id with its type string.
 * RelationTypeEnum.getByKey turns a type string back into a constant and returns null for a null
 * or unknown string, never NULL.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A relation row: member A with its type, linked to member B with its type.
 */
public class HyRelPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String memberA;
	/**
	 * Compared as an exact, case-sensitive string, so "workPoint" and "workpoint" are different
	 * types.
	 */
	private String memberAType;
	private String memberB;
	private String memberBType;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getMemberA() {
		return memberA;
	}

	public void setMemberA(String memberA) {
		this.memberA = memberA;
	}

	public String getMemberAType() {
		return memberAType;
	}

	public void setMemberAType(String memberAType) {
		this.memberAType = memberAType;
	}

	public String getMemberB() {
		return memberB;
	}

	public void setMemberB(String memberB) {
		this.memberB = memberB;
	}

	public String getMemberBType() {
		return memberBType;
	}

	public void setMemberBType(String memberBType) {
		this.memberBType = memberBType;
	}
}
