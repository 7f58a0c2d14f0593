package com.tellalin.wearable.wearabledevice;

/**
 * The request methods return void. Their results arrive only through the callbacks of listeners
 * added here.
 */
public interface ProductAuthenticator {

    /**
     * Add a {@code ProductAuthenticatorListener} to this product authenticator.
     *
     * {@link ProductAuthenticatorListener#onChallenge}, {@link ProductAuthenticatorListener#onEcdhePublicKey}
     * and {@link ProductAuthenticatorListener#onRotatingPublicKey} receive the results of the calls.
     *
     * @param listener The listener that is interested in changes in this product authenticator.
     */
    void addProductAuthenticatorListener(ProductAuthenticatorListener listener);

    /**
     * Remove a {@code ProductAuthenticatorListener} from this product authenticator.
     *
     * @param listener The listener that should be removed.
     */
    boolean removeProductAuthenticatorListener(ProductAuthenticatorListener listener);

    /**
     * The result arrives at onRotatingPublicKey.
     */
    void rotatingPublicKey(String kid, String x, String y);

    void ecdhePublicKey(String x, String y);

    /**
     * The result arrives at onChallenge as a Result of CloudChallenge.
     */
    void challenge(String nonce, String requestId);
}
