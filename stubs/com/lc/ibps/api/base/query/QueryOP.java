package com.lc.ibps.api.base.query;

/**
 * Stand-in for the platform's filter operators.
 */
public enum QueryOP {
	EQUAL, IN, NOTIN
}
