package com.lc.ibps.api.base.context;

import com.lc.ibps.base.web.context.ContextUtil;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the platform's current-context bean: the signed-in user of this thread.
 */
@Component
public class CurrentContext {

	public CurrentUser getCurrentUser() {
		return new CurrentUser(ContextUtil.getCurrentUserId());
	}

	/**
	 * The signed-in user as the context gives it.
	 */
	public static class CurrentUser {

		private final String userId;

		public CurrentUser(String userId) {
			this.userId = userId;
		}

		public String getUserId() {
			return userId;
		}
	}
}
