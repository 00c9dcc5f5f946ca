/*
 * Eagerly created singleton that owns one DataDictionary, one unordered MemberCache and one
 * insertion-ordered MemberCache. getInstance always returns the same instance, and the getters
 * hand out those shared objects, so changes made by any caller are seen by all.
 */
package com.jalvirex.adf.core.cache;

/**
 * 该类Thinkive平台定义的缓存对象。<br/>该缓存是对缓存对象的简单封装，平台上所有数据验证及字典获取都是基于该缓存。<br/>
 * 采用饿汉模型。
 */
public final class DataCache {

	// 静态初始化
	private final static DataCache dataCache = new DataCache();

	public static DataCache getInstance() {
		return dataCache;
	}

	/**
	 * 平台字典，故使用实例变量。<br/>使用平台字典调用方法为DataCache.getInstance().getDataDictionary().getDictionary("LTZJ");
	 */
	private DataDictionary dataDictionary = null;

	/**
	 * 无序缓存成员
	 */
	private MemberCache cache = null;

	/**
	 * 有序缓存成员，按加入缓存的顺序遍历。使用建议为：需要按加入缓存的顺序进行批量取值的才使用此缓存
	 */
	private MemberCache orderlyCache = null;

	// 装载必要数据
	private DataCache() {
		super();
		this.dataDictionary=new DataDictionary();
		this.cache = new MemberCache();
		// The CACHE_ORDERLY flag makes MemberCache use a LinkedHashMap.
		this.orderlyCache = new MemberCache(MemberCache.CACHE_ORDERLY);
	}

	public final MemberCache getCache() {
		return cache;
	}

	/**
	 * @return the dataDictionary
	 */
	public final DataDictionary getDataDictionary() {
		return dataDictionary;
	}

	public final MemberCache getOrderlyCache() {
		return orderlyCache;
	}
}
