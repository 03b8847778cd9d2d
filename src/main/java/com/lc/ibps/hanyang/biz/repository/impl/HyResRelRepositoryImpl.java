/*
 * Reads resource relation rows, each carrying a resource id and a name and optionally a parent row
 * id, so that together they form a tree. Most lookups pass application, folder and id filters to
 * named queries. findByAppFolderRootResIds first finds matching root rows through the DAO, then
 * loads everything under them using their ids as paths. findTreeData rebuilds the nested tree from
 * a flat row list, and findMyResIds gathers the application authorization ids granted by the
 * current user's roles in the current tenant.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.dao.HyResRelQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyResRel;
import com.lc.ibps.hanyang.biz.repository.HyResRelRepository;
import com.lc.ibps.hanyang.persistence.entity.HyResRelPo;
import com.lc.ibps.hanyang.persistence.vo.HyResRelTreeVo;
import com.lc.ibps.org.party.persistence.entity.PartyRolePo;
import com.lc.ibps.org.party.repository.PartyRoleRepository;

import dm.jdbc.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyResRelRepositoryImpl extends AbstractRepository<String, HyResRelPo, HyResRel> implements HyResRelRepository {

    @Resource
    @Lazy
    private HyResRelQueryDao hyResRelQueryDao;

    @Resource
    @Lazy
    private PartyRoleRepository partyRoleRepository;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_res_rel";
    }

    @Override
    protected IQueryDao<String, HyResRelPo> getQueryDao() {
        return hyResRelQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyResRelPo> getPoClass() {

        return HyResRelPo.class;
    }

    @Override
    public List<HyResRelPo> findByApplicationIdFolderId(String[] ids, String applicationId, String folderId) {
        // The single application id goes into a one-element array so both overloads share the same
        // named query.
        String[] applicationIds= {applicationId};
        return findByApplicationIdFolderId(ids, applicationIds, folderId);
    }

    @Override
    public List<HyResRelPo> findByApplicationIdFolderId(String[] ids, String[] applicationIds, String folderId) {
        return findByKey("findByApplicationIdFolderId", null, b().a("applicationIds", applicationIds)
                .a("folderId", folderId)
                .a("ids",ids)
                .p());
    }

    @Override
    public List<HyResRelPo> findResByRelIds(List<String> ids, String folderId) {
        return findByKey("findResByRelIds", null, b().a("folderId", folderId)
                .a("ids",ids)
                .p());
    }

    @Override
    public List<HyResRelPo> findByAppFolderRootResIds(String applicationId, String folderId, List<String> resIds) {
        // A null or empty resIds returns an empty list without calling the DAO.
        if(BeanUtils.isEmpty(resIds)){
            return new ArrayList<>();
        }
        //1.需在原表中先找到在原表中所有和resIds类似并且有parentId为null的根元素
        List<HyResRelPo> roots = hyResRelQueryDao.findByAppFolderResIds(applicationId, folderId, resIds);
        if(BeanUtils.isEmpty(roots)){
            return new ArrayList<>();
        }
        //2.再获取所有的根下子列表
        List<String> paths = roots.stream().map(p -> p.getId()).collect(Collectors.toList());
        return hyResRelQueryDao.findFromPath(paths);
    }

    @Override
    public List<HyResRelPo> findResByIds(List<String> ids) {
        return findByKey("findResByIds", null, b().a("ids",ids)
                .p());
    }

    /**
     * Views are keyed by relation row id: each row's view is stored under its own id and attached
     * to the view stored under its parentId, while the view's id is set to the resource id. A
     * missing parent is created as an empty placeholder and filled in when its own row arrives, so
     * rows may come in any order. Example: child C of P is read before P, which puts an empty view
     * under P holding C; when P is read, that same view gets P's resource id and name and joins
     * the result.
     */
    @Override
    public List<HyResRelTreeVo> findTreeData(String[] ids,String applicationId, String folderId) {
        List<HyResRelTreeVo> result = new ArrayList<>();
        List<HyResRelPo> list = findByApplicationIdFolderId(ids,applicationId, folderId);
        Map<String, HyResRelTreeVo> voMap = new HashMap<>(16);
        list.stream().forEach(po -> {
            String relId = po.getId();
            String resId = po.getResId();
            String parentId = po.getParentId();
            HyResRelTreeVo vo = voMap.get(relId);
            if (BeanUtils.isEmpty(vo)) {
                vo = new HyResRelTreeVo();
                voMap.put(relId, vo);
            }
            vo.setId(resId);
            vo.setName(po.getName());
            // Rows with an empty parentId are roots. A row whose parent never appears in the list
            // stays under a placeholder that is not in the result, so it is left out.
            if (StringUtil.isEmpty(parentId)) {
                result.add(vo);
            } else {
                HyResRelTreeVo parent = voMap.get(parentId);
                if (BeanUtils.isEmpty(parent)) {
                    parent = new HyResRelTreeVo();
                    voMap.put(parentId, parent);
                }
                parent.getChildren().add(vo);
            }
        });
        return result;
    }

    /**
     * Returns an empty list when there is no current user or tenant, or when the user has no
     * roles. Ids from several roles are simply appended, so the same id can appear more than once.
     */
    @Override
    public List<String> findMyResIds() {
        List<String> ids = new ArrayList<>();
        String userId = ContextUtil.getCurrentUserId();
        String projectId = TenantContext.getCurrentTenantId();
        if(StringUtil.isNotEmpty(userId)&&StringUtil.isNotEmpty(projectId)){
            List<PartyRolePo> roles = partyRoleRepository.findRoleByUID(userId);
            if(BeanUtils.isNotEmpty(roles)){
                for(PartyRolePo role : roles){
                    String appAuth = role.getAppAuthorization();
                    if(com.lc.ibps.base.core.util.string.StringUtil.isNotEmpty(appAuth)){
                        // A role counts if its tenant id is the literal "-999" or equals the
                        // current tenant id. Its authorization string is split on commas with no
                        // trimming.
                        if("-999".equals(role.getTenantId())||projectId.equals(role.getTenantId())){
                            ids.addAll(Arrays.asList(appAuth.split(",")));
                        }
                    }
                }
            }
        }


        return ids;
    }
}
