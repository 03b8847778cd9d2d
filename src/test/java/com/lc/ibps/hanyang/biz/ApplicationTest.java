/*
 * Runs the application domain, repository and history against a database. Applications are made
 * through app with rising sort numbers, and projects are written straight into hy_project with
 * SQL. The tests check status and sort updates, the OFF and deleted filters, the role, project and
 * tenant lookups, which project single sign-on picks and when it refuses, and history counts and
 * deletes within one project.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.cloud.oauth.exception.HySsoException;
import com.lc.ibps.hanyang.biz.domain.Application;
import com.lc.ibps.hanyang.biz.domain.ApplicationHistory;
import com.lc.ibps.hanyang.biz.domain.HyParticipationOrg;
import com.lc.ibps.hanyang.biz.repository.ApplicationRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import java.util.List;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * Jobs 1, 4, 5, 6 and 7: applications, their roles and projects, the single sign-on lookup and the
 * application history.
 */
class ApplicationTest extends BaseTest {

	@Resource
	private Application application;
	@Resource
	private ApplicationRepository applicationRepository;
	@Resource
	private ApplicationHistory applicationHistory;
	@Resource
	private HyParticipationOrg hyParticipationOrg;

	/**
	 * Feeds app: ++sort makes the first app of a test instance 1 and the next 2, so no two apps of
	 * one instance share a sort.
	 */
	private long sort;

	/**
	 * Creates an application whose code and name are both code, with the next sort number and the
	 * given status and deleted flag; the tests read its id from the returned po.
	 */
	private ApplicationPo app(String code, String status, String deleted) {
		ApplicationPo po = new ApplicationPo();
		po.setAppCode(code);
		po.setAppName(code);
		po.setAppSort(++sort);
		po.setStatus(status);
		po.setDeleted(deleted);
		application.create(po);
		return po;
	}

	/**
	 * Inserts a project with DELETED '0'. appAuth and roles are comma-joined ids, admin fills
	 * PROJECT_ADMIN, and a null argument leaves its column NULL.
	 */
	private void project(String id, String appAuth, String roles, String admin) {
		jdbc.update("INSERT INTO hy_project (ID, APP_AUTH, ROLES, PROJECT_ADMIN, DELETED) VALUES (?, ?, ?, ?, '0')", id, appAuth, roles, admin);
	}

	@Test
	void administersApplications() {
		ApplicationPo a = app("a", "ON", "0");
		ApplicationPo b = app("b", "ON", "0");
		application.updateStatus(list(a.getId(), b.getId()), "OFF");
		assertEquals("OFF", applicationRepository.get(a.getId()).getStatus());
		assertEquals("OFF", applicationRepository.get(b.getId()).getStatus());

		a.setAppSort(7L);
		application.updateAppSort(list(a));
		// The id argument is excluded from the check: sort 7 now belongs to a, so it is found when
		// b is excluded and not when a is; codes behave the same way.
		assertTrue(applicationRepository.isAppsortExist(7L, b.getId()));
		assertFalse(applicationRepository.isAppsortExist(7L, a.getId()));
		assertTrue(applicationRepository.isAppCodeExist("b", a.getId()));
		assertFalse(applicationRepository.isAppCodeExist("b", b.getId()));
	}

	@Test
	void findByIdsLeavesOutOffAndDeletedWhenAsked() {
		ApplicationPo on = app("on", "ON", "0");
		ApplicationPo off = app("off", "OFF", "0");
		ApplicationPo gone = app("gone", "ON", "1");
		app("other", "ON", "0");
		List<String> asked = list(on.getId(), off.getId(), gone.getId());
		// With both flags false only on is kept. The second flag lets OFF rows back in and the
		// third lets deleted rows back in, and the expected lists follow creation order.
		assertEquals(list(on.getId()), ids(applicationRepository.findByIds(asked, false, false)));
		assertEquals(list(on.getId(), off.getId()), ids(applicationRepository.findByIds(asked, true, false)));
		assertEquals(list(on.getId(), gone.getId()), ids(applicationRepository.findByIds(asked, false, true)));
		// A null id list drops the id filter, so all four apps come back; queryAll gives only the
		// two that are ON and not deleted.
		assertEquals(4, applicationRepository.findByIds(null, true, true).size());
		assertEquals(2, application.queryAll().size());
	}

	@Test
	void findsApplicationsOfRole() {
		ApplicationPo a = app("a", "ON", "0");
		ApplicationPo off = app("off", "OFF", "0");
		app("b", "ON", "0");
		role("r1", "p1", a.getId() + "," + off.getId());
		role("r2", "p1", null);
		// off is listed for r1 but is OFF, so only a comes back. A role with no apps, or an
		// unknown role, gives an empty list rather than null.
		assertEquals(list(a.getId()), ids(applicationRepository.findByRoleId("r1")));
		assertTrue(applicationRepository.findByRoleId("r2").isEmpty());
		assertTrue(applicationRepository.findByRoleId("unknown").isEmpty());
	}

