package com.lc.ibps.org.auth.persistence.entity;

/**
 * Stand-in for the platform's resource: its path of dot-joined ids from the root, and whether it is
 * common ("Y").
 */
public class ResourcesPo {

	private String id;
	private String path;
	private String isCommon;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getIsCommon() {
		return isCommon;
	}

	public void setIsCommon(String isCommon) {
		this.isCommon = isCommon;
	}
}
