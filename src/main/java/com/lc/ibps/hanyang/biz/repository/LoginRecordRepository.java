package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.LoginRecord;
import com.lc.ibps.hanyang.persistence.entity.LoginRecordPo;

/**
 * <pre>
 * 描述：登录记录仓库接口类
 * </pre>
 */
public interface LoginRecordRepository extends IRepository<String, LoginRecordPo, LoginRecord> {
	/**
	 * 当前ip是否登录过
	 * @param userName 登录账号
	 * @return
	 */
	Boolean loginedByCurrentIp(String userName);
	
	/**
	 * 指定自定义码登录过吗
	 * @param customTag
	 * @param userName
	 * @return
	 */
	Boolean loginedByCustomTag(String customTag,String userName);
}
