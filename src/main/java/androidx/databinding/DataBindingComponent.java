package androidx.databinding;

/**
 * The binding component that the data binding compiler would generate: this app declares no
 * binding adapters that need an instance, so it has no members.
 */
public interface DataBindingComponent {
}
