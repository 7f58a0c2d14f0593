package com.tellalin.wearable.services.bmap;

import com.tellalin.wearable.Result;
import com.tellalin.wearable.wearabledevice.ProductAuthenticatorListener;

import java.util.BitSet;

/**
 * This service is responsible for controlling and updating settings that control features such as:
 * <ul>
 * <li>Active Noise Reduction (ANR)</li>
 * <li>CNC</li>
 * <li>Device information</li>
 * </ul>
 * <p>
 * Results are delivered to the {@link Listener} set via {@link #listener(Listener)}.
 */
public interface BmapService {

    /**
     * The command methods below return nothing. Their results are delivered only to the listener
     * set here, so set it before issuing commands.
     */
    void listener(Listener listener);

    /**
     * Answers directly, unlike the command methods, which report through the listener.
     */
    boolean isSecure();

    /**
     * Get CNC values from device.
     */
    void cnc();

    /**
     * Set CNC values on the product.
     * <p>
     * Notify via future to {@link Listener}.
     *
     * @param steps   steps value to set
     * @param enabled enabled value to set
     */
    void cnc(int steps, boolean enabled);

    /**
     * Gets the battery level by polling the device.
     * <p>
     * Notify via future to {@link Listener}.
     */
    void batteryLevel();

    /**
     * Get ANR levels from the device.
     */
    void anr();

    /**
     * Set ANR levels on the product.
     * <p>
     * Notify via future to {@link Listener}.
     *
     * @param mode the anr mode to set
     */
    void anr(AnrMode mode);

    /**
     * Gets which function blocks are supported by the device.
     * <p>
     * Notify via future to {@link Listener}.
     */
    void allFunctionBlocks();

    /**
     * Gets the product name by polling the device.
     * <p>
     * Notify via future to {@link Listener}.
     */
    void productName();

    /**
     * Sets the product name that is user identifiable.
     * <p>
     * Notify via future to {@link Listener}.
     *
     * @param name the product name to set
     */
    void productName(String name);

    /**
     * Gets the product IRK.
     * <p>
     * Notify via future to {@link Listener}.
     */
    void productIrk();

    /**
     * Gets the guid.
     * <p>
     * Notify via future to {@link Listener}.
     */
    void guid();

    /**
     * Challenge the device to verify that it is a BMAP device.
     *
     * @param rotatingKey     rotating public key challenge rotating part
     * @param rotatingKeySalt rotating public key challenge salt part
     */
    void challenge(String rotatingKey, String rotatingKeySalt);

    /**
     * Sets the certificate to the device.
     *
     * @param key       the key to set
     * @param signature the signature to send
     */
    void ecdhePublicKey(String key, String signature);

    /**
     * Sets the rotating public keyed certificate to the device.
     *
     * @param ecdhePublic the rotating public
     * @param rotating    the current rotating key
     * @param signature   the rotating signature
     */
    void rotatingPublicKey(String ecdhePublic, String rotating, String signature);

    /**
     * Get the BMAP Version of the device.
     */
    void bmapVersion();

    /**
     * Getters and setters share callbacks. onCnc answers both cnc() and cnc(int, boolean), onAnr
     * answers both anr() and anr(AnrMode), and onProductName answers both productName forms. The
     * challenge and key commands report through callbacks inherited from
     * ProductAuthenticatorListener.
     */
    interface Listener extends ProductAuthenticatorListener {

        /**
         * On future callback when {@link #cnc()} or {@link #cnc(int, boolean)} commands are triggered and data has returned from device.
         *
         * @param result cnc result to parse
         */
        void onCnc(Result<CncValue> result);

        /**
         * On future callback when {@link #guid()} commands are triggered.
         *
         * @param result guid result to parse
         */
        void onGuid(Result<String> result);

        /**
         * On future callback when {@link #batteryLevel()} commands are triggered and data has returned from device.
         *
         * @param result battery level result to parse
         */
        void onBatteryLevel(Result<Integer> result);

        /**
         * On future callback when {@link #anr()}, {@link #anr(AnrMode)} commands are triggered and data has returned from device.
         *
         * @param result anr result to parse
         */
        void onAnr(Result<AnrInformation> result);

        /**
         * On future callback when {@link #allFunctionBlocks()} commands are triggered and data has returned from device.
         *
         * @param result AllFunctionBlocks result to parse
         */
        void onAllFunctionBlocks(Result<BitSet> result);

        /**
         * On future callback when {@link #productName()} or {@link #productName(String)} commands are triggered and data has returned from device.
         *
         * @param result ProductName result to parse
         */
        void onProductName(Result<String> result);

        /**
         * On future callback when {@link #productIrk()} commands are triggered.
         *
         * @param result ProductIrk result to parse
         */
        void onProductIrk(Result<ProductIrk> result);

        /**
         * On future callback when {@link #bmapVersion()} commands are triggered.
         *
         * @param result bmap version result to parse
         */
        void onBmapVersion(Result<String> result);
    }
}
