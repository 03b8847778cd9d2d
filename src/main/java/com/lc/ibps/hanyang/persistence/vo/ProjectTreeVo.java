/*
 * Node of the project tree. id, name and a type string are set when the node is built, and a
 * structure node also gets a structure type. Each node also holds its owning projectId, an
 * actionable flag and a children list that callers fill through getChildren.
 */
package com.lc.ibps.hanyang.persistence.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of the project tree: a project, structure, work point or unit project, and whether the
 * current user may act on it.
 */
public class ProjectTreeVo {

	private String id;
	private String name;
	private String type;
	private String structureType;
	private String projectId;
	/**
	 * Starts false, so a node is not actionable until setActionable(true) is called.
	 */
	private Boolean actionable = false;
	/**
	 * Created empty and never replaced, since no setter exists; children are added to the list
	 * returned by getChildren.
	 */
	private List<ProjectTreeVo> children = new ArrayList<>();

	public ProjectTreeVo(String id, String name, String type) {
		this.id = id;
		this.name = name;
		this.type = type;
	}

	/**
	 * The form for structure nodes: it runs the three-argument constructor first, then sets
	 * structureType.
	 */
	public ProjectTreeVo(String id, String name, String type, String structureType) {
		this(id, name, type);
		this.structureType = structureType;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public String getStructureType() {
		return structureType;
	}

	public void setStructureType(String structureType) {
		this.structureType = structureType;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public Boolean getActionable() {
		return actionable;
	}

	public void setActionable(Boolean actionable) {
		this.actionable = actionable;
	}

	public List<ProjectTreeVo> getChildren() {
		return children;
	}
}
