/*
 * Wraps one reply both as raw UTF-8 text and, when it parses, as a JSON object. readCommand fills
 * parallel name and value lists from the first results row, and getString and indexOf read only
 * those lists, so they return nothing until readCommand runs. parse turns a pushed payload into
 * one Packet per non-empty line. A line that is not JSON still yields a Packet, with isError true,
 * whose raw text getBody and getId expose.
 */
package com.app.util;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 服务器应答包. 应答为 {"errorNo":..,"errorInfo":..,"results":[{..}]}: readCommand读入首条记录
 * (出错时为错误信息), 之后按位置(getString)或按名称的位置(indexOf)取记录中的字段.
 * socket连接推送的应答每行一条记录, 字段以"|"分隔, 第一个字段为该记录的编号(parse, getBody, getId).
 */
public final class Packet {

    private JSONObject reply;
    private int errorNo;
    private String body;
    private final List<String> names = new ArrayList<String>();
    private final List<String> values = new ArrayList<String>();

    /**
     * @param data 应答数据(UTF-8); 无法解析时isError为true
     */
    public Packet(byte[] data) {
        body = data == null ? null : ByteUtil.bytesToString(data, 0, data.length);
        // A non-JSON body, or a missing or non-integer errorNo, throws here and leaves reply null,
        // so isError reports true.
        try {
            reply = new JSONObject(body);
            errorNo = reply.getInt("errorNo");
        } catch (Exception e) {
            reply = null;
        }
    }

    /**
     * 每行一个包
     */
    public static Packet[] parse(byte[] data) {
        List<Packet> packets = new ArrayList<Packet>();
        // Splits on LF with an optional preceding CR, and empty lines produce no Packet.
        for (String line : ByteUtil.bytesToString(data, 0, data.length).split("\r?\n")) {
            if (line.length() > 0) {
                packets.add(new Packet(line.getBytes()));
            }
        }
        return packets.toArray(new Packet[packets.size()]);
    }

    /** 应答无法解析 */
    public boolean isError() {
        return reply == null;
    }

    /** 服务器返回了错误(errorNo不为0) */
    public boolean isFailed() {
        return reply != null && errorNo != 0;
    }

    /**
     * 读入应答的首条记录; 出错的应答读入错误信息.
     */
    public void readCommand() {
        names.clear();
        values.clear();
        // An unparsed reply and a server error both yield a single errorInfo field: the raw body
        // in the first case, and errorInfo from the JSON (empty if absent) in the second.
        if (reply == null || errorNo != 0) {
            names.add("errorInfo");
            values.add(reply == null ? body : reply.optString("errorInfo", ""));
            return;
        }
        // Only results[0] is read. With no results array, or no object at index 0, the lists stay
        // empty. Field positions follow the JSON object's key iteration order.
        JSONArray results = reply.optJSONArray("results");
        JSONObject row = results == null ? null : results.optJSONObject(0);
        if (row != null) {
            Iterator<String> keys = row.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                names.add(name);
                values.add(row.optString(name, ""));
            }
        }
    }

    /** 当前记录第index个字段的值 */
    public String getString(int index) {
        // Any out-of-range index, including -1 from indexOf, gives null.
        return index >= 0 && index < values.size() ? values.get(index) : null;
    }

    /** 当前记录中名为name的字段的位置, 没有时为-1 */
    public int indexOf(String name) {
        return names.indexOf(name);
    }

    public String getBody() {
        return body;
    }

    public String getId() {
        // Returns the text before the first '|', or the whole body if there is none.
        return body.split("\\|")[0];
    }
}
