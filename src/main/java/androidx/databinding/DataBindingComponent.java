package androidx.databinding;

/**
 * Normally generated per app by the data binding compiler (getters for instance BindingAdapters).
 * The app's binding adapters are all static, so it declares nothing.
 */
public interface DataBindingComponent {
}
