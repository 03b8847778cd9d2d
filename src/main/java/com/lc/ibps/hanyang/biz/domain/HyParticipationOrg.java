/*
 * Stores participation-org records with their extra attribute values and links each one to an
 * owning member through a HyRel relation row. save(po, belongTo, belongToType) writes the record,
 * and for a record that had no id it also adds attributes and creates a relation with the owner as
 * member A and the record as member B, typed PARTICIPATION_ORG. saveBatch repeats this for each
 * item and can clear ids first so that every item is treated as new. Single and list deletes share
 * removeByIdListInternal, which drops rows, attribute values and relations. removeByBelongTo finds
 * an owner's records through those relations and removes them.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgDao;
import com.lc.ibps.hanyang.biz.dao.HyParticipationOrgQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyParticipationOrgRepository;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.org.party.domain.AbstractDomainWithAttrHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HyParticipationOrg extends AbstractDomainWithAttrHelper<HyParticipationOrgPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private HyParticipationOrgDao hyParticipationOrgDao;
	@Resource
	@Lazy
	private HyParticipationOrgQueryDao hyParticipationOrgQueryDao;
	@Resource
	@Lazy
	private HyParticipationOrgRepository hyParticipationOrgRepository;
	@Resource
	@Lazy
	private HyRel hyRel;
	@Resource
	private HyRelRepository relRepository;

	@Override
	protected void init() {
		// do nothing
	}

	@Override
	public Class<HyParticipationOrgPo> getPoClass() {
		return HyParticipationOrgPo.class;
	}

	@Override
	protected IQueryDao<String, HyParticipationOrgPo> getInternalQueryDao() {
		return hyParticipationOrgQueryDao;
	}

	@Override
	protected IDao<String, HyParticipationOrgPo> getInternalDao() {
		return hyParticipationOrgDao;
	}

	@Override
	public String getInternalCacheName() {
		return "hyParticipationOrg";
	}

	public void save(HyParticipationOrgPo po, String belongTo, String belongToType) {
		// An empty id marks a new record, and it must be read before save(po) runs. Only new
		// records get attributes added and an owner relation created, so saving an existing record
		// adds no second relation.
		boolean isNew = false;
		if (StringUtil.isEmpty(po.getId())) {
			isNew = true;
		}
		save(po);
		if (isNew) {
			// 保存属性值
			addAttr(po.getAttrValueVoList(), po);
			// 保存关联关系
			HyRelPo relPo = new HyRelPo();
			// The relation reads po.getId() after save(po), so it relies on the save having filled
			// in the id.
			relPo.setMemberA(belongTo);
			relPo.setMemberAType(belongToType);
			relPo.setMemberB(po.getId());
			relPo.setMemberBType(RelationTypeEnum.PARTICIPATION_ORG.getKey());
			hyRel.create(relPo);
		}
	}

	public void saveBatch(List<HyParticipationOrgPo> pos, String belongTo, String belongToType) {
		saveBatch(pos, belongTo, belongToType, false);
	}

	/**
	 * With create true every id is cleared, so each item is saved as new and gets its own relation
	 * to belongTo. With false, items that keep an id are saved without a new relation. create is
	 * unboxed, so it must not be null.
	 */
	public void saveBatch(List<HyParticipationOrgPo> pos, String belongTo, String belongToType, Boolean create) {
		// A null or empty list does nothing.
		if (BeanUtils.isNotEmpty(pos)) {
			for (HyParticipationOrgPo po : pos) {
				if(create) {
					po.setId(null);
				}
				save(po, belongTo, belongToType);
			}
		}
	}

	@Override
	public void update(HyParticipationOrgPo po) {
		// Attributes are refreshed with updateAttr here, because save only adds them for new
		// records.
		super.update(po);
		// 保存属性值
		updateAttr(po.getAttrValueVoList(), po);
	}

	@Override
	protected void deleteInternal(String id) {
		// A single delete is wrapped in a one-item list so it goes through the same attribute and
		// relation cleanup as list deletes.
		List<String> ids = new ArrayList<>();
		ids.add(id);
		removeByIdListInternal(ids);
	}

	@Override
	protected void removeByIdListInternal(List<String> ids) {
		super.removeByIdListInternal(ids);
		removeAttrValues(ids);
		// The same ids are passed as both the member A and member B lists, each with the NULL type
		// key. The cleanup is keyed on these ids from either side of a relation.
		hyRel.removeByMember(ids, RelationTypeEnum.NULL, ids, RelationTypeEnum.NULL);
	}

	public void removeByBelongTo(String belongTo) {
		QueryFilter queryFilter = new DefaultQueryFilter();
		// Matches relations owned by belongTo whose member B is a participation org. Member B of
		// each match is a record id here.
		queryFilter.addFilterWithRealValue("MEMBER_A", belongTo, belongTo, QueryOP.EQUAL);
		queryFilter.addFilterWithRealValue("MEMBER_B_TYPE", RelationTypeEnum.PARTICIPATION_ORG.getKey(), RelationTypeEnum.PARTICIPATION_ORG.getKey(), QueryOP.EQUAL);
		// Paging is cleared so the lookup is not cut down to one page of relations.
		queryFilter.setPage(null);
		List<HyRelPo> relList = relRepository.query(queryFilter);
		// When the owner has no matching relations, nothing is removed.
		if (BeanUtils.isNotEmpty(relList)) {
			List<String> ids = relList.stream().map(rel -> rel.getMemberB()).collect(Collectors.toList());
			removeByIdList(ids);
		}
	}
}
