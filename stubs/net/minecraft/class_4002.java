// Stand-in for Minecraft's SpriteProvider.
package net.minecraft;

public interface class_4002 {

    /** The sprite for a particle of this age. */
    class_2960 getSprite(int age, int maxAge);
}
