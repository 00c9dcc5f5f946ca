package com.jalvirex.adf.log;

import android.util.Log;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 移动应用框架log工具.
 */
public class Logger {

    /** DEBUG:一般调试; INFO:提示性信息; WARN:警告信息; ERROR:严重错误 */

    /** 日志输出模式,关闭模式 */
    public static final String LOG_CLOSE = "LOG.CLOSE";
    /** 日志输出模式,控制台输出 */
    public static final String LOG_CONSOLE = "LOG.CONSOLE";
    /** 日志输出模式,文件输出 */
    public static final String LOG_FILE = "LOG.FILE";
    /** 日志输出模式,控制台以及文件输出 */
    public static final String LOG_ALL = "LOG.ALL";
    /** 日志TAG */
    public static final String TAG = "JALVIREX.LOGGER";
    /** 日志输出模式 */
    private static String outputType = "";
    /** 日志输出级别,默认是debug级别 */
    private static LoggerLevel logLevel = LoggerLevel.DEBUG;
    /** 文件输出流 */
    private static FileOutputStream output = null;
    /** 日志输出级别与log信息对应关系 */
    private final static HashMap<String, Integer> levelMap = new HashMap<String, Integer>();
    static {
        //设置当前输出模式,和日志输出级别
        outputType = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
        // Runs once, when the class is first used, so ConfigStore must already hold the logger
        // module by then. A missing LOG_LEVEL keeps the DEBUG default; an unknown level makes class
        // initialization fail.
        String level = ConfigStore.getConfigValue("logger", "LOG_LEVEL");
        if (null != level && level.length() > 0) {
            logLevel = LoggerLevel.valueOf(level.toUpperCase());
        }
    }

    /**
     * 私有化.
     */
    private Logger() {}

    /**
     * 关闭创建的文件流资源.
     */
    public static void close() {
        try {
            // Does nothing if no stream was set or close() was already called.
            if (null != output) {
                output.close();
                output = null;
            }
        } catch (IOException e){
            Log.e(TAG, "IOException", e);
        }
    }

    /**
     * 打印具体信息.
     *
     * @param c
     *            Class 对象
     * @param text
     *            信息
     */
    public static void info(@SuppressWarnings("rawtypes") Class c, String text) {
        Logger.info(c, text, null);
    }

    /**
     * 打印具体信息,以及异常.
     *
     * @param c
     *            Class 对象
     * @param log
     *            Text 文本信息
     * @param thr
     *            Throwable 异常
     */
    @SuppressWarnings("unchecked")
    public static void info(@SuppressWarnings("rawtypes") Class c, String log, Throwable thr) {
        // The mode is matched case-insensitively; any value other than the four modes, including
        // the empty default, writes nothing but does not count as closed.
        if(!isClose()){
            String text = "";
            if (null == c) {
                text = "";
            } else {
                text = c.getName();
            }
            if (isControl() || isAll()){
                Logger.writerConsole(text + "@" + log, thr);
            }
            if (isFile() || isAll()){
                // File output needs initOutputStream first; until then each message only produces
                // an error in the console log.
                if(null == output){
                    Log.e(TAG, "日志写出到文件,需要文件流,但是[FileOutputStream]还未指定.");
                }else{
                    Logger.writerLog(text + "@" + log, thr);
                }
            }
        }
    }

    /**
     * 打印具体信息.
     *
     * @param text
     *            信息
     */
    public static void info(String text) {
        Logger.info(null, text, null);
    }

    /**
     * 设定日志文件输出流.
     *
     * @param output
     *            文件输出流
     */
    public static void initOutputStream(FileOutputStream output) {
        // Logger does not take ownership of the stream's opening; close() closes it and clears the
        // field.
        Logger.output = output;
    }

    /**
     * 是否全部(所有)输出.
     *
     * @return boolean
     */
    private static boolean isAll() {
        return Logger.outputType.equalsIgnoreCase(Logger.LOG_ALL);
    }

    /**
     * 关闭日志记录.
     *
     * @return boolean
     */
    private static boolean isClose() {
        return Logger.outputType.equalsIgnoreCase(Logger.LOG_CLOSE);
    }

    /**
     * 是否控制台输出.
     *
     * @return boolean
     */
    private static boolean isControl() {
        return Logger.outputType.equalsIgnoreCase(Logger.LOG_CONSOLE);
    }

    /**
     * 是否文件输出.
     *
     * @return boolean
     */
    private static boolean isFile() {
        return Logger.outputType.equalsIgnoreCase(Logger.LOG_FILE);
    }

    /**
     * 解析时间日期成字符串
     *
     * @param datetime
     *            时间日期
     * @param addTime
     *            boolean,是否包括时间
     * @return 格式化后的字符串
     */
    private static String parseDateTimeToString(Date datetime, boolean addTime) {
        String pattern = addTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        // A new formatter is made on every call, since SimpleDateFormat is not thread-safe and
        // this method may be reached from several threads.
        SimpleDateFormat sf = new SimpleDateFormat(pattern);
        return sf.format(datetime);
    }

    /**
     * 设定日志输出级别.
     *
     * @param loglevel
     *            日志输出级别
     */
    public static void setLogLevel(LoggerLevel loglevel) {
        Logger.logLevel = loglevel;
    }

    /**
     * 设定日志输出模式.
     *
     * @param outType
     *            String 日志输出模式
     */
    public static void setOutputType(String outType) {
        Logger.outputType = outType;
    }

    /**
     * 日志信息控制台输出
     *
     * @param text
     * @param thr
     */
    private static void writerConsole(String text, Throwable thr) {
        // The configured level picks the console priority for every message; it never filters
        // anything out.
        switch(logLevel){
        case DEBUG:
            Log.d(TAG, text, thr);
            break;
        case INFO:
            Log.i(TAG, text, thr);
            break;
        case WARN:
            Log.w(TAG, text, thr);
            break;
        case ERROR:
            Log.e(TAG, text, thr);
            break;
        }
    }

    /**
     * 日志信息文件输出
     *
     * @param text
     * @param thr
     */
    private static void writerLog(String text, Throwable thr){
        StringBuilder msg = new StringBuilder(512);
        msg.append("[");
        msg.append(parseDateTimeToString(new Date(), true));
        msg.append("] ");
        msg.append(text);
        // The stack trace is empty for a null Throwable, so plain messages get no trace text.
        msg.append(Log.getStackTraceString(thr));
        msg.append("\r\n");
        try{
            // Each entry is encoded as UTF-8 and flushed immediately, so a crash loses at most the
            // current line.
            output.write(msg.toString().getBytes("UTF-8"));
            output.flush();
        }catch(FileNotFoundException e){
            Log.e(TAG, "FileNotFoundException", e);
        }catch(IOException e){
            Log.e(TAG, "IOException", e);
        }
    }
}
