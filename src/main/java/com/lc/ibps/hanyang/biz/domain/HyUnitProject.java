/*
 * Manages unit-project records as a Spring transactional domain service, with plain persistence
 * handed to the AbstractDomain base through the injected DAO pair. Creating a record also writes a
 * relation row from its parent to it. Deleting records first removes their assembly drawings and
 * relations in the pre-delete hook. removeByParentIds resolves child ids from parent ids and sends
 * them through deleteByIds, the same route a direct delete takes.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDao;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 单位工程 Domain
 */
@Service
@Transactional
public class HyUnitProject extends AbstractDomain<String, HyUnitProjectPo> {
    private static final long serialVersionUID = 1L;

    @Resource
    @Lazy
    private HyUnitProjectDao hyUnitProjectDao;
    @Resource
    @Lazy
    private HyUnitProjectQueryDao hyUnitProjectQueryDao;
    @Resource
    @Lazy
    private HyUnitProjectRepository hyUnitProjectRepository;

    @Resource
    @Lazy
    private HyDecompose hyDecompose;
    @Resource
    @Lazy
    private HyRel hyRel;

    @Override
    protected void init() {
        
    }

    @Override
    public Class<HyUnitProjectPo> getPoClass() {
        return HyUnitProjectPo.class;
    }

    @Override
    protected IQueryDao<String, HyUnitProjectPo> getInternalQueryDao() {
        return hyUnitProjectQueryDao;
    }

    @Override
    protected IDao<String, HyUnitProjectPo> getInternalDao() {
        return hyUnitProjectDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.hanyang";
    }

    @Override
    public void create(HyUnitProjectPo po) {
        // The base create runs before the relation is built, because the relation reads po.getId()
        // and relies on the id being set by then.
        super.create(po);
        //插入分部工程与单位工程的关系
        HyRelPo relPo = new HyRelPo();
        // Member A is the parent, typed by the record's own relationType so the parent can be of
        // different kinds; member B is this unit project, typed UNIT_PROJECT.
        relPo.setMemberA(po.getParentId());
        relPo.setMemberAType(po.getRelationType());
        relPo.setMemberB(po.getId());
        relPo.setMemberBType(RelationTypeEnum.UNIT_PROJECT.getKey());
        hyRel.create(relPo);
    }

    @Override
    protected void preDeleteByIds(String... ids) {
        //删除组装图纸
        hyDecompose.removeByRelations(Arrays.asList(ids));
        //删除单位工程相关的关系
        hyRel.removeByMember(Arrays.asList(ids),RelationTypeEnum.NULL,Arrays.asList(ids),RelationTypeEnum.NULL);
    }

    /**
     * 根据父级id删除
     * @param ids parentIds
     */
    public void removeByParentIds(List<String> ids) {
        // Only ids are fetched here; deletion then goes through deleteByIds rather than the DAO,
        // so the domain's delete route applies to each child.
        List<String> unitWorkIds = hyUnitProjectQueryDao.findIdsByParentIds(ids);
        this.deleteByIds(unitWorkIds.toArray(new String[unitWorkIds.size()]));
    }
}
