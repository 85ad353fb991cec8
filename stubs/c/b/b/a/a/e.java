package c.b.b.a.a;

/** Stand-in for the AdMob SDK's ad size (ad services are not rebuilt): g is the banner. */
public final class e {

    public static final e g = new e();
}
