/*
 * Drives the project services end to end. Projects are created with participating organisations
 * and attribute values, then linked to work points, unit projects and structures. Results are read
 * back as trees, id lists and org lists. Helpers create each object at once so its id is ready for
 * later steps. shape turns a tree into one string, so a single assertion checks names, nesting and
 * which nodes the current user may act on.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.domain.HyParticipationOrg;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.biz.domain.Project;
import com.lc.ibps.hanyang.biz.domain.ProjectStructure;
import com.lc.ibps.hanyang.biz.repository.ProjectRepository;
import com.lc.ibps.hanyang.biz.repository.ProjectStructureRepository;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;
import com.lc.ibps.hanyang.persistence.vo.ProjectApplicationAuthRelVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectVo;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * Jobs 16 to 19: projects, the project authorization of a role, the project tree and project
 * structures.
 */
class ProjectTest extends BaseTest {

	@Resource
	private Project project;
	@Resource
	private ProjectRepository projectRepository;
	@Resource
	private ProjectStructure projectStructure;
	@Resource
	private ProjectStructureRepository projectStructureRepository;
	@Resource
	private HyParticipationOrg hyParticipationOrg;
	@Resource
	private HyProjectWorkPoint hyProjectWorkPoint;
	@Resource
	private HyUnitProject hyUnitProject;

	/**
	 * This overload only builds an object, unlike BaseTest's org(path), which inserts an
	 * organisation row. The org value may list several comma-separated ids.
	 */
	private static HyParticipationOrgPo org(String type, String org) {
		HyParticipationOrgPo po = new HyParticipationOrgPo();
		po.setType(type);
		po.setOrg(org);
		return po;
	}

	/**
	 * Stores one attribute value holding the name, which later checks read from
	 * ibps_party_attr_value. The deleted flag '1' makes a project drop out of the lookups in the
	 * deletion test.
	 */
	private ProjectVo project(String name, String admin, String deleted, HyParticipationOrgPo... orgs) {
		ProjectVo vo = new ProjectVo();
		vo.setProjectName(name);
		vo.setProjectAdmin(admin);
		vo.setDeleted(deleted);
		vo.setParticipationOrgList(list(orgs));
		vo.setAttrValueVoList(list(new AttrValueVo("name", name)));
		project.createInternal(vo);
		return vo;
	}

	/**
	 * The code is set to the name so ifCodeExist can be checked by name. A participating org, when
	 * given, is saved with owner type 'structure'.
	 */
	private ProjectStructurePo structure(String projectId, String parentId, String name, String participationOrg) {
		ProjectStructurePo po = new ProjectStructurePo();
		po.setProjectId(projectId);
		po.setParentId(parentId);
		po.setStructName(name);
		po.setCode(name);
		projectStructure.create(po);
		if (participationOrg != null) {
			hyParticipationOrg.save(org("builder", participationOrg), po.getId(), "structure");
		}
		return po;
	}

	/**
	 * Work points may hang under a project, a structure or another node id.
	 */
	private String point(String parentId, String name) {
		HyProjectWorkPointPo po = new HyProjectWorkPointPo();
		po.setParentId(parentId);
		po.setName(name);
		hyProjectWorkPoint.create(po);
		return po.getId();
	}

	/**
	 * Each node prints as its name, then '+' if actionable, then its children's bracketed list if
	 * it has any. A project with one actionable work point gives '[bridge+[pier+]]'.
	 */
	private static String shape(List<ProjectTreeVo> nodes) {
		return nodes.stream().map(n -> n.getName() + (n.getActionable() ? "+" : "") + (n.getChildren().isEmpty() ? "" : shape(n.getChildren())))
				.collect(Collectors.joining(",", "[", "]"));
	}

	private List<String> orgsOf(String projectId) {
		// Joins participating orgs to their hy_rel link, so only the orgs linked from the given
		// project are listed, as TYPE:ORG ordered by type.
		return jdbc.queryForList("SELECT o.TYPE || ':' || o.ORG FROM hy_participation_org o JOIN hy_rel r ON r.MEMBER_B = o.ID WHERE r.MEMBER_A = ? ORDER BY o.TYPE",
				String.class, projectId);
	}

