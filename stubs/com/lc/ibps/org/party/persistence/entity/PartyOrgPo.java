/*
 * Has setters only, so nothing reads these extra fields back.
 */
package com.lc.ibps.org.party.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.emun.OrgDeletedEnum;
import com.lc.ibps.org.party.persistence.emun.OrgTypeEnum;

/**
 * Stand-in for the platform's organisation. Only the entity's own columns are stored.
 */
public class PartyOrgPo extends PartyEntityPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String alias;
	private String orgAlias;
	private OrgTypeEnum orgType;
	private String status;
	private OrgDeletedEnum delete;
	private String deleted;

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setOrgAlias(String orgAlias) {
		this.orgAlias = orgAlias;
	}

	public void setOrgType(OrgTypeEnum orgType) {
		this.orgType = orgType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDelete(OrgDeletedEnum delete) {
		this.delete = delete;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
}
