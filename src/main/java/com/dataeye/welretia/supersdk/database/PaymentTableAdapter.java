/*
 * Stores, looks up and removes Payment records in PaymentTable, copying each field to and from the
 * columns named in PaymentInfo. Reads and writes go through UserDBUtils with the table name, a
 * selection and its arguments. parserOrder turns the cursor's current row into a Payment and is
 * shared by both queries. Query cursors are closed in finally blocks, and read failures are
 * caught, so callers get null or a partial list instead of an exception.
 */
package com.dataeye.welretia.supersdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.sdk.commplatform.entry.Payment;

import java.util.ArrayList;

/**
 * 支付订单表管理类
 */
public class PaymentTableAdapter {
	private static final String TAG = "PaymentTableAdapter";

	/**
	 * 插入订单数据
	 * 
	 */
	public static long insert(Context context, Payment payment) {
		Log.d(TAG, "insert record:" + payment.toString());
		ContentValues values = new ContentValues();
		values.put(PaymentInfo.TRADE_NO, payment.getTradeNo());
		values.put(PaymentInfo.PRODUCT_ID, payment.getProductId());
		values.put(PaymentInfo.SUBJECT, payment.getSubject());
		values.put(PaymentInfo.DESC, payment.getDesc());
		values.put(PaymentInfo.AMOUNT, payment.getAmount());
		values.put(PaymentInfo.CURRENCY, payment.getCurrency());
		values.put(PaymentInfo.NOTE, payment.getNote());
		values.put(PaymentInfo.THIRD_APPID, payment.getThirdAppId());
		values.put(PaymentInfo.THIRD_APPNAME, payment.getThirdAppName());
		values.put(PaymentInfo.THIRD_APPPKGNAME, payment.getThirdAppPkgname());
		values.put(PaymentInfo.NOTIFY_URL, payment.getNotifyURL());
		// The _id column is left out so SQLite assigns it; the value from UserDBUtils.insert is
		// returned unchanged.
		return UserDBUtils.insert(context, PaymentInfo.ORDER_TABLE, values);
	}

	/**
	 * 根据orderId查询订单
	 * 
	 */
	public static Payment queryByOrderId(Context context, String orderId) {
		Cursor c = null;
		Payment payment = null;
		try {
			// Rows match on tradeNo and are sorted by _id ascending, so with duplicate trade
			// numbers the loop overwrites payment on each pass and the last inserted row wins;
			// rows with _id 3 and 7 yield the one with _id 7.
			c = UserDBUtils.query(context, PaymentInfo.ORDER_TABLE, null,
					PaymentInfo.TRADE_NO + " = ?",
					new String[] {  orderId }, null, null,
					PaymentInfo.ID);

			// With no matching rows payment stays null.
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					payment = parserOrder(c);
					c.moveToNext();
				}
			}
		} catch (Exception e) {
			// The error is logged and swallowed; payment keeps any row parsed before the failure,
			// or null.
			Log.e(TAG, "queryByOrderId exception = " + e.getMessage());
		} finally {
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return payment;
	}

	/**
	 * 解析数据到Payment对象
	 * 
	 */
	private static Payment parserOrder(Cursor c) {
		// Reads the row the cursor currently points at; columns are looked up by name, so their
		// order in the table does not matter, but every PaymentInfo column must be in the result.
		Payment payment = new Payment();

		payment.setTradeNo(c.getString(c.getColumnIndex(PaymentInfo.TRADE_NO)));
		payment.setProductId(c.getString(c.getColumnIndex(PaymentInfo.PRODUCT_ID)));
		payment.setSubject(c.getString(c.getColumnIndex(PaymentInfo.SUBJECT)));
		payment.setDesc(c.getString(c.getColumnIndex(PaymentInfo.DESC)));
		// Read as a double to match the column type declared in PaymentInfo.
		payment.setAmount(c.getDouble(c.getColumnIndex(PaymentInfo.AMOUNT)));
		payment.setCurrency(c.getString(c.getColumnIndex(PaymentInfo.CURRENCY)));
		payment.setNote(c.getString(c.getColumnIndex(PaymentInfo.NOTE)));
		payment.setThirdAppId(c.getString(c
				.getColumnIndex(PaymentInfo.THIRD_APPID)));
		payment.setThirdAppName(c.getString(c
				.getColumnIndex(PaymentInfo.THIRD_APPNAME)));
		payment.setThirdAppPkgname(c.getString(c
				.getColumnIndex(PaymentInfo.THIRD_APPPKGNAME)));
		payment.setNotifyURL(c.getString(c.getColumnIndex(PaymentInfo.NOTIFY_URL)));
		return payment;
	}

	/**
	 * 查询所有
	 * 
	 */
	public static ArrayList<Payment> query(Context context) {
		ArrayList<Payment> paymentList = new ArrayList<Payment>();
		Cursor c = null;
		try {
			// No selection returns every row, sorted by _id, so the list follows insertion order.
			c = UserDBUtils.query(context, PaymentInfo.ORDER_TABLE, null, null,
					null, null, null, PaymentInfo.ID);
			Log.d(TAG, "cursor=" + c.toString());
			if (c != null && c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					paymentList.add(parserOrder(c));
					c.moveToNext();
					Log.d(TAG, "aaa");
				}
			} else {
				Log.d(TAG, "bbb");
			}
		} catch (Exception e) {
		} finally {
			// Closing in finally releases the cursor even when parsing stops part way.
			if (c != null) {
				c.close();
				c = null;
			}
		}
		return paymentList;
	}

	/**
	 * 根据orderId删除订单
	 * 
	 */
	public static long deleteByOrderId(Context context, String tradeNo) {
		Log.d(TAG, "deleteByPaymentId: " + tradeNo);
		// The trade number is bound as an argument rather than spliced into the SQL; the
		// UserDBUtils.delete result is passed through.
		return UserDBUtils.delete(context, PaymentInfo.ORDER_TABLE,
				PaymentInfo.TRADE_NO + "= ?", new String[] { tradeNo });
	}

	/**
	 * 删除所有
	 * 
	 */
	public static long delete(Context context) {
		Log.d(TAG, "delete");
		// A null where clause and null arguments target every row in PaymentTable.
		return UserDBUtils.delete(context, PaymentInfo.ORDER_TABLE,
				null, null);
	}

}
