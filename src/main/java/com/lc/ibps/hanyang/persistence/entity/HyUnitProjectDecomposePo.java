/*
 * Persistence record of one node in a unit project's decomposition tree. parentId links it to its
 * parent node, unitProjectId links it to the unit project that owns the tree, and name, returned
 * by getName, and code describe the node itself.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A node of a unit project's decomposition; its code follows its parent's.
 */
public class HyUnitProjectDecomposePo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String unitProjectId;
	private String name;
	private String code;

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

	public String getUnitProjectId() {
		return unitProjectId;
	}

	public void setUnitProjectId(String unitProjectId) {
		this.unitProjectId = unitProjectId;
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
}
