/*
 * Same single-method shape as CharTable, but a separate type, so neither can stand in for the
 * other.
 */
package app.lib.core.chars;

/**
 * A table of chars that CallHelper's caller hands in.
 */
public interface WideCharTable {
    char charAt(int index);
}
