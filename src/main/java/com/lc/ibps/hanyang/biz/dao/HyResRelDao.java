package com.lc.ibps.hanyang.biz.dao;

import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;

/**
 * 资源文件夹关系表
 */
public interface HyResRelDao extends IDao<String, HyResRelPo> {
	
}
