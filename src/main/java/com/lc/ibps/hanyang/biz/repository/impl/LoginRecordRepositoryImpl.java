/*
 * Tells whether a user account has logged in before, either from the IP of the current HTTP
 * request or under a custom tag the caller supplies. Both checks count matching login records
 * through the inherited query DAO and treat any count above zero as true.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.web.context.RequestContext;
import com.lc.ibps.cloud.utils.RequestUtil;
import com.lc.ibps.hanyang.biz.dao.LoginRecordQueryDao;
import com.lc.ibps.hanyang.biz.domain.LoginRecord;
import com.lc.ibps.hanyang.biz.repository.LoginRecordRepository;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class LoginRecordRepositoryImpl extends AbstractRepository<String, LoginRecordPo, LoginRecord> implements LoginRecordRepository {

    @Resource
    @Lazy
    private LoginRecordQueryDao loginRecordQueryDao;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_login_record";
    }

    @Override
    protected IQueryDao<String, LoginRecordPo> getQueryDao() {
        return loginRecordQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<LoginRecordPo> getPoClass() {

        return LoginRecordPo.class;
    }

    /**
     * Returns false when userName is empty, when no IP can be read, or when the count is null. It
     * needs a current HTTP request to read the IP from.
     */
    @Override
    public Boolean loginedByCurrentIp(String userName){
        if(StringUtil.isNotEmpty(userName)){
            String ip = RequestUtil.getIpAddr(RequestContext.getHttpServletRequest());
            if(StringUtil.isNotEmpty(ip)){
                Integer count = getQueryDao().count(b().a("userAccount",userName).a("ip",ip).p());
                if(BeanUtils.isNotEmpty(count)){
                    // Example: two earlier records for this account and IP give a count of 2 and
                    // true; none gives 0 and false.
                    return count>0;
                }
            }
        }
        return false;
    }

    /**
     * Follows the same rule as the IP check but matches the custom tag instead of the IP; both
     * arguments must be non-empty, or the result is false.
     */
    @Override
    public Boolean loginedByCustomTag(String customTag,String userName){
        if(StringUtil.isNotEmpty(userName)&&StringUtil.isNotEmpty(customTag)){
            Integer count = getQueryDao().count(b().a("userAccount",userName).a("customTag",customTag).p());
            if(BeanUtils.isNotEmpty(count)){
                return count>0;
            }
        }
        return false;
    }
}
