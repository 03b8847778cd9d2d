package com.lc.ibps.hanyang.persistence.vo;

import java.util.List;

/**
 * A project and the applications a role is granted in it.
 */
public class ProjectApplicationAuthRelVo {

	private String projectId;
	private List<String> applications;

	public String getProjectId() {
		return projectId;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public List<String> getApplications() {
		return applications;
	}

	public void setApplications(List<String> applications) {
		this.applications = applications;
	}
}
