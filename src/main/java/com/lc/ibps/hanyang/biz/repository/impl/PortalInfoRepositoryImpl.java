/*
 * Looks up portal information records, each query limited to one tenant. queryByOrgId asks the
 * party entity repository for the ids that findParentIds returns for the given org and queries by
 * that list. queryByOrgIdIsNull runs its own named query. Both methods choose the tenant filter
 * from needTenant.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.hanyang.biz.dao.PortalInfoQueryDao;
import com.lc.ibps.hanyang.biz.domain.PortalInfo;
import com.lc.ibps.hanyang.biz.repository.PortalInfoRepository;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class PortalInfoRepositoryImpl extends AbstractRepository<String, PortalInfoPo, PortalInfo> implements PortalInfoRepository {

    @Resource
    @Lazy
    private PortalInfoQueryDao portalInfoQueryDao;

    /**
     * Injected eagerly, unlike the lazily resolved DAO.
     */
    @Resource
    private PartyEntityRepository partyEntityRepository;

    @Override
    public String getInternalElasticsearchIndex() {
        return "t_hy_portal_info";
    }

    @Override
    protected IQueryDao<String, PortalInfoPo> getQueryDao() {
        return portalInfoQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<PortalInfoPo> getPoClass() {

        return PortalInfoPo.class;
    }

    @Override
    public List<PortalInfoPo> queryByOrgId(String orgId,Boolean needTenant){

        String[] orgIds = partyEntityRepository.findParentIds(orgId);
        // With no ids, no query runs and an empty list is returned directly.
        if(BeanUtils.isEmpty(orgIds)){
            return new ArrayList<PortalInfoPo>();
        }
        // A true needTenant filters by the current tenant id and a false one by the literal
        // "-999". A null needTenant throws NullPointerException when it is unboxed here.
        return portalInfoQueryDao.query("queryByOrgId", b().a("orgIds", orgIds).a("tenantId",needTenant?TenantContext.getCurrentTenantId():"-999").p());
    }

    @Override
    public List<PortalInfoPo> queryByOrgIdIsNull(Boolean needTenant){
        MapBuilder params = b();
        // Same tenant choice as queryByOrgId, including the NullPointerException for a null
        // needTenant.
        params.a("tenantId",needTenant?TenantContext.getCurrentTenantId():"-999");
        return portalInfoQueryDao.query("queryByOrgIdIsNull", params.p());
    }

}
