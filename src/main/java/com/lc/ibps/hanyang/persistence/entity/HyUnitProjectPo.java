/*
 * Persistence record of a unit project: a name returned by getName, a code, the id of the record
 * it sits under, and relationType, the type string of that parent. parentId can only be read
 * together with relationType, since the id alone does not say what kind of record it names.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A unit project under a parent; relationType is the parent's type in its relation.
 */
public class HyUnitProjectPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String name;
	private String code;
	private String relationType;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}
}
