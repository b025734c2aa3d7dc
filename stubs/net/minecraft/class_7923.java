// Stand-in for Minecraft's Registries: the registries the mod uses.
package net.minecraft;

public class class_7923 {
    public static final class_2378<class_1291> field_41174 = new class_2378.Simple<>();
    public static final class_2378<class_2396<?>> field_41180 = new class_2378.Simple<>();
    public static final class_7922<class_1299<?>> field_41177 = new class_2378.Simple<>();
}
