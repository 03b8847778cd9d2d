/*
 * Exercises saving decomposition nodes and unit project decomposition nodes. Each save gets a code
 * built from its parent's code and the codes of its siblings, and decomposition nodes also get a
 * dot-joined path and a link row in hy_rel. The tests also cover the messages given for a missing
 * parent id, parent code or relation, tree import under new ids, and removal of nodes with their
 * descendants by id, relation or unit project. Rows are set up through the services or raw inserts
 * and checked in the tables through JDBC.
 */
package com.lc.ibps.hanyang.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.lc.ibps.hanyang.biz.domain.HyDecompose;
import com.lc.ibps.hanyang.biz.domain.HyUnitProjectDecompose;
import com.lc.ibps.hanyang.biz.repository.HyDecomposeRepository;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;
import com.lc.ibps.hanyang.persistence.vo.HyDecomposeTreeVo;
import com.lc.ibps.org.party.persistence.vo.AttrValueVo;
import javax.annotation.Resource;
import org.junit.jupiter.api.Test;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Jobs 11 and 12: decomposition lists and unit project decomposition.
 */
class DecomposeTest extends BaseTest {

	@Resource
	private HyDecompose hyDecompose;
	@Resource
	private HyDecomposeRepository hyDecomposeRepository;
	@Resource
	private HyUnitProjectDecompose hyUnitProjectDecompose;

	/**
	 * Fills the fields a save needs on either a plain node or a tree node. The relation type is
	 * fixed at 'workPoint', which the hy_rel counts below look for as MEMBER_A_TYPE.
	 */
	private static <T extends HyDecomposePo> T node(T po, String parentId, String relation) {
		po.setParentId(parentId);
		po.setName("n");
		po.setRelation(relation);
		po.setRelationType("workPoint");
		return po;
	}

	/**
	 * The save fills id and code on the object passed in, and the tests read them back from it.
	 */
	private HyDecomposePo save(String parentId, String relation) {
		HyDecomposePo po = node(new HyDecomposePo(), parentId, relation);
		hyDecompose.save(po);
		return po;
	}

	@Test
	void createsNodesWithCodesPathsAndRelations() {
		// Codes add two digits per level. The first root under '0' gets '00' and its sibling '01',
		// and the first child of '00' gets '0000'.
		HyDecomposePo root = save("0", "wp1");
		HyDecomposePo second = save("0", "wp1");
		HyDecomposePo child = save(root.getId(), "wp1");
		assertEquals("00", root.getCode());
		assertEquals("01", second.getCode());
		assertEquals("0000", child.getCode());
		assertEquals(root.getId() + "." + child.getId(), hyDecomposeRepository.get(child.getId()).getPath());
		// Each of the three saves adds one link from work point 'wp1' to its node.
		assertEquals(3, count("hy_rel", "MEMBER_A = 'wp1' AND MEMBER_A_TYPE = 'workPoint' AND MEMBER_B_TYPE = 'decompose'"));

		// Raw rows with codes already set show how the next code is chosen. After child '010205'
		// under parent code '0102', the next child gets '010206'.
		jdbc.update("INSERT INTO hy_decompose (ID, PARENT_ID, CODE, RELATION) VALUES ('parent', '0', '0102', 'wp1'), ('sibling', 'parent', '010205', 'wp1')");
		assertEquals("010206", save("parent", "wp1").getCode());
		// A child with relation 'wp2' is not numbered after the 'wp1' children and starts at the
		// parent code plus '00', so siblings are numbered separately per relation.
		assertEquals("0102" + "00", save("parent", "wp2").getCode());
	}

