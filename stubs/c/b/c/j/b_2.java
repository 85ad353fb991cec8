package c.b.c.j;

/** Replacement for the realtime database client (its server cannot be had here): a failed read, with its message. */
public class b_2 {

    private final String message;

    b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
