package androidx.databinding;

/**
 * The app's binding component: a data-binding build generates it per app, and this app binds
 * through static adapters only, so it declares no instance adapters.
 */
public interface DataBindingComponent {
}
