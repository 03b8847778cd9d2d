/*
 * Test classes extend this base to get the injected JdbcTemplate and a set of helpers. The helpers
 * insert the smallest rows the code under test reads: organisations, employees, roles with their
 * users, and row counts. The collection helpers turn varargs and entities into lists that
 * assertions can compare by order. After each test, the user, tenant and request that tests put on
 * the platform's context holders are cleared.
 */
package com.lc.ibps.hanyang.biz;

import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.base.web.context.RequestContext;
import com.lc.ibps.host.HostConfig;
import com.lc.ibps.org.party.persistence.entity.PartyEntityPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.junit.jupiter.api.AfterEach;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;
import org.springframework.transaction.annotation.Transactional;

/**
 * Starts the host's context once for all tests and rolls each test back; makes the platform's rows
 * the jobs read.
 */
@SpringJUnitConfig(HostConfig.class)
@Transactional
public abstract class BaseTest {

	@Resource
	protected JdbcTemplate jdbc;
	@Resource
	private PartyEntityRepository partyEntityRepository;

	/**
	 * The transaction rollback undoes only database writes. The identity set on the context
	 * holders would otherwise carry into the next test, so all three are cleared here.
	 */
	@AfterEach
	void signOut() {
		ContextUtil.clearCurrentUser();
		TenantContext.clearCurrentTenant();
		RequestContext.clearHttpServletRequest();
	}

	/**
	 * An org whose path is its ancestors' ids and its own, dot-joined.
	 */
	protected PartyEntityPo org(String path) {
		// For path 'g.s' the id is 's'. A path with no dot gives the whole path, because
		// lastIndexOf returns -1 and substring then starts at 0.
		String id = path.substring(path.lastIndexOf('.') + 1);
		// The id doubles as the name. The row is read back through the repository so the caller
		// gets the entity as the platform maps it.
		jdbc.update("INSERT INTO ibps_party_entity (ID, NAME, PATH) VALUES (?, ?, ?)", id, id, path);
		return partyEntityRepository.get(id);
	}

	protected void employee(String userId, String orgId) {
		jdbc.update("INSERT INTO ibps_party_employee (ID, GROUP_ID) VALUES (?, ?)", userId, orgId);
	}

	/**
	 * Inserts the role and then one user-role link per given user. With no users, only the role
	 * row is made.
	 */
	protected void role(String id, String tenantId, String appAuthorization, String... userIds) {
		jdbc.update("INSERT INTO ibps_party_role (ID, TENANT_ID, APP_AUTHORIZATION) VALUES (?, ?, ?)", id, tenantId, appAuthorization);
		for (String userId : userIds) {
			jdbc.update("INSERT INTO ibps_party_user_role (USER_ID, ROLE_ID) VALUES (?, ?)", userId, id);
		}
	}

	/**
	 * Table and where clause are spliced into the SQL text and only args are bound, so callers
	 * pass fixed strings and use ? for values. A where of '1 = 1' counts the whole table.
	 */
	protected int count(String table, String where, Object... args) {
		return jdbc.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE " + where, Integer.class, args);
	}

	/**
	 * Copies the items into a new ArrayList. A list from Arrays.asList alone has a fixed size and
	 * cannot be added to, as some tests do with the result. With no items the list is empty.
	 */
	@SafeVarargs
	protected static <T> List<T> list(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/**
	 * Keeps list order, so assertions check ordering as well as membership.
	 */
	protected static List<String> ids(List<? extends PO<String>> pos) {
		return pos.stream().map(PO::getId).collect(Collectors.toList());
	}
}
