package com.evtetec.id.android

import android.content.Context
import com.evtetec.id.android.lightbox.LightboxActivity
import org.json.JSONException

/**
 * Interface to create your own type implementation of biometric handling.
 */
interface BiometricSupport {
    /**
     * Used to determine whether this implementation of biometric support has been opted out by the
     * consumer of Disney iD.
     *
     * @return `true` if biometric support is opted out, or `false` if not
     */
    fun isOptedOut(): Boolean

    /**
     * A supplied verification method that allows the Disney iD SDK to check with the client
     * supplied biometric support if the user is biometrically registered within the client
     * application.
     *
     * @param context the Android application context provided
     *
     * @return `true` if the user is biometrically activated within the consumer-supplied component,
     * or `false` otherwise
     */
    fun isBiometricEnabled(context: Context): Boolean

    /**
     * The consumer will be provided with a [LightboxActivity] type and a [String] value which the
     * consumer should attempt to encrypt using biometrics.
     *
     * @param lightboxActivity is the [LightboxActivity] from the host application
     * @param plainText is the value to encrypt
     *
     * @return the encrypted [String]
     */
    fun encryptAfterAuthenticate(lightboxActivity: LightboxActivity, plainText: String): String

    /**
     * The consumer will be provided with a [LightboxActivity] type and [String] state key
     * containing the end result of the [encryptAfterAuthenticate] method.  A consumer should
     * return a decrypted string as the response from the supplied biometric solution.
     *
     * @param lightboxActivity is the [LightboxActivity] from the host application
     * @param stateKeyToUse is the state key value
     *
     * @return [String] decrypted value
     */
    @Throws(JSONException::class)
    fun getBridgeBiometricResponse(lightboxActivity: LightboxActivity, stateKeyToUse: String): String
}