	@Test
	void singleSignOnPicksTheFirstProjectGrantingTheApplication() {
		ApplicationPo crm = app("crm", "ON", "0");
		org("g");
		org("g.s");
		employee("u1", "s");
		project("p1", "other", null, "u1");
		project("p3", crm.getId(), null, null);
		HyParticipationOrgPo participant = new HyParticipationOrgPo();
		participant.setOrg("g");
		hyParticipationOrg.save(participant, "p3", RelationTypeEnum.PROJECT.getKey());
		// p1 has u1 as admin but grants only other, so it is skipped. p3 has no admin, so u1
		// reaches it only through its participating org g.
		assertEquals(list("p3"), applicationRepository.getByCodeUser("crm", "u1").getProjectIds());

		project("p2", "x," + crm.getId(), null, "u1");
		// Once p2 grants crm as the second item and has u1 as admin, it comes back in place of p3,
		// and still only one id is returned.
		assertEquals(list("p2"), applicationRepository.getByCodeUser("crm", "u1").getProjectIds());
	}

	@Test
	void singleSignOnRefusals() {
		ApplicationPo crm = app("crm", "ON", "0");
		assertEquals("没有授权项目", assertThrows(HySsoException.class, () -> applicationRepository.getByCodeUser("crm", "u1")).getMessage());
		// The appended 0 makes an item that merely contains crm's id; the last refusal shows that
		// such an item grants nothing.
		project("p1", "other," + crm.getId() + "0", null, "u1");
		assertEquals("应用[nope]不存在", assertThrows(HySsoException.class, () -> applicationRepository.getByCodeUser("nope", "u1")).getMessage());
		assertEquals("没有应用[crm]的权限", assertThrows(HySsoException.class, () -> applicationRepository.getByCodeUser("crm", "u1")).getMessage());
	}

	@Test
	void queryByProjectNarrowsTheFilterToTheProjectGrant() {
		ApplicationPo a = app("a", "ON", "0");
		ApplicationPo b = app("b", "OFF", "0");
		app("c", "ON", "0");
		project("p1", a.getId() + "," + b.getId(), null, null);
		DefaultQueryFilter filter = new DefaultQueryFilter();
		filter.addFilterWithRealValue("STATUS", "ON", "ON", QueryOP.EQUAL);
		// c is outside p1's grant and b fails the STATUS filter, so only a is left.
		assertEquals(list(a.getId()), ids(applicationRepository.queryByProject(filter, "p1")));

		// A null project id falls back to the current tenant. The default tenant and -999 give
		// nothing, while tenant p1 gives both apps that p1 grants.
		assertTrue(applicationRepository.queryByProject(new DefaultQueryFilter(), null).isEmpty());
		TenantContext.setCurrentTenant("-999", false);
		assertTrue(applicationRepository.queryByProject(new DefaultQueryFilter(), null).isEmpty());
		TenantContext.setCurrentTenant("p1", false);
		assertEquals(list(a.getId(), b.getId()), ids(applicationRepository.queryByProject(new DefaultQueryFilter(), null)));
	}

	@Test
	void myApplicationsFollowTheTenantAndTheUsersRoles() {
		project("p1", "a,b,c", "pub1", null);
		TenantContext.setCurrentTenant("p1", true);
		// With the second tenant argument true, every id in p1's appAuth comes back, whatever the
		// user's roles.
		assertEquals(list("a", "b", "c"), applicationRepository.findMyAppIds());

		TenantContext.setCurrentTenant("p1", false);
		assertTrue(applicationRepository.findMyAppIds().isEmpty());
		role("own", "p1", "c,x", "u1");
		role("pub1", "-999", "a", "u1");
		role("pub2", "-999", "b", "u1");
		role("elsewhere", "p2", "b", "u1");
		ContextUtil.setCurrentUser("u1", null, false);
		// a comes from pub1, which p1's roles lists, and c from u1's own role in p1. x is outside
		// p1's appAuth, pub2 is not listed in roles, and elsewhere belongs to p2.
		assertEquals(list("a", "c"), applicationRepository.findMyAppIds());
		TenantContext.setCurrentTenant("-999", false);
		assertTrue(applicationRepository.findMyAppIds().isEmpty());
	}

	@Test
	void historyIsCountedFoundAndDeletedWithinOneProject() {
		ApplicationHistoryPo first = history("p1", "k", "t1", "done");
		history("p1", "k2", "t2", "open");
		history("p2", "k", "t1", "done");
		// Only p1 rows count: the p2 row with the same app and key is never seen, and just one p1
		// row has status done.
		assertEquals(2, applicationHistory.getCountByAppId("app", "p1"));
		assertEquals(1, applicationHistory.getCountByAppIdAndStatus("app", "done", "p1"));
		assertEquals(first.getId(), applicationHistory.getByAppIdAndProjectIdAndKey("app", "p1", "k").getId());
		assertEquals(first.getId(), applicationHistory.getByAppIdAndProjectIdAndKeyAndType("app", "p1", "k", "t1").getId());
		assertNull(applicationHistory.getByAppIdAndProjectIdAndKeyAndType("app", "p1", "k", "t2"));

		// Deleting by app within p1 leaves the p2 row in place.
		applicationHistory.deleteByAppIds(list("app"), "p1");
		assertEquals(0, applicationHistory.getCountByAppId("app", "p1"));
		assertEquals(1, applicationHistory.getCountByAppId("app", "p2"));
	}

	/**
	 * Every row uses app id app, so rows differ only by project, key, type and status.
	 */
	private ApplicationHistoryPo history(String projectId, String key, String type, String status) {
		ApplicationHistoryPo po = new ApplicationHistoryPo();
		po.setAppId("app");
		po.setProjectId(projectId);
		po.setKey(key);
		po.setType(type);
		po.setStatus(status);
		applicationHistory.create(po);
		return po;
	}
}
