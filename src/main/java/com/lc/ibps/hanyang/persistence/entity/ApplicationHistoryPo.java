/*
 * Persistence record of one history entry, keyed by id and tied to an application and a project;
 * the tests count entries per app and project, optionally by status, and find one by key or by key
 * and type.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A history entry of an application in a project.
 */
public class ApplicationHistoryPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appId;
	private String projectId;
	/**
	 * Within one app and project, key alone or key with type picks out a single entry; a key with
	 * a type it was never stored under finds nothing.
	 */
	private String key;
	private String type;
	private String status;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
