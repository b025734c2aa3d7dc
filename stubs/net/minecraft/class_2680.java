// Stand-in for Minecraft's BlockState: the states a host needs, a solid cube, water and air.
package net.minecraft;

public class class_2680 {

    public static final class_2680 AIR = new class_2680(false, class_3610.EMPTY);
    public static final class_2680 STONE = new class_2680(true, class_3610.EMPTY);
    public static final class_2680 WATER = new class_2680(false, class_3610.WATER);

    public final boolean solid;
    public final class_3610 fluid;

    private class_2680(boolean solid, class_3610 fluid) {
        this.solid = solid;
        this.fluid = fluid;
    }

    public boolean method_26215() {
        return this == AIR;
    }

    /** A solid cube has every face full. */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 direction) {
        return solid;
    }
}
