/*
 * Decodes Base64 text from a wrapped stream lazily, one 4-character block at a time. read hands
 * out the up to three decoded bytes of the current block from buffer and calls readBlock only when
 * they are used up. readBlock refills buffer and sets eof when the source ends or a padded block
 * is read. Line breaks are skipped, and any other character outside the alphabet raises
 * IOException.
 */
package com.priberel.app.moto.utils;

import java.io.IOException;
import java.io.InputStream;

public class Base64InputStream extends InputStream
{
    /**
     * Decoded bytes of the current block, 0 to 3 entries. It is null before the first read and
     * after the end has been reported.
     */
    private int[] buffer;
    private int bufferPos = 0;
    private boolean eof = false;
    private InputStream source;

    public Base64InputStream(InputStream in)
    {
        this.source = in;
    }

    private void readBlock() throws IOException
    {
        int count = 0;
        char[] chars =  new char[4];
        char b;
        while (true) {
            // Must be careful to read only 4 valid base64 chars.
            // Any more will incorrectly read the next 4 chars from the stream.
            int i = source.read();
            if (i == -1) { // EOF
                // A source that ends partway through a block, for example after two of its four
                // characters, is rejected. Ending at a block boundary leaves an empty buffer,
                // which read turns into -1.
                if (count != 0) throw new IOException("Bad base64 stream");
                buffer = new int[]{};
                eof = true;
                return;
            }
            b = (char)i;
            if (Base64Constants.ALPHABET.indexOf(b) != -1 || b == Base64Constants.PAD) {
                chars[count++] = b;
                if (count < 4) continue;
                break;
            }
            else if (b == '\r' || b == '\n') {
                continue;
            }
            else throw new IOException("Bad base64 stream");
        }

        // Validate pad bytes.
        boolean segmentMustBePads = false;
        int padsByteCount = 0;
        for (int j = 0; j < 4; j++)
        {
            if (chars[j] == Base64Constants.PAD)
            {
                if (segmentMustBePads == false)
                {
                    segmentMustBePads = true;
                    padsByteCount++;
                }
            } else if (segmentMustBePads)
                throw new IOException("Bad base64 stream");
        }

        // A padded block must be the last one in the stream.
        if (chars[3] == Base64Constants.PAD) {
            // This extra read consumes one more character, so anything after the padded block,
            // even a newline, makes the stream bad.
            if (source.read() != -1) throw new IOException("Bad base64 stream");
            eof = true;
            if (chars[2] == Base64Constants.PAD) padsByteCount = 2;
            else padsByteCount = 1;
        }

        // Convert chars into a single int.
        int out = 0;
        // Each character carries 6 bits, packed from the top. For example, "QQ==" gives 16<<18 =
        // 0x400000, and with two pads the buffer keeps only the byte 0x40.
        for (int j = 0; j < 4; j++)
        {
            char c = chars[j];
            if (c == Base64Constants.PAD) continue;
            out |= (Base64Constants.ALPHABET.indexOf(c) << ((3 - j) * 6));
        }

        // Add relevant bytes.
        buffer = new int[3 - padsByteCount];
        for (int j = 0; j < buffer.length; j++)
            buffer[j] = (out >>> ((2 - j) * 8)) & 0xFF;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }

    @Override
    public int read() throws IOException
    {
        if (buffer == null || bufferPos == buffer.length)
        {
            if (eof) return -1;
            readBlock();
            if (buffer.length == 0) {
                buffer = null;
                return -1;
            }
            bufferPos = 0;
        }
        return buffer[bufferPos++];
    }
}
