/*
 * Persistence record of a work point: an id, a name returned by getName, the parent it sits under,
 * and extra attribute values. Being a PO<String>, it can be the po of a ProjectTreeExtraChildVo.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.List;

/**
 * A work point under a project (parentId).
 */
public class HyProjectWorkPointPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * Id of the project the work point sits under.
	 */
	private String parentId;
	private String name;
	private List<AttrValueVo> attrValueVoList;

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

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<AttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<AttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}
}
