/*
 * Stores portal information as a parent record with an optional list of child records in poList.
 * save stamps status, tenant, creator and time on the parent and on each child. It then clears
 * stored rows through the "removeByLinkIsNull" statement and saves the children one by one. Both
 * remove methods delete through the DAO directly and then evict each given id from the domain
 * cache.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.api.base.context.CurrentContext;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.hanyang.biz.dao.PortalInfoDao;
import com.lc.ibps.hanyang.biz.dao.PortalInfoQueryDao;
import com.lc.ibps.hanyang.biz.repository.PortalInfoRepository;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 门户信息 Domain
 */
@Service
@Transactional
public class PortalInfo extends AbstractDomain<String, PortalInfoPo> {
    private static final long serialVersionUID = 1L;
    
    @Resource
    @Lazy
    private PortalInfoDao portalInfoDao;
    @Resource
    @Lazy
    private PortalInfoQueryDao portalInfoQueryDao;
    
    @Resource
    @Lazy
    private PortalInfoRepository portalInfoRepository;


    @Override
    protected void init() {
        
    }

    @Override
    public Class<PortalInfoPo> getPoClass() {
        return PortalInfoPo.class;
    }

    @Override
    protected IQueryDao<String, PortalInfoPo> getInternalQueryDao() {
        return portalInfoQueryDao;
    }

    @Override
    protected IDao<String, PortalInfoPo> getInternalDao() {
        return portalInfoDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.hanyang";
    }


    /**
     * Parent status is forced to ON, while a child keeps a status it already has and only gets ON
     * when it is blank.
     */
    @Override
    public void save(PortalInfoPo portalInfoPo) {
        // The current user's id is read once and used as creator for the parent and every child.
        String userId = AppUtil.getBean(CurrentContext.class).getCurrentUser().getUserId();
        portalInfoPo.setStatus("ON");
        portalInfoPo.setTenantId(TenantContext.getCurrentTenantId());
        portalInfoPo.setCreatedBy(userId);
        portalInfoPo.setCreatedDate(new Date());
        super.save(portalInfoPo);
        List<PortalInfoPo> poList = portalInfoPo.getPoList();
        if (BeanUtils.isNotEmpty(poList)) {
            ArrayList<String> ids = new ArrayList<>();
            for (PortalInfoPo po : poList) {
                ids.add(po.getId());
            }
            // The delete runs with the incoming child ids and the current tenant before any child
            // is saved.
            removeByLinkIsNullTenantId(ids);
            for (PortalInfoPo po : poList) {
                if (StringUtil.isEmpty(po.getStatus())) {
                    po.setStatus("ON");
                }
                po.setTenantId(TenantContext.getCurrentTenantId());
                po.setCreatedBy(userId);
                po.setCreatedDate(new Date());
                super.save(po);
            }
        } else {
            // With no children the same statement still runs, with ids null and scoped to the
            // current tenant.
            removeByLinkIsNullTenantId(null);
        }
    }

    public void removeByLinkIsNull(List<String> ids) {
        portalInfoDao.deleteByKey("removeByLinkIsNull",b().a("ids",ids).p());

        // Rows are deleted by the DAO without going through the domain, so cached entries for
        // these ids are evicted by hand.
        for (String id : ids) {
            evict(id);
        }
    }

    public void removeByLinkIsNullTenantId(List<String> ids) {
        portalInfoDao.deleteByKey("removeByLinkIsNull",b().a("ids",ids).a("tenantId", TenantContext.getCurrentTenantId()).p());

        if (ids != null) {
            for (String id : ids) {
                evict(id);
            }
        }
    }
}
