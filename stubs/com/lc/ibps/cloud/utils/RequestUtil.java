package com.lc.ibps.cloud.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * Stand-in for the platform's request helper.
 */
public class RequestUtil {

	/**
	 * The client's address: the first of a forwarding header's addresses, else the peer's; null
	 * without a request.
	 */
	public static String getIpAddr(HttpServletRequest request) {
		if (request == null) {
			return null;
		}
		String forwarded = request.getHeader("X-Forwarded-For");
		if (forwarded != null && !forwarded.trim().isEmpty()) {
			return forwarded.split(",")[0].trim();
		}
		return request.getRemoteAddr();
	}
}
