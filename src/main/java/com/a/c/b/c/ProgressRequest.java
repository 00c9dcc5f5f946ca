package com.a.c.b.c;

/**
 * 要得知传输进度的请求.
 */
public interface ProgressRequest extends RequestTask {

    /** 请求的总字节数(头和内容) */
    void setTotal(int total);

    /** 又收到了length个字节 */
    void addProgress(int length);
}
