package com.lc.ibps.hanyang.biz.repository;

import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.domain.HyResRel;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;
import com.lc.ibps.hanyang.persistence.vo.HyResRelTreeVo;

import java.util.List;

/**
 * <pre>
 * 描述：资源关系仓库接口类
 * </pre>
 */
public interface HyResRelRepository extends IRepository<String, HyResRelPo, HyResRel> {
	
	/**
	 * 根据ID集、应用ID和目录ID，查已分配的资源
	 * @param ids
	 * @param applicationId
	 * @param folderId
	 * @return
	 */
	List<HyResRelPo> findByApplicationIdFolderId(String[] ids,String applicationId,String folderId);
	
	/**
	 * Same lookup as above, but it matches any of several application IDs instead of a single one.
	 */
	List<HyResRelPo> findByApplicationIdFolderId(String[] ids,String[] applicationIds,String folderId);
	
	/**
	 * 通过关系ID集查资源
	 * @param relIds
	 * @param folderId
	 * @return
	 */
    List<HyResRelPo> findResByRelIds(List<String> relIds,String folderId);
    
	/**
	 * 根据应用ID、目录ID及资源ID集查询
	 * @param applicationId
	 * @param folderId
	 * @param resourcesIds
	 * @return
	 */
    List<HyResRelPo> findByAppFolderRootResIds(String applicationId,String folderId,List<String> resourcesIds);
    
    /**
     * 根据ids查询
     * @param relIds
     * @return
     */
    List<HyResRelPo> findResByIds(List<String> relIds);
	
    /**
     * 查询子系统资源树
     */
    List<HyResRelTreeVo> findTreeData(String[] ids,String applicationId,String folderId);
    
    /**
     * 获取登录用户的所有资源ID
     * 
     * @return
     */
    public List<String> findMyResIds();
}
