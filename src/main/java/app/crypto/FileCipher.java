/*
 * Encrypts and decrypts data with AES, either between two content URIs or between a string and a
 * byte stream. encryptFile and decryptFile read the current account from prefs, use its uniqueId
 * text as the key and hand off to processFile, while decryptToString and encryptToStream take the
 * key from the caller. Each call builds its own SecretKeySpec and Cipher, so no cipher state is
 * kept between calls. Padding, algorithm, key and I/O failures are rethrown as CryptoException
 * with the original cause attached.
 */
package app.crypto;

import android.content.Context;
import android.net.Uri;

import landatro.device.manager.utils.CryptoException;

import app.model.UserAccount;
import app.util.AppPreferences;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

/**
 * Each public operation derives the key the same way: the UTF-8 bytes of a text key are used
 * directly as AES key material, with no hashing or stretching.
 */
public final class FileCipher {

    public final Context context;
    public final AppPreferences prefs;
    /**
     * Passed to SecretKeySpec, so the key is labelled as an AES key.
     */
    public final String keyAlgorithm;
    /**
     * Passed to Cipher.getInstance with no mode or padding, so the provider's default AES mode and
     * padding apply to every operation here.
     */
    public final String transformation;

    /**
     * Both algorithm fields are set to the same value and never change, so every key and cipher
     * this class builds uses AES.
     */
    public FileCipher(Context appContext, AppPreferences prefs) {
        this.context = appContext;
        this.prefs = prefs;
        this.keyAlgorithm = "AES";
        this.transformation = "AES";
    }

    public final void decryptFile(Uri inputFile, Uri outputFile) throws CryptoException {
        // A missing account gives a null key, which processFile turns into a CryptoException
        // before any stream is opened.
        UserAccount userData = this.prefs.getUserData();
        processFile(Cipher.DECRYPT_MODE, userData == null ? null : userData.uniqueId, inputFile, outputFile, false);
    }

