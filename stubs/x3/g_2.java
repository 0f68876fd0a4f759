// Stand-in for Google Mobile Ads' ad size (minified x3.g_2, served by no registry).
package x3;

public class g_2 {

    public static final g_2 i = new g_2();
}
