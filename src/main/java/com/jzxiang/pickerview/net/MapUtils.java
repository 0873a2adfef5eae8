/*
 * Builds the shared request parameters in a sorted map so that signing sees the keys in order; the
 * timestamp is whole seconds, so 1500 ms gives 1.
 */
package com.jzxiang.pickerview.net;

import java.util.Calendar;
import java.util.TreeMap;

public class MapUtils {
    public static TreeMap<String, Object> getHttpMap(){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("device_number",111);
        map.put("version","1.0");
        map.put("nonce",123);
        map.put("platform",2);
        map.put("timestamp", Calendar.getInstance().getTimeInMillis()/1000);
        return map;
    }

}
