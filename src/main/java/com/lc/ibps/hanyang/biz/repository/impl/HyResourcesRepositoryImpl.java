/*
 * Gives access to authorization resource records with no queries of its own: it hands the
 * resources query DAO, entity class, index name and cache name to AbstractRepository, which
 * supplies all data access. Its index name is upper case, unlike those of the other repositories
 * here.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.hanyang.biz.dao.HyResourcesQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyResources;
import com.lc.ibps.hanyang.biz.repository.HyResourcesRepository;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyResourcesRepositoryImpl extends AbstractRepository<String, HyResourcesPo, HyResources> implements HyResourcesRepository {


    /**
     * Lazy proxy, resolved on first use.
     */
    @Resource
    @Lazy
    private HyResourcesQueryDao hyResourcesQueryDao;

    @Override
    public String getInternalElasticsearchIndex() {
        return "HY_AUTH_RES";
    }

    @Override
    protected IQueryDao<String, HyResourcesPo> getQueryDao() {
        return hyResourcesQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyResourcesPo> getPoClass() {

        return HyResourcesPo.class;
    }

}
