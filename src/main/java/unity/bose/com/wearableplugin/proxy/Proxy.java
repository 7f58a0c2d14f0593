package unity.bose.com.wearableplugin.proxy;

/**
 * Base of the plug-in's wrappers around SDK objects.
 */
public abstract class Proxy<T> {
    final T target;

    Proxy(T target) {
        this.target = target;
    }
}
