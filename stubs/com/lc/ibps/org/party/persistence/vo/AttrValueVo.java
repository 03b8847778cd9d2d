package com.lc.ibps.org.party.persistence.vo;

/**
 * Stand-in for the platform's dynamic attribute value of an entity: a key and its value.
 */
public class AttrValueVo {

	private String attrKey;
	private String value;

	public AttrValueVo() {
	}

	public AttrValueVo(String attrKey, String value) {
		this.attrKey = attrKey;
		this.value = value;
	}

	public String getAttrKey() {
		return attrKey;
	}

	public String getValue() {
		return value;
	}
}
