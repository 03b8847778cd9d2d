/*
 * Persistence record of one node of a project's structure. parentId links it to a parent node and
 * projectId to its project, while structName, structType and code describe it; getName returns
 * structName. ProjectStructure is the domain service for these rows, and
 * ProjectStructureParticipationOrgVo adds a comma-joined org list.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A node of a project's structure; a node without a parent hangs under its project.
 */
public class ProjectStructurePo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String projectId;
	private String structName;
	/**
	 * A free string; ProjectTreeVo keeps it as structureType when a structure node goes into the
	 * tree.
	 */
	private String structType;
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

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getStructName() {
		return structName;
	}

	public void setStructName(String structName) {
		this.structName = structName;
	}

	public String getStructType() {
		return structType;
	}

	public void setStructType(String structType) {
		this.structType = structType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getName() {
		return structName;
	}
}
