// Stand-in for the consent SDK's form error (minified s6.e_2, served by no registry).
package s6;

public class e_2 {
}
