/*
 * Keeps the decomposition tree of unit projects and gives every new node a hierarchical code in
 * preCreate: the parent's code followed by a two-digit sequence among its siblings. Top-level
 * nodes use parentId "0" and get a bare two-digit code. Deletion by unit project goes through a
 * named statement instead of primary keys.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDecomposeDao;
import com.lc.ibps.hanyang.biz.dao.HyUnitProjectDecomposeQueryDao;
import com.lc.ibps.hanyang.biz.repository.HyUnitProjectDecomposeRepository;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectDecomposePo;

import dm.jdbc.util.StringUtil;

import java.text.NumberFormat;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 单位工程分解 Domain
 */
@Service
@Transactional
public class HyUnitProjectDecompose extends AbstractDomain<String, HyUnitProjectDecomposePo> {
    private static final long serialVersionUID = 1L;
    
    @Resource
    @Lazy
    private HyUnitProjectDecomposeDao hyUnitProjectDecomposeDao;
    @Resource
    @Lazy
    private HyUnitProjectDecomposeQueryDao hyUnitProjectDecomposeQueryDao;
    
    @Resource
    @Lazy
    private HyUnitProjectDecomposeRepository hyUnitProjectDecomposeRepository;

    /**
     * Parent id that marks a top-level node; such nodes get no parent code prefix.
     */
    static final String ROOT_ID = "0";

    @Override
    protected void init() {
        
    }

    @Override
    public Class<HyUnitProjectDecomposePo> getPoClass() {
        return HyUnitProjectDecomposePo.class;
    }

    @Override
    protected IQueryDao<String, HyUnitProjectDecomposePo> getInternalQueryDao() {
        return hyUnitProjectDecomposeQueryDao;
    }

    @Override
    protected IDao<String, HyUnitProjectDecomposePo> getInternalDao() {
        return hyUnitProjectDecomposeDao;
    }

    @Override
    public String getInternalCacheName() {
        return "ibps.hanyang";
    }
    
    @Override
    protected void preCreate(HyUnitProjectDecomposePo po) {
        //添加子级时，code为 父级+2位
        //顶级时，code为 两位数
        String parentId = po.getParentId();
        // A top-level node must carry "0", not an empty parent id, or creation fails.
        if (StringUtil.isEmpty(parentId)) {
            throw new RuntimeException("缺少父级id");
        }

        String parentCode = "";
        if (!ROOT_ID.equals(parentId)) {
            //非顶级
            HyUnitProjectDecomposePo parent = hyUnitProjectDecomposeRepository.getReal(parentId);
            parentCode = parent.getCode();
            if (StringUtil.isEmpty(parentCode)) {
                throw new RuntimeException(String.format("父级[%s]缺少编码", parent.getName()));
            }
        }

        // The sibling lookup bypasses the repository cache so the code is derived from current
        // database rows; the flag is cleared right after.
        hyUnitProjectDecomposeRepository.setSkipCache();
        List<HyUnitProjectDecomposePo> list = this.getQueryDao().findByKey("getCodeByParent",
            b().a("parentId", parentId).p());
        hyUnitProjectDecomposeRepository.removeSkipCache();
        String myCode = "00";
        // Only the first returned row counts, and its code plus one becomes the new suffix; with
        // no siblings the suffix stays "00". Two-digit formatting pads and keeps only the two
        // lowest digits, so a row code "05" gives 6 and "06", and a full code "0105" parsed as 105
        // gives 106 and still "06".
        if (BeanUtils.isNotEmpty(list)) {
            HyUnitProjectDecomposePo item = list.get(0);
            int code = Integer.parseInt(item.getCode());
            int newCode = code + 1;

            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumIntegerDigits(2);
            numberFormat.setMinimumIntegerDigits(2);
            myCode = numberFormat.format(newCode);
        }
        po.setCode(parentCode + myCode);
    }

    /**
     * 根据 单元工程id删除
     * @param ids unitProjectIds
     */
    public void removeByUnitProjectIds(String... ids) {
        // Rows are matched by unit-project id in the named statement "removeByUnitProjectIds", not
        // by their own primary keys.
        this.delete("removeByUnitProjectIds",ids, b().a("ids", ids).p());
    }
}
