/*
 * Parses a JSON response into an error code, an error message and an array of records, then serves
 * values from those records through a cursor. Getters read the record at currentIndex, next()
 * moves the cursor forward and reset() puts it back to 0, while getResult reads any record by
 * index without touching the cursor. Each read goes through jsonObject, which turns a bad index or
 * a missing array into an empty object, so absent data yields the getters' defaults.
 */
package com.jalvirex.adf.invocation.results;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 移动应用框架查询结果集默认实现.解析结果集通信协议规范描述.
 * <p/>
 * results结果集,必须为一个数组,无论是一条记录还是多条记录,这个的主要目的是为了方便,结果集
 * 的存取 通信协议规范： 响应的json字符串{'errorNo':'0','errorInfo':'成功','results':[{}]}
 */
public class DefaultResults implements Results {

    /** 结果集,Results封装 */
    private JSONArray result = null;
    /** 当前位置(results) */
    private int currentIndex = 0;
    /** 错误代码,位置,通用的错误提示信息 */
    private int errorCode = -1;
    /**
     * Stays null when errorInfo cannot be read, or when a failed errorNo read stops parsing first.
     */
    private String errorMessage;

    /**
     * 结果集解析,errorNo,errorInfo,results解析
     *
     * @param data json字符串
     */
    public DefaultResults(String data) {
        // errorNo and errorInfo are read before results, so a missing or non-numeric errorNo
        // aborts parsing, leaves errorCode -1 and result null, making size() 0.
        try {
            JSONObject object = new JSONObject(data);
            this.errorCode = object.getInt("errorNo");
            this.errorMessage = object.getString("errorInfo");
            if (object.has("results")) {
                // optJSONArray gives null when results is not an array, which size() then reports
                // as 0.
                this.result = object.optJSONArray("results");
            }
        } catch (JSONException e) {
            Logger.info(this.getClass(), "results无法解析为数组", e);
        }
    }

    /**
     * 取得当前所在result数组的值
     *
     * @param index 下标
     * @return 对应的JSONObject
     */
    private JSONObject jsonObject(int index) {
        JSONObject object = null;
        // 取得有效的值
        if (index < 0 || null == this.result || index >= this.result.length()) {
            object = new JSONObject();  //返回一个空的JSONObject对象, 避免返回一个null对象
        } else {
            try {
                // An index at or past the end is handled above and gets an empty JSONObject,
                // like a negative index.
                object = this.result.getJSONObject(index);
            } catch (JSONException e) {
                Logger.info(this.getClass(), "该下标对应的值不存在", e);
            }
        }
        return object;
    }

    @Override
    public int errorCode() {
        return errorCode;
    }

    @Override
    public String errorMessage() {
        return this.errorMessage;
    }

    @Override
    public boolean getBoolean(String name) {
        // A missing key, or a cursor outside the records, gives false.
        return this.jsonObject(this.currentIndex).optBoolean(name, false);
    }

    @Override
    public Double getDouble(String name) {
        // -1 comes back both for a missing key and for a stored -1, so callers cannot tell them
        // apart by value.
        return this.jsonObject(this.currentIndex).optDouble(name, -1);
    }

    @Override
    public Integer getInteger(String name) {
        return this.jsonObject(this.currentIndex).optInt(name, -1);
    }

    @Override
    public Object getObject(String name) {
        return this.jsonObject(this.currentIndex).opt(name);
    }

    @Override
    public Map<String, Object> getResult(int index) {
        // Copies the record at index into a new map, key by key; an out-of-range index or a
        // missing array gives an empty map, and the cursor is neither used nor moved.
        Map<String, Object> object = new HashMap<String, Object>();
        JSONObject json = this.jsonObject(index);
        Iterator<String> its = json.keys();
        while (its.hasNext()) {
            String key = its.next();
            object.put(key, json.opt(key));
        }
        return object;
    }

    @Override
    public String getString(String name) {
        // Gives null, not an empty string, for a missing key.
        return this.jsonObject(this.currentIndex).optString(name, null);
    }

    @Override
    @Deprecated
    public Iterator iterator() {
        return null;
    }

    @Override
    public boolean next() {
        // 游标加1如果超出范围则为false,否则为true
        this.currentIndex++;
        // Trace with two records: the cursor starts at 0, so record 0 is read before any next();
        // the first next() gives 1 and true, the second gives 2 and false.
        boolean b = (this.currentIndex < this.size());
        if (!b) {
            // At -1 jsonObject hands back an empty object, so getters return their defaults until
            // reset() is called.
            this.currentIndex = -1;
        }
        return b;
    }

    @Override
    public void reset() {
        this.currentIndex = 0;
    }

    @Override
    public int size() {
        return null == this.result ? 0 : this.result.length();
    }

}
