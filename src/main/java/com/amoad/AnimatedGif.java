/*
 * Checks a GIF stream by walking its blocks in file order and decoding enough of each image's LZW
 * data to count pixels. The constructor runs the whole parse once and keeps the outcome as a
 * status: 0 when the signature matches, every image decodes to at least width times height pixels,
 * and the trailer follows at least one image; 1 for bad structure or an early end of stream; 2 for
 * other read errors. read drives the parse through bytes, u16, skipColorTable and subBlocks. These
 * all consume the one shared DataInputStream, so their calls must follow the file's block order.
 * decodedPixels only counts code lengths and builds no pixel output.
 */
package com.amoad;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads a GIF87a/GIF89a from a stream block by block, decoding each frame's LZW data. The status is
 * 0 for a complete, well-formed GIF with at least one frame.
 */
public final class AnimatedGif {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FORMAT_ERROR = 1;
    private static final int STATUS_READ_ERROR = 2;

    private final DataInputStream in;
    private int status;

    public AnimatedGif(final InputStream is) {
        this.in = new DataInputStream(new BufferedInputStream(is));
        try {
            // read returns false for any structural mismatch, while stream failures leave it as
            // exceptions for the catches below.
            this.status = read() ? STATUS_OK : STATUS_FORMAT_ERROR;
        } catch (EOFException e) {
            // The stream ended before the trailer.
            this.status = STATUS_FORMAT_ERROR;
        } catch (IOException e) {
            // EOFException is caught first above, so only other I/O failures reach this branch.
            this.status = STATUS_READ_ERROR;
        }
    }

    public int getStatus() {
        return this.status;
    }

    private boolean read() throws IOException {
        final String version = new String(bytes(6), StandardCharsets.US_ASCII);
        if (!"GIF87a".equals(version) && !"GIF89a".equals(version)) {
            return false;
        }
        bytes(4); // logical screen width and height
        // In this packed byte, bit 7 flags a global colour table and the low 3 bits give its size.
        skipColorTable(this.in.readUnsignedByte());
        bytes(2); // background colour index, pixel aspect ratio
        int frames = 0;
        while (true) {
            switch (this.in.readUnsignedByte()) {
                case 0x21: // extension: label, then sub-blocks
                    // The label is read and discarded, so every extension type is skipped the same
                    // way, as sub-blocks.
                    this.in.readUnsignedByte();
                    subBlocks();
                    break;
                case 0x2C: // image descriptor
                    bytes(4); // left, top
                    // The product is taken as a long so that 65535 by 65535 cannot overflow an
                    // int; for example, 100 by 50 needs 5000 pixels.
                    final long pixels = (long) u16() * u16();
                    skipColorTable(this.in.readUnsignedByte());
                    final int minCodeSize = this.in.readUnsignedByte();
                    final byte[] data = subBlocks();
                    // decodedPixels returns -1 on a bad code, and -1 is below any pixel count,
                    // including 0, so such an image fails.
                    if (minCodeSize < 2 || minCodeSize > 8 || decodedPixels(data, minCodeSize) < pixels) {
                        return false;
                    }
                    frames++;
                    break;
                case 0x3B: // trailer
                    // A trailer with no image before it counts as a format error.
                    return frames > 0;
                default:
                    return false;
            }
        }
    }

    private void skipColorTable(final int packed) throws IOException {
        if ((packed & 0x80) != 0) {
            // The table holds 2^(n+1) RGB entries: n=0 gives 3<<1 = 6 bytes and n=7 gives 3<<8 =
            // 768 bytes.
            bytes(3 << ((packed & 7) + 1));
        }
    }

    private int u16() throws IOException {
        // Little-endian: the bytes 0x40 then 0x01 give 0x140 = 320.
        return this.in.readUnsignedByte() | this.in.readUnsignedByte() << 8;
    }

    private byte[] bytes(final int n) throws IOException {
        final byte[] b = new byte[n];
        this.in.readFully(b);
        return b;
    }

    private byte[] subBlocks() throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each sub-block is a length byte followed by that many bytes, and a zero length ends the
        // run; the payloads are joined in order.
        for (int n; (n = this.in.readUnsignedByte()) != 0; ) {
            out.write(bytes(n));
        }
        return out.toByteArray();
    }

    /** Number of pixels the LZW data decodes to, or -1 for a code the table cannot hold. */
    private static long decodedPixels(final byte[] data, final int minCodeSize) {
        // For a minimum code size of 8 the clear code is 256, the end code is 257, and the first
        // free code is 258.
        final int clear = 1 << minCodeSize;
        // length[c] is how many pixels code c expands to; 4096 is the limit of 12-bit codes.
        final int[] length = new int[4096];
        Arrays.fill(length, 0, clear, 1);
        // Codes start one bit wider than minCodeSize; prev = -1 means no code has been read since
        // a clear.
        int size = minCodeSize + 1, next = clear + 2, prev = -1, acc = 0, bits = 0, pos = 0;
        long pixels = 0;
        while (true) {
            // Codes are packed least significant bit first, so bytes are shifted in above the
            // leftover bits; if the data runs out, the count so far is returned without needing an
            // end code.
            while (bits < size) {
                if (pos == data.length) {
                    return pixels;
                }
                acc |= (data[pos++] & 0xFF) << bits;
                bits += 8;
            }
            final int code = acc & ((1 << size) - 1);
            acc >>>= size;
            bits -= size;
            // A clear code resets the width and the next free slot; old lengths above that slot
            // are overwritten before they can be read again.
            if (code == clear) {
                size = minCodeSize + 1;
                next = clear + 2;
                prev = -1;
                continue;
            }
            if (code == clear + 1) {
                return pixels;
            }
            if (prev < 0) {
                // The first code after a clear must be a root code.
                if (code > clear) {
                    return -1;
                }
            } else {
                // code may equal next, which is the entry about to be added below.
                if (code > next) {
                    return -1;
                }
                if (next < 4096) {
                    // The entry is added before length[code] is read, which is what gives code ==
                    // next its length of length[prev] + 1.
                    length[next++] = length[prev] + 1;
                    // The width grows when next reaches 2^size; for example, at size 9 it becomes
                    // 10 when next hits 512. It never grows past 12, and once the table is full it
                    // stops adding entries.
                    if (next == 1 << size && size < 12) {
                        size++;
                    }
                }
            }
            pixels += length[code];
            prev = code;
        }
    }
}
