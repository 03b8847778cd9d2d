/*
 * Reads HyResourcesPo records, keyed by String ids, through a Spring repository bean built on
 * MyBatisQueryDaoImpl, and adds one lookup that returns child ids for a path.
 */
package com.lc.ibps.hanyang.biz.dao.impl;

import com.lc.ibps.base.db.ddd.dao.MyBatisQueryDaoImpl;
import com.lc.ibps.hanyang.biz.dao.HyResourcesQueryDao;
import com.lc.ibps.hanyang.persistence.entity.HyResourcesPo;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 资源表
 * <pre> 
 *  
 * 描述：资源表 处理实现类
 * </pre>
 */
@Repository
public class HyResourcesQueryDaoImpl extends MyBatisQueryDaoImpl<String, HyResourcesPo> implements HyResourcesQueryDao{
	private static final long serialVersionUID = 1L;

	@Override
	public String getNamespace() {
		return HyResourcesPo.class.getName();
	}

	@Override
	public List<String> findChildrenIdsByPath(String path) {
		// The path is the entire statement parameter, and the statement id is passed exactly as
		// written, with no getNamespace() value prefixed by this method.
		return sqlSessionTemplate().selectList("findChildrenIdsByPath",path);
	}
}
