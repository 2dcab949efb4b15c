/*
 * Reads members of an object by reflection: an int field declared on the enclosing class of the
 * object's class, and the string returned by a getInterfaceDescriptor method declared on the
 * object's own class. Each helper logs any failure and returns 0 or "".
 */
package com.getui.gtc.extension.distribution.gbd.utils.crypto;

import com.getui.gtc.extension.distribution.gbd.utils.GBDLog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionUtil {

    private static int readIntField(Object object, String fieldName) {
        int value = 0;
        try {
            // The field is looked up on the enclosing class, not on the object's class; for a
            // top-level class getEnclosingClass returns null, and the resulting exception is
            // caught, so the method returns 0.
            Class<?> enclosingClass = object.getClass().getEnclosingClass();
            Field activeCount = enclosingClass.getDeclaredField(fieldName);
            activeCount.setAccessible(true);
            value = (int) activeCount.get(object);
        } catch (Throwable t) {
            GBDLog.e(t);
        }
        return value;
    }

    private static String readInterfaceDescriptor(Object object) {
        String interfaceDescriptor = "";

        try {
            Class<?> cls = object.getClass();
            // getDeclaredMethod finds only methods declared directly on the runtime class, so an
            // inherited getInterfaceDescriptor is not found and the method returns "".
            Method methodName = cls.getDeclaredMethod("getInterfaceDescriptor");
            interfaceDescriptor = (String) (methodName.invoke(object));
        } catch (Throwable t) {
            GBDLog.e(t);
        }

        return interfaceDescriptor;
    }
}
