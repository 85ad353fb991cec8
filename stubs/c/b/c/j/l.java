package c.b.c.j;

/** Replacement for the realtime database client (its server cannot be had here): the listener of a read. */
public interface l {

    void a(b_2 error);

    void b(a_2 snapshot);
}
