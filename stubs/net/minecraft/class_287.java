// Stand-in for Minecraft's BufferBuilder: records each vertex (position, colour, uv, light, normal) instead of drawing
// it, and refuses a vertex that misses an element of the entity format (those and the overlay).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_287 implements class_4588 {

    /** Host: the vertices recorded since the last draw. */
    public final List<Vertex> vertices = new ArrayList<>();
    class_2960 texture;
    private Vector3f pos;
    private int red;
    private int green;
    private int blue;
    private int alpha;
    private float u;
    private float v;
    private int light;
    private Vector3f normal;
    private int filled;

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        pos = matrix.transformPosition(new Vector3f(x, y, z));
        filled |= 1;
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        filled |= 2;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        this.u = u;
        this.v = v;
        filled |= 4;
        return this;
    }

    /**
     * The overlay is only marked as given, not kept; the game writes it into the vertex.
     */
    public class_4588 method_22922(int overlay) {
        filled |= 8;
        return this;
    }

    public class_4588 method_22916(int light) {
        this.light = light;
        filled |= 16;
        return this;
    }

    public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
        normal = matrix.transform(new Vector3f(x, y, z));
        filled |= 32;
        return this;
    }

    public void method_1344() {
        if (filled != 63) throw new IllegalStateException("vertex misses an element of the entity format");
        filled = 0;
        vertices.add(new Vertex(texture, pos, red, green, blue, alpha, u, v, light, normal));
    }

    /** Host: a vertex as recorded. */
    public record Vertex(class_2960 texture, Vector3f pos, int red, int green, int blue, int alpha, float u, float v,
                         int light, Vector3f normal) {
    }
}
