/*
 * Encrypts and decrypts strings with an AES key that is kept in the preferences only in
 * RSA-wrapped form, while the RSA key pair lives in the Android keystore under one alias. The
 * constructor creates the RSA pair and then the AES key when that alias is missing. Each later
 * encrypt, decrypt or encode call unwraps the AES key again through loadAesKey. encryptValue and
 * encode put a 12-byte IV in front of the ciphertext; decryptValue tries that prefix first and
 * falls back to an IV kept in the preferences. encrypt and decrypt wrap the throwing variants and
 * return an empty string on failure.
 */
package app.devices;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.logging.UtilityHub;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import logging.AppLog;

import net.grandcentrix.tray.core.ItemNotFoundException;

import prefs.PreferenceStore;

public final class DeviceCipher {

    /**
     * Holds the wrapped AES key and the stored IV; set in the constructor and read by
     * generateAesKey, loadAesKey and decryptValue.
     */
    public PreferenceStore prefs;
    /**
     * Keystore holding the RSA pair; generateAesKey and loadAesKey read the entry under KEY_ALIAS
     * from it.
     */
    public KeyStore keyStore;

    /**
     * 初始化以若有正常保存的keypair，就會直接產生DataHelper物件，反之，就會先產生keypair再產生DataHelper物件。
     */
    public DeviceCipher(Context context) {
        try {
            prefs = new PreferenceStore(context);
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before containsAlias or getKey can be used; the null
            // argument loads it without a stream or password.
            keyStore.load(null);
            // The AES key is made only together with a new RSA pair, so an alias that already
            // exists keeps whatever wrapped key the preferences hold. createRsaKey must run first,
            // because generateAesKey wraps with the certificate of that new pair.
            if (!keyStore.containsAlias(KEY_ALIAS)) {
                createRsaKey();
                generateAesKey();
            }
        } catch (Exception e) {
            // Any failure is only logged, so the object is still built, but prefs or keyStore may
            // then be left null.
            AppLog.error(LOG_TAG, "DataHelper init fail. msg:" + e.getMessage());
        }
    }

