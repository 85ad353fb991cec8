package c.b.c.j;

import org.json.JSONObject;

/** Replacement for the realtime database client (its server cannot be had here): a snapshot of the value at a path. */
public class a_2 {

    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    /** The child snapshot, whose value is null when it is absent. */
    public a_2 a(String child) {
        return new a_2(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    public Object d() {
        return value;
    }
}
