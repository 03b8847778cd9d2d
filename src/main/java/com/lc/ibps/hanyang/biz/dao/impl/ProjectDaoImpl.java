/*
 * Exposes ProjectPo records, keyed by String ids, as a Spring repository bean; all data access is
 * inherited from MyBatisDaoImpl, and the class only supplies its namespace.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisDaoImpl;
import com.lc.ibps.hanyang.biz.dao.ProjectDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;

import org.springframework.stereotype.Repository;

/**
 * 项目
 * <pre> 
 *  
 * 描述：项目 处理实现类
 * </pre>
 */
@Repository
public class ProjectDaoImpl extends MyBatisDaoImpl<String, ProjectPo> implements ProjectDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return ProjectPo.class.getName();
	}

}
