package c.b.c.j;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** Replacement for the realtime database client (its server cannot be had here): a reference to a path. */
public class d {

    private final d parent;
    private final String key;

    d(d parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** The child reference. */
    public d e(String child) {
        return new d(this, child);
    }

    private a_2 snapshot(JSONObject root) {
        return parent == null ? new a_2(root) : parent.snapshot(root).a(key);
    }

    /**
     * Reads the value at this path from the database's file, later on the main looper as the server
     * would answer, and hands it to listener.b, or the error to listener.a when the file can't be read.
     */
    public void b(final l listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                JSONObject root;
                try {
                    String file = System.getProperty("database.file", "stubs/database.json");
                    root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (IOException | JSONException e) {
                    listener.a(new b_2(e.toString()));
                    return;
                }
                listener.b(snapshot(root));
            }
        });
    }
}
