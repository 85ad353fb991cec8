package c.b.b.a.a;

/** Stand-in for the AdMob SDK's ad request (ad services are not rebuilt), built by d.a_2. */
public class d {

    public static class a_2 {

        /** Names a test device; the stand-in serves every device alike. */
        public a_2 c(String testDevice) {
            return this;
        }

        public d d() {
            return new d();
        }
    }
}
