package c.b.b.a.a;

/** Stand-in for the AdMob SDK's ad listener (ad services are not rebuilt): f() closed, g(int) failed, j() loaded. */
public abstract class b_2 {

    public void f() {
    }

    public void g(int errorCode) {
    }

    public void j() {
    }
}
