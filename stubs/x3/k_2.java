// Stand-in for Google Mobile Ads' full-screen content callback (minified x3.k_2, served by no registry).
package x3;

public abstract class k_2 {

    /** The ad was dismissed. */
    public void b() {
    }
}
