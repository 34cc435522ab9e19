/*
 * Encrypts and decrypts strings with AES in CBC mode and PKCS7 padding, using a key kept in the
 * Android keystore under a caller-chosen alias and created on first use. Callers take the shared
 * instance and ask it for an encrypt or decrypt Cipher bound to an alias. They then pass that
 * Cipher to encrypt or decrypt. Encryption returns the ciphertext together with the IV the cipher
 * picked, and that IV must be handed back to createDecryptCipher to read the data. The checked
 * exceptions caught here are printed and turned into a null result.
 */
package app.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.teldabex.teldabex.models.EncryptedData;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreCipher {
    /**
     * Created lazily by getInstance; the class holds no other state, so keys live only in the
     * keystore.
     */
    private static KeystoreCipher sharedInstance;

    //Creates a new key and stores it under the provided alias in the keystore
    private SecretKey generateKey(String alias) {
        try {
            //Build a parameter spec object to instruct the key generator about how to create and store the key
            KeyGenParameterSpec builder = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC) //Operating in CBC mode
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7) //Padding algorithm
                    .setUserAuthenticationRequired(true) //Prompt the user to authenticate with their device passcode, fingerprint or face lock before proceeding
                    .build();

            // The AndroidKeyStore provider both generates the key and stores it under the spec's
            // alias, so later getKey calls with the same alias find it.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            keyGenerator.init(builder);

            return keyGenerator.generateKey();
        }catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchProviderException  e){
            e.printStackTrace();
        }
        // Reached only when generation failed; callers then hold a null key.
        return null;
    }

    //Create a new cipher using the padding and block mode that we support
    private Cipher createCipher(){
        try {
            // The transformation must match the block mode and padding the key was generated with,
            // because keystore keys are restricted to the settings in their spec.
            return Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * instances.
     */
    public static synchronized KeystoreCipher getInstance(){
        if(sharedInstance == null)
            sharedInstance = new KeystoreCipher();
        return sharedInstance;
    }

    private SecretKey getOrCreateKey(String keyName){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");

            // A KeyStore must be loaded before use; the AndroidKeyStore type needs no input
            // stream, hence null.
            keyStore.load(null);

            //retrieve the key from the android keystore if it already exists
            SecretKey secretKey = (SecretKey) keyStore.getKey(keyName, null);
            // An existing key is reused so that data encrypted earlier with this alias stays
            // decryptable.
            if(secretKey != null)
                return secretKey;

            return generateKey(keyName);
        } catch (KeyStoreException
                | CertificateException
                | NoSuchAlgorithmException
                | IOException
                | UnrecoverableKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a cipher from createDecryptCipher with the same alias and the IV saved at
     * encryption; the plaintext bytes are read back as UTF-8, and a padding or block-size failure
     * gives null.
     */
    public String decrypt(byte[] encrypted, Cipher cipher) {
        try {
            byte[] decrypted = cipher.doFinal(encrypted);
            return new String(decrypted, StandardCharsets.UTF_8);
        }catch (BadPaddingException | IllegalBlockSizeException e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a cipher from createEncryptCipher; the string is encoded with the platform default
     * charset before encryption.
     */
    public EncryptedData encrypt(String data, Cipher cipher){
        try {
            byte[] encodedBytes = cipher.doFinal(data.getBytes(Charset.defaultCharset()));
            // getIV returns the random IV the cipher chose at init; it is kept beside the
            // ciphertext because decryption needs it.
            return new EncryptedData(encodedBytes, cipher.getIV());
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cipher createDecryptCipher(String keyName, byte[] iv){
        try {
            Cipher cipher = createCipher();
            SecretKey cipherKey = getOrCreateKey(keyName);
            // The IV must be the one stored in the EncryptedData; in CBC a different IV garbles
            // the first decrypted block.
            cipher.init(Cipher.DECRYPT_MODE, cipherKey, new IvParameterSpec(iv));
            return cipher;
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Cipher createEncryptCipher(String keyname){
        try {
            Cipher cipher = createCipher();
            SecretKey cipherKey = getOrCreateKey(keyname);
            // No IV is passed, so the cipher makes a fresh random one. Because the key requires
            // user authentication, init can fail with an InvalidKeyException subclass until the
            // user has authenticated, which ends in the catch and a null result.
            cipher.init(Cipher.ENCRYPT_MODE, cipherKey);

            return cipher;
        }catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Private so that instances come only from getInstance.
     */
    private KeystoreCipher() {}
}
