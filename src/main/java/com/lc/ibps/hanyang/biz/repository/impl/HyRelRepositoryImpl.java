/*
 * Reads relation rows that link a node, stored as member A, to members of other types, and builds
 * the extra child entries for a node from them. findInRelationship runs one named query for one or
 * many relationship values. queryExtraChildren turns each requested type key into a relation enum
 * and picks the work point or unit project repository for it. fillExtraChildren then queries that
 * repository for records tied to the node and appends one view object per record to a shared
 * result list.
 */
package com.lc.ibps.hanyang.biz.repository.impl;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.api.base.query.QueryOP;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.db.model.DefaultQueryFilter;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.base.framework.persistence.entity.PO;
import com.lc.ibps.base.framework.repository.AbstractRepository;
import com.lc.ibps.base.framework.repository.IRepository;
import com.lc.ibps.hanyang.biz.dao.HyRelQueryDao;
import com.lc.ibps.hanyang.biz.domain.HyRel;
import com.lc.ibps.hanyang.biz.repository.HyProjectWorkPointRepository;
import com.lc.ibps.hanyang.biz.repository.HyRelRepository;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectRepository;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyRelPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeExtraChildVo;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import jodd.util.StringUtil;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Repository
public class HyRelRepositoryImpl extends AbstractRepository<String, HyRelPo, HyRel> implements HyRelRepository {

    @Resource
    @Lazy
    private HyRelQueryDao hyRelQueryDao;

    /**
     * Both child repositories are lazy proxies resolved on first call, and only queryExtraChildren
     * uses them.
     */
    @Resource
    @Lazy
    private HyProjectWorkPointRepository projectWorkPointRepository;

    @Resource
    @Lazy
    private HyUnitProjectRepository unitProjectRepository;

    @Override
    public String getInternalElasticsearchIndex() {
        return "hy_rel";
    }

    @Override
    protected IQueryDao<String, HyRelPo> getQueryDao() {
        return hyRelQueryDao;
    }

    @Override
    public String getInternalCacheName() {

        return "ibps.hanyang";
    }

    @Override
    public Class<HyRelPo> getPoClass() {

        return HyRelPo.class;
    }

    @Override
    public List<HyRelPo> findInRelationship(String relationship, String relationshipType) {
        // The single value is wrapped in a one-element list so both overloads share the
        // findInRelationship named query and its relationships parameter.
        List<String> relationships = new ArrayList<>();
        relationships.add(relationship);

        return findByKey("findInRelationship", null, b().a("relationships", relationships)
                .a("relationshipType", relationshipType)
                .p());
    }

    @Override
    public List<HyRelPo> findInRelationship(List<String> relationships, String relationshipType) {
        return findByKey("findInRelationship", null, b().a("relationships", relationships)
                .a("relationshipType", relationshipType)
                .p());
    }

    /**
     * Returns an empty list, never null, when nodeId is empty or relTypes is null or empty. Blank
     * entries are skipped, as are keys for which getByKey gives an empty result. A type repeated
     * in relTypes is queried again, so its children appear twice. Example: with the work point key
     * followed by the unit project key, the list holds all work point children of the node and
     * then all unit project children.
     */
    @Override
    public List<ProjectTreeExtraChildVo> queryExtraChildren(String nodeId, String[] relTypes) {
        List<ProjectTreeExtraChildVo> list = new ArrayList<>();
        if (StringUtil.isNotEmpty(nodeId) && BeanUtils.isNotEmpty(relTypes)) {
            for (String type : relTypes) {
                if (StringUtil.isNotEmpty(type)) {
                    RelationTypeEnum rel = RelationTypeEnum.getByKey(type);
                    if (BeanUtils.isNotEmpty(rel)) {
                        IRepository repository = null;
                        // Only WORK_POINT and UNIT_PROJECT map to a repository; any other type
                        // leaves repository null and is skipped by the check below.
                        switch (rel) {
                            case WORK_POINT:
                                repository = projectWorkPointRepository;
                                break;
                            case UNIT_PROJECT:
                                repository = unitProjectRepository;
                                break;
                            default:
                                break;
                        }
                        if (BeanUtils.isNotEmpty(repository)) {
                            fillExtraChildren(list, nodeId, rel, repository);
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Appends to the caller's list instead of returning one, so results for several types pile up
     * in the order the types are processed.
     */
    private void fillExtraChildren( List<ProjectTreeExtraChildVo> list, String nodeId, RelationTypeEnum rel, IRepository repository) {
        QueryFilter queryFilter = new DefaultQueryFilter();
        // The chosen repository's own query must recognise the MEMBER_A and MEMBER_B_TYPE fields
        // for these filters to narrow anything.
        queryFilter.addFilterWithRealValue("MEMBER_A", nodeId, nodeId, QueryOP.EQUAL);
        queryFilter.addFilterWithRealValue("MEMBER_B_TYPE", rel.getKey(), rel.getKey(), QueryOP.EQUAL);
        queryFilter.setPage(null);
        List<PO<String>> children = repository.query(queryFilter);
        children.stream().forEach(po -> {
            // Each entry keeps the record's id and name, the type key it was found under, and the
            // record itself.
            ProjectTreeExtraChildVo vo = new ProjectTreeExtraChildVo(po.getId(), po.getName(), rel.getKey(), po);
            list.add(vo);
        });
    }

}
