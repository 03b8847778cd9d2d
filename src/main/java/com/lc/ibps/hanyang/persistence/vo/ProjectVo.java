/*
 * Project record extended with a separate display name and its participating organisations.
 */
package com.lc.ibps.hanyang.persistence.vo;

import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;
import java.util.List;

/**
 * A project with its display name and its participating organisations.
 */
public class ProjectVo extends ProjectPo {

	private static final long serialVersionUID = 1L;

	/**
	 * getName returns this field, not projectName, so it is null until setName is called.
	 */
	private String name;
	private List<HyParticipationOrgPo> participationOrgList;

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<HyParticipationOrgPo> getParticipationOrgList() {
		return participationOrgList;
	}

	public void setParticipationOrgList(List<HyParticipationOrgPo> participationOrgList) {
		this.participationOrgList = participationOrgList;
	}
}
