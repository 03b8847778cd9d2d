package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyUnitProjectDecompose;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

/**
 * <pre>
 * 描述：项目单元分解仓库接口类
 * </pre>
 */
public interface HyUnitProjectDecomposeRepository extends IRepository<String, HyUnitProjectDecomposePo, HyUnitProjectDecompose> {
	
}
