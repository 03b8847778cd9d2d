/*
 * Folder or resource node of an application resource tree. It shares IApplicationTreeVo with
 * ApplicationTreeVo, so either kind can be a child of the other. Resource nodes carry
 * applicationId, folderId and parentId, while folder nodes made by buildFolderVo have only an id
 * and a name.
 */
package com.lc.ibps.hanyang.persistence.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder or resource of an application resource tree.
 */
public class HyResourcesTreeVo implements IApplicationTreeVo {

	private String id;
	private String name;
	private String applicationId;
	private String folderId;
	private String parentId;
	/**
	 * Starts false, so a node is enabled unless something sets it.
	 */
	private Boolean disabled = false;
	/**
	 * Starts empty rather than null, so children can be added at once; setChildren replaces the
	 * list object.
	 */
	private List<IApplicationTreeVo> children = new ArrayList<>();

	/**
	 * A folder node (web, terminal, app, applet) with no children yet.
	 */
	public static HyResourcesTreeVo buildFolderVo(String id, String name) {
		// applicationId, folderId and parentId stay null, and disabled stays false.
		HyResourcesTreeVo vo = new HyResourcesTreeVo();
		vo.setId(id);
		vo.setName(name);
		return vo;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getFolderId() {
		return folderId;
	}

	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	@Override
	public Boolean getDisabled() {
		return disabled;
	}

	@Override
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}

	@Override
	public List<IApplicationTreeVo> getChildren() {
		return children;
	}

	@Override
	public void setChildren(List<IApplicationTreeVo> children) {
		this.children = children;
	}
}
