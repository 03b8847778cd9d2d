package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.Application;
import com.lc.ibps.hanyang.persistence.entity.ApplicationPo;

import java.util.List;

/**
 * <pre>
 * 描述：子系统仓库接口类
 * </pre>
 */
public interface ApplicationRepository extends IRepository<String, ApplicationPo, Application> {
	
    /**
     * 通过Id集查询
     * @param ids
     * @param needOff
     * @param needDeleted
     * @return
     */
    List<ApplicationPo> findByIds(List<String> ids,Boolean needOff, Boolean needDeleted);
    
    /**
     * 新增或编辑 时验证是否有相同的应用顺序
     * 
     * @param appSort
     * @param id
     * @return 
     */
    public boolean isAppsortExist(Long appSort , String id);

    /**
     * 通过角色id查询有权限的应用
     * @param roleId 角色id
     * @return
     */
    public List<ApplicationPo> findByRoleId(String roleId);
    
    /**
     * 通过应用code及用户id获取应用
     * @param appCode
     * @param userId
     * @return
     */
    public ApplicationPo getByCodeUser(String appCode,String userId);

    /**
     * 应用编码是否已存在
     * @param appCode
     * @param id
     * @return
     */
	boolean isAppCodeExist(String appCode, String id);

	/**
	 * 根据项目ID查应用
	 * @param queryFilter
	 * @param limitProjectId
	 * @return
	 */
	List<ApplicationPo> queryByProject(QueryFilter queryFilter,String limitProjectId);
	
	/**
	 * 我拥有的应用IDs
	 * @return
	 */
	List<String> findMyAppIds();
}
