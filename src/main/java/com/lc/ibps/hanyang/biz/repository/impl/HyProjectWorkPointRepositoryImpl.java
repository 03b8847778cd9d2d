/*
 * Gives access to project work point records by passing the work-point query DAO, entity class,
 * index name and cache name to AbstractRepository, which supplies the general data access. It adds
 * two lookups by parent, one for a single parent id and one for a collection of parent ids, and
 * both call the DAO directly with a named query.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyProjectWorkPointQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyProjectWorkPointRepositoryImpl extends AbstractRepository<String, HyProjectWorkPointPo, HyProjectWorkPoint> implements HyProjectWorkPointRepository {

    /**
     * Injected as a lazy proxy, so Spring resolves the DAO on first use rather than while this
     * bean is being built.
     */
    @Resource
    @Lazy
    private HyProjectWorkPointQueryDao hyProjectWorkPointQueryDao;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_project_work_point";
    }

    @Override
    protected IQueryDao<String, HyProjectWorkPointPo> getQueryDao() {
        return hyProjectWorkPointQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyProjectWorkPointPo> getPoClass() {

        return HyProjectWorkPointPo.class;
    }

    @Override
    public List<HyProjectWorkPointPo> findByParentId(String parentId) {
        // The single-id and multi-id lookups use different named queries, findByParentId and
        // findByParentIds, each with its own parameter name.
        return hyProjectWorkPointQueryDao.findByKey("findByParentId", b().a("parentId", parentId).p());
    }

    @Override
    public List<HyProjectWorkPointPo> findByParentIds(Collection<String> parentIds) {
        return hyProjectWorkPointQueryDao.findByKey("findByParentIds",b().a("parentIds",parentIds).p());
    }

}
