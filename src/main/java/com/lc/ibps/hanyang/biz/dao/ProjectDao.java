package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectPo;

/**
 * 工程表
 */
public interface ProjectDao extends IDao<String, ProjectPo> {
	
}
