/*
 * A UTF-8 CharsetDecoder that works directly on the backing arrays of both buffers. decodeLoop
 * hands off to decodeArrayLoop, which copies a leading run of ASCII in bulk, then decodes one
 * sequence at a time by its lead byte, writing one char for 1 to 3 byte forms and a surrogate pair
 * for 4-byte forms. When input or output runs short, flushResult stores both positions and reports
 * underflow or overflow; on an invalid sequence, decodeRange rewinds and malformedLength works out
 * how many bytes to report. Both buffers must be array-backed, since array() is called
 * unconditionally.
 */
package app.utf8;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    public static final Charset utf8 = Charset.forName("UTF-8");

    public Utf8Decoder() {
        // Average and maximum chars per byte are both 1.0: a 1 to 3 byte sequence yields one char,
        // and a 4-byte sequence yields two.
        super(utf8, 1.0F, 1.0F);
    }

    /**
     * Reads up to length-1 further bytes and reports as malformed the bytes before the first lead
     * byte found, or all length bytes if every one is a continuation byte; for length 5 with a
     * continuation second byte and a lead third byte, it returns malformed length 2.
     */
    public static CoderResult malformedSequence(ByteBuffer bb, int length) {
        for (int i = 1; i < length; i++) {
            if (isLeadByte(bb.get())) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(length);
    }

    /**
     * Called with bb at the start of a sequence whose lead byte promised length bytes; it reads
     * ahead and returns how many bytes form the malformed unit, so the error action skips only
     * those.
     */
    public static CoderResult malformedLength(ByteBuffer bb, int length) {
        switch (length) {
        case 1: {
            // lead bytes of the obsolete 5- and 6-byte forms
            byte b1 = bb.get();
            // On the sign-extended byte, b1 >> 2 == -2 matches F8..FB, the 5-byte leads, and b1 >>
            // 1 == -2 below matches FC..FD, the 6-byte leads.
            if ((b1 >> 2) == -2) {
                // After the lead has been read, 4 more bytes must be present before the sequence
                // can be sized; otherwise more input is requested.
                if (bb.remaining() < 4) {
                    return CoderResult.UNDERFLOW;
                }
                return malformedSequence(bb, 5);
            }
            if ((b1 >> 1) == -2) {
                if (bb.remaining() < 5) {
                    return CoderResult.UNDERFLOW;
                }
                return malformedSequence(bb, 6);
            }
            return CoderResult.malformedForLength(1);
        }

        case 2:
            // A bad 2-byte sequence, including the overlong C0 and C1 leads, is reported as its
            // lead byte alone, so the second byte is decoded again.
            return CoderResult.malformedForLength(1);

        case 3: {
            byte b1 = bb.get();
            byte b2 = bb.get();
            // E0 followed by 80..9F is overlong, and a lead byte in second place means the
            // sequence ended early; both report only the first byte, anything else reports the
            // first two.
            if ((b1 == (byte)0xE0 && (b2 & 0xE0) == 0x80) || isLeadByte(b2)) {
                return CoderResult.malformedForLength(1);
            }
            return CoderResult.malformedForLength(2);
        }

        case 4: {
            int b1 = bb.get() & 0xFF;
            int b2 = bb.get() & 0xFF;
            // A lead above F4, F0 with a second byte outside 90..BF (overlong), F4 with a second
            // byte outside 80..8F (above U+10FFFF), or a lead byte in second place reports only
            // the first byte; otherwise the third byte decides between 2 and 3.
            if ((b1 > 0xF4) || (b1 == 0xF0 && !(b2 >= 0x90 && b2 <= 0xBF)) || (b1 == 0xF4 && (b2 & 0xF0) != 0x80) || (isLeadByte(b2))) {
                return CoderResult.malformedForLength(1);
            }
            if (isLeadByte(bb.get())) {
                return CoderResult.malformedForLength(2);
            }
            return CoderResult.malformedForLength(3);
        }

        default:
            // decodeArrayLoop only passes lengths 1 to 4.
            throw new IllegalStateException();
        }
    }

    @Override
    public CoderResult decodeLoop(ByteBuffer ba, CharBuffer ca) {
        return decodeArrayLoop(ba, ca);
    }

    /**
     * True for any byte that is not a 10xxxxxx continuation byte, ASCII included; masking with
     * 0xC0 makes sign extension irrelevant.
     */
    public static boolean isLeadByte(int b) {
        return (b & 0xC0) != 0x80;
    }

    /**
     * (cp & 0x1E) == 0 catches C0 and C1, whose 2-byte forms encode values below 0x80 and are
     * overlong; the second test rejects a non-continuation second byte.
     */
    public static boolean isInvalidPair(int cp, int b) {
        return (cp & 0x1E) == 0 || (b & 0xC0) != 0x80;
    }

    /**
     * E0 with a second byte 80..9F encodes a value below U+0800 and is overlong; the (byte) cast
     * lets 0xE0 match b1, which holds a sign-extended byte.
     */
    public static boolean isInvalidTriple(int b1, int b2, int b3) {
        return (b1 == (byte)0xE0 && (b2 & 0xE0) == 0x80) || (b2 & 0xC0) != 0x80 || (b3 & 0xC0) != 0x80;
    }

    /**
     * Only checks that the three trailing bytes are continuation bytes; the range of the assembled
     * code point is checked by the caller.
     */
    public static boolean isInvalidContinuation(int b1, int b2, int b3) {
        return (b1 & 0xC0) != 0x80 || (b2 & 0xC0) != 0x80 || (b3 & 0xC0) != 0x80;
    }

    /**
     * Sets src to the sequence start, lets malformedLength read ahead to size the error, then
     * rewinds src to that start and sets dst, so the caller sees the bad bytes at the current
     * position and the result's length tells how many to skip. sp and dp are array indexes, so
     * arrayOffset is subtracted to get buffer positions.
     */
    public static CoderResult decodeRange(
        ByteBuffer src,
        int sp,
        CharBuffer dst,
        int dp,
        int length
    ) {
        ((Buffer) src).position(sp - src.arrayOffset());
        CoderResult cr = malformedLength(src, length);
        ((Buffer) src).position(sp - src.arrayOffset());
        ((Buffer) dst).position(dp - dst.arrayOffset());
        return cr;
    }

    /**
     * Stores sp and dp back into the buffers, then returns OVERFLOW when the pending sequence of
     * requiredLength bytes is fully present, meaning output ran out, and UNDERFLOW when input is
     * exhausted or ends mid-sequence; a 3-byte lead with 2 bytes left gives UNDERFLOW, with 3 left
     * but no output room gives OVERFLOW.
     */
    public static CoderResult flushResult(
        Buffer src,
        int sp,
        int srcLimit,
        Buffer dst,
        int dp,
        int requiredLength
    ) {
        src.position(sp - src.arrayOffset());
        dst.position(dp - dst.arrayOffset());
        // requiredLength 0 marks the normal end of input and always yields UNDERFLOW.
        if (requiredLength != 0 && (srcLimit - sp) >= requiredLength) {
            return CoderResult.OVERFLOW;
        }
        return CoderResult.UNDERFLOW;
    }

    /**
     * sp and dp are absolute array indexes with the offset included, and are turned back into
     * positions on every return.
     */
    private CoderResult decodeArrayLoop(ByteBuffer src, CharBuffer dst) {
        final byte[] sa = src.array();
        final int srcOffset = src.arrayOffset();
        final int srcStart = srcOffset + src.position();
        final int srcLimit = srcOffset + src.limit();

        final char[] da = dst.array();
        final int dstOffset = dst.arrayOffset();
        int dp = dstOffset + dst.position();
        final int dstLimit = dstOffset + dst.limit();

        int sp = srcStart;
        final int dstCapacity = dstLimit - dp;
        final int srcCapacity = srcLimit - srcStart;
        // The ASCII fast path runs for at most min(input, output room) bytes, so its body needs no
        // bounds checks; it stops at the first byte with the high bit set, which is negative as a
        // Java byte.
        int asciiLen = (dstCapacity > srcCapacity) ? srcCapacity : dstCapacity;
        while (asciiLen > 0 && sa[sp] >= 0) {
            da[dp++] = (char)sa[sp++];
            asciiLen--;
        }

        while (sp < srcLimit) {
            int b1 = sa[sp];
            if (b1 >= 0) {
                if (dp >= dstLimit) {
                    return flushResult(src, sp, srcLimit, dst, dp, 1);
                }
                da[dp++] = (char)b1;
                sp++;
                continue;
            }

            // On the sign-extended byte, b1 >> 5 == -2 matches the 110xxxxx leads C0..DF; the same
            // test with >> 4 and >> 3 below matches 1110xxxx and 11110xxx.
            if ((b1 >> 5) == -2) {
                // The whole sequence must be in the input and there must be room for its char
                // before any byte is read.
                if ((srcLimit - sp) < 2 || dp >= dstLimit) {
                    return flushResult(src, sp, srcLimit, dst, dp, 2);
                }

                int b2 = sa[sp + 1];
                if (isInvalidPair(b1, b2)) {
                    return decodeRange(src, sp, dst, dp, 2);
                }

                // XOR with the constant strips both the sign extension and the 110 and 10 marker
                // bits in one step; C3 A9 (b1 -61, b2 -87) gives U+00E9.
                da[dp++] = (char)((b1 << 6) ^ b2 ^ (((byte)0xC0 << 6) ^ ((byte)0x80 << 0)));
                sp += 2;
                continue;
            }

            if ((b1 >> 4) == -2) {
                if ((srcLimit - sp) < 3 || dp >= dstLimit) {
                    return flushResult(src, sp, srcLimit, dst, dp, 3);
                }

                int b2 = sa[sp + 1];
                int b3 = sa[sp + 2];
                if (isInvalidTriple(b1, b2, b3)) {
                    return decodeRange(src, sp, dst, dp, 3);
                }

                // For example, E2 82 AC gives U+20AC. An encoded surrogate (ED A0..BF) is malformed.
                char c = (char)((b1 << 12) ^ (b2 << 6) ^ b3 ^ (((byte)0xE0 << 12) ^ ((byte)0x80 << 6) ^ ((byte)0x80 << 0)));
                if (Character.isSurrogate(c)) {
                    return decodeRange(src, sp, dst, dp, 3);
                }
                da[dp++] = c;
                sp += 3;
                continue;
            }

            if ((b1 >> 3) == -2) {
                // A supplementary code point needs two output chars, so two free slots are
                // required.
                if ((srcLimit - sp) < 4 || (dstLimit - dp) < 2) {
                    return flushResult(src, sp, srcLimit, dst, dp, 4);
                }

                final int c1 = sa[sp + 1];
                final int c2 = sa[sp + 2];
                final int c3 = sa[sp + 3];
                // Keeps only the payload bits of each byte; F0 9F 98 80 gives 0x1F600.
                final int cp = (b1 & 7) << 18 | (c1 & 0x3F) << 12 | (c2 & 0x3F) << 6 | (c3 & 0x3F);

                // A value below 0x10000 is an overlong 4-byte form, and one above 0x10FFFF is
                // outside Unicode.
                if (isInvalidContinuation(c1, c2, c3) || (cp < 0x10000) || (cp > 0x10FFFF)) {
                    return decodeRange(src, sp, dst, dp, 4);
                }

                // Splits the value into a high and a low surrogate; for 0x1F600, cp - 0x10000 is
                // 0xF600, which gives D83D and DE00.
                da[dp++] = (char)(0xd800 + ((cp - 0x10000) >> 10));
                da[dp++] = (char)(0xdc00 + ((cp - 0x10000) & 0x3FF));
                sp += 4;
                continue;
            }

            // Remaining leads are a stray continuation byte 80..BF or F8..FF, which
            // malformedLength sizes in case 1.
            return decodeRange(src, sp, dst, dp, 1);
        }

        return flushResult(src, sp, srcLimit, dst, dp, 0);
    }
}
