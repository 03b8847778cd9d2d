package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyParticipationOrg;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;

/**
 * <pre>
 * 描述：参建单位管理仓库接口类
 * </pre>
 */
public interface HyParticipationOrgRepository extends IRepository<String, HyParticipationOrgPo, HyParticipationOrg> {
	
}
