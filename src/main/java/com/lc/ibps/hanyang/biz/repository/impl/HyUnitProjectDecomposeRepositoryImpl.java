/*
 * Gives access to unit project decomposition records with no queries of its own. It only supplies
 * AbstractRepository with the decomposition query DAO, the entity class, an index name and the
 * ibps.hanyang cache name, so all reads and writes go through inherited methods.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDecomposeQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyUnitProjectDecompose;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectDecomposeRepository;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyUnitProjectDecomposeRepositoryImpl extends AbstractRepository<String, HyUnitProjectDecomposePo, HyUnitProjectDecompose> implements HyUnitProjectDecomposeRepository {

    /**
     * Lazy proxy, resolved on first use.
     */
    @Resource
    @Lazy
    private HyUnitProjectDecomposeQueryDao hyUnitProjectDecomposeQueryDao;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_unit_project_decompose";
    }

    @Override
    protected IQueryDao<String, HyUnitProjectDecomposePo> getQueryDao() {
        return hyUnitProjectDecomposeQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyUnitProjectDecomposePo> getPoClass() {

        return HyUnitProjectDecomposePo.class;
    }

}
