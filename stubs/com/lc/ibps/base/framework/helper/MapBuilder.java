package com.lc.ibps.base.framework.helper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the platform's parameter builder: a(key, value) adds, p() gives the map.
 */
public class MapBuilder {

	private final Map<String, Object> params = new HashMap<>();

	public MapBuilder a(String key, Object value) {
		params.put(key, value);
		return this;
	}

	public Map<String, Object> p() {
		return params;
	}
}
