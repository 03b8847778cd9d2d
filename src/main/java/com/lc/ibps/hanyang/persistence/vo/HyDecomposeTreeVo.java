package com.lc.ibps.hanyang.persistence.vo;

import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;
import java.util.ArrayList;
import java.util.List;

/**
 * A decomposition node with its children, as a tree is imported.
 */
public class HyDecomposeTreeVo extends HyDecomposePo {

	private static final long serialVersionUID = 1L;

	private List<HyDecomposeTreeVo> children = new ArrayList<>();

	public List<HyDecomposeTreeVo> getChildren() {
		return children;
	}

	public void setChildren(List<HyDecomposeTreeVo> children) {
		this.children = children;
	}
}
