/*
 * Decrypts a Base64 string with AES in CBC mode, using a key derived by PBKDF2 from a fixed
 * passphrase and a salt given by the caller. The salt and IV must be the ones used for encryption;
 * a mismatch typically surfaces as BadPaddingException from doFinal.
 */
package com.calmetor.draw.widget

import android.util.Base64
import android.util.Log
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {
    // Derives an AES key via PBKDF2 from a fixed passphrase and the given salt, then decrypts the Base64 data with AES/CBC.
    @JvmStatic
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(data: String, initializationVector: String, AESSalt: String): String {
        var decode =
            Base64.decode(data, Base64.DEFAULT)
        var raw = ByteArray(0)

        try {
            val skf: SecretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
            // A 256-bit output gives an AES-256 key; salt bytes come from the platform default
            // charset, so the salt must encode the same way it did at encryption.
            val spec = PBEKeySpec(
                "sampleText".toCharArray(),
                AESSalt.toByteArray(),
                10,
                256
            )
            Log.e("Secret Key", "${skf.generateSecret(spec).format} ")
            raw = skf.generateSecret(spec).getEncoded()
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val secret: SecretKey = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            secret,
            IvParameterSpec(initializationVector.toByteArray())
        )
        val decrypted: ByteArray = cipher.doFinal(decode)
        // The plaintext is assumed to be UTF-8 text.
        return decrypted.toString(Charset.forName("UTF-8"))
    }
}
