package com.lc.ibps.base.db.ddd.dao;

import com.lc.ibps.api.base.query.QueryFilter;
import com.lc.ibps.base.framework.helper.MapBuilder;
import com.lc.ibps.base.framework.persistence.dao.IQueryDao;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.annotation.Resource;
import org.apache.ibatis.session.RowBounds;
import org.mybatis.spring.SqlSessionTemplate;

/**
 * Stand-in for the platform's MyBatis read DAO: a key runs the statement getNamespace() + "." + key.
 */
public abstract class MyBatisQueryDaoImpl<PK extends Serializable, P> implements IQueryDao<PK, P>, Serializable {

	private static final long serialVersionUID = 1L;

	@Resource
	private transient SqlSessionTemplate sqlSessionTemplate;

	public abstract String getNamespace();

	/**
	 * The template itself; statement names given to it bare are resolved by MyBatis while unique.
	 */
	public SqlSessionTemplate sqlSessionTemplate() {
		return sqlSessionTemplate;
	}

	protected String statement(String key) {
		return getNamespace() + "." + key;
	}

	public MapBuilder b() {
		return new MapBuilder();
	}

	@Override
	public P get(PK id) {
		return sqlSessionTemplate.selectOne(statement("get"), id);
	}

	@Override
	public P getByKey(String key, Map<String, Object> params) {
		return sqlSessionTemplate.selectOne(statement(key), params);
	}

	@Override
	public List<P> findByKey(String key) {
		return sqlSessionTemplate.selectList(statement(key));
	}

	@Override
	public List<P> findByKey(String key, Map<String, Object> params) {
		return sqlSessionTemplate.selectList(statement(key), params);
	}

	@Override
	public List<P> findByIds(List<PK> ids) {
		if (ids == null || ids.isEmpty()) {
			return new ArrayList<>();
		}
		return findByKey("findByIds", b().a("ids", ids).p());
	}

	@Override
	public int countByKey(String key, Map<String, Object> params) {
		Integer count = sqlSessionTemplate.selectOne(statement(key), params);
		return count == null ? 0 : count;
	}

	@Override
	public Integer count(Map<String, Object> params) {
		return countByKey("count", params);
	}

	@Override
	public List<P> query(String key, Map<String, Object> params) {
		return findByKey(key, params);
	}

	@Override
	public List<P> query(String key, QueryFilter filter) {
		RowBounds page = filter.getPage();
		return sqlSessionTemplate.selectList(statement(key), filter.getParams(), page == null ? RowBounds.DEFAULT : page);
	}

	@Override
	public <T> List<T> findList(String key, Map<String, Object> params) {
		return sqlSessionTemplate.selectList(statement(key), params);
	}
}
