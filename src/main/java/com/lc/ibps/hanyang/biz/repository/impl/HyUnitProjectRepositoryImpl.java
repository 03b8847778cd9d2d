/*
 * Gives access to unit project records and adds three operations: a filtered query that leaves out
 * unit projects already related to given member A records, a code check, and a lookup by parent
 * ids. The exclusion query first reads the related ids through the relation DAO, then narrows the
 * caller's filter before running the queryWithoutRel named query.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyRelQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectRepository;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyUnitProjectRepositoryImpl extends AbstractRepository<String, HyUnitProjectPo, HyUnitProject> implements HyUnitProjectRepository {

    @Resource
    @Lazy
    private HyUnitProjectQueryDao hyUnitProjectQueryDao;

    /**
     * The relation DAO is used here only to find the member B ids to exclude.
     */
    @Resource
    @Lazy
    private HyRelQueryDao hyRelQueryDao;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_unit_project";
    }

    @Override
    protected IQueryDao<String, HyUnitProjectPo> getQueryDao() {
        return hyUnitProjectQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyUnitProjectPo> getPoClass() {

        return HyUnitProjectPo.class;
    }

    /**
     * memberAIds must not be null, since Arrays.asList would throw NullPointerException on it. The
     * caller's queryFilter is changed in place. Example: if the relation DAO returns ids X and Y,
     * the query runs with ID NOT IN (X, Y); if it returns none, no filter is added and the query
     * runs unchanged.
     */
    @Override
    public List<HyUnitProjectPo> queryExcludeSomeMemberA(QueryFilter queryFilter, String[] memberAIds, String memberAType, String memberBType) {
        List<String> excludeIds = hyRelQueryDao.selectMemberBIdsExcludeSomeMemberA(Arrays.asList(memberAIds), memberAType, memberBType);
        if (BeanUtils.isNotEmpty(excludeIds)) {
            queryFilter.addFilterWithRealValue("ID", excludeIds, excludeIds, QueryOP.NOTIN);
        }
        return queryByKey("queryWithoutRel", null, queryFilter);
    }

    /**
     * Passes the code and id straight to the DAO, which decides how the id is used.
     */
    @Override
    public Boolean ifCodeExist(String code,String id){
        return hyUnitProjectQueryDao.ifCodeExist(code,id);
    }

    @Override
    public List<HyUnitProjectPo> findByParentIds(Collection<String> parentIds) {
        return hyUnitProjectQueryDao.findByKey("findByParentIds",b().a("parentIds",parentIds).p());
    }

}
