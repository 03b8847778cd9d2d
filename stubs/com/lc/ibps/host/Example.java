/*
 * Seeds a group org, a site org under it and a user of the site, puts that user and tenant-1 on
 * the thread, then creates the project, a work point under it and a unit project under the point.
 * Each child takes its parent's id only after the parent has been created, so this order matters.
 * Finally it prints the tree recursively and the admin's organisation ids.
 */
package com.lc.ibps.host;

import com.lc.ibps.base.saas.context.TenantContext;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.hanyang.biz.domain.HyProjectWorkPoint;
import com.lc.ibps.hanyang.biz.domain.HyUnitProject;
import com.lc.ibps.hanyang.biz.domain.Project;
import com.lc.ibps.hanyang.biz.repository.ProjectRepository;
import com.lc.ibps.hanyang.persistence.emun.DeletedEnum;
import com.lc.ibps.hanyang.persistence.emun.RelationTypeEnum;
import com.lc.ibps.hanyang.persistence.entity.HyParticipationOrgPo;
import com.lc.ibps.hanyang.persistence.entity.HyProjectWorkPointPo;
import com.lc.ibps.hanyang.persistence.entity.HyUnitProjectPo;
import com.lc.ibps.hanyang.persistence.vo.ProjectTreeVo;
import com.lc.ibps.hanyang.persistence.vo.ProjectVo;
import com.lc.ibps.org.party.repository.PartyEntityRepository;
import java.util.ArrayList;
import java.util.List;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The host's part of a start: builds the context, signs in a user of an org in a tenant, creates a
 * project with a work point and a unit project through the module's services, and prints the
 * project tree and the organisations of the user's projects.
 */
public class Example {

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(HostConfig.class)) {
			JdbcTemplate jdbc = context.getBean(JdbcTemplate.class);
			jdbc.update("INSERT INTO ibps_party_entity (ID, NAME, PATH, TENANT_ID) VALUES ('org-group', 'Group', 'org-group', 'tenant-1')");
			jdbc.update("INSERT INTO ibps_party_entity (ID, NAME, PARENT_ID, PATH, TENANT_ID) VALUES ('org-site', 'Site', 'org-group', 'org-group.org-site', 'tenant-1')");
			jdbc.update("INSERT INTO ibps_party_employee (ID, GROUP_ID) VALUES ('user-1', 'org-site')");
			ContextUtil.setCurrentUser("user-1", context.getBean(PartyEntityRepository.class).get("org-site"), false);
			TenantContext.setCurrentTenant("tenant-1", false);

			ProjectVo project = new ProjectVo();
			project.setProjectName("Riverside bridge");
			project.setProjectAdmin("user-1");
			project.setDeleted(DeletedEnum.NO.getValue());
			List<HyParticipationOrgPo> orgs = new ArrayList<>();
			orgs.add(participationOrg("builder", "org-site"));
			orgs.add(participationOrg("builder", "org-group"));
			project.setParticipationOrgList(orgs);
			context.getBean(Project.class).createInternal(project);

			HyProjectWorkPointPo workPoint = new HyProjectWorkPointPo();
			workPoint.setParentId(project.getId());
			workPoint.setName("North pier");
			context.getBean(HyProjectWorkPoint.class).create(workPoint);

			HyUnitProjectPo unitProject = new HyUnitProjectPo();
			unitProject.setParentId(workPoint.getId());
			unitProject.setRelationType(RelationTypeEnum.WORK_POINT.getKey());
			unitProject.setName("Pier foundation");
			unitProject.setCode("UP-01");
			context.getBean(HyUnitProject.class).create(unitProject);

			ProjectRepository projects = context.getBean(ProjectRepository.class);
			System.out.println("Project tree of user-1:");
			print(projects.findTreeData(true, true, null), "  ");
			System.out.println("Organisations of the projects user-1 administers: " + projects.findOrgIdsByAdmin("user-1"));
		}
	}

	private static HyParticipationOrgPo participationOrg(String type, String org) {
		HyParticipationOrgPo po = new HyParticipationOrgPo();
		po.setType(type);
		po.setOrg(org);
		return po;
	}

	private static void print(List<ProjectTreeVo> nodes, String indent) {
		for (ProjectTreeVo node : nodes) {
			System.out.println(indent + node.getType() + " " + node.getName() + (node.getActionable() ? " (actionable)" : ""));
			print(node.getChildren(), indent + "  ");
		}
	}
}
