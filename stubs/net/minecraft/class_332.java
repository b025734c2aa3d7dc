// Stand-in for Minecraft's DrawContext: records each fill.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {

    /** Host: the fills, in order. */
    public final List<Fill> fills = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        fills.add(new Fill(x1, y1, x2, y2, color));
    }

    /** Host: a fill as drawn. */
    public record Fill(int x1, int y1, int x2, int y2, int color) {
    }
}