	@Test
	void startsAProjectAndShowsItsTreeAndOrganisations() {
		org("g");
		// The current user belongs to 's' under 'g'.
		ContextUtil.setCurrentUser("u1", org("g.s"), false);
		ProjectVo vo = project("bridge", "u1", "0", org("builder", "s"), org("builder", "g"));
		String pier = point(vo.getId(), "pier");
		HyUnitProjectPo unit = new HyUnitProjectPo();
		unit.setParentId(pier);
		unit.setName("foundation");
		unit.setRelationType("workPoint");
		hyUnitProject.create(unit);
		// With the first flag true, the work point and the unit project under it appear. In the
		// call below, with both flags false, only the project is left.
		assertEquals("[bridge+[pier+[foundation+]]]", shape(projectRepository.findTreeData(true, true, null)));
		assertEquals("[bridge+]", shape(projectRepository.findTreeData(false, false, null)));
		// The two builder orgs were merged into one entry 's,g', returned for the project u1
		// administers.
		assertEquals(list("s,g"), projectRepository.findOrgIdsByAdmin("u1"));
	}

	@Test
	void participatingOrgsOfOneTypeMergeAndAreReplacedOnSave() {
		// 'o1,o2' and 'o2,o3' of the same type merge into 'o1,o2,o3', keeping o2 once in
		// first-seen order. The designer entry stays separate.
		ProjectVo vo = project("bridge", null, "0", org("builder", "o1,o2"), org("builder", "o2,o3"), org("designer", "d1"));
		assertEquals(list("builder:o1,o2,o3", "designer:d1"), orgsOf(vo.getId()));
		assertEquals("bridge", jdbc.queryForObject("SELECT ATTR_VALUE FROM ibps_party_attr_value WHERE ENTITY_ID = ?", String.class, vo.getId()));

		vo.setProjectName("bridge two");
		vo.setParticipationOrgList(list(org("builder", "o4")));
		vo.setAttrValueVoList(list(new AttrValueVo("name", "bridge two")));
		// Saving replaces the participating orgs: only 'builder:o4' is linked and a single org row
		// remains. The one name attribute now holds the new name.
		project.saveProject(vo);
		assertEquals(list("builder:o4"), orgsOf(vo.getId()));
		assertEquals(1, count("hy_participation_org", "1 = 1"));
		assertEquals("bridge two", jdbc.queryForObject("SELECT ATTR_VALUE FROM ibps_party_attr_value WHERE ENTITY_ID = ?", String.class, vo.getId()));
		// buildProjectVo carries the project name into the vo's name and keeps the deleted flag.
		ProjectVo built = projectRepository.buildProjectVo(projectRepository.get(vo.getId()));
		assertEquals("bridge two", built.getName());
		assertEquals("0", built.getDeleted());
	}

	@Test
	void deletedProjectsDropOutAndTheMainProjectIsTheLastLeft() {
		String p1 = project("one", null, "0").getId();
		String p2 = project("two", null, "1").getId();
		String p3 = project("three", null, "0").getId();
		// p2 is deleted, so the id lookup drops it and keeps the input order. The main project is
		// the last id left, p3, or an empty string when none is left.
		assertEquals(list(p1, p3), projectRepository.getProjectIdsByIds(list(p1, p2, p3)));
		assertEquals(p3, projectRepository.getMainProjectIdByIds(list(p1, p2, p3)));
		assertEquals("", projectRepository.getMainProjectIdByIds(list(p2)));
		// true includes deleted projects and false leaves them out.
		assertEquals(list(p1, p3), ids(projectRepository.findAllProjects(false)));
		assertEquals(3, projectRepository.findAllProjects(true).size());
	}

	@Test
	void aUserManagesTheProjectsItAdministersAndThoseOfItsOrgPath() {
		org("g");
		org("g.s");
		// u1 works in 's', whose path is g.s, so builder orgs 's' or 'g' reach u1's projects. 'gs'
		// does not match 'g' or 's', and 'x,g' matches through 'g'.
		employee("u1", "s");
		String byPath = project("a", null, "0", org("builder", "x,g")).getId();
		project("b", null, "0", org("builder", "gs"));
		String both = project("c", "u1", "0", org("builder", "s")).getId();
		String own = project("d", "u1", "0").getId();
		// Projects u1 administers come before the one reached only through the org path. A user
		// with no employee row and no projects gets an empty list.
		assertEquals(list(both, own, byPath), projectRepository.getProjectIdsByUserId("u1"));
		assertTrue(projectRepository.getProjectIdsByUserId("u2").isEmpty());
	}

	private static ProjectApplicationAuthRelVo auth(String projectId, String... applications) {
		ProjectApplicationAuthRelVo vo = new ProjectApplicationAuthRelVo();
		vo.setProjectId(projectId);
		vo.setApplications(list(applications));
		return vo;
	}

