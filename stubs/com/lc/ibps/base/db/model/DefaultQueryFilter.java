package com.lc.ibps.base.db.model;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.ibatis.session.RowBounds;

/**
 * Stand-in for the platform's query filter. Values go in as bound parameters, never into the SQL
 * text.
 */
public class DefaultQueryFilter implements QueryFilter {

	private final List<String> conditions = new ArrayList<>();
	private final Map<String, Object> params = new HashMap<>();
	private RowBounds page;

	@Override
	public void addFilterWithRealValue(String column, Object value, Object realValue, QueryOP op) {
		String name = "f" + conditions.size();
		if (op == QueryOP.EQUAL) {
			params.put(name, realValue);
			conditions.add(column + " = #{" + name + "}");
			return;
		}
		Collection<?> values = realValue instanceof Collection ? (Collection<?>) realValue : Arrays.asList((Object[]) realValue);
		List<String> holders = new ArrayList<>();
		for (Object item : values) {
			String holder = name + "_" + holders.size();
			params.put(holder, item);
			holders.add("#{" + holder + "}");
		}
		if (holders.isEmpty()) {
			conditions.add(op == QueryOP.IN ? "1 = 0" : "1 = 1");
		} else {
			conditions.add(column + (op == QueryOP.IN ? " IN (" : " NOT IN (") + String.join(", ", holders) + ")");
		}
	}

	@Override
	public void setPage(RowBounds page) {
		this.page = page;
	}

	@Override
	public RowBounds getPage() {
		return page;
	}

	@Override
	public Map<String, Object> getParams() {
		Map<String, Object> all = new HashMap<>(params);
		all.put("whereSql", String.join(" AND ", conditions));
		return all;
	}
}
