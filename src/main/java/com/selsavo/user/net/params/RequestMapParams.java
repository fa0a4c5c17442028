package com.selsavo.user.net.params;

import java.util.HashMap;
import java.util.Map;

/**
 * The form fields of one call. A null value is left out, since a form cannot carry it.
 */
public class RequestMapParams {

    private final Map<String, String> params = new HashMap<>();

    public RequestMapParams put(String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public RequestMapParams put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public Map<String, String> build() {
        return params;
    }
}
