/*
 * Decrypts RSA ciphertext block by block, with a private key given as Base64 PKCS#8 text, and
 * joins the plaintext pieces.
 */
package com.priberel.app.moto.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA decryption of what the backend sends encrypted (orders, upload tokens), with the app's
 * private key (Base64 PKCS#8).
 */
public class CryptoUtils2 {

    public static byte[] decrypt(byte[] data, String privateKey) throws Exception {
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        // One ciphertext block is the modulus size: a 2048-bit key gives 256 bytes, so 512 bytes
        // of input take two doFinal calls.
        int block = key.getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < data.length; offset += block) {
            // PKCS#1 padding is stripped from each block, so each piece yields fewer bytes than it
            // takes, at most 245 from a 256-byte block.
            out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
        }
        return out.toByteArray();
    }
}
