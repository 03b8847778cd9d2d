/*
 * Manages decompose nodes: a tree of records, each with extra attributes, a hierarchical code and
 * a dot-separated id path, and each linked to another member through a HyRel relation. preCreate
 * derives a new node's code from its parent's code and a sibling's code. create stores the record
 * and then writes its path, its attributes and the relation. Deletion takes a node together with
 * all descendants found by hyDecomposeRepository, and removeByIdListInternal clears their
 * attributes and relations.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyDecomposeDao;
import com.lc.ibps.hanyang.biz.dao.HyDecomposeQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyDecomposeRepository;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyDecomposePo;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.vo.HyDecomposeTreeVo;
import com.lc.ibps.org.party.domain.AbstractDomainWithAttrHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class HyDecompose extends AbstractDomainWithAttrHelper<HyDecomposePo> {

	private static final long serialVersionUID = 1L;
	/**
	 * Parent id that marks a top-level node; such a node gets no parent code prefix.
	 */
	static final String ROOT_ID = "0";
	@Resource
	@Lazy
	private HyDecomposeDao hyDecomposeDao;
	@Resource
	@Lazy
	private HyDecomposeQueryDao hyDecomposeQueryDao;
	@Resource
	@Lazy
	private HyDecomposeRepository hyDecomposeRepository;
	@Resource
	@Lazy
	private HyRel hyRel;
	@Resource
	@Lazy
	private HyRelRepository hyRelRepository;
	
	
	@Override
	protected void init() {
	}
	
	@Override
	public Class<HyDecomposePo> getPoClass() {
		return HyDecomposePo.class;
	}
	
	@Override
	protected IQueryDao<String, HyDecomposePo> getInternalQueryDao() {
		return this.hyDecomposeQueryDao;
	}
	@Override
	protected IDao<String, HyDecomposePo> getInternalDao() {
		return this.hyDecomposeDao;
	}
	@Override
	public String getInternalCacheName(){
		return "ibps.hanyang";
	}

	public void saveBatch(List<HyDecomposePo> hyDecomposePos){
		for(final HyDecomposePo po : hyDecomposePos){
			save(po);
		}
	}

	/**
	 * Recurses depth first: each vo's id is cleared and its parent set before save, and the id it
	 * holds after save becomes the parentId of its children, so a parent is always saved before
	 * its children.
	 */
	public void ebsImport(List<HyDecomposeTreeVo> hyDecomposeTreeVos,String parentId){
		for (HyDecomposeTreeVo vo : hyDecomposeTreeVos) {
			vo.setId(null);
			vo.setParentId(parentId);
			save(vo);
			List<HyDecomposeTreeVo> children = vo.getChildren();
			if(BeanUtils.isNotEmpty(children)){
				ebsImport(children,vo.getId());
			}
		}
	}


	@Override
	protected void preCreate(HyDecomposePo po) {
		String parentId = po.getParentId();
		String rel = po.getRelation();
		String type = po.getType();
		// A null or empty parent id is rejected, so top-level nodes must use ROOT_ID.
		if(StringUtil.isEmpty(parentId)){
			throw new RuntimeException("缺少父级id");
		}
		String parentCode = "";
		if(!ROOT_ID.equals(parentId)){
			HyDecomposePo parent = hyDecomposeRepository.getReal(parentId);
			parentCode = parent.getCode();
			if(dm.jdbc.util.StringUtil.isEmpty(parentCode)){
				throw new RuntimeException(String.format("父级[%s]缺少编码",parent.getName()));
			}
		}
		// Sibling codes are read past the repository cache so that the new code comes from current
		// rows; the query matches on parent, type and relation.
		hyDecomposeRepository.setSkipCache();
		List<HyDecomposePo> list = getQueryDao().findByKey("getCodeByParentRelType",b().a("parentId",parentId).a("type",type).a("rel",rel).p());
		hyDecomposeRepository.removeSkipCache();
		String myCode = "00";
		// The first row's full code is parsed and incremented, and only its last two digits are
		// kept. Parent code "01" with sibling code "0103" gives 104, formatted as "04", so the new
		// code is "0104". With no rows the suffix is "00", and a sibling code ending in 99 gives
		// 100, which also formats as "00".
		if(BeanUtils.isNotEmpty(list)){
			HyDecomposePo item = list.get(0);
			int code = Integer.parseInt(item.getCode());
			int newCode = code + 1;
			NumberFormat numberFormat = NumberFormat.getInstance();
			numberFormat.setMaximumIntegerDigits(2);
			numberFormat.setMinimumIntegerDigits(2);
			myCode = numberFormat.format(newCode);
		}
		po.setCode(parentCode + myCode);
	}

	@Override
	public void create(HyDecomposePo po) {
		String parentId = po.getParentId();
		// The path needs the generated id, so the record is created first and the path written by
		// a later update, which also updates attributes; a parentId with no stored record yields a
		// path of just the id.
		String path = "";
		if(StringUtil.isNotEmpty(parentId)){
			HyDecomposePo parent = getInternalQueryDao().get(parentId);
			if(BeanUtils.isNotEmpty(parent))
				path = parent.getPath() + ".";
		}
		super.create(po);
		po.setPath(path + po.getId());
		this.update(po);
		this.addAttr(po.getAttrValueVoList(), po);
		// This check runs after the record, path and attributes are written; the exception is
		// unchecked, so under Spring's default rules it rolls back the surrounding transaction.
		if(StringUtil.isEmpty(po.getRelation()) || StringUtil.isEmpty(po.getRelationType())){
			throw new RuntimeException("关联关系缺失");
		}
		// Links the related member (A, with the caller's relation type) to this node (B, typed
		// DECOMPOSE).
		HyRelPo relPo = new HyRelPo();
		relPo.setMemberA(po.getRelation());
		relPo.setMemberAType(po.getRelationType());
		relPo.setMemberB(po.getId());
		relPo.setMemberBType(RelationTypeEnum.DECOMPOSE.getKey());
		hyRel.create(relPo);
	}

	@Override
	public void update(HyDecomposePo po) {
		super.update(po);
		this.updateAttr(po.getAttrValueVoList(), po);
	}

	@Override
	protected void deleteInternal(String id) {
		// The list always holds id, so the branch always runs. The node's own attribute values go
		// first; then the node and all its descendants are removed through removeByIdList, and the
		// same id list goes to hyRel.removeByMember for both members, with NULL types.
		final List<String> ids = new ArrayList<String>();
		ids.add(id);
		this.removeAttrValues(id);
		if (BeanUtils.isNotEmpty(ids)) {
			final List<String> allIds = hyDecomposeRepository.findIdsWithChildren(ids);
			this.removeByIdList(allIds);
			hyRel.removeByMember(allIds,RelationTypeEnum.NULL,allIds, RelationTypeEnum.NULL);
		}
	}

	@Override
	protected void removeByIdListInternal(List<String> ids) {
		// Removes the records, then their attribute values, then relations, passing the ids as
		// both members.
		super.removeByIdListInternal(ids);
		this.removeAttrValues(ids);
		hyRel.removeByMember(ids, RelationTypeEnum.NULL ,ids, RelationTypeEnum.NULL);
	}

	/**
	 * 根据关联id级联删除
	 * @param relations
	 */
	public void removeByRelations(final List<String> relations) {
		// Finds the nodes linked to the given relation ids and removes them together with all
		// their descendants; no match removes nothing.
		final List<String> ids = hyDecomposeRepository.findIdsByRelations(relations);
		if (BeanUtils.isNotEmpty(ids)) {
			final List<String> allIds = hyDecomposeRepository.findIdsWithChildren(ids);
			this.removeByIdList(allIds);
		}
	}

}