	@Test
	void projectAuthorizationLinksTheRoleToEachProjectApplicationPair() {
		role("r1", "-999", null);
		// p1 with a,b,c and p2 with a,b,d make six project-application pairs. The entry without a
		// project and the one without applications add nothing.
		project.saveProjectAuth("r1", list("p1", "p2"), list(auth("p1", "a", "b", "c"), auth("p2", "a", "b", "d"), auth(null, "x"), auth("p3")));
		assertEquals("p1,p2", jdbc.queryForObject("SELECT PROJECT_AUTHORIZATION FROM ibps_party_role", String.class));
		assertEquals(6, count("hy_rel", "MEMBER_A_TYPE = 'project' AND MEMBER_B_TYPE = 'application'"));
		// Each role link points at the id of a project-application row, not at a project or
		// application id.
		assertEquals(6, count("hy_rel", "MEMBER_A = 'r1' AND MEMBER_A_TYPE = 'role' AND MEMBER_B_TYPE = 'projectApplication'"
				+ " AND MEMBER_B IN (SELECT ID FROM hy_rel WHERE MEMBER_B_TYPE = 'application')"));

		// Saving again replaces everything for the role. Pair p1-a and the role's link to it are
		// the only two rows, and the role lists only p1.
		project.saveProjectAuth("r1", list("p1"), list(auth("p1", "a")));
		assertEquals(2, count("hy_rel", "1 = 1"));
		assertEquals("p1", jdbc.queryForObject("SELECT PROJECT_AUTHORIZATION FROM ibps_party_role", String.class));
	}

	@Test
	void aUserTreePrunesTheBranchesItMayNotActOn() {
		org("g");
		org("g.t");
		// u1 is in 's'; 't' is another child of 'g'. p1 names 's' as builder and is actionable
		// with everything under it. p2 names 't', so only its branches naming 's' are actionable.
		ContextUtil.setCurrentUser("u1", org("g.s"), false);
		String p1 = project("mine", null, "0", org("builder", "s")).getId();
		String p2 = project("theirs", null, "0", org("builder", "t")).getId();
		String st1 = structure(p2, null, "st1", "s").getId();
		String st2 = structure(p2, null, "st2", null).getId();
		// st3 under st2 names 's' among several ids. st4 has no org, and st6 names 'ss', which
		// does not match 's'.
		structure(p2, st2, "st3", "x,s");
		structure(p2, null, "st4", null);
		structure(p1, null, "st5", null);
		structure(p2, null, "st6", "ss");
		point(p1, "w1");
		point(p2, "w2");
		point(st1, "w3");
		// In p2, the non-actionable st2 stays because its child st3 is actionable. st4, st6 and
		// p2's own work point w2 are pruned.
		assertEquals("[mine+[st5+,w1+],theirs[st1+[w3+],st2[st3+]]]", shape(projectRepository.findTreeData(true, false, null)));
		// Limiting to p2 with the first flag false drops w3 as well.
		assertEquals("[theirs[st1+,st2[st3+]]]", shape(projectRepository.findTreeData(false, false, new String[] {p2})));

		// With the third argument true, every node is actionable and nothing is pruned.
		ContextUtil.setCurrentUser("admin", null, true);
		assertEquals("[mine+[st5+,w1+],theirs+[st1+[w3+],st2+[st3+],st4+,st6+,w2+]]", shape(projectRepository.findTreeData(true, true, null)));
	}

	@Test
	void structuresGiveTheirDescendantsLevelByLevelThenTheirWorkPoints() {
		ProjectStructurePo s1 = structure("p1", null, "s1", null);
		String s2 = structure("p1", s1.getId(), "s2", null).getId();
		String s3 = structure("p1", s2, "s3", null).getId();
		String s4 = structure("p1", s1.getId(), "s4", null).getId();
		String w3 = point(s3, "w3");
		String w1 = point(s1.getId(), "w1");
		// Structures come level by level: s1, its children s2 and s4, then grandchild s3. The work
		// points follow, w1 under s1 before w3 under s3, though w3 was created first.
		assertEquals(list(s1.getId(), s2, s4, s3, w1, w3), projectStructureRepository.findChildrenIds(list(s1.getId())));
		// True when a structure other than the given id has the code. Checked against s1 itself,
		// code 's1' is not reported.
		assertTrue(projectStructureRepository.ifCodeExist("s1", s2));
		assertFalse(projectStructureRepository.ifCodeExist("s1", s1.getId()));

		s1.setStructName("renamed");
		projectStructure.update(s1);
		assertEquals("renamed", projectStructureRepository.get(s1.getId()).getStructName());
		// Deleting s1 removes only its own row; s2, s3 and s4 remain.
		projectStructure.delete(s1.getId());
		assertEquals(3, count("HY_PROJECT_STRUCTURE", "1 = 1"));
	}
}
