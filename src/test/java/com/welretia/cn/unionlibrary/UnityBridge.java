package com.welretia.cn.unionlibrary;

import com.dataeye.welretia.supersdk.database.DBOpenManager;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: calls SuperSDKManager's Unity bridges by name, as Unity does, and reads what the
 * UnityPlayer stand-in logged.
 */
public class UnityBridge {

    static void call(String name, Object... args) throws Exception {
        for (Method method : SuperSDKManager.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                method.invoke(null, args);
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The order store keeps one helper per process; each test gets a fresh database. */
    public static void resetOrderStore() throws Exception {
        Field userDb = DBOpenManager.class.getDeclaredField("userDb");
        userDb.setAccessible(true);
        userDb.set(null, null);
    }
}