	/**
	 * The test runs outside the class transaction, so nothing is rolled back for it. The final
	 * zero count therefore shows that the failed saves left no node, attribute or link row.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	void refusesAMissingParentIdParentCodeOrRelationAndLeavesNothingBehind() {
		assertEquals("缺少父级id", assertThrows(RuntimeException.class, () -> save(null, "wp1")).getMessage());
		HyDecomposePo noRelation = node(new HyDecomposePo(), "0", null);
		// An attribute value is attached so the check also covers that no attribute row is written
		// when the relation is missing.
		noRelation.setAttrValueVoList(list(new AttrValueVo("k", "v")));
		assertEquals("关联关系缺失", assertThrows(RuntimeException.class, () -> hyDecompose.save(noRelation)).getMessage());
		assertEquals(0, count("hy_decompose", "1 = 1") + count("ibps_party_attr_value", "1 = 1") + count("hy_rel", "1 = 1"));
	}

	@Test
	void refusesAParentWithoutACode() {
		// The raw parent has no CODE, so saving a child under it must fail with a message naming
		// the parent id.
		jdbc.update("INSERT INTO hy_decompose (ID, NAME) VALUES ('bare', 'bare')");
		assertEquals("父级[bare]缺少编码", assertThrows(RuntimeException.class, () -> save("bare", "wp1")).getMessage());
	}

	@Test
	void importsATreeUnderNewIdsAndDeletesANodeWithItsDescendants() {
		// The top node has a null parent and the old id 'old', and the leaf points at 'old'. After
		// import, the leaf is re-parented to the top node's new id.
		HyDecomposeTreeVo top = node(new HyDecomposeTreeVo(), null, "wp1");
		top.setId("old");
		HyDecomposeTreeVo leaf = node(new HyDecomposeTreeVo(), "old", "wp1");
		leaf.setAttrValueVoList(list(new AttrValueVo("k", "v")));
		top.getChildren().add(leaf);
		// This node takes code '00' under '0', so the imported top node becomes '01' and its leaf
		// '0100'.
		HyDecomposePo other = save("0", "wp1");
		hyDecompose.ebsImport(list(top), "0");
		assertEquals(top.getId(), hyDecomposeRepository.get(leaf.getId()).getParentId());
		assertEquals("01", top.getCode());
		assertEquals("0100", leaf.getCode());

		// Deleting the top node removes its leaf too, along with the leaf's attribute value and
		// both nodes' links. Only 'other' and its link remain.
		hyDecompose.delete(top.getId());
		assertEquals(list(other.getId()), jdbc.queryForList("SELECT ID FROM hy_decompose", String.class));
		assertEquals(0, count("ibps_party_attr_value", "1 = 1"));
		assertEquals(list(other.getId()), jdbc.queryForList("SELECT MEMBER_B FROM hy_rel", String.class));
	}

	@Test
	void removingByRelationsTakesTheNodesAndTheirDescendants() {
		HyDecomposePo root = save("0", "wp1");
		save(root.getId(), "wp2");
		HyDecomposePo kept = save("0", "wp3");
		HyDecomposePo keptChild = node(new HyDecomposePo(), kept.getId(), "wp3");
		hyDecompose.saveBatch(list(keptChild));
		// Removing relation 'wp1' takes root and also its child, whose relation is 'wp2'. The
		// unknown relation and the empty list remove nothing more.
		hyDecompose.removeByRelations(list("wp1", "none"));
		hyDecompose.removeByRelations(list());
		assertEquals(list(kept.getId(), keptChild.getId()), jdbc.queryForList("SELECT ID FROM hy_decompose ORDER BY ID", String.class));
	}

	/**
	 * Unlike the decomposition save, this create takes a unit project id instead of a relation.
	 */
	private HyUnitProjectDecomposePo unitNode(String parentId, String unitProjectId) {
		HyUnitProjectDecomposePo po = new HyUnitProjectDecomposePo();
		po.setParentId(parentId);
		po.setUnitProjectId(unitProjectId);
		po.setName("n");
		hyUnitProjectDecompose.create(po);
		return po;
	}

	@Test
	void unitProjectDecompositionTakesCodesByParentAndGoesWithItsUnitProjects() {
		// Codes are numbered per parent. The 'up2' node under '0' gets '01' after the 'up1' node.
		HyUnitProjectDecomposePo top = unitNode("0", "up1");
		HyUnitProjectDecomposePo next = unitNode("0", "up2");
		unitNode(top.getId(), "up1");
		assertEquals("01", next.getCode());
		// The second child under top gets '0001'.
		assertEquals("0001", unitNode(top.getId(), "up1").getCode());
		// An empty parent id is refused with the same message as a null one in the decomposition
		// save.
		assertEquals("缺少父级id", assertThrows(RuntimeException.class, () -> unitNode("", "up1")).getMessage());

		// Removing 'up1' and the unknown 'up3' drops all three 'up1' nodes and keeps only the
		// 'up2' node.
		hyUnitProjectDecompose.removeByUnitProjectIds("up1", "up3");
		assertEquals(list(next.getId()), jdbc.queryForList("SELECT ID FROM hy_unit_project_decompose", String.class));
	}
}
