/*
 * Hashing only nests Hasher, which maps a string to an int.
 */
package app.lib.core.chars.hash;

public interface Hashing {
    /**
     * A string hash that CallHelper's caller hands in.
     */
    interface Hasher {
        int hash(String value);
    }
}
