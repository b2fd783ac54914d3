/*
 * Checks Utf8Decoder on whole-array decoding, byte-at-a-time streaming, sliced buffers and
 * malformed input. bytes turns unsigned values into input. malformed runs one end-of-input decode,
 * checks the chars written before the bad bytes and returns the malformed length the decoder
 * reported.
 */
package app.utf8;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CoderResult;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class Utf8DecoderTest {
    /**
     * One character of each UTF-8 length between two ASCII letters: 1+2+3+4+1 = 11 bytes, which
     * decode to 6 chars because the emoji takes a surrogate pair.
     */
    static final String TEXT = "aé€😀z";

    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0x80 to 0xFF become negative bytes and callers can
            // write unsigned values.
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** The malformed length reported for the input, after the given number of good chars. */
    static int malformed(String good, int... values) {
        CharBuffer out = CharBuffer.allocate(16);
        CoderResult result = new Utf8Decoder().decode(ByteBuffer.wrap(bytes(values)), out, true);
        assertTrue(result.toString(), result.isMalformed());
        assertEquals(good, out.flip().toString());
        return result.length();
    }

    @Test
    public void decodesOneToFourByteForms() throws Exception {
        CharBuffer chars = new Utf8Decoder().decode(ByteBuffer.wrap(TEXT.getBytes(StandardCharsets.UTF_8)));
        assertEquals(TEXT, chars.toString());
        assertEquals(6, chars.length());
        assertEquals('\ud83d', chars.charAt(3));
    }

    @Test
    public void decodesAcrossBuffersThatEndInsideASequence() {
        byte[] all = TEXT.getBytes(StandardCharsets.UTF_8);
        Utf8Decoder decoder = new Utf8Decoder();
        ByteBuffer in = ByteBuffer.allocate(all.length);
        CharBuffer out = CharBuffer.allocate(1);
        StringBuilder text = new StringBuilder();
        for (byte b : all) {
            in.put(b).flip();
            CoderResult result;
            // A partial sequence must give underflow. Overflow means out is full, so its chars are
            // kept and a new buffer is taken. Two chars is the least that always fits one code
            // point, since the emoji's surrogates are written together.
            while ((result = decoder.decode(in, out, false)).isOverflow()) {
                text.append(out.flip());
                out = CharBuffer.allocate(2);
            }
            assertTrue(result.isUnderflow());
            in.compact();
        }
        text.append(out.flip());
        assertEquals(TEXT, text.toString());
    }

    @Test
    public void decodesSlicedBuffers() {
        byte[] all = ("xx" + TEXT).getBytes(StandardCharsets.UTF_8);
        // Both slices start inside a larger array, 2 bytes and 1 char in, so positions must be
        // taken relative to each slice.
        ByteBuffer in = ByteBuffer.wrap(all, 2, all.length - 2).slice();
        CharBuffer out = CharBuffer.wrap(new char[10], 1, 9).slice();
        assertTrue(new Utf8Decoder().decode(in, out, true).isUnderflow());
        assertEquals(0, in.remaining());
        assertEquals(TEXT, out.flip().toString());
    }

    @Test
    public void reportsMalformedInputWithItsLength() {
        // The length is the lead byte plus the continuation bytes accepted before the first wrong
        // one, so 0xE2 0x82 0x41 gives 2. A second byte that already rules the form out gives 1:
        // the overlong 0xC0, 0xE0 0x80 and 0xF0 0x80, or 0xF4 0x90, which lies beyond U+10FFFF.
        assertEquals(1, malformed("a", 'a', 0x80));
        assertEquals(1, malformed("", 0xC0, 0x80));
        assertEquals(1, malformed("", 0xC3, 0x41));
        assertEquals(1, malformed("", 0xE0, 0x80, 0x80));
        assertEquals(2, malformed("", 0xE2, 0x82, 0x41));
        assertEquals(1, malformed("", 0xE2, 0x41, 0x41));
        assertEquals(1, malformed("", 0xF0, 0x80, 0x80, 0x80));
        assertEquals(1, malformed("", 0xF4, 0x90, 0x80, 0x80));
        assertEquals(2, malformed("", 0xF0, 0x9F, 0x41, 0x80));
        assertEquals(3, malformed("", 0xF0, 0x9F, 0x98, 0x41));
        // Complete five- and six-byte forms are reported whole.
        assertEquals(5, malformed("", 0xF8, 0x88, 0x80, 0x80, 0x80));
        assertEquals(2, malformed("", 0xF8, 0x88, 0x41, 0x80, 0x80));
        assertEquals(6, malformed("", 0xFC, 0x84, 0x80, 0x80, 0x80, 0x80));
        assertEquals(1, malformed("", 0xFE));
    }

    @Test
    public void obsoleteLongFormWaitsForItsBytes() {
        ByteBuffer in = ByteBuffer.wrap(bytes(0xF8, 0x88, 0x80));
        assertTrue(new Utf8Decoder().decode(in, CharBuffer.allocate(4), false).isUnderflow());
        // Nothing is consumed: the five-byte form waits for its remaining bytes instead of being
        // reported early.
        assertEquals(0, in.position());
    }
}
