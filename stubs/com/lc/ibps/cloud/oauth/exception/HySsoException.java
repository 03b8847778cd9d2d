package com.lc.ibps.cloud.oauth.exception;

/**
 * Stand-in for the platform's single sign-on refusal.
 */
public class HySsoException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public HySsoException(String message) {
		super(message);
	}
}
