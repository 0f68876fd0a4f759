// Stand-in for Google Mobile Ads' ad request (minified x3.f_2, served by no registry).
package x3;

public class f_2 {

    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
