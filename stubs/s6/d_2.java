// Stand-in for the consent SDK's request parameters (minified s6.d_2, served by no registry).
package s6;

public class d_2 {

    public static class a_2 {
        public a_2 b(boolean underAgeOfConsent) {
            return this;
        }

        public d_2 a() {
            return new d_2();
        }
    }
}
