/*
 * Writes login records: each save method builds a LoginRecordPo for the given account, takes the
 * client IP from the HTTP request bound to the current context, and stores it through the base
 * create. It caches under its own name, "loginRecord", not the shared "ibps.hanyang" name the
 * other domains use.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.web.context.RequestContext;
import com.lc.ibps.cloud.utils.RequestUtil;
import com.lc.ibps.hanyang.biz.dao.LoginRecordDao;
import com.lc.ibps.hanyang.biz.dao.LoginRecordQueryDao;
import com.lc.ibps.hanyang.biz.repository.LoginRecordRepository;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 登录人信息记录 Domain
 */
@Service
@Transactional
public class LoginRecord extends AbstractDomain<String, LoginRecordPo> {
    private static final long serialVersionUID = 1L;

    @Resource
    @Lazy
    private LoginRecordDao loginRecordDao;
    @Resource
    @Lazy
    private LoginRecordQueryDao loginRecordQueryDao;

    @Resource
    @Lazy
    private LoginRecordRepository loginRecordRepository;

    @Override
    protected void init() {
        
    }

    @Override
    public Class<LoginRecordPo> getPoClass() {
        return LoginRecordPo.class;
    }

    @Override
    protected IQueryDao<String, LoginRecordPo> getInternalQueryDao() {
        return loginRecordQueryDao;
    }

    @Override
    protected IDao<String, LoginRecordPo> getInternalDao() {
        return loginRecordDao;
    }

    @Override
    public String getInternalCacheName() {
        return "loginRecord";
    }

    /**
     * Must run while a request is bound to RequestContext, since the IP is read from it; the
     * account name is stored as passed in, not looked up from the logged-in user.
     */
    public void saveCurrentUserWithIp(String userName) {
        LoginRecordPo po = new LoginRecordPo();
        po.setUserAccount(userName);
        po.setIp(RequestUtil.getIpAddr(RequestContext.getHttpServletRequest()));
        this.create(po);
    }

    /**
     * Same as saveCurrentUserWithIp, but also stores the caller's custom tag on the record.
     */
    public void saveCurrentUserWithCustomTag(String customTag, String userName) {
        LoginRecordPo po = new LoginRecordPo();
        po.setUserAccount(userName);
        po.setIp(RequestUtil.getIpAddr(RequestContext.getHttpServletRequest()));
        po.setCustomTag(customTag);
        this.create(po);
    }
}
