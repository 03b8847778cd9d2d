package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;

/**
 * 工程结构分解表
 */
public interface ProjectStructureDao extends IDao<String, ProjectStructurePo> {
	
}
