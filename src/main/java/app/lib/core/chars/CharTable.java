/*
 * Declares one lookup, charAt, which maps an int index to a char.
 */
package app.lib.core.chars;

/**
 * A table of chars that CallHelper's caller hands in.
 */
public interface CharTable {
    char charAt(int index);
}
