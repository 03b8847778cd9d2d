package com.lc.ibps.hanyang.persistence.vo;

import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;

/**
 * A structure with the comma-joined org ids of its participating organisations.
 */
public class ProjectStructureParticipationOrgVo extends ProjectStructurePo {

	private static final long serialVersionUID = 1L;

	private String participationOrg;

	public String getParticipationOrg() {
		return participationOrg;
	}

	public void setParticipationOrg(String participationOrg) {
		this.participationOrg = participationOrg;
	}
}
