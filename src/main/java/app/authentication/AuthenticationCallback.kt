/*
 * Relays each fingerprint callback to `AuthenticationFragment.updateStatus` as a prefixed message
 * plus a flag, which is true for a match and false for the other three results.
 */
package app.authentication

import android.hardware.fingerprint.FingerprintManager
import com.brirarel.clipboardmanager.ui.authentication.AuthenticationFragment

/**
 * Reports each fingerprint result on the lock screen; only a match lets the user in.
 */
@Suppress("DEPRECATION")
class AuthenticationCallback(private val fragment: AuthenticationFragment) :
    FingerprintManager.AuthenticationCallback() {

    /**
     * An unrecoverable error ends the scan; errString carries the system's text.
     */
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        AuthenticationFragment.updateStatus(fragment, "Authentication error: $errString", false)
    }

    override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
        AuthenticationFragment.updateStatus(fragment, "Authentication help: $helpString", false)
    }

    /**
     * A finger was read but did not match; the scan goes on.
     */
    override fun onAuthenticationFailed() {
        AuthenticationFragment.updateStatus(fragment, "Authentication failed.", false)
    }

    override fun onAuthenticationSucceeded(result: FingerprintManager.AuthenticationResult) {
        AuthenticationFragment.updateStatus(fragment, "Authentication succeeded.", true)
    }
}
