// Stand-in for Minecraft's BufferBuilder: records each vertex (position, colour, uv, light) instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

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

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        pos = matrix.transformPosition(new Vector3f(x, y, z));
        return this;
    }

    public class_4588 method_1336(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public class_4588 method_22916(int light) {
        this.light = light;
        return this;
    }

    public void method_1344() {
        vertices.add(new Vertex(texture, pos, red, green, blue, alpha, u, v, light));
    }

    /** Host: a vertex as recorded. */
    public record Vertex(class_2960 texture, Vector3f pos, int red, int green, int blue, int alpha, float u, float v,
                         int light) {
    }
}
