/*
 * Names the order table and its columns. It builds the SQL that creates the table, with an
 * autoincrement integer _id and a text orderNo.
 */
package com.dataeye.welretia.supersdk.database;

/**
 *
 * 订单表字段
 *
 */
public class OrderInfo {
    /***************** OrderTable表字段 ********************/
    public static final String ORDER_TABLE = "OrderTable";
    public static final String ID = "_id";
    public static final String ORDER_NO = "orderNo"; // 订单号
    /**
     * Yields: create table OrderTable(_id INTEGER primary key autoincrement,orderNo text)
     */
    public static final StringBuffer CREATE_TABLE_STR = new StringBuffer().append(
            "create table ").append(ORDER_TABLE).append("(").append(ID)
            .append(" INTEGER primary key autoincrement,").append(ORDER_NO)
            .append(" text")
            .append(")");
}
