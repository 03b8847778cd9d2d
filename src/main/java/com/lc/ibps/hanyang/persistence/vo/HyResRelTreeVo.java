package com.lc.ibps.hanyang.persistence.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * A resource of an assigned resource tree, by its resource id, with its children.
 */
public class HyResRelTreeVo {

	private String id;
	private String name;
	private List<HyResRelTreeVo> children = new ArrayList<>();

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<HyResRelTreeVo> getChildren() {
		return children;
	}

	public void setChildren(List<HyResRelTreeVo> children) {
		this.children = children;
	}
}
