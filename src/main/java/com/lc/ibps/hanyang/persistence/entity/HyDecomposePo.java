/*
 * Persistence record of one node of a decomposition list, linked to its parent by parentId and to
 * its owner by relation and relationType, with extra attribute values in attrValueVoList.
 * HyDecomposeTreeVo extends it with a children list so that a whole tree can be passed in at once.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.List;

/**
 * A node of a decomposition list: code and path follow its parent, relation names what it belongs to.
 */
public class HyDecomposePo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String parentId;
	private String name;
	/**
	 * code and path are plain strings, and nothing in this class derives them from the parent.
	 */
	private String code;
	private String path;
	private String type;
	/**
	 * relation and relationType together name the owner; both are free strings, so nothing here
	 * checks that the type is a known RelationTypeEnum key.
	 */
	private String relation;
	private String relationType;
	/**
	 * No list is created here, so this stays null until set; check for null before iterating.
	 */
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public List<AttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<AttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}
}
