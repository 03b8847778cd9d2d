/*
 * Checks how applications, folder relation rows and menu resources are built into trees, marked by
 * the current user's grants, saved again and removed, against a real database. Each test seeds
 * rows through the domain services or straight SQL on jdbc. It then compares the result with a
 * bracketed string from shape or shapeOf, so a whole tree is checked in one assertion. Tests that
 * depend on grants first set the tenant on TenantContext and the user on ContextUtil.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.dao.HyResRelQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyResourcesQueryDao;
import com.lc.ibps.hanyang.biz.domain.Application;
import com.lc.ibps.hanyang.biz.domain.HyResRel;
import com.lc.ibps.hanyang.biz.domain.HyResources;
import com.lc.ibps.hanyang.biz.repository.HyResRelRepository;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;
import com.lc.ibps.hanyang.persistence.vo.HyResRelTreeVo;
import com.lc.ibps.hanyang.persistence.vo.IApplicationTreeVo;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * Jobs 2, 3, 8 and 9: application resource trees, the role authorization tree, menu resources and
 * resource relation trees.
 */
class ResourceTreeTest extends BaseTest {

	@Resource
	private Application application;
	@Resource
	private HyResources hyResources;
	@Resource
	private HyResourcesQueryDao hyResourcesQueryDao;
	@Resource
	private HyResRel hyResRel;
	@Resource
	private HyResRelRepository hyResRelRepository;
	@Resource
	private HyResRelQueryDao hyResRelQueryDao;

	private ApplicationPo app(String name) {
		ApplicationPo po = new ApplicationPo();
		po.setAppName(name);
		// Uses the character code of the name's first letter as the sort value, so "a" gives 97
		// and "b" gives 98. An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
		po.setAppSort((long) name.charAt(0));
		application.create(po);
		return po;
	}

	/**
	 * The tests pass a null parentId for top rows and an earlier row's getId() for children, so
	 * they rely on create having set the id on the returned object.
	 */
	private HyResRelPo rel(String applicationId, String folderId, String parentId, String name, long sn) {
		HyResRelPo po = new HyResRelPo();
		po.setApplicationId(applicationId);
		po.setFolderId(folderId);
		po.setParentId(parentId);
		po.setName(name);
		po.setSn(sn);
		hyResRel.create(po);
		return po;
	}

	/**
	 * Builds an unsaved node for saveTree. Id and name are both the given resource id, so the
	 * letters passed in are what resId and shapeOf later show.
	 */
	private static HyResRelTreeVo node(String resId, HyResRelTreeVo... children) {
		HyResRelTreeVo vo = new HyResRelTreeVo();
		vo.setId(resId);
		vo.setName(resId);
		vo.setChildren(list(children));
		return vo;
	}

	/**
	 * Writes each node's name, then "!" when it is disabled, then its children in brackets if it
	 * has any. Siblings are joined by commas, as in [a[web[home]],b]. Every node needs a non-null
	 * children list, or isEmpty() throws NullPointerException.
	 */
	private static String shape(List<? extends IApplicationTreeVo> nodes) {
		return nodes.stream().map(n -> n.getName() + (n.getDisabled() ? "!" : "") + (n.getChildren().isEmpty() ? "" : shape(n.getChildren())))
				.collect(Collectors.joining(",", "[", "]"));
	}

	/**
	 * Uses the same bracket form with ids only and no disabled mark. The expected strings show
	 * that findTreeData puts resource ids in the node ids.
	 */
	private static String shapeOf(List<HyResRelTreeVo> nodes) {
		return nodes.stream().map(n -> n.getId() + (n.getChildren().isEmpty() ? "" : shapeOf(n.getChildren()))).collect(Collectors.joining(",", "[", "]"));
	}

