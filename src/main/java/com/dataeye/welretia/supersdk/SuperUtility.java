/*
 * Helpers for the SDK layer. readChannel returns the trimmed text of an asset file, with a fixed
 * fallback. distinguishChannel maps six channel codes to readable names. getLayout and getDrawable
 * resolve a resource id by name, first through Resources.getIdentifier and then by reflection on
 * the app's generated R class.
 */
package com.dataeye.welretia.supersdk;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;

public class SuperUtility {

    public static String readChannel(Context context) {
        // The whole file is read into memory in 1024-byte chunks, decoded with the platform
        // default charset and trimmed, so surrounding whitespace and newlines never reach the
        // caller.
        String ret = "";
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        try {
            inputStream = context.getAssets().open("tnconfig.ini");
            // 要存放字节数组的数据，这个类似于容器一样
            outputStream = new ByteArrayOutputStream();
            // 存放的数据,类似于池子
            byte[] buffer = new byte[1024];
            // 每次读取的长度
            int len = 0;
            // 开始读，循环读，但是读到的是字节数组
            while ((len = inputStream.read(buffer)) != -1) {
                // 一次写一截
                outputStream.write(buffer, 0, len);
            }
            // 得到结果
            ret = new String(outputStream.toByteArray()).trim();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing tnconfig.ini, yields the fixed value "100000".
            // Errors while closing the streams are only printed and leave ret unchanged.
            ret = "100000";
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return ret;
    }

    public static String distinguishChannel(String channel) {
        // 三方统计渠道号区分
        if (channel.equals("30010a")) {
            channel = "Oppo";
        } else if (channel.equals("30020a")) {
            channel = "Vivo";
        } else if (channel.equals("30060a")) {
            channel = "Huawei";
        } else if (channel.equals("30040a")) {
            channel = "gionee";
        } else if (channel.equals("30030a")) {
            channel = "coolpad";
        } else if (channel.equals("30050a")) {
            channel = "lenovo";
        }

        return channel;
    }

    public static int getLayout(Context mContext, String name) {
        return getResource(mContext, "layout", name);
    }

    public static int getDrawable(Context mContext, String name) {
        return getResource(mContext, "drawable", name);
    }

    private static int getResource(Context mContext, String resType, String resName) {
        Resources resources = mContext.getResources();
        String packageName = mContext.getPackageName();
        int resid = resources.getIdentifier(resName, resType, packageName);
        // A result of 0 means getIdentifier found nothing. The fallback then loads
        // <package>.R$<type>, for example com.example.R$layout, and reads the public static field
        // named resName.
        if (resid == 0) {
            StringBuilder classPath = new StringBuilder();
            classPath.append(mContext.getPackageName()).append(".R$").append(resType);
            try {
                Class<?> localClass = Class.forName(classPath.toString());
                Field field = localClass.getField(resName);
                // The argument to get is ignored for a static field. The value is parsed back from
                // its string form, and any caught failure leaves resid at 0, the not-found result.
                resid = Integer.parseInt(field.get(field.getName()).toString());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
        return resid;
    }
}
