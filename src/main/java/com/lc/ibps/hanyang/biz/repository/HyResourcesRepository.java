package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyResources;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

/**
 * <pre>
 * 描述：资源管理仓库接口类
 * </pre>
 */
public interface HyResourcesRepository extends IRepository<String, HyResourcesPo, HyResources> {
}
