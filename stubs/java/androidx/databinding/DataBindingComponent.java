package androidx.databinding;

/** Stands in for the androidx.databinding runtime's DataBindingComponent (no instance adapters are used). */
public interface DataBindingComponent {
}
