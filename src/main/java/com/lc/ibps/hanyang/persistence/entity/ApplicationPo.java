/*
 * Persistence record of an application: name, code, sort number, status, a deleted flag, and a
 * projectIds list that the single sign-on lookup fills with the one project it picks. getName
 * returns appName.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import java.util.List;

/**
 * An application, with its sort number, code and status; projectIds is set by the single sign-on lookup.
 */
public class ApplicationPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String appName;
	/**
	 * The single sign-on lookup finds the application by this code, and isAppCodeExist checks it
	 * against every other row.
	 */
	private String appCode;
	/**
	 * isAppsortExist checks a sort value against every row but the one whose id it is given.
	 */
	private Long appSort;
	private String status;
	/**
	 * A string flag: "0" is DeletedEnum.NO, and findByIds drops "1" rows unless its third argument
	 * is true.
	 */
	private String deleted;
	private List<String> projectIds;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public Long getAppSort() {
		return appSort;
	}

	public void setAppSort(Long appSort) {
		this.appSort = appSort;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public List<String> getProjectIds() {
		return projectIds;
	}

	public void setProjectIds(List<String> projectIds) {
		this.projectIds = projectIds;
	}

	@Override
	public String getName() {
		return appName;
	}
}
