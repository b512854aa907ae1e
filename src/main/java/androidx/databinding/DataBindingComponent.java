package androidx.databinding;

/**
 * The component the data-binding compiler would generate for instance binding adapters. No layout
 * of this app uses an instance adapter, so the component declares no getters; it is still the type
 * the binding classes and mappers pass around.
 */
public interface DataBindingComponent {
}
