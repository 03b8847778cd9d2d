package com.lc.ibps.base.web.context;

import com.lc.ibps.api.base.model.PartyEntity;

/**
 * Stand-in for the platform's signed-in user, held per thread. The platform sets it for each
 * request; here the host's part (the example, the tests) does.
 */
public class ContextUtil {

	private static final ThreadLocal<String> USER_ID = new ThreadLocal<>();
	private static final ThreadLocal<PartyEntity> ORG = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> SUPER = new ThreadLocal<>();

	public static void setCurrentUser(String userId, PartyEntity org, boolean superUser) {
		USER_ID.set(userId);
		ORG.set(org);
		SUPER.set(superUser);
	}

	public static void clearCurrentUser() {
		USER_ID.remove();
		ORG.remove();
		SUPER.remove();
	}

	public static String getCurrentUserId() {
		return USER_ID.get();
	}

	public static PartyEntity getCurrentOrg() {
		return ORG.get();
	}

	public static boolean isSuper() {
		return Boolean.TRUE.equals(SUPER.get());
	}
}
