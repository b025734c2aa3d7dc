// Stand-in for Minecraft's Difficulty.
package net.minecraft;

/**
 * Only two constants here; the real enum has four.
 */
public enum class_1267 {
    field_5801,
    NORMAL
}
