package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.ProjectStructure;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;

import java.util.List;

/**
 * <pre>
 * 描述：项目单位结构仓库接口类
 * </pre>
 */
public interface ProjectStructureRepository extends IRepository<String, ProjectStructurePo, ProjectStructure> {
	/**
	 * 通过父ID集，查询所有子ID集
	 * @param parentIds
	 * @return
	 */
	List<String> findChildrenIds(List<String> parentIds);
	
	/**
	 * 验证编码是否已存在
	 * @param code
	 * @param id
	 * @return
	 */
	Boolean ifCodeExist(String code,String id);

	
}
