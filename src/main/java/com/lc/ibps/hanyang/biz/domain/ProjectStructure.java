/*
 * Spring service that binds ProjectStructurePo rows to the generic AbstractDomain machinery. It
 * hands the base class the po class, the write DAO and the query DAO that the base class works
 * through. The class is @Transactional, so each public call it runs joins an open transaction or
 * starts one.
 */
package com.lc.ibps.hanyang.biz.domain;

import com.lc.ibps.base.framework.domain.AbstractDomain;
import com.lc.ibps.base.framework.persistence.dao.IDao;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureDao;
import com.lc.ibps.hanyang.biz.dao.ProjectStructureQueryDao;
import com.lc.ibps.hanyang.persistence.entity.ProjectStructurePo;
import javax.annotation.Resource;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 工程结构分解 Domain
 */
@Service
@Transactional
public class ProjectStructure extends AbstractDomain<String, ProjectStructurePo> {

	private static final long serialVersionUID = 1L;

	@Resource
	@Lazy
	private ProjectStructureDao projectStructureDao;
	@Resource
	@Lazy
	private ProjectStructureQueryDao projectStructureQueryDao;

	@Override
	protected void init() {
	}

	@Override
	public Class<ProjectStructurePo> getPoClass() {
		return ProjectStructurePo.class;
	}

	@Override
	protected IQueryDao<String, ProjectStructurePo> getInternalQueryDao() {
		return projectStructureQueryDao;
	}

	@Override
	protected IDao<String, ProjectStructurePo> getInternalDao() {
		return projectStructureDao;
	}

	@Override
	public String getInternalCacheName() {
		// A fixed literal handed to the base class, shared by every instance of this domain.
		return "ibps.hanyang";
	}
}
