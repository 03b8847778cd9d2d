/*
 * Declares the portal-information repository, which is the generic repository operations plus two
 * lookups keyed on the organisation.
 */
package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.PortalInfo;
import com.lc.ibps.hanyang.persistence.entity.PortalInfoPo;

import java.util.List;

/**
 * <pre>
 * 描述：门户信息仓库接口类
 * </pre>
 */
public interface PortalInfoRepository extends IRepository<String, PortalInfoPo, PortalInfo> {
	
	/**
	 * needTenant is handed on to the implementation unchanged, and what it does is decided there.
	 */
	List<PortalInfoPo> queryByOrgId(String orgId, Boolean needTenant);
	
	List<PortalInfoPo> queryByOrgIdIsNull(Boolean needTenant);
}
