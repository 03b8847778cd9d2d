/*
 * Tests the hy_rel link table and participating organisations. The cases are replacing an owner's
 * relationship pairs, removing links by member id and type, and listing the work points and unit
 * projects under a node. They also cover saving orgs with one owner link and their attribute
 * values. Setup uses the domain services, and results are checked with JDBC against hy_rel,
 * hy_participation_org and ibps_party_attr_value.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.lc.ibps.hanyang.biz.domain.HyParticipationOrg;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.biz.domain.HyRel;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeExtraChildVo;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * Jobs 10 and 15: relations between members, and participating organisations.
 */
class RelationTest extends BaseTest {

	@Resource
	private HyRel hyRel;
	@Resource
	private HyRelRepository hyRelRepository;
	@Resource
	private HyProjectWorkPoint hyProjectWorkPoint;
	@Resource
	private HyUnitProject hyUnitProject;
	@Resource
	private HyParticipationOrg hyParticipationOrg;

	/**
	 * Stores each enum's key as the member type string.
	 */
	private static HyRelPo rel(String a, RelationTypeEnum typeA, String b, RelationTypeEnum typeB) {
		HyRelPo po = new HyRelPo();
		po.setMemberA(a);
		po.setMemberAType(typeA.getKey());
		po.setMemberB(b);
		po.setMemberBType(typeB.getKey());
		return po;
	}

	@Test
	void replacingRelationshipsRemovesTheOldLinksWithTheirPairs() {
		// Every a-id is paired with every b-id, giving six decompose-to-decompose rows. Each pair
		// gets a link from 'left' with member B type 'rs', so twelve rows in all.
		hyRel.saveRelationshipsRel(list("a1", "a2"), list("b1", "b2", "b3"), "left", "project", "rs");
		assertEquals(6, count("hy_rel", "MEMBER_A = 'left' AND MEMBER_B_TYPE = 'rs'"));
		assertEquals(6, count("hy_rel", "MEMBER_A_TYPE = 'decompose' AND MEMBER_B_TYPE = 'decompose'"));
		assertEquals(6, hyRelRepository.findInRelationship("left", "rs").size());

		// Saving again for the same owner and type removes the six old pairs and their links. One
		// pair and one link are left.
		hyRel.saveRelationshipsRel(list("a3"), list("b1"), "left", "project", "rs");
		assertEquals(2, count("hy_rel", "1 = 1"));
		// The list form takes several owners; 'other' has no links.
		List<HyRelPo> pairs = hyRelRepository.findInRelationship(list("left", "other"), "rs");
		assertEquals("a3-b1", pairs.get(0).getMemberA() + "-" + pairs.get(0).getMemberB());
		// Removal takes both the links and the pair rows they point at.
		hyRel.removeRelationshipsRel("left", "rs");
		assertEquals(0, count("hy_rel", "1 = 1"));
	}

	@Test
	void removingByMemberMatchesAnyTypeForNull() {
		// The links are x(project) to y(workPoint), x(role) to z, and w(project) to
		// x(unitProject).
		hyRel.saveBatch(list(rel("x", RelationTypeEnum.PROJECT, "y", RelationTypeEnum.WORK_POINT),
				rel("x", RelationTypeEnum.ROLE, "z", RelationTypeEnum.PROJECT_APPLICATION),
				rel("w", RelationTypeEnum.PROJECT, "x", RelationTypeEnum.UNIT_PROJECT)));
		// A member x of type project matches only the first link; the role link from x stays.
		hyRel.removeByMember(list("x"), RelationTypeEnum.PROJECT, list(), RelationTypeEnum.NULL);
		assertEquals(list("z", "x"), memberBs());
		// x as member B of type workPoint matches nothing, since x is B only in the unitProject
		// link.
		hyRel.removeByMember(list(), RelationTypeEnum.NULL, list("x"), RelationTypeEnum.WORK_POINT);
		assertEquals(list("z", "x"), memberBs());
		// NULL matches any type, so the link with x as B is removed.
		hyRel.removeByMember(list(), RelationTypeEnum.NULL, list("x"), RelationTypeEnum.NULL);
		assertEquals(list("z"), memberBs());
		// A null B list behaves like an empty one here. A member x of any type now takes the role
		// link too.
		hyRel.removeByMember(list("x"), RelationTypeEnum.NULL, null, RelationTypeEnum.NULL);
		assertEquals(list(), memberBs());
	}

