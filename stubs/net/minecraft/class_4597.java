// Stand-in for Minecraft's VertexConsumerProvider and its Immediate.
package net.minecraft;

public interface class_4597 {

    class_4588 getBuffer(class_1921 layer);

    static class_4598 method_22991(class_287 buffer) {
        return new class_4598(buffer);
    }

    class class_4598 implements class_4597 {

        private final class_287 buffer;

        class_4598(class_287 buffer) {
            this.buffer = buffer;
        }

        public class_4588 getBuffer(class_1921 layer) {
            buffer.texture = layer.texture;
            return buffer;
        }

        /** Hands the recorded vertices over as the frame drawn. */
        public void method_22993() {
            class_289.method_1348().drawn.addAll(buffer.vertices);
            buffer.vertices.clear();
        }
    }
}
