package c.b.c.j;

/**
 * Replacement for the realtime database client (its server cannot be had here): the database, whose content is
 * the JSON file named by the system property "database.file" (default stubs/database.json).
 */
public class f {

    private static final f instance = new f();

    public static f b() {
        return instance;
    }

    /** The reference to the root. */
    public d e() {
        return new d(null, null);
    }
}