	@Test
	void treeHangsAssignedResourcesUnderTheirFoldersAndDropsEmptyFolders() {
		ApplicationPo a = app("a");
		app("b");
		// With applications but no relation rows the whole tree is empty. Yet the final assertion
		// lists b, which never gets rows, once a has some.
		assertTrue(application.queryTreeAll().isEmpty());
		HyResRelPo parent = rel(a.getId(), "app", null, "menu", 1);
		// This child row has a null folder, yet the expected string hangs it under its parent in
		// the app folder.
		rel(a.getId(), null, parent.getId(), "item", 0);
		rel(a.getId(), "web", null, "home", 2);
		// The web folder comes before app here, although home has the higher sn (2 against 1).
		assertEquals("[a[web[home],app[menu[item]]],b]", shape(application.queryTreeAll()));
	}

	@Test
	void olderTreeHangsTopResourcesUnderTheirApplication() {
		ApplicationPo a = app("a");
		assertTrue(application.queryTreeAllOld().isEmpty());
		// The child is stored with parent "0" and only later pointed at m1 through update, before
		// any row with id m1 exists.
		HyResourcesPo child = menu("child", "0", "m1.m2", true);
		child.setParentId("m1");
		hyResources.update(child);
		// menu() already stores this object under a generated id with no application. Creating it
		// again as m1 with a's id adds the row the tree uses, and the expected string shows only
		// that one, with child under it.
		HyResourcesPo top = menu("top", "0", "m1", true);
		top.setId("m1");
		top.setApplicationId(a.getId());
		hyResources.create(top);
		assertEquals("[a[top[child]]]", shape(application.queryTreeAllOld()));
	}

	@Test
	void roleTreeDisablesWhatTheUserCannotGrant() {
		ApplicationPo a = app("a");
		HyResRelPo root = rel(a.getId(), "web", null, "root", 0);
		HyResRelPo kept = rel(a.getId(), "web", root.getId(), "kept", 1);
		HyResRelPo given = rel(a.getId(), "web", root.getId(), "given", 2);
		HyResRelPo other = rel(a.getId(), "web", null, "other", 3);
		HyResRelPo leaf = rel(a.getId(), "web", other.getId(), "leaf", 4);
		// With no tenant or user set yet, the same call gives the whole tree with nothing
		// disabled.
		assertEquals("[a[web[root[kept,given],other[leaf]]]]", shape(application.queryTreeByAppAuthorization("target")));

		// Project p1 lists application a in APP_AUTH, and "p1" is also the tenant id set next.
		jdbc.update("INSERT INTO hy_project (ID, APP_AUTH) VALUES ('p1', ?)", a.getId());
		TenantContext.setCurrentTenant("p1", false);
		ContextUtil.setCurrentUser("u1", null, false);
		assertTrue(application.queryIdsByAppAuthorization().isEmpty());
		role("mine", "p1", a.getId() + "," + kept.getId(), "u1");
		role("target", "p1", String.join(",", root.getId(), given.getId(), other.getId(), leaf.getId()));
		// Only the ids of u1's role come back, in the order they were given. The ids of target,
		// whose role call names no user, are left out.
		assertEquals(list(a.getId(), kept.getId()), application.queryIdsByAppAuthorization());
		// given, other and leaf are disabled because u1 holds none of them. root stays enabled
		// though only its child kept is held.
		assertEquals("[a[web[root[kept,given!],other![leaf!]]]]", shape(application.queryTreeByAppAuthorization("target")));
	}

	@Test
	void userWithNoGrantsGetsAnEmptyRoleTree() {
		ApplicationPo a = app("a");
		rel(a.getId(), "web", null, "root", 0);
		jdbc.update("INSERT INTO hy_project (ID, APP_AUTH) VALUES ('p1', ?)", a.getId());
		role("role-empty", "p1", null, "u2");
		ContextUtil.setCurrentUser("u2", null, false);
		TenantContext.setCurrentTenant("p1", false);
		assertTrue(application.queryTreeByAppAuthorization("role-empty").isEmpty());
		TenantContext.setCurrentTenant("p1", true);
		// The tree stays empty with either value of the second TenantContext argument.
		assertTrue(application.queryTreeByAppAuthorization("role-empty").isEmpty());
	}

