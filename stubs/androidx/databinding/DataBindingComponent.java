// Stand-in for androidx.databinding (databinding-runtime, served by no registry): the called members only.
package androidx.databinding;

public interface DataBindingComponent {
}
