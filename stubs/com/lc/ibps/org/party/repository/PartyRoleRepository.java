package com.lc.ibps.org.party.repository;

import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import java.util.List;

/**
 * Stand-in for the platform's role repository.
 */
public interface PartyRoleRepository {

	PartyRolePo getReal(String id);

	/**
	 * The roles the user holds.
	 */
	List<PartyRolePo> findRoleByUID(String userId);

	void setSkipCache();

	void removeSkipCache();
}