	/**
	 * Stores the resource at once. Later tests pass these already-created objects to saveBatch.
	 * Paths are written as dot-joined segments, such as "t.c" under "t".
	 */
	private HyResourcesPo menu(String name, String parentId, String path, Boolean shown) {
		HyResourcesPo po = new HyResourcesPo();
		po.setName(name);
		po.setParentId(parentId);
		po.setPath(path);
		po.setDisplayInMenu(shown);
		hyResources.create(po);
		return po;
	}

	@Test
	void menuResourcesAreReplacedInOrderAndReadWithOrWithoutHidden() {
		// The row of this first batch must be gone after the next save, since later assertions
		// list only second and first.
		hyResources.saveBatch(list(menu("old", "0", "o", true)), "web", "app1");
		HyResourcesPo second = menu("second", "0", "s", false);
		HyResourcesPo first = menu("first", "0", "f", true);
		hyResources.saveBatch(list(second, first), "web", "app1");
		// With false, second is left out because its displayInMenu is false.
		assertEquals(list(first.getId()), ids(hyResources.getMenuData("web", list("app1"), null, false)));
		// With true, hidden rows come as well, in the batch's order: second comes first although
		// it was created first and first second, so creation order is not what sorts them.
		assertEquals(list(second.getId(), first.getId()), ids(hyResources.getMenuData("web", list("app1"), null, true)));
		// Looks up by id instead of application. first was at index 1 of the batch and reads back
		// sn 1.
		assertEquals(1L, hyResources.getMenuData("web", null, list(first.getId()), true).get(0).getSn());
		// An empty application or id list yields nothing. A null list, as in the next test, leaves
		// that filter out.
		assertTrue(hyResources.getMenuData("web", list(), null, true).isEmpty());
		assertTrue(hyResources.getMenuData("web", null, list(), true).isEmpty());
	}

	@Test
	void removingMenuResourcesTakesTheirChildrenOrTheWholeFolder() {
		HyResourcesPo top = menu("top", "0", "t", true);
		HyResourcesPo child = menu("child", "t", "t.c", true);
		HyResourcesPo apart = menu("apart", "0", "tc", true);
		hyResources.saveBatch(list(top, child, apart), "web", "app1");
		// apart's path "tc" also starts with "t" but is not returned, so only "t" itself and paths
		// under "t." match.
		assertEquals(list(top.getId(), child.getId()), hyResourcesQueryDao.findChildrenIdsByPath("t"));
		hyResources.removeWithChild("app1", "web", new String[] {top.getId()});
		assertEquals(list(apart.getId()), ids(hyResources.getMenuData("web", null, null, true)));
		// "0", the parent id every top row was given, empties the web menu.
		hyResources.removeWithChild("app1", "web", new String[] {"0"});
		assertTrue(hyResources.getMenuData("web", null, null, true).isEmpty());
	}

	@Test
	void savingATreeAgainKeepsTheRowIdsOfStoredResources() {
		hyResRel.saveTree("app1", "web", list(node("A", node("B"), node("C"))));
		List<HyResRelPo> before = hyResRelRepository.findByApplicationIdFolderId(null, "app1", "web");
		assertEquals(list("A", "B", "C"), before.stream().map(HyResRelPo::getResId).collect(Collectors.toList()));
		// A row's path is the comma-joined row ids from the root down to the row itself, so B's
		// path is A's row id, a comma, then B's row id.
		assertEquals(before.get(0).getId() + "," + before.get(1).getId(), before.get(1).getPath());

		hyResRel.saveTree("app1", "web", list(node("A", node("D"), node("B"))));
		List<HyResRelPo> after = hyResRelRepository.findByApplicationIdFolderId(null, "app1", "web");
		assertEquals(list("A", "D", "B"), after.stream().map(HyResRelPo::getResId).collect(Collectors.toList()));
		// Stored rows are matched by resource id. A and B keep their row ids across the second
		// save, C's row goes, and D gets a fresh id instead of taking over C's.
		assertEquals(before.get(0).getId(), after.get(0).getId());
		assertEquals(before.get(1).getId(), after.get(2).getId());
		assertNotEquals(before.get(2).getId(), after.get(1).getId());
		// B, now the second child under A, reads back sn 2.
		assertEquals(2L, after.get(2).getSn());
		assertEquals("[A[D,B]]", shapeOf(hyResRelRepository.findTreeData(null, "app1", "web")));
		// app2 has no rows, so only app1 comes back for the web folder.
		assertEquals(list("app1"), hyResRelQueryDao.findApplicationIdsByFolderIds(list("app1", "app2"), list("web")));
		assertEquals(list(after.get(1).getId()), ids(hyResRelRepository.findResByRelIds(list(after.get(1).getId()), "web")));
	}

