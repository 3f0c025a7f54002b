/*
 * Gates entry to the text list behind a fingerprint scan, on API 23 and above only. When the view
 * is created, it checks for the fingerprint service, the keyguard service, scanner hardware, the
 * USE_FINGERPRINT permission, a secure lock screen and enrolled fingerprints, in that order. If
 * all pass, it generates a Keystore key that needs user authentication, initializes a cipher with
 * it in initCipher, and starts FingerprintManager.authenticate with an AuthenticationCallback
 * built from this fragment. The scan result comes back through the companion updateStatus, which
 * sets the status and icon and, on success, navigates to the texts screen. keyStore must be
 * assigned by the key step before initCipher reads it.
 */
package com.brirarel.clipboardmanager.ui.authentication

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.authentication.AuthenticationCallback
import com.brirarel.clipboardmanager.R
import com.brirarel.clipboardmanager.databinding.FragmentAuthenticationBinding
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class AuthenticationFragment : Fragment() {


    /**
     * Holds the view binding only between onCreateView and onDestroyView; the binding getter
     * throws outside that window.
     */
    private var _binding: FragmentAuthenticationBinding? = null
    private val binding get() = _binding!!


    /**
     * keyStore is assigned in the key step of onViewCreated and reloaded in initCipher; cipher is
     * assigned only in initCipher.
     */
    private lateinit var keyStore: KeyStore
    private lateinit var cipher: Cipher
    /**
     * The key is generated under this alias and looked up under the same alias in initCipher, so
     * both places must use the same value.
     */
    private val keyAlias = "AndroidKey"
    /**
     * Stays null until a scan starts; onDestroyView cancels it if set.
     */
    private var cancellationSignal: CancellationSignal? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthenticationBinding.inflate(inflater, container, false)

        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Below API 23 the whole body is skipped, so the status keeps whatever text the layout
        // gives it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val fingerprintManager =
                this.requireContext().getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager

            if (fingerprintManager == null) {
                binding.tvStatus.text = "Fingerprint service is not available on this device."
                return
            }

            // A missing keyguard service returns without writing any status.
            val keyguardManager =
                this.requireContext().getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
                    ?: return

            // Only the first failing check is reported, so a device lacking both the permission
            // and enrolled fingerprints shows only the permission message.
            if (!fingerprintManager.isHardwareDetected)
                binding.tvStatus.text =
                    "Fingerprint scanner not detected in your device."

            else if (ContextCompat.checkSelfPermission(
                    this.requireContext(),
                    Manifest.permission.USE_FINGERPRINT
                ) != PackageManager.PERMISSION_GRANTED
            ) binding.tvStatus.text =
                "Allow app permission to use Fingerprint Authentication"

            else if (!keyguardManager.isKeyguardSecure)
                binding.tvStatus.text =
                    "Lock Screen Security not enabled in settings"

            else if (!fingerprintManager.hasEnrolledFingerprints())
                binding.tvStatus.text =
                    "Register at least one fingerprint to your device"

            else {
                // The prompt is shown before the key is made, so it stays on screen even when the
                // key or cipher step fails.
                binding.tvStatus.text = getString(R.string.touch_the_fingerprint_sensor)

                try {
                    // The keystore must be loaded before use; with user authentication required
                    // and no validity duration, the key only works for cipher operations
                    // authorized by the scan that receives this cipher.
                    this.keyStore = KeyStore.getInstance("AndroidKeyStore")
                    val keyGenerator =
                        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                    this.keyStore.load(null)
                    val builder = KeyGenParameterSpec.Builder(
                        keyAlias,
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    keyGenerator.init(builder.build())
                    keyGenerator.generateKey()
                } catch (e: KeyStoreException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: CertificateException) {
                    e.printStackTrace()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: InvalidAlgorithmParameterException) {
                    e.printStackTrace()
                } catch (e: NoSuchProviderException) {
                    e.printStackTrace()
                }
                // When initCipher returns false no scan starts, and the status stays at the
                // touch-the-sensor prompt.
                if (this.initCipher()) {
                    val cryptoObject = FingerprintManager.CryptoObject(this.cipher)
                    // The signal is kept so that the scan stops when the view goes away.
                    val cancellationSignal = CancellationSignal()
                    this.cancellationSignal = cancellationSignal
                    if (Build.VERSION.SDK_INT >= 23) {
                        // Flags 0 and a null handler; with a null handler FingerprintManager
                        // delivers callbacks on the main looper.
                        fingerprintManager.authenticate(
                            cryptoObject,
                            cancellationSignal,
                            0,
                            AuthenticationCallback(this),
                            null
                        )
                    } else {
                        throw IllegalStateException()
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a scan still listening, so its callback no longer holds this fragment.
        cancellationSignal?.cancel()
        // Cleared after the cancel, so a callback that still arrives finds a null binding in
        // updateStatus and changes nothing.
        _binding = null
    }

    companion object {
        /**
         * Called with the scan outcome; it does nothing once the view is destroyed, shows a cross
         * icon on failure, and on success shows a tick and navigates to the texts screen.
         */
        fun updateStatus(fragment: AuthenticationFragment, message: String, isAuthenticated: Boolean) {
            if (fragment._binding != null) {
                fragment._binding?.tvStatus?.text = message
                if (!isAuthenticated) {
                    fragment._binding?.btnAuthenticate?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment._binding!!.root.context,
                            R.drawable.ic_cross_circle
                        )
                    )
                } else {
                    fragment._binding?.btnAuthenticate?.setImageDrawable(
                        ContextCompat.getDrawable(
                            fragment._binding!!.root.context,
                            R.drawable.ic_tick_circle
                        )
                    )

                    // The navigation passes an empty bundle.
                    val bundle = Bundle()
                    fragment.findNavController()
                        .navigate(R.id.action_authenticationFragment_to_textsFragments, bundle)
                }
            }
        }
    }


    /**
     * Builds an AES/CBC/PKCS7 cipher to match the key's block mode and padding, reloads the
     * keystore and inits the cipher for encryption with the aliased key. Returns true when ready
     * and false on invalidated keys or keystore and load errors. Throws RuntimeException when the
     * algorithm is missing or the key is rejected.
     */
    private fun initCipher(): Boolean {
        try {
            this.cipher =
                Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)
        } catch (e: NoSuchAlgorithmException) {
            // A missing algorithm at getInstance is fatal here, while the same exception during
            // key loading below only returns false.
            throw RuntimeException("Failed to get Cipher", e)
        }

        return try {
            this.keyStore.load(null)
            this.cipher.init(Cipher.ENCRYPT_MODE, this.keyStore.getKey(keyAlias, null) as SecretKey)
            true
        } catch (e: KeyPermanentlyInvalidatedException) {
            false
        } catch (e: KeyStoreException) {
            e.printStackTrace()
            false
        } catch (e: CertificateException) {
            e.printStackTrace()
            false
        } catch (e: UnrecoverableKeyException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            false
        } catch (e: InvalidKeyException) {
            throw RuntimeException("Failed to init Cipher", e)
        }
    }
}
