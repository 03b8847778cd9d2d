/*
 * Checks unit projects and project work points. Creating one writes a hy_rel row that links it to
 * its parent id. Deleting it (by id, by id list or by parent) must also take its relation rows,
 * the decompositions naming it and, for work points, its attribute values. Assertions read tables
 * directly through jdbc and count, so these side effects outside the domain objects are seen.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.hanyang.biz.domain.HyDecompose;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectRepository;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;

/**
 * Jobs 13 and 14: unit projects and work points, with their relations and decompositions.
 */
class WorkTest extends BaseTest {

	@Resource
	private HyUnitProject hyUnitProject;
	@Resource
	private HyUnitProjectRepository hyUnitProjectRepository;
	@Resource
	private HyProjectWorkPoint hyProjectWorkPoint;
	@Resource
	private HyProjectWorkPointRepository hyProjectWorkPointRepository;
	@Resource
	private HyDecompose hyDecompose;

	/**
	 * Every unit project here has relation type workPoint. The first test expects create to add a
	 * hy_rel row with the parent as MEMBER_A and the new id as MEMBER_B of type unitProject.
	 */
	private HyUnitProjectPo unit(String parentId, String code) {
		HyUnitProjectPo po = new HyUnitProjectPo();
		po.setParentId(parentId);
		po.setCode(code);
		po.setRelationType("workPoint");
		hyUnitProject.create(po);
		return po;
	}

	/**
	 * Each work point carries one attribute value, so four points make the four
	 * ibps_party_attr_value rows counted later.
	 */
	private HyProjectWorkPointPo point(String projectId) {
		HyProjectWorkPointPo po = new HyProjectWorkPointPo();
		po.setParentId(projectId);
		po.setAttrValueVoList(list(new AttrValueVo("k", "v")));
		hyProjectWorkPoint.create(po);
		return po;
	}

	/**
	 * Parent "0" and type unitProject are the same for every call, including those for work
	 * points. Only the relation, the id of the unit project or work point, varies, and the deletes
	 * below must find these rows by it.
	 */
	private void decompose(String relation) {
		HyDecomposePo po = new HyDecomposePo();
		po.setParentId("0");
		po.setRelation(relation);
		po.setRelationType("unitProject");
		hyDecompose.save(po);
	}

	@Test
	void unitProjectsAreCreatedWithTheirRelationAndDeletedWithTheirDecompositions() {
		HyUnitProjectPo up = unit("wp1", "C1");
		HyUnitProjectPo other = unit("wp1", "C2");
		assertEquals(1, count("hy_rel", "MEMBER_A = 'wp1' AND MEMBER_A_TYPE = 'workPoint' AND MEMBER_B = ? AND MEMBER_B_TYPE = 'unitProject'", up.getId()));
		// C1 belongs to up, so the check is true when other is the id passed and false when up
		// itself is.
		assertTrue(hyUnitProjectRepository.ifCodeExist("C1", other.getId()));
		assertFalse(hyUnitProjectRepository.ifCodeExist("C1", up.getId()));
		decompose(up.getId());
		decompose(other.getId());

		// Deleting up must leave other and its decomposition, and must remove up's relation rows
		// from both the MEMBER_A and MEMBER_B sides.
		hyUnitProject.deleteByIds(up.getId());
		assertEquals(list(other.getId()), ids(hyUnitProjectRepository.findByParentIds(list("wp1", "wp2"))));
		assertEquals(list(other.getId()), jdbc.queryForList("SELECT RELATION FROM hy_decompose", String.class));
		assertEquals(0, count("hy_rel", "MEMBER_B = ? OR MEMBER_A = ?", up.getId(), up.getId()));

		unit("wp2", "C3");
		// Only other is left under wp1, while C3 under wp2 must stay. The parent "none" matches
		// nothing, and the call must not fail.
		hyUnitProject.removeByParentIds(list("wp1"));
		hyUnitProject.removeByParentIds(list("none"));
		// Adding the two counts checks in one assertion that wp1's unit projects and every
		// decomposition are gone.
		assertEquals(0, count("hy_unit_project", "PARENT_ID = 'wp1'") + count("hy_decompose", "1 = 1"));
		assertEquals(1, count("hy_unit_project", "1 = 1"));
	}

	@Test
	void unitProjectsRelatedToOtherMembersAreLeftOut() {
		HyUnitProjectPo mine = unit("wp1", "C1");
		unit("wp2", "C2");
		jdbc.update("INSERT INTO hy_unit_project (ID, CODE) VALUES ('free', 'C3')");
		DefaultQueryFilter filter = new DefaultQueryFilter();
		// Units linked to wp1 and units with no relation at all are kept. Only C2, linked to wp2,
		// is left out.
		assertEquals(list(mine.getId(), "free"), ids(hyUnitProjectRepository.queryExcludeSomeMemberA(filter, new String[] {"wp1"}, "workPoint", "unitProject")));
		filter = new DefaultQueryFilter();
		// The filter's condition applies on top of that, so CODE = C3 narrows the same call to the
		// unrelated free row.
		filter.addFilterWithRealValue("CODE", "C3", "C3", QueryOP.EQUAL);
		assertEquals(list("free"), ids(hyUnitProjectRepository.queryExcludeSomeMemberA(filter, new String[] {"wp1"}, "workPoint", "unitProject")));
	}

	@Test
	void workPointsAreCreatedWithTheirRelationAndDeletedWithAllThatHangsOnThem() {
		HyProjectWorkPointPo a = point("p1");
		HyProjectWorkPointPo b = point("p1");
		HyProjectWorkPointPo c = point("p2");
		HyProjectWorkPointPo d = point("p3");
		// Work point relations use type project for the parent and workPoint for the point.
		assertEquals(1, count("hy_rel", "MEMBER_A = 'p1' AND MEMBER_A_TYPE = 'project' AND MEMBER_B = ? AND MEMBER_B_TYPE = 'workPoint'", a.getId()));
		assertEquals(4, count("ibps_party_attr_value", "1 = 1"));
		assertEquals(list(a.getId(), b.getId()), ids(hyProjectWorkPoint.findByParentId("p1")));
		assertEquals(list(a.getId(), b.getId(), c.getId()), ids(hyProjectWorkPointRepository.findByParentIds(list("p1", "p2"))));
		decompose(a.getId());
		decompose(c.getId());

		// delete and removeByIdList must each clear the point row, its hy_rel row, its attribute
		// values and any decomposition naming it. d is untouched and keeps one of each.
		hyProjectWorkPoint.delete(a.getId());
		hyProjectWorkPoint.removeByIdList(list(b.getId(), c.getId()));
		assertEquals(list(d.getId()), jdbc.queryForList("SELECT ID FROM hy_project_work_point", String.class));
		assertEquals(list(d.getId()), jdbc.queryForList("SELECT MEMBER_B FROM hy_rel", String.class));
		assertEquals(list(d.getId()), jdbc.queryForList("SELECT ENTITY_ID FROM ibps_party_attr_value", String.class));
		assertEquals(0, count("hy_decompose", "1 = 1"));
	}
}