	@Test
	void removingPartsOfTreesTakesTheirSubtrees() {
		hyResRel.saveTree("app1", "web", list(node("A", node("B", node("C"))), node("D")));
		hyResRel.saveTree("app1", "app", list(node("E")));
		List<HyResRelPo> rows = hyResRelRepository.findByApplicationIdFolderId(null, "app1", "web");
		// Rows come back in tree order A, B, C, D, so index 1 is B. The expected [A,D] shows that
		// its child C goes with it.
		hyResRel.removeWithChild(rows.get(1).getId());
		assertEquals("[A,D]", shapeOf(hyResRelRepository.findTreeData(null, "app1", "web")));
		// After app1's web folder is cleared, findResByIds with null returns only E, the app
		// folder's row.
		hyResRel.removeByApplicationIdFolderId("app1", "web");
		assertEquals(list("E"), hyResRelRepository.findResByIds(null).stream().map(HyResRelPo::getResId).collect(Collectors.toList()));
	}

	@Test
	void removingResourcesTakesDescendantsRelationRowsAndFavourites() {
		// x is flagged common, and its path puts y under it. The path v.u likewise puts u under v.
		jdbc.update("INSERT INTO ibps_auth_resources (ID, PATH, IS_COMMON) VALUES ('x', 'x', 'Y'), ('y', 'x.y', 'N'), ('z', 'z', NULL), ('w', 'w', NULL), ('v', 'v', NULL), ('u', 'v.u', NULL)");
		jdbc.update("INSERT INTO ibps_auth_res_favorites (USER_ID, RES_ID) VALUES ('u1', 'x'), ('u2', 'x'), ('u1', 'z')");
		hyResRel.saveTree("app1", "web", list(node("x", node("y")), node("z"), node("w"), node("v", node("u"))));
		// With true, removing x also drops its descendant y and the favourites of both users on x.
		hyResRel.removeRes(new String[] {"x"}, true);
		// Naming a child together with its parent, as u with v, still leaves none of their rows
		// behind.
		hyResRel.removeRes(new String[] {"v", "u"}, true);
		// With false, z's resource and relation rows still go, but its favourite stays, as the
		// favourites query below expects.
		hyResRel.removeRes(new String[] {"z"}, false);
		assertEquals(list("w"), jdbc.queryForList("SELECT ID FROM ibps_auth_resources", String.class));
		assertEquals(list("z"), jdbc.queryForList("SELECT RES_ID FROM ibps_auth_res_favorites", String.class));
		assertEquals("[w]", shapeOf(hyResRelRepository.findTreeData(null, "app1", "web")));
	}

	@Test
	void myResourceIdsCountOnlyRolesOfTheTenantOrPublicOnes() {
		ContextUtil.setCurrentUser("u1", null, false);
		// No tenant is set and no role exists yet.
		assertTrue(hyResRelRepository.findMyResIds().isEmpty());
		role("own", "p1", "a,b", "u1");
		role("public", "-999", "c", "u1");
		role("elsewhere", "p2", "d", "u1");
		TenantContext.setCurrentTenant("p1", false);
		// The role under tenant -999 counts while p1 is the tenant, but the one under p2 does not.
		assertEquals(list("a", "b", "c"), hyResRelRepository.findMyResIds());
		assertFalse(hyResRelRepository.findMyResIds().contains("d"));
	}
}
