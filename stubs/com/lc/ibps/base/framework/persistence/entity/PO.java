package com.lc.ibps.base.framework.persistence.entity;

import java.io.Serializable;

/**
 * Stand-in for the platform's persistent object: an entity with an id and, where it has one, a name.
 */
public interface PO<PK extends Serializable> extends Serializable {

	PK getId();

	void setId(PK id);

	/**
	 * The entity's display name; entities without one answer null.
	 */
	default String getName() {
		return null;
	}
}
