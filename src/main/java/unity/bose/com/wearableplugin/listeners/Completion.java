package unity.bose.com.wearableplugin.listeners;

/**
 * Told once when an operation ends.
 */
public interface Completion<T> {
    void completion(T result);
}
