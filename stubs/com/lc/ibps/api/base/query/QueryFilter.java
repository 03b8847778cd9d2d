package com.lc.ibps.api.base.query;

import java.util.Map;
import org.apache.ibatis.session.RowBounds;

/**
 * Stand-in for the platform's query filter: conditions on columns, joined with AND, and an optional
 * page.
 */
public interface QueryFilter {

	void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op);

	/**
	 * A null page returns every row.
	 */
	void setPage(RowBounds page);

	RowBounds getPage();

	/**
	 * The statement's parameters: "whereSql", the conditions with #{} placeholders, and their
	 * values.
	 */
	Map<String, Object> getParams();
}
