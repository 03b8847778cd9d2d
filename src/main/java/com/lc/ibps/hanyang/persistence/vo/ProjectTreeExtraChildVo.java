package com.lc.ibps.hanyang.persistence.vo;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A work point or unit project under a tree node, with its relation type and its own record.
 */
public class ProjectTreeExtraChildVo {

	private final String id;
	private final String name;
	private final String type;
	private final PO<String> po;

	public ProjectTreeExtraChildVo(String id, String name, String type, PO<String> po) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.po = po;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public PO<String> getPo() {
		return po;
	}
}
