/*
 * Persistence record of a menu resource within one application and one of its folders. parentId
 * and path place it in a tree, sn is its sequence number, and displayInMenu is a nullable flag.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A menu resource of a folder and application; path is the dot-joined ids from the root.
 */
public class HyResourcesPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	private String parentId;
	private String applicationId;
	/**
	 * Together with applicationId, this picks which folder of which application the resource
	 * belongs to, as HyResourcesTreeVo nodes also record.
	 */
	private String folderId;
	private Long sn;
	/**
	 * Dot-joined, unlike the comma-joined path of HyResRelPo.
	 */
	private String path;
	/**
	 * A boxed Boolean that may be null, so unboxing it without a check throws a
	 * NullPointerException.
	 */
	private Boolean displayInMenu;

	@Override
	public String getId() {
		return id;
	}

	@Override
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

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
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

	public Long getSn() {
		return sn;
	}

	public void setSn(Long sn) {
		this.sn = sn;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public Boolean getDisplayInMenu() {
		return displayInMenu;
	}

	public void setDisplayInMenu(Boolean displayInMenu) {
		this.displayInMenu = displayInMenu;
	}
}
