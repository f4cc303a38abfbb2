/*
 * Names the PaymentTable columns and builds the SQL that creates the table; PaymentTableAdapter
 * uses the column names to map Payment fields, and UserDBOpenHelper runs the create statement.
 */
package com.dataeye.welretia.supersdk.database;

/**
 *
 * 支付订单表字段
 *
 */
public class PaymentInfo {
    /***************** PaymentTable表字段 ********************/
    public static final String ORDER_TABLE = "PaymentTable";
    /**
     * SQLite autoincrement key; the adapter sorts its queries by it, so results come back in
     * insertion order.
     */
    public static final String ID = "_id";
    public static final String TRADE_NO = "tradeNo"; // 订单号
    public static final String PRODUCT_ID = "productId"; // 物品id
    public static final String SUBJECT = "subject"; // 物品名
    public static final String DESC = "desc"; // 物品描述
    /**
     * Stored as a double column, so the adapter reads it back with getDouble.
     */
    public static final String AMOUNT = "amount"; // 支付金额
    public static final String CURRENCY = "currency"; // 支付货币
    public static final String NOTE = "note"; // 透传数据
    public static final String THIRD_APPID = "thirdAppId"; // 第三方应用id
    public static final String THIRD_APPNAME = "thirdAppName"; // 第三方应用名称
    public static final String THIRD_APPPKGNAME = "thirdAppPkgname"; // 第三方应用包名
    public static final String NOTIFY_URL = "notifyURL"; // 通知地址
    /**
     * Builds "create table PaymentTable(_id INTEGER primary key autoincrement,tradeNo
     * text,...,notifyURL text)"; being a shared mutable buffer, any append to it would change the
     * SQL every later toString returns.
     */
    public static final StringBuffer CREATE_TABLE_STR = new StringBuffer().append(
            "create table ").append(ORDER_TABLE).append("(").append(ID)
            .append(" INTEGER primary key autoincrement,").append(TRADE_NO)
            .append(" text,").append(PRODUCT_ID).append(" text,")
            .append(SUBJECT).append(" text,").append(DESC).append(" text,")
            .append(AMOUNT).append(" double,").append(CURRENCY).append(" text,")
            .append(NOTE).append(" text,").append(THIRD_APPID).append(" text,")
            .append(THIRD_APPNAME).append(" text,").append(THIRD_APPPKGNAME)
            .append(" text,").append(NOTIFY_URL).append(" text")
            .append(")");
}
