package com.lc.ibps.base.saas.context;

/**
 * Stand-in for the platform's tenant of the current request, held per thread. The tenant of a
 * project is the project's id.
 */
public class TenantContext {

	private static final ThreadLocal<String> TENANT_ID = new ThreadLocal<>();
	private static final ThreadLocal<Boolean> TENANT_ADMIN = new ThreadLocal<>();

	public static void setCurrentTenant(String tenantId, boolean tenantAdmin) {
		TENANT_ID.set(tenantId);
		TENANT_ADMIN.set(tenantAdmin);
	}

	public static void clearCurrentTenant() {
		TENANT_ID.remove();
		TENANT_ADMIN.remove();
	}

	public static String getCurrentTenantId() {
		return TENANT_ID.get();
	}

	public static boolean isInTenant() {
		String tenantId = TENANT_ID.get();
		return tenantId != null && !tenantId.isEmpty();
	}

	public static boolean isTenantAdmin() {
		return Boolean.TRUE.equals(TENANT_ADMIN.get());
	}
}
