/*
 * Persistence record of a portal info entry: a named link with a status, owned by a tenant and
 * optionally by an organisation, with its creator and creation time. poList lets an entry carry
 * child entries of the same type.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import java.util.Date;
import java.util.List;

/**
 * A portal info entry of a tenant, with or without an organisation; poList holds its child entries.
 */
public class PortalInfoPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String name;
	/**
	 * Null for an entry that belongs to the tenant as a whole.
	 */
	private String orgId;
	private String link;
	private String status;
	private String tenantId;
	private String createdBy;
	/**
	 * java.util.Date is mutable and the getter hands out the same object, so changing the returned
	 * date changes this record.
	 */
	private Date createdDate;
	/**
	 * Never set to a fresh list here, so it is null until setPoList is called; check for null
	 * before adding to or iterating over it.
	 */
	private List<PortalInfoPo> poList;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgId() {
		return orgId;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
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

	public List<PortalInfoPo> getPoList() {
		return poList;
	}

	public void setPoList(List<PortalInfoPo> poList) {
		this.poList = poList;
	}
}
