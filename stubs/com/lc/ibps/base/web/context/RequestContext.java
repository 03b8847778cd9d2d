package com.lc.ibps.base.web.context;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the platform's request holder: the request being served by this thread.
 */
public class RequestContext {

	private static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<>();

	public static void setHttpServletRequest(HttpServletRequest request) {
		REQUEST.set(request);
	}

	public static void clearHttpServletRequest() {
		REQUEST.remove();
	}

	public static HttpServletRequest getHttpServletRequest() {
		return REQUEST.get();
	}
}
