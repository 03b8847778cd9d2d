package com.lc.ibps.org.party.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Stand-in for the platform's domain service with dynamic attributes: an entity's attribute values
 * are kept in the stand-in table ibps_party_attr_value, one row per entity and key.
 */
public abstract class AbstractDomainWithAttrHelper<P extends Serializable & PO<String>> extends AbstractDomain<String, P> {

	private static final long serialVersionUID = 1L;

	@Resource
	private transient JdbcTemplate jdbcTemplate;

	/**
	 * Stores the values under the entity's id; a key stored already takes the new value.
	 */
	protected void addAttr(List<AttrValueVo> attrValueVoList, PO<String> po) {
		if (attrValueVoList == null) {
			return;
		}
		for (AttrValueVo vo : attrValueVoList) {
			jdbcTemplate.update("MERGE INTO ibps_party_attr_value (ENTITY_ID, ATTR_KEY, ATTR_VALUE) KEY (ENTITY_ID, ATTR_KEY) VALUES (?, ?, ?)",
					po.getId(), vo.getAttrKey(), vo.getValue());
		}
	}

	protected void updateAttr(List<AttrValueVo> attrValueVoList, PO<String> po) {
		addAttr(attrValueVoList, po);
	}

	protected void removeAttrValues(String id) {
		removeAttrValues(Collections.singletonList(id));
	}

	protected void removeAttrValues(List<String> ids) {
		for (String id : ids) {
			jdbcTemplate.update("DELETE FROM ibps_party_attr_value WHERE ENTITY_ID = ?", id);
		}
	}
}
