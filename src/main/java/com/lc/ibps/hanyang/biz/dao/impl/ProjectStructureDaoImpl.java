/*
 * Exposes ProjectStructurePo records, keyed by String ids, as a Spring repository bean; every data
 * operation is inherited from MyBatisDaoImpl, and getNamespace ties the class to the entity.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;

import org.springframework.stereotype.Repository;

/**
 * [分部工程管理]管理
 * <pre> 
 *  
 * 描述：[分部工程管理]管理 处理实现类
 * </pre>
 */
@Repository
public class ProjectStructureDaoImpl extends MyBatisDaoImpl<String, ProjectStructurePo> implements ProjectStructureDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return ProjectStructurePo.class.getName();
	}

}
