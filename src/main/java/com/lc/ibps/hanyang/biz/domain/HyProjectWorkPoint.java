/*
 * Stores project work points with their attribute values and ties each one to its project through
 * a HyRel row. create writes the record and attributes, then links the parent (PROJECT type) as
 * member A to the new work point (WORK_POINT type) as member B. update refreshes the attributes.
 * Both delete paths remove the row, its attributes, the HyDecompose entries tied to the ids, and
 * the relations naming those ids. findByParentId hands the lookup to the repository.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyProjectWorkPointDao;
import com.lc.ibps.hanyang.biz.dao.HyProjectWorkPointQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.org.party.domain.AbstractDomainWithAttrHelper;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HyProjectWorkPoint extends AbstractDomainWithAttrHelper<HyProjectWorkPointPo> {
	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private HyProjectWorkPointDao hyProjectWorkPointDao;
	@Resource
	@Lazy
	private HyProjectWorkPointQueryDao hyProjectWorkPointQueryDao;
	@Resource
	@Lazy
	private HyProjectWorkPointRepository hyProjectWorkPointRepository;
	@Resource
	@Lazy
	private HyDecompose hyDecompose;
	@Resource
	@Lazy
	private HyRel hyRel;

	@Override
	protected void init() {
		// do nothing
	}

	@Override
	public Class<HyProjectWorkPointPo> getPoClass() {
		return HyProjectWorkPointPo.class;
	}

	@Override
	protected IQueryDao<String, HyProjectWorkPointPo> getInternalQueryDao() {
		return hyProjectWorkPointQueryDao;
	}

	@Override
	protected IDao<String, HyProjectWorkPointPo> getInternalDao() {
		return hyProjectWorkPointDao;
	}

	@Override
	public String getInternalCacheName() {
		// Shares this cache name with HyRel, HyResRel and HyResources.
		return "ibps.hanyang";
	}

	@Override
	public void create(HyProjectWorkPointPo po) {
		// The record is created first so that po.getId() is set when the relation row is built
		// below.
		super.create(po);
		// 保存属性值
		addAttr(po.getAttrValueVoList(), po);
		// 保存关联关系
		HyRelPo relPo = new HyRelPo();
		// po.getParentId() becomes member A typed PROJECT, so a work point's parent id is taken to
		// be a project id.
		relPo.setMemberA(po.getParentId());
		relPo.setMemberAType(RelationTypeEnum.PROJECT.getKey());
		relPo.setMemberB(po.getId());
		relPo.setMemberBType(RelationTypeEnum.WORK_POINT.getKey());
		hyRel.create(relPo);
	}

	@Override
	public void update(HyProjectWorkPointPo po) {
		super.update(po);
		// 保存属性值
		updateAttr(po.getAttrValueVoList(), po);
	}

	@Override
	protected void deleteInternal(String id) {
		// Cleans up one id in the same order as the list path: row, attribute values,
		// decomposition entries, then relations.
		super.deleteInternal(id);
		removeAttrValues(id);
		List<String> ids = new ArrayList<>();
		ids.add(id);
		hyDecompose.removeByRelations(ids);
		// The id goes in both member lists with NULL type keys, so cleanup is keyed on it from
		// either side.
		hyRel.removeByMember(ids, RelationTypeEnum.NULL, ids, RelationTypeEnum.NULL);
	}

	@Override
	protected void removeByIdListInternal(List<String> ids) {
		super.removeByIdListInternal(ids);
		removeAttrValues(ids);
		hyDecompose.removeByRelations(ids);
		hyRel.removeByMember(ids, RelationTypeEnum.NULL, ids, RelationTypeEnum.NULL);
	}

	public List<HyProjectWorkPointPo> findByParentId(String parentId) {
		// Returns whatever the repository finds for parentId; no attributes are loaded here.
		return hyProjectWorkPointRepository.findByParentId(parentId);
	}
}
