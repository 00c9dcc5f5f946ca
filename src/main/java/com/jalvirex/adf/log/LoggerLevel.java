/*
 * Four levels; ordinal() runs from 0 for DEBUG to 3 for ERROR.
 */
package com.jalvirex.adf.log;

/**
 * 日志级别
 */
public enum LoggerLevel {
	DEBUG, INFO, WARN, ERROR
}
