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
import java.nio.charset.Charset;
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

public final class FileCipher {

    public final Context context;
    public final AppPreferences prefs;
    public final String keyAlgorithm;
    public final String transformation;

    public FileCipher(Context appContext, AppPreferences prefs) {
        this.context = appContext;
        this.prefs = prefs;
        this.keyAlgorithm = "AES";
        this.transformation = "AES";
    }

    public final void decryptFile(Uri inputFile, Uri outputFile) throws CryptoException {
        UserAccount userData = this.prefs.getUserData();
        processFile(2, userData == null ? null : userData.uniqueId, inputFile, outputFile, false);
    }

    public final String decryptToString(String key, InputStream inStream) throws CryptoException {
        try {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            String keyAlgorithm = this.keyAlgorithm;
            SecretKeySpec secretKey = new SecretKeySpec(bytes, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(2, secretKey);
            String str;
            try {
                CipherInputStream cipherInputStream = new CipherInputStream(inStream, cipher);
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, cipherInputStream.available()));
                    ByteStreamsKt.copyTo(cipherInputStream, buffer, 8192);
                    byte[] decrypted = buffer.toByteArray();
                    Charset charset = Charsets.UTF_8;
                    str = new String(decrypted, charset);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cipherInputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(cipherInputStream, null);
            } catch (Throwable th2) {
                CloseableKt.closeFinally(inStream, th2);
                throw th2;
            }
            CloseableKt.closeFinally(inStream, null);
            return str;
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e2) {
            throw new CryptoException("Error encrypting/decrypting file", e2);
        } catch (InvalidKeyException e3) {
            throw new CryptoException("Error encrypting/decrypting file", e3);
        } catch (IOException e6) {
            throw new CryptoException("Error encrypting/decrypting file", e6);
        } catch (Exception e4) {
            if (e4 instanceof BadPaddingException || e4 instanceof IllegalBlockSizeException) {
                throw new CryptoException("Error encrypting/decrypting file", e4);
            }
            throw e4;
        }
    }

    public final void encryptToStream(String key, String data, OutputStream outputStream) throws CryptoException {
        try {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            String keyAlgorithm = this.keyAlgorithm;
            SecretKeySpec secretKey = new SecretKeySpec(bytes, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(1, secretKey);
            byte[] bytes2 = data.getBytes(Charsets.UTF_8);
            ByteArrayInputStream dataInputStream = new ByteArrayInputStream(bytes2);
            try {
                try {
                    CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                    try {
                        ByteStreamsKt.copyTo(dataInputStream, cipherOutputStream, 4096);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(cipherOutputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(cipherOutputStream, null);
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(outputStream, th2);
                    throw th2;
                }
                CloseableKt.closeFinally(outputStream, null);
            } catch (Throwable th3) {
                CloseableKt.closeFinally(dataInputStream, th3);
                throw th3;
            }
            CloseableKt.closeFinally(dataInputStream, null);
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e2) {
            throw new CryptoException("Error encrypting/decrypting file", e2);
        } catch (InvalidKeyException e3) {
            throw new CryptoException("Error encrypting/decrypting file", e3);
        } catch (Exception e4) {
            if (e4 instanceof BadPaddingException || e4 instanceof IllegalBlockSizeException || e4 instanceof IOException) {
                throw new CryptoException("Error encrypting/decrypting file", e4);
            }
            throw e4;
        }
    }

    public final void encryptFile(Uri inputFile, Uri outputFile) throws CryptoException {
        UserAccount userData = this.prefs.getUserData();
        processFile(1, userData == null ? null : userData.uniqueId, inputFile, outputFile, true);
    }

    public final void processFile(int mode, String key, Uri inputFile, Uri outputFile, boolean encrypt) throws CryptoException {
        if (key == null) {
            throw new CryptoException("Error encrypting/decrypting file", new IOException("No user key available"));
        }
        try {
            byte[] bytes = key.getBytes(Charsets.UTF_8);
            String keyAlgorithm = this.keyAlgorithm;
            SecretKeySpec secretKey = new SecretKeySpec(bytes, keyAlgorithm);
            Cipher cipher = Cipher.getInstance(this.transformation);
            cipher.init(mode, secretKey);
            // With encrypt set the cipher wraps the output stream, otherwise it wraps the input stream.
            if (encrypt) {
                InputStream inputStream = this.context.getContentResolver().openInputStream(inputFile);
                if (inputStream == null) {
                    throw new IOException("Unable to open input stream");
                }
                try {
                    OutputStream outputStream = this.context.getContentResolver().openOutputStream(outputFile);
                    if (outputStream != null) {
                        try {
                            CipherOutputStream cipherOutputStream = new CipherOutputStream(outputStream, cipher);
                            try {
                                ByteStreamsKt.copyTo(inputStream, cipherOutputStream, 4096);
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(cipherOutputStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(cipherOutputStream, null);
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(outputStream, th2);
                            throw th2;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    } else {
                        throw new IOException("Unable to open output stream");
                    }
                } catch (Throwable th3) {
                    CloseableKt.closeFinally(inputStream, th3);
                    throw th3;
                }
                CloseableKt.closeFinally(inputStream, null);
            } else {
                InputStream inputStream2 = this.context.getContentResolver().openInputStream(inputFile);
                if (inputStream2 == null) {
                    throw new IOException("Unable to open input stream");
                }
                try {
                    OutputStream outputStream2 = this.context.getContentResolver().openOutputStream(outputFile);
                    if (outputStream2 != null) {
                        try {
                            CipherInputStream cipherInputStream = new CipherInputStream(inputStream2, cipher);
                            try {
                                ByteStreamsKt.copyTo(cipherInputStream, outputStream2, 4096);
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(cipherInputStream, th4);
                                throw th4;
                            }
                            CloseableKt.closeFinally(cipherInputStream, null);
                        } catch (Throwable th5) {
                            CloseableKt.closeFinally(outputStream2, th5);
                            throw th5;
                        }
                        CloseableKt.closeFinally(outputStream2, null);
                    } else {
                        throw new IOException("Unable to open output stream");
                    }
                } catch (Throwable th6) {
                    CloseableKt.closeFinally(inputStream2, th6);
                    throw th6;
                }
                CloseableKt.closeFinally(inputStream2, null);
            }
        } catch (NoSuchPaddingException e) {
            throw new CryptoException("Error encrypting/decrypting file", e);
        } catch (NoSuchAlgorithmException e2) {
            throw new CryptoException("Error encrypting/decrypting file", e2);
        } catch (InvalidKeyException e3) {
            throw new CryptoException("Error encrypting/decrypting file", e3);
        } catch (IOException e6) {
            throw new CryptoException("Error encrypting/decrypting file", e6);
        } catch (Exception e7) {
            if (e7 instanceof BadPaddingException || e7 instanceof IllegalBlockSizeException) {
                throw new CryptoException("Error encrypting/decrypting file", e7);
            }
            throw new CryptoException("Some error occurred", e7);
        }
    }
}
