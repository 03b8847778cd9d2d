/*
 * Persistence record of one login: the account name, the client IP and a custom tag string, keyed
 * by id.
 */
package com.lc.ibps.hanyang.persistence.entity;

import com.lc.ibps.base.framework.persistence.entity.PO;

/**
 * A login of an account, with the client's IP or a custom tag.
 */
public class LoginRecordPo implements PO<String> {

	private static final long serialVersionUID = 1L;

	private String id;
	private String userAccount;
	private String ip;
	private String customTag;

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public String getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCustomTag() {
		return customTag;
	}

	public void setCustomTag(String customTag) {
		this.customTag = customTag;
	}
}
