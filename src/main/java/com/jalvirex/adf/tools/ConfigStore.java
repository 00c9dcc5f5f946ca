package com.jalvirex.adf.tools;

import java.io.InputStream;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 
 * 描述: 配置文件管理器
 */
public class ConfigStore {
	/**
	 * 配置文件集合
	 */
	private static HashMap<String,HashMap<String,String>> storeMap = new HashMap<String,HashMap<String,String>>();
	
	/**
	 * 存储配置参数
	 * @param model 模块
	 * @param configs 模块下的参数
	 */
	public static void addConfig(String model,HashMap<String,String> configs){
		// A module with the same name replaces the earlier one as a whole instead of merging its
		// settings.
		storeMap.put(model.toUpperCase(), configs);
	}
	
	/**
	 * 将配置文件转换为bool类型
	 * @param model 模块
	 * @param name 参数KEY
	 * @return 参数值
	 */
	public static boolean getBooleanConfigValue(String model,String name){
		// Only the text "true", in any case, gives true; a missing key gives false.
		return storeMap.containsKey(model.toUpperCase()) && storeMap.get(model.toUpperCase()).containsKey(name.toUpperCase())?Boolean.parseBoolean(storeMap.get(model.toUpperCase()).get(name.toUpperCase())):false;
	}
	/**
	 * 得到配置参数
	 * @param model 模块
	 * @return 参数值
	 */
	public static HashMap<String,String> getConfig(String model){
		// Returns the stored map itself, not a copy, or null if the module is unknown.
		return storeMap.get(model.toUpperCase());
	}
	
	/**
	 * 获取配置文件值
	 * @param model 模块
	 * @param name 参数KEY
	 * @return 参数值,不存在时为空字符串
	 */
	public static String getConfigValue(String model,String name){
		// A missing module or key gives the empty string, never null, unless a null value was
		// stored.
		return storeMap.containsKey(model.toUpperCase()) && storeMap.get(model.toUpperCase()).containsKey(name.toUpperCase())?storeMap.get(model.toUpperCase()).get(name.toUpperCase()):"";
	}
	
	/**
	 * 将配置文件转换为Double类型
	 * @param model 模块
	 * @param name 参数KEY
	 * @return 参数值
	 */
	public static double getDoubleConfigValue(String model,String name){
		// A missing key gives 0, but a present value that is not a number throws
		// NumberFormatException.
		return storeMap.containsKey(model.toUpperCase()) && storeMap.get(model.toUpperCase()).containsKey(name.toUpperCase())?Double.parseDouble(storeMap.get(model.toUpperCase()).get(name.toUpperCase())):0d;
	}
	
	/**
	 * 将模块下面的值解析为int
	 * @param model
	 * @param name
	 * @return 结果值,不存在带代为0
	 */
	public static int getIntConfigValue(String model,String name){
		// Same as the double version: 0 if missing, NumberFormatException if the value is not an
		// integer.
		return storeMap.containsKey(model.toUpperCase()) && storeMap.get(model.toUpperCase()).containsKey(name.toUpperCase())?Integer.parseInt(storeMap.get(model.toUpperCase()).get(name.toUpperCase())):0;
	}
	
	/**
	 * 解析配置文件方法
	 * @param config 配置文件输入流
	 */
	public static void initialize(InputStream config){
		// Can be called more than once; each call adds or replaces modules in the shared map.
		new ConfigParse(config).parseConfig();
	}
	
	/**
	 * 使用指定的解析器解析配置文件
	 */
    public static void initialize(XmlPullParser xmlParse) {
        new ConfigParse(xmlParse).parseConfig();
    }
}
