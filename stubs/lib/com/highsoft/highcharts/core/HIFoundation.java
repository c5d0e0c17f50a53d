// Stand-in for the Highcharts Android HIFoundation: an Observable options object; setters keep
// their values and getParams() returns them (nested options as their own params).
package com.highsoft.highcharts.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.UUID;

public class HIFoundation extends Observable {
    protected String wrapperID = UUID.randomUUID().toString();
    private final HashMap<String, Object> values = new HashMap<>();

    protected void put(String key, Object value) {
        values.put(key, value);
        setChanged();
        notifyObservers();
    }

    public HashMap<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("_wrapperID", wrapperID);
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            params.put(entry.getKey(), toParam(entry.getValue()));
        }
        return params;
    }

    private static Object toParam(Object value) {
        if (value instanceof HIFoundation) {
            return ((HIFoundation) value).getParams();
        }
        if (value instanceof List) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toParam(item));
            }
            return list;
        }
        return value;
    }
}