    /** Creates a RSA key */
    public static void createRsaKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // The pair is created inside the Android keystore under KEY_ALIAS; the returned pair is
        // discarded because the keystore keeps it and it is read back by alias.
        KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE);

        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        );

        builder.setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512);

        // Allows only PKCS#1 encryption padding, which matches RSA_TRANSFORMATION used to wrap and
        // unwrap the AES key.
        builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1);

        kpg.initialize(builder.build());
        kpg.generateKeyPair();
    }

    /**
     * Decrypt value from encrypt
     */
    public String decrypt(String encrypt) {
        // Stays empty when any step throws, so a caller cannot tell a failure from an empty
        // plaintext.
        String result = "";

        try {
            result = decryptValue(encrypt);
            // Logs the input ciphertext at debug level, and only after a successful decrypt.
            String message = "encryptText:" + encrypt;
            UtilityHub.logDebug(LOG_TAG, message);
        } catch (Exception e) {
            AppLog.warn(LOG_TAG, "decrypt fail. msg:" + e.getMessage());
        }

        return result;
    }

    /**
     * Decrypt can base on AES algorithm provide secure
     */
    public String decryptValue(String encodedText) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The decoded bytes hold either a 12-byte IV followed by the ciphertext, as written by
        // encryptValue and encode, or a bare ciphertext that uses the IV from the preferences.
        byte[] encodedData = android.util.Base64.decode(encodedText.getBytes(), android.util.Base64.NO_WRAP);
        Cipher outCipher = Cipher.getInstance(ENCRYPTED_KEY_TRANSFORMATION);
        // Unwraps the AES key with the RSA private key on every call.
        SecretKeySpec outKey = loadAesKey();
        // Only data longer than the 12-byte prefix can carry one, so 12 bytes or fewer go straight
        // to the stored-IV path; for 40 bytes, bytes 0 to 11 are the IV and bytes 12 to 39 are
        // decrypted.
        if (encodedData.length > GCM_IV_LENGTH) {
            // A tag mismatch throws AEADBadTagException, which is a BadPaddingException, so a
            // value that was not IV-prefixed falls through to the stored IV; other exceptions
            // propagate to the caller.
            try {
                outCipher.init(Cipher.DECRYPT_MODE, outKey, new IvParameterSpec(encodedData, 0, GCM_IV_LENGTH));
                return new String(outCipher.doFinal(encodedData, GCM_IV_LENGTH, encodedData.length - GCM_IV_LENGTH));
            } catch (BadPaddingException e) {
                // values written with the IV stored in the preferences are read below
            }
        }
        String encodeIv = "";
        try {
            // Reads the IV written by generateAesKey, which is 20 bytes there; the whole decoded
            // input is then treated as ciphertext.
            encodeIv = prefs.getString(PREF_KEY_IV);
        } catch (ItemNotFoundException e) {
            // an IV that was never stored stays empty
        }

        byte[] decodeIv = android.util.Base64.decode(encodeIv, android.util.Base64.NO_WRAP);
        IvParameterSpec paramSpec = new IvParameterSpec(decodeIv);
        outCipher.init(Cipher.DECRYPT_MODE, outKey, paramSpec);
        return new String(outCipher.doFinal(encodedData));
    }

    /**
     * 加密明文資訊
     */
    public String encrypt(String text) {
        // Stays empty when any step throws.
        String result = "";

        try {
            result = encryptValue(text);
            // Logs the Base64 ciphertext at debug level.
            String message = "result:" + result;
            UtilityHub.logDebug(LOG_TAG, message);
        } catch (Exception e) {
            AppLog.warn(LOG_TAG, "encrypt fail. msg:" + e.getMessage());
        }

        return result;
    }

    /**
     * Encrypt can base on AES algorithm provide secure
     */
    public String encryptValue(String plain) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher inCipher = Cipher.getInstance(ENCRYPTED_KEY_TRANSFORMATION);
        // A fresh random 12-byte IV on each call, so the same plaintext gives a different result
        // each time.
        byte[] iv = new byte[GCM_IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        IvParameterSpec paramSpec = new IvParameterSpec(iv);
        SecretKeySpec inKey = loadAesKey();
        inCipher.init(Cipher.ENCRYPT_MODE, inKey, paramSpec);
        // getBytes here and new String in decryptValue both use the platform default charset.
        byte[] encrypted = inCipher.doFinal(plain.getBytes());
        // Layout is IV then ciphertext, 12 + encrypted.length bytes (for example 12 + 21 = 33),
        // which is the layout decryptValue tries first.
        byte[] output = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, output, 0, iv.length);
        System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
        // The DEFAULT flag inserts line breaks in longer output, unlike encode, which uses
        // NO_WRAP.
        return android.util.Base64.encodeToString(output, android.util.Base64.DEFAULT);
    }

    /**
     * Encrypts with an IV derived from the text, so that the same text always gives the same
     * result (file names). decryptValue reads it back through its IV-prefix path.
     */
    public String encode(String text) throws java.io.IOException {
        try {
            SecretKeySpec key = loadAesKey();
            // The HMAC key is the raw AES key, so the IV depends on both the text and the stored
            // key; the first 12 of the 32 MAC bytes become the IV.
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getEncoded(), "HmacSHA256"));
            byte[] iv = java.util.Arrays.copyOf(mac.doFinal(text.getBytes()), GCM_IV_LENGTH);
            Cipher inCipher = Cipher.getInstance(ENCRYPTED_KEY_TRANSFORMATION);
            inCipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = inCipher.doFinal(text.getBytes());
            byte[] output = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, output, 0, iv.length);
            System.arraycopy(encrypted, 0, output, iv.length, encrypted.length);
            // NO_WRAP keeps the result on a single line.
            return android.util.Base64.encodeToString(output, android.util.Base64.NO_WRAP);
        } catch (java.security.GeneralSecurityException e) {
            // Cryptographic failures are rethrown as IOException with the cause attached, unlike
            // encrypt, which returns an empty string.
            throw new java.io.IOException("encode fail. msg:" + e.getMessage(), e);
        }
    }

    /**
     * Generates the IV and an AES secret key, and stores the key wrapped with the RSA public key
     */
    public void generateAesKey() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 24 random bytes, an AES-192 key.
        final byte[] aesKey = new byte[24];
        SecureRandom rng = new SecureRandom();
        rng.nextBytes(aesKey);

        // These 20 seed bytes become the preference IV; only the fallback path of decryptValue
        // reads it, since encryptValue makes its own IV.
        final byte[] iv = rng.generateSeed(20);
        String encodeIvStr = android.util.Base64.encodeToString(iv, android.util.Base64.DEFAULT);

        String message = "IV:" + encodeIvStr;
        UtilityHub.logDebug(LOG_TAG, message);

        // Written before the key is wrapped, so it is kept even if a later step throws.
        prefs.put(PREF_KEY_IV, encodeIvStr);

        // Needs the RSA pair under KEY_ALIAS made by createRsaKey; the public key is taken from
        // its certificate.
        Certificate certificate = keyStore.getCertificate(KEY_ALIAS);

        PublicKey publicKey = certificate.getPublicKey();
        Cipher inputCipher = Cipher.getInstance(RSA_TRANSFORMATION);
        inputCipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encryptedKey = inputCipher.doFinal(aesKey);
        String encodeAKey = android.util.Base64.encodeToString(encryptedKey, android.util.Base64.DEFAULT);
        // Only the wrapped form of the AES key is persisted; loadAesKey reverses this with the
        // private key.
        prefs.put(PREF_KEY_A_KEY, encodeAKey);
    }


    /**
     * Decrypts the stored AES key with the RSA private key
     */
    public SecretKeySpec loadAesKey() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encodedKey = "";
        try {
            encodedKey = prefs.getString(PREF_KEY_A_KEY);
        } catch (ItemNotFoundException e) {
            // a key that was never stored stays empty
        }
        // Android keystore entries are read with a null password.
        PrivateKey privateKey = (PrivateKey) keyStore.getKey(KEY_ALIAS, null);

        Cipher outputCipher = Cipher.getInstance(RSA_TRANSFORMATION);

        outputCipher.init(Cipher.DECRYPT_MODE, privateKey);
        byte[] encryptedKeyBytes = android.util.Base64.decode(encodedKey, android.util.Base64.NO_WRAP);
        //aes secret key bytes array
        byte[] aesKey = outputCipher.doFinal(encryptedKeyBytes);
        return new SecretKeySpec(aesKey, ENCRYPTED_KEY_TRANSFORMATION);
    }

    private static final String PREF_KEY_IV = "iv";
    private static final String PREF_KEY_A_KEY = "aKey";
    private static final String ENCRYPTED_KEY_TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Length of the IV prefix that encryptValue and encode write and decryptValue strips.
     */
    private static final int GCM_IV_LENGTH = 12;
    private static final String RSA_TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    // Alias of the RSA key pair that wraps the AES key
    private static final String KEY_ALIAS = "icmsInfo";
    private static final String LOG_TAG = "DataHelper";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
}
