/*
 * Creates objects and calls public methods from class names given as strings, using reflection.
 * invoke$ splits a qualified method name, builds the target with the no-argument getInstance and
 * then calls the method on it. Each reflection failure caught here is logged through Logger.info
 * and becomes a null result, so callers see null both for a failure and for a method that returns
 * null or nothing.
 */
package com.jalvirex.adf.tools;

import com.jalvirex.adf.log.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ObjectFactory {
	
	/**
	 * 获得无参构造函数
	 * @param qname 类全名
	 * @return Object
	 */
	public static Object getInstance(String qname){
		Object returnValue = null;
		try {
			// Needs a no-argument constructor the caller can reach; a missing class or one that
			// cannot be instantiated gives null.
			returnValue =  Class.forName(qname).newInstance();
		} catch (InstantiationException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (IllegalAccessException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (ClassNotFoundException e) {
			Logger.info(ObjectFactory.class, "@", e);
		}
		return returnValue;
	}
	
	/**
	 * 获得有参构造函数
	 * @param qname 类全名
	 * @param arguments 构造函数参数
	 * @return 实例对象
	 */
	public static Object getInstance(String qname,Object... arguments){
		// Constructor lookup uses each argument's runtime class, so parameter types must match
		// exactly: an Integer argument finds a constructor taking Integer, not int or Number.
		// Every argument must be non-null, because getClass() is called before the try.
		Class<?>[] parameterTypes = new Class[arguments.length];
		for(int i=0; i<parameterTypes.length; i++) {
			parameterTypes[i] = arguments[i].getClass();
		}
		try {
			return Class.forName(qname).getConstructor(parameterTypes).newInstance(arguments);
		} catch (ClassNotFoundException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (SecurityException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (NoSuchMethodException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (IllegalArgumentException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (InstantiationException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (IllegalAccessException e) {
			Logger.info(ObjectFactory.class, "@", e);
		} catch (InvocationTargetException e) {
			Logger.info(ObjectFactory.class, "@", e);
		}
		return null;
	}
	
	/**
	 * 动态调用Method
	 * @param qName 方法名称带所在类别
	 * @param arguments 方法参数
	 * @return 执行结果
	 */
	public static Object invoke$(String qName,Object... arguments){
		Object result = null;
		// The name must contain a dot: "com.a.B.run" splits into class "com.a.B" and method "run".
		final int lastDot = qName.lastIndexOf(".");
		String className = qName.substring(0, lastDot);
		String methodName = qName.substring(lastDot+1);
		Object target = ObjectFactory.getInstance(className);
		if(target != null) {
			try {
				if(arguments != null && arguments.length > 0) {
					// With arguments, the target method must take a single Object[] parameter. The
					// arguments are passed together as one array; a single argument that is itself
					// an Object[] is passed as that array.
					Method  method = target.getClass().getMethod(methodName, Object[].class);
					// Example: invoke$("com.a.B.run", "x", 2) calls run(new Object[]{"x", 2}).
					result = method.invoke(target, arguments.length == 1 && arguments[0] instanceof Object[] ? arguments : new Object[]{arguments}); 
				}else{
					// Null or empty arguments select a public method with no parameters.
					result = target.getClass().getMethod(methodName).invoke(target);
				}
			} catch (SecurityException e) {
				Logger.info(ObjectFactory.class, "@", e);
			} catch (NoSuchMethodException e) {
				Logger.info(ObjectFactory.class, "@", e);
			} catch (IllegalArgumentException e) {
				Logger.info(ObjectFactory.class, "@", e);
			} catch (IllegalAccessException e) {
				Logger.info(ObjectFactory.class, "@", e);
			} catch (InvocationTargetException e) {
				Logger.info(ObjectFactory.class, "@", e);
			}
		}
		return result;
	}
}
