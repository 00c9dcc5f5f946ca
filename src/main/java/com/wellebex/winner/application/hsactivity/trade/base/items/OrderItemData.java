/*
 * Holds one FieldName together with a string in two public, mutable fields; the constructor stores
 * both exactly as given, null included.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * 保存一个字段及与其对应的字符串
 */
public final class OrderItemData {

    /**
     * 字段信息
     */
     public FieldName entity;


    /**
     * 与字段对应的字符串
     */
    public String key;


    // initializer
    public OrderItemData(FieldName theEntity, String theKey){

        this.entity = theEntity;
        this.key = theKey;
    }

}