	private List<String> memberBs() {
		return jdbc.queryForList("SELECT MEMBER_B FROM hy_rel ORDER BY ID", String.class);
	}

	@Test
	void extraChildrenOfANodeAreItsWorkPointsAndUnitProjects() {
		HyProjectWorkPointPo point = new HyProjectWorkPointPo();
		point.setParentId("p1");
		point.setName("pier");
		hyProjectWorkPoint.create(point);
		HyUnitProjectPo unit = new HyUnitProjectPo();
		unit.setParentId("p1");
		unit.setName("deck");
		// The unit project hangs directly under 'p1' with relation type project.
		unit.setRelationType(RelationTypeEnum.PROJECT.getKey());
		hyUnitProject.create(unit);

		// '', 'bogus' and 'project' add no children. The unit project is listed before the work
		// point.
		List<ProjectTreeExtraChildVo> children = hyRelRepository.queryExtraChildren("p1", new String[] {"unitProject", "", "bogus", "project", "workPoint"});
		assertEquals(list("unitProject deck", "workPoint pier"), children.stream().map(c -> c.getType() + " " + c.getName()).collect(Collectors.toList()));
		// Each child carries its entity, so the work point's id can be compared.
		assertEquals(point.getId(), children.get(1).getPo().getId());
		// A parent with nothing under it gives an empty list.
		assertEquals(list(), hyRelRepository.queryExtraChildren("p2", new String[] {"workPoint"}));
	}

	@Test
	void participatingOrgsAreSavedWithTheirOwnersRelationOnce() {
		HyParticipationOrgPo org = new HyParticipationOrgPo();
		org.setOrg("o1");
		org.setAttrValueVoList(list(new AttrValueVo("role", "builder")));
		// Saving the same object again for 'p1' updates its row. It still has one owner link and
		// one attribute value.
		hyParticipationOrg.save(org, "p1", "project");
		org.setOrg("o1,o2");
		hyParticipationOrg.save(org, "p1", "project");
		assertEquals(1, count("hy_rel", "MEMBER_A = 'p1' AND MEMBER_B = ? AND MEMBER_B_TYPE = 'participationOrg'", org.getId()));
		assertEquals("o1,o2", jdbc.queryForObject("SELECT ORG FROM hy_participation_org", String.class));
		assertEquals(1, count("ibps_party_attr_value", "ENTITY_ID = ?", org.getId()));

		String first = org.getId();
		HyParticipationOrgPo other = new HyParticipationOrgPo();
		// With the last flag true, 'org' gets a new id and is stored as a new row for p2, while
		// the first row stays with p1. That makes three org rows and two p2 links.
		hyParticipationOrg.saveBatch(list(org, other), "p2", "project", true);
		assertNotEquals(first, org.getId());
		assertEquals(3, count("hy_participation_org", "1 = 1"));
		assertEquals(2, count("hy_rel", "MEMBER_A = 'p2'"));

		// Only p2's orgs are removed; p1's row remains.
		hyParticipationOrg.removeByBelongTo("p2");
		assertEquals(list(first), jdbc.queryForList("SELECT ID FROM hy_participation_org", String.class));
		// After both removals no org, link or attribute row remains, so each removal also takes
		// the links and attributes of its rows.
		hyParticipationOrg.delete(first);
		assertEquals(0, count("hy_participation_org", "1 = 1") + count("hy_rel", "1 = 1") + count("ibps_party_attr_value", "1 = 1"));
	}
}
