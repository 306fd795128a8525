/*
 * Computes MD5 digests as lowercase hex strings, either for a string's bytes or for a file
 * streamed in 1024-byte chunks. Both public methods return null when MD5 is unavailable, and the
 * file version also returns null when reading fails.
 */
package com.example.zqyears_java.network.alipicture;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtil {

    /**
     * Lookup table indexed by a 4-bit nibble value from 0 to 15, producing lowercase output.
     */
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 将字节数据进行16进制的编码
     *
     * @param b 需要编码的字节数据
     * @return 16进制的字符串
     */
    private static String convertToHexString(final byte[] b) {
        // Each byte becomes exactly two characters, so the builder is sized in advance, and a
        // 16-byte MD5 digest always gives 32 characters.
        final StringBuilder hexString = new StringBuilder(b.length * 2);
        for (byte tempByte : b) {
            // Masking with 0xf0 before shifting discards the sign-extended bits of a negative
            // byte. For example, -1 is 0xFF: (0xFF & 0xf0) >>> 4 = 15 gives f, and 0xFF & 0xf = 15
            // gives f, so the pair reads ff.
            hexString.append(HEX_DIGITS[(tempByte & 0xf0) >>> 4]);
            hexString.append(HEX_DIGITS[tempByte & 0xf]);
        }
        return hexString.toString();
    }

    /**
     * 计算指定字符串的MD5值
     *
     * @param message 需要计算的字符串
     * @return MD5的16进制字符串
     */
    public static String getMD5String(final String message) {

        MessageDigest messageDigest;
        try {
            // Returning null here means callers get null instead of an exception; the upload key
            // builders pass that null straight into their format strings.
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // 将字符串转化为字节数据(Byte[])后计算摘要
        messageDigest.update(message.getBytes());
        return convertToHexString(messageDigest.digest());
    }

    public static String getMD5String(final File file) {

        // Create MD instance
        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        int len = -1;
        byte[] buffer = new byte[1024];

        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(file);
            // The stream is hashed in fixed chunks, so memory use stays at the buffer size
            // whatever the file size. Only the first len bytes of each read are fed in, because
            // the last chunk is usually shorter.
            while ((len = inputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            // A missing or unreadable file yields null; the finally block still closes any stream
            // that was opened.
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return convertToHexString(messageDigest.digest());
    }

}
