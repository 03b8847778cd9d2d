package com.lc.ibps.hanyang.persistence.vo;

import java.util.List;

/**
 * A node of an application resource tree: an application, a folder or a resource.
 */
public interface IApplicationTreeVo {

	String getId();

	String getName();

	List<IApplicationTreeVo> getChildren();

	void setChildren(List<IApplicationTreeVo> children);

	Boolean getDisabled();

	void setDisabled(Boolean disabled);
}
