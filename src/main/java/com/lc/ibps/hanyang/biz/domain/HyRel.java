/*
 * Manages relation rows that link a member A to a member B, each with a type key; the other domain
 * services use these rows. removeByMember bulk-deletes through a named DAO statement. The
 * relationship methods keep a two-level structure for an owner left. At the lower level are
 * DECOMPOSE-typed pair rows, one for each relA × relB combination. At the upper level each pair
 * row is pointed to by an owner row, with member A left and member B the pair row's id, typed
 * relationshipType. Saving first deletes the owner's existing rows of that type together with the
 * pair rows they point to, then creates the new pairs and their owner rows.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyRelDao;
import com.lc.ibps.hanyang.biz.dao.HyRelQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HyRel extends AbstractDomain<String, HyRelPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private HyRelDao hyRelDao;
	@Resource
	@Lazy
	private HyRelQueryDao hyRelQueryDao;
	@Resource
	@Lazy
	private HyRelRepository hyRelRepository;

	@Override
	protected void init() {
		// do nothing
	}

	@Override
	public Class<HyRelPo> getPoClass() {
		return HyRelPo.class;
	}

	@Override
	protected IQueryDao<String, HyRelPo> getInternalQueryDao() {
		return hyRelQueryDao;
	}

	@Override
	protected IDao<String, HyRelPo> getInternalDao() {
		return hyRelDao;
	}

	@Override
	public String getInternalCacheName() {
		return "ibps.hanyang";
	}

	public void saveBatch(List<HyRelPo> hyRelPos) {
		// Saves each row in turn; the list must not be null.
		for (HyRelPo po : hyRelPos) {
			save(po);
		}
	}

	public void removeByMember(List<String> idsA, RelationTypeEnum typeA, List<String> idsB, RelationTypeEnum typeB) {
		// getKey() is called on both enums, so typeA and typeB must be non-null. Callers pass
		// RelationTypeEnum.NULL when no type is meant.
		MapBuilder params = b()
				.a("idsA", idsA)
				.a("typeA", typeA.getKey())
				.a("idsB", idsB)
				.a("typeB", typeB.getKey())
		;

		getInternalDao().deleteByKey("removeByMember", params.p());
	}

	public void removeRelationshipsRel(String left, String relationshipType) {
		removeRelationshipsRel(left, relationshipType, false);
	}

	/**
	 * With removeAll true the type filter is skipped, so every row whose member A is left is
	 * removed. removeAll is unboxed and must not be null.
	 */
	public void removeRelationshipsRel(String left, String relationshipType, Boolean removeAll) {
		QueryFilter queryFilter = new DefaultQueryFilter();
		queryFilter.setPage(null);
		queryFilter.addFilterWithRealValue("MEMBER_A", left, left, QueryOP.EQUAL);
		if(!removeAll) {
			queryFilter.addFilterWithRealValue("MEMBER_B_TYPE", relationshipType, relationshipType, QueryOP.EQUAL);
		}

		List<HyRelPo> oldPos = hyRelRepository.query(queryFilter);
		List<String> oldIds = new ArrayList<>();
		// Each owner row contributes its own id and its member B, the id of the pair row it points
		// to. For example, owner row L1 pointing to pair P1 adds [L1, P1], so one removeByIdList
		// deletes both levels.
		for (HyRelPo po : oldPos) {
			oldIds.add(po.getId());
			oldIds.add(po.getMemberB());
		}
		removeByIdList(oldIds);
	}

	/**
	 * Builds every combination: relAs [a1, a2] and relBs [b1] give 2 pair rows and 2 owner rows.
	 * If either list is empty, no new rows are made, but the old ones are still removed.
	 */
	public void saveRelationshipsRel(List<String> relAs, List<String> relBs, String left, String leftType, String relationshipType) {
		// Runs with the type filter on, so the owner's rows of other relationship types stay.
		removeRelationshipsRel(left, relationshipType);

		List<HyRelPo> pos = new ArrayList<>();
		for (String aId : relAs) {
			for (String bId : relBs) {
				HyRelPo po = new HyRelPo();
				po.setMemberA(aId);
				po.setMemberAType(RelationTypeEnum.DECOMPOSE.getKey());
				po.setMemberB(bId);
				po.setMemberBType(RelationTypeEnum.DECOMPOSE.getKey());
				pos.add(po);
			}
		}
		// Pair rows are created first, because the owner rows below read each pair's id at
		// po.getId() and rely on createBatch having set it.
		createBatch(pos);

		List<HyRelPo> relationshipPos = new ArrayList<>();
		for (HyRelPo po : pos) {
			HyRelPo relationshipPo = new HyRelPo();
			relationshipPo.setMemberA(left);
			relationshipPo.setMemberAType(leftType);
			relationshipPo.setMemberB(po.getId());
			relationshipPo.setMemberBType(relationshipType);
			relationshipPos.add(relationshipPo);
		}
		createBatch(relationshipPos);
	}
}
