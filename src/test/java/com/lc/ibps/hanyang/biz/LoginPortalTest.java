/*
 * Checks two things. First, logins are recorded against the current request's address, or against
 * a caller-given tag, and found again by user. Second, portal info is saved as a page with
 * sub-entries that replace the tenant's earlier ones, and is listed by organisation and tenant.
 * The request, user and tenant are set on the platform's context holders before the calls that
 * read them.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.base.web.context.RequestContext;
import com.lc.ibps.hanyang.biz.domain.LoginRecord;
import com.lc.ibps.hanyang.biz.domain.PortalInfo;
import com.lc.ibps.hanyang.biz.repository.LoginRecordRepository;
import com.lc.ibps.hanyang.biz.repository.PortalInfoRepository;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;
import java.util.List;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Jobs 20 and 21: login records and portal info.
 */
class LoginPortalTest extends BaseTest {

	@Resource
	private LoginRecord loginRecord;
	@Resource
	private LoginRecordRepository loginRecordRepository;
	@Resource
	private PortalInfo portalInfo;
	@Resource
	private PortalInfoRepository portalInfoRepository;

	@Test
	void loginsAreRecordedWithTheRequestsAddressOrATag() {
		// The record and the lookups read the address from the request on RequestContext, so it is
		// set before saving.
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("127.0.0.1");
		RequestContext.setHttpServletRequest(request);
		loginRecord.saveCurrentUserWithIp("alice");
		assertTrue(loginRecordRepository.loginedByCurrentIp("alice"));
		assertFalse(loginRecordRepository.loginedByCurrentIp("bob"));
		// An empty user name finds no record.
		assertFalse(loginRecordRepository.loginedByCurrentIp(""));

		request.addHeader("X-Forwarded-For", "127.0.0.2, 127.0.0.1");
		assertFalse(loginRecordRepository.loginedByCurrentIp("alice"));
		loginRecord.saveCurrentUserWithCustomTag("device-1", "alice");
		assertEquals("127.0.0.2", jdbc.queryForObject("SELECT IP FROM hy_login_record WHERE CUSTOM_TAG = 'device-1'", String.class));
		assertTrue(loginRecordRepository.loginedByCustomTag("device-1", "alice"));
		assertFalse(loginRecordRepository.loginedByCustomTag("device-2", "alice"));
		assertFalse(loginRecordRepository.loginedByCustomTag("", "alice"));

		// With no request set, no login matches by address.
		RequestContext.clearHttpServletRequest();
		assertFalse(loginRecordRepository.loginedByCurrentIp("alice"));
	}

	private static PortalInfoPo info(String name, String link, String status) {
		PortalInfoPo po = new PortalInfoPo();
		po.setName(name);
		po.setLink(link);
		po.setStatus(status);
		return po;
	}

	/**
	 * Flattens each row to name:status:tenant:creator. The expected 'public::-999:' shows a null
	 * status or creator as empty.
	 */
	private List<String> rows() {
		return jdbc.queryForList("SELECT CONCAT(NAME, ':', STATUS, ':', TENANT_ID, ':', CREATED_BY) FROM t_hy_portal_info ORDER BY NAME", String.class);
	}

	@Test
	void portalInfoKeepsExactlyTheEntriesItWasGiven() {
		// This user and tenant are what the save stamps into CREATED_BY and TENANT_ID.
		ContextUtil.setCurrentUser("u1", null, false);
		TenantContext.setCurrentTenant("p1", false);
		// 'stray' is an entry of the same tenant that the save removes. 'public' belongs to tenant
		// '-999' and stays until removeByLinkIsNull.
		jdbc.update("INSERT INTO t_hy_portal_info (ID, NAME, TENANT_ID) VALUES ('stray', 'stray', 'p1'), ('public', 'public', '-999')");
		PortalInfoPo page = info("page", "/home", "OFF");
		PortalInfoPo second = info("second", null, null);
		page.setPoList(list(info("first", null, "OFF"), second));
		portalInfo.save(page);
		// The page is stored as 'ON' although it was given 'OFF'. 'first' keeps 'OFF', 'second',
		// given no status, gets 'ON', and each sub-entry becomes a row beside the page.
		assertEquals(list("first:OFF:p1:u1", "page:ON:p1:u1", "public::-999:", "second:ON:p1:u1"), rows());
		// Every row of the tenant gets a created date.
		assertEquals(0, count("t_hy_portal_info", "TENANT_ID = 'p1' AND CREATED_DATE IS NULL"));

		// Saving with only 'second' drops 'first'. Saving with a null list then drops every
		// sub-entry and leaves only the page for the tenant.
		page.setPoList(list(second));
		portalInfo.save(page);
		assertEquals(list("page:ON:p1:u1", "public::-999:", "second:ON:p1:u1"), rows());
		page.setPoList(null);
		portalInfo.save(page);
		assertEquals(list("page:ON:p1:u1", "public::-999:"), rows());
		// The call with 'none' removes 'public', which has no link, and keeps the page, which has
		// link '/home'.
		portalInfo.removeByLinkIsNull(list("none"));
		assertEquals(list("page:ON:p1:u1"), rows());
	}

	@Test
	void portalInfoIsListedByOrganisationWithItsParentsPerTenantOrPublic() {
		// Org 's' sits under 'g'. Entry 'up' is on the parent org in tenant p1, 'own' is on 's' in
		// tenant '-999', 'none' has no org, and 'other' is on an org off the path.
		org("g");
		org("g.s");
		jdbc.update("INSERT INTO t_hy_portal_info (ID, ORG_ID, TENANT_ID) VALUES ('up', 'g', 'p1'), ('own', 's', '-999'), ('none', NULL, 'p1'), ('other', 'x', 'p1')");
		TenantContext.setCurrentTenant("p1", false);
		// With true, the result for 's' is only 'up'; with false, only 'own'. An org that does not
		// exist gives an empty list.
		assertEquals(list("up"), ids(portalInfoRepository.queryByOrgId("s", true)));
		assertEquals(list("own"), ids(portalInfoRepository.queryByOrgId("s", false)));
		assertTrue(portalInfoRepository.queryByOrgId("unknown", true).isEmpty());
		// For entries with no org, true gives the p1 entry 'none'. False finds nothing, since no
		// '-999' row lacks an org.
		assertEquals(list("none"), ids(portalInfoRepository.queryByOrgIdIsNull(true)));
		assertTrue(portalInfoRepository.queryByOrgIdIsNull(false).isEmpty());
	}
}
