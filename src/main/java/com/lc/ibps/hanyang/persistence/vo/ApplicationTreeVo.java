/*
 * Top node of an application resource tree. It implements IApplicationTreeVo, so it sits in the
 * same children lists as folder and resource nodes.
 */
package com.lc.ibps.hanyang.persistence.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * An application at the top of a resource tree.
 */
public class ApplicationTreeVo implements IApplicationTreeVo {

	private String id;
	private String name;
	private String appName;
	/**
	 * Starts false, so a node is enabled unless something sets it.
	 */
	private Boolean disabled = false;
	/**
	 * Starts as an empty ArrayList, so children can be added without a null check; setChildren
	 * swaps in the given list itself, null included.
	 */
	private List<IApplicationTreeVo> children = new ArrayList<>();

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

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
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
