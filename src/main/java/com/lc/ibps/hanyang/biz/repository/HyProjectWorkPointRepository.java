package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;

import java.util.Collection;
import java.util.List;

/**
 * <pre>
 * 描述：项目单位工点设置仓库接口类
 * </pre>
 */
public interface HyProjectWorkPointRepository extends IRepository<String, HyProjectWorkPointPo, HyProjectWorkPoint> {
	
	/**
	 * 通过父Id，查询工点设置
	 * @param parentId
	 * @return
	 */
    List<HyProjectWorkPointPo> findByParentId(String parentId);
    
    /**
     * 通过父Id，查询工点设置
     * @param parentIds
     * @return
     */
    List<HyProjectWorkPointPo> findByParentIds(Collection<String> parentIds);
    
}