    public final String decryptToString(String key, InputStream inStream) throws CryptoException {
        try {
            // The key's byte length must be 16, 24 or 32, or cipher.init throws
            // InvalidKeyException. For example, a 16-character ASCII key gives 16 bytes and
            // AES-128, while a 20-character key gives 20 bytes and is rejected.
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(bytes, this.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String decryptedText;
            try {
                CipherInputStream cipherInputStream = new CipherInputStream(inStream, cipher);
                try {
                    // The buffer starts at 8192 bytes or at the estimate from available(),
                    // whichever is larger, and grows as copyTo writes into it.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, cipherInputStream.available()));
                    // Reading to the end makes CipherInputStream run the final cipher step, so the
                    // last block is checked and its padding removed before the text is built.
                    ByteStreamsKt.copyTo(cipherInputStream, buffer, 8192);
                    byte[] decrypted = buffer.toByteArray();
                    decryptedText = new String(decrypted, Charsets.UTF_8);
                } catch (Throwable thrown) {
                    // closeFinally closes the stream and, if that close also fails, attaches its
                    // exception as suppressed to the one already being thrown, so the first error
                    // is the one reported.
                    CloseableKt.closeFinally(cipherInputStream, thrown);
                    throw thrown;
                }
                CloseableKt.closeFinally(cipherInputStream, null);
            } catch (Throwable thrown) {
                CloseableKt.closeFinally(inStream, thrown);
                throw thrown;
            }
            // The caller's stream is closed here on success as well as on failure, so it cannot be
            // reused after this call.
            CloseableKt.closeFinally(inStream, null);
            return decryptedText;
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (InvalidKeyException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (IOException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (Exception e) {
            // These two exceptions mean the ciphertext or key did not fit together, for example
            // when the input length is not a whole number of blocks.
            if (e instanceof BadPaddingException || e instanceof IllegalBlockSizeException) {
                throw new CryptoException("Error encrypting/decrypting file", e);
            }
            throw e;
        }
    }

    public final void encryptToStream(String key, String data, OutputStream outputStream) throws CryptoException {
        try {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(bytes, this.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            // The plain text is encoded as UTF-8, which matches how decryptToString decodes it, so
            // a round trip with the same key gives back the same string.
            byte[] dataBytes = data.getBytes(Charsets.UTF_8);
            ByteArrayInputStream dataInputStream = new ByteArrayInputStream(dataBytes);
            try {
                try {
                    // Closing this stream finishes the cipher and writes the last padded block. It
                    // must therefore be closed before the outer stream, or the output would be cut
                    // short.
                    CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                    try {
                        ByteStreamsKt.copyTo(dataInputStream, cipherOutputStream, 4096);
                    } catch (Throwable thrown) {
                        CloseableKt.closeFinally(cipherOutputStream, thrown);
                        throw thrown;
                    }
                    CloseableKt.closeFinally(cipherOutputStream, null);
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(outputStream, thrown);
                    throw thrown;
                }
                // The caller's output stream is always closed by this method, even when the copy
                // succeeds.
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable thrown) {
                CloseableKt.closeFinally(dataInputStream, thrown);
                throw thrown;
            }
            CloseableKt.closeFinally(dataInputStream, null);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (InvalidKeyException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (Exception e) {
            // Here IOException is matched in the generic branch rather than in its own catch, but
            // it is still wrapped the same way.
            if (e instanceof BadPaddingException || e instanceof IllegalBlockSizeException || e instanceof IOException) {
                throw new CryptoException("Error encrypting/decrypting file", e);
            }
            throw e;
        }
    }

    public final void encryptFile(Uri inputFile, Uri outputFile) throws CryptoException {
        UserAccount userData = this.prefs.getUserData();
        processFile(Cipher.ENCRYPT_MODE, userData == null ? null : userData.uniqueId, inputFile, outputFile, true);
    }

    /**
     * mode sets the cipher direction and encrypt chooses which side the cipher stream wraps.
     * encryptFile passes ENCRYPT_MODE with true and decryptFile passes DECRYPT_MODE with false.
     */
    public final void processFile(int mode, String key, Uri inputFile, Uri outputFile, boolean encrypt) throws CryptoException {
        if (key == null) {
            // The null check comes first so that a missing key fails fast, without the content
            // resolver opening either URI.
            throw new CryptoException("Error encrypting/decrypting file", new IOException("No user key available"));
        }
        try {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            SecretKeySpec secretKey = new SecretKeySpec(bytes, this.keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(mode, secretKey);
            // With encrypt set the cipher wraps the output stream, otherwise it wraps the input stream.
            if (encrypt) {
                // openInputStream can return null, and that case is turned into an IOException so
                // that it ends up as a CryptoException.
                InputStream inputStream = this.context.getContentResolver().openInputStream(inputFile);
                if (inputStream == null) {
                    throw new IOException("Unable to open input stream");
                }
                try {
                    // The output URI is opened only after the input opens, so a bad input URI
                    // never creates or truncates the output.
                    OutputStream outputStream = this.context.getContentResolver().openOutputStream(outputFile);
                    if (outputStream != null) {
                        try {
                            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                            try {
                                ByteStreamsKt.copyTo(inputStream, cipherOutputStream, 4096);
                            } catch (Throwable thrown) {
                                CloseableKt.closeFinally(cipherOutputStream, thrown);
                                throw thrown;
                            }
                            // Closing the cipher stream here flushes the final block through to
                            // outputStream before that stream is closed in turn.
                            CloseableKt.closeFinally(cipherOutputStream, null);
                        } catch (Throwable thrown) {
                            CloseableKt.closeFinally(outputStream, thrown);
                            throw thrown;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } else {
                        throw new IOException("Unable to open output stream");
                    }
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(inputStream, thrown);
                    throw thrown;
                }
                CloseableKt.closeFinally(inputStream, null);
            } else {
                InputStream inputStream = this.context.getContentResolver().openInputStream(inputFile);
                if (inputStream == null) {
                    throw new IOException("Unable to open input stream");
                }
                try {
                    OutputStream outputStream = this.context.getContentResolver().openOutputStream(outputFile);
                    if (outputStream != null) {
                        try {
                            // Decrypted bytes are pulled through the cipher as they are read, and
                            // the final block with its padding is handled when the copy reaches
                            // the end of the input.
                            CipherInputStream cipherInputStream = new CipherInputStream(inputStream, cipher);
                            try {
                                ByteStreamsKt.copyTo(cipherInputStream, outputStream, 4096);
                            } catch (Throwable thrown) {
                                CloseableKt.closeFinally(cipherInputStream, thrown);
                                throw thrown;
                            }
                            CloseableKt.closeFinally(cipherInputStream, null);
                        } catch (Throwable thrown) {
                            CloseableKt.closeFinally(outputStream, thrown);
                            throw thrown;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } else {
                        throw new IOException("Unable to open output stream");
                    }
                } catch (Throwable thrown) {
                    // The input stream is closed on every path, including when the output stream
                    // could not be opened.
                    CloseableKt.closeFinally(inputStream, thrown);
                    throw thrown;
                }
                CloseableKt.closeFinally(inputStream, null);
            }
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (InvalidKeyException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (IOException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (Exception e) {
            if (e instanceof BadPaddingException || e instanceof IllegalBlockSizeException) {
                throw new CryptoException("Error encrypting/decrypting file", e);
            }
            // Any other exception, such as a runtime failure from the content resolver, is also
            // wrapped, but with a different message, so callers only ever see CryptoException from
            // this method.
            throw new CryptoException("Some error occurred", e);
        }
    }
}
