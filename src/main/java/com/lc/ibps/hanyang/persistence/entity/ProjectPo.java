/*
 * Persistence record of a project: its name, abbreviation and code, the department by id and name,
 * the admin account, granted application ids in appAuth, role ids in roles, status, a deleted
 * flag, its creator and creation time, and extra attribute values. getName returns projectName;
 * ProjectVo overrides it with a separate name.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.Date;
import java.util.List;

/**
 * A project; appAuth and roles hold comma-joined ids.
 */
public class ProjectPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String projectName;
	private String projectAbbr;
	private String projectCode;
	private String departmentId;
	private String departmentName;
	/**
	 * Account name of the admin. In the single sign-on test, being admin of a project is one way
	 * for a user to reach it.
	 */
	private String projectAdmin;
	/**
	 * Comma-joined application ids, matched one whole item at a time. In the tests "x,<id>" grants
	 * the application, while an item that only contains the id, such as "<id>0", does not.
	 */
	private String appAuth;
	/**
	 * Comma-joined role ids. In the tests a role of tenant -999 adds its applications here only
	 * when this list names it.
	 */
	private String roles;
	private String status;
	/**
	 * The tests insert "0", the DeletedEnum.NO value.
	 */
	private String deleted;
	private String createdBy;
	/**
	 * A mutable Date, shared with whoever passed it in or reads it.
	 */
	private Date createdDate;
	private List<AttrValueVo> attrValueVoList;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectAbbr() {
		return projectAbbr;
	}

	public void setProjectAbbr(String projectAbbr) {
		this.projectAbbr = projectAbbr;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getDepartmentId() {
		return departmentId;
	}

	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getProjectAdmin() {
		return projectAdmin;
	}

	public void setProjectAdmin(String projectAdmin) {
		this.projectAdmin = projectAdmin;
	}

	public String getAppAuth() {
		return appAuth;
	}

	public void setAppAuth(String appAuth) {
		this.appAuth = appAuth;
	}

	public String getRoles() {
		return roles;
	}

	public void setRoles(String roles) {
		this.roles = roles;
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

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public Date getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(Date createdDate) {
		this.createdDate = createdDate;
	}

	public List<AttrValueVo> getAttrValueVoList() {
		return attrValueVoList;
	}

	public void setAttrValueVoList(List<AttrValueVo> attrValueVoList) {
		this.attrValueVoList = attrValueVoList;
	}

	@Override
	public String getName() {
		return projectName;
	}
}
