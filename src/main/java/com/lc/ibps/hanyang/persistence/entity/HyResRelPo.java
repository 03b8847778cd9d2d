/*
 * Persistence record of a resource placed in an application's folder tree. resId names the
 * resource, id names this placement, and parentId and path place the row in the tree, with sn as
 * its sequence number.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A resource assigned to an application's folder; path is the comma-joined row ids from the root.
 */
public class HyResRelPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Id of the resource itself, not of this row. HyResRelTreeVo nodes carry this id.
	 */
	private String resId;
	private String parentId;
	private String name;
	private String applicationId;
	private String folderId;
	private Long sn;
	/**
	 * Comma-joined, unlike the dot-joined path of HyResourcesPo, so code that splits paths must
	 * use the right separator for each type.
	 */
	private String path;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getResId() {
		return resId;
	}

	public void setResId(String resId) {
		this.resId = resId;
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
}
