/*
 * Keeps the in-memory H2 database alive between connections (DB_CLOSE_DELAY=-1) and runs
 * schema.sql and then platform.sql once, when the DataSource bean is built. MyBatis, the
 * transaction manager and JdbcTemplate share that one DataSource, so they all see the same data.
 */
package com.lc.ibps.host;

import javax.sql.DataSource;
import org.apache.ibatis.session.LocalCacheScope;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.type.JdbcType;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.DatabasePopulatorUtils;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Stand-in for the host platform's Spring configuration of this module: an in-process H2 database
 * with the module's schema and the stand-ins' tables, MyBatis over the module's mapper files, and
 * transactions proxied by class.
 */
@Configuration
@ComponentScan("com.lc.ibps")
@EnableTransactionManagement(proxyTargetClass = true)
public class HostConfig {

	public static final String URL = "jdbc:h2:mem:hanyang;DB_CLOSE_DELAY=-1";

	@Bean
	public DataSource dataSource() {
		DataSource dataSource = new DriverManagerDataSource(URL);
		DatabasePopulatorUtils.execute(new ResourceDatabasePopulator(new ClassPathResource("schema.sql"), new ClassPathResource("platform.sql")), dataSource);
		return dataSource;
	}

	@Bean
	public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
		org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
		configuration.setMapUnderscoreToCamelCase(true);
		configuration.setNullableOnForEach(true);
		configuration.setJdbcTypeForNull(JdbcType.NULL);
		// The stand-ins write through JDBC too, so no statement may answer from a session's cache.
		configuration.setLocalCacheScope(LocalCacheScope.STATEMENT);
		SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
		factory.setDataSource(dataSource);
		factory.setConfiguration(configuration);
		factory.setTypeAliasesPackage("com.lc.ibps.hanyang.persistence.entity,com.lc.ibps.hanyang.persistence.vo");
		factory.setMapperLocations(new PathMatchingResourcePatternResolver().getResources("classpath:mapper/*.xml"));
		return factory.getObject();
	}

	@Bean
	public SqlSessionTemplate sqlSessionTemplate(SqlSessionFactory sqlSessionFactory) {
		return new SqlSessionTemplate(sqlSessionFactory);
	}

	@Bean
	public DataSourceTransactionManager transactionManager(DataSource dataSource) {
		return new DataSourceTransactionManager(dataSource);
	}

	@Bean
	public JdbcTemplate jdbcTemplate(DataSource dataSource) {
		return new JdbcTemplate(dataSource);
	}
}
