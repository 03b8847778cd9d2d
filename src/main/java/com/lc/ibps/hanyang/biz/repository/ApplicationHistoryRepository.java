package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.ApplicationHistory;
import com.lc.ibps.hanyang.persistence.entity.ApplicationHistoryPo;

/**
 * <pre>
 * 描述：应用历史仓库接口类
 * </pre>
 */
public interface ApplicationHistoryRepository extends IRepository<String, ApplicationHistoryPo, ApplicationHistory> {

}
