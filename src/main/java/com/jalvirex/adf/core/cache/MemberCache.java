package com.jalvirex.adf.core.cache;

import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 采用缓存对象存放平台级需要缓存的资源<BR>
 * 采用map进行数据存储
 *
 */
public final class MemberCache {
	/**
	 * 无序标记
	 */
	public static final String CACHE_NONE = "NONE";

	/**
	 * 有序标记
	 */
	public static final String CACHE_ORDERLY = "ORDERLY";

	private HashMap<String, Object> cache = null;

	/**
	 * 默认构造函数。<BR>
	 * 采用无序缓存实现
	 */
	public MemberCache() {
		super();
		this.cache = new HashMap<String, Object>();
	}

	/**
	 * 构造函数<BR>
	 * 仅支持有序和无序缓存标记
	 * 
	 * @parameter flag 无序或有序标记符
	 */
	public MemberCache(String flag) {
		super();

		// Any flag other than ORDERLY, null included, gives an unordered map.
		if (CACHE_ORDERLY.equalsIgnoreCase(flag)) {
			this.cache = new LinkedHashMap<String, Object>();
		} else {
			this.cache = new HashMap<String, Object>();
		}
	}

	/**
	 * 增加缓存项
	 * 
	 * @parameter key 关键字
	 */
	public final void addCacheItem(String key, Object value) {
		String upperKey = key.toUpperCase();
		// 缓存项存在，并不向上抛出异常
		cache.put(upperKey, value);
	}

	/**
	 * 增加缓存
	 */
	public final void addCaches(MemberCache mcache) {
		addCaches(mcache.toMap());
	}

	/**
	 * 增加缓存
	 */
	public final void addCaches(Map map) {
		for (Object item : map.entrySet()) {
			Map.Entry entry = (Map.Entry) item;
			addCacheItem((String) entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 清除缓存
	 */
	public final void clearCache() {
		cache.clear();
	}

	/**
	 * 获取缓存项。若不存在，返回NULL
	 * 
	 * @return 尝试获取的缓存内容
	 * @parameter key 关键字
	 */
	public final Object getCacheItem(String key) {
		String upperKey = key.toUpperCase();

		return cache.get(upperKey);
	}

	/**
	 * 获取缓存项，如果不存在返回指定默认值
	 * 
	 * @return 尝试获取的缓存内容
	 * @parameter key 关键字
	 */
	public final Object getCacheItem(String key, Object defaultValue) {
		String upperKey = key.toUpperCase();
		Object obj = cache.get(upperKey);

		// Falls back to the default both when the key is missing and when
		// Utilities.isEmptyAsObject judges the stored value empty.
		return Utilities.isEmptyAsObject(obj) ? defaultValue : obj;
	}

	/**
	 * 获取doule型缓存项
	 * 
	 * @return 尝试获取的doule型缓存内容
	 * @parameter key 关键字
	 */
	public final double getDoubleCacheItem(String key) {
		// A missing or empty item gives "" and throws NumberFormatException.
		return Double.parseDouble(getStringCacheItem(key));
	}

	/**
	 * 获取Interger型缓存项
	 * 
	 * @return 若为整数，返回缓存内容，否则返回0
	 * @parameter key 关键字
	 */
	public final int getIntegerCacheItem(String key) {
		String sValue = getStringCacheItem(key);
		// Non-integer text, such as "1.5" or "", yields 0 rather than throwing.
		return Utilities.isInteger(sValue) ? Integer.parseInt(sValue) : 0;
	}

	/**
	 * 获取String型缓存项
	 * 
	 * @return 尝试获取的缓存内容
	 * @parameter key 关键字
	 */
	public final String getStringCacheItem(String key) {
		String upperKey = key.toUpperCase();
		if (!Utilities.isEmptyAsObject(cache.get(upperKey))) {
			return cache.get(upperKey).toString();
		} else {
			return "";
		}

	}

	/**
	 * 判断是否存在关键字
	 * 
	 * @return 是否存在标记
	 * @parameter key 关键字
	 */
	public final boolean isExistKey(String key) {
		return cache.containsKey(key.toUpperCase());
	}

	/**
	 * 获取allKey
	 * 
	 * @return allKey
	 */
	public final Set keySet() {
		// Returns the live key set, so removing from it changes the cache.
		return cache.keySet();
	}

	/**
	 * 移除缓存
	 * 
	 * @parameter key 关键字
	 */
	public final void remove(String key) {
		cache.remove(key.toUpperCase());
	}

	/**
	 * 获取缓存大小
	 * 
	 * @return 缓存大小
	 */
	public final int size() {
		return cache.size();
	}

	/**
	 * @return 存放缓存的Map
	 */
	public final Map toMap() {
		// Returns the backing map itself, not a copy; writes to it bypass key upper-casing.
		return cache;
	}
}
