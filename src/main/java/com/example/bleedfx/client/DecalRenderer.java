/*
 * Draws each decal from DecalManager as a camera-relative quad lying on its block face, turned by
 * the decal's rotation, skipping any beyond the client's render distance. Colour and alpha come
 * from colorFor, which darkens the stain over its last 200 ticks and fades it over the last third
 * of its life. When wet_gloss_stains is on, a smaller white quad is layered over stains younger
 * than 40% of their life. All quads go into one buffer that is drawn once after the loop.
 */
package com.example.bleedfx.client;

import com.example.bleedfx.BloodConfig;

import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_289;
import net.minecraft.class_2960;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.joml.Vector3f;

/**
 * Renders every active {@link DecalManager.Decal} as a small world-space quad
 * textured with a blood splatter sprite. Lighting is full-bright, with a
 * time-based drying near expiry and a soft fade out.
 */
public final class DecalRenderer {

    /**
     * Shared by the base quad and the gloss quad.
     */
    private static final class_2960 TEXTURE =
            new class_2960("bleedfx", "textures/block/splatter.png");

    private DecalRenderer() {
    }

    public static void render(class_4587 poseStack, class_4184 camera, float partialTick, class_1937 level) {
        if (level == null) return;
        class_243 cam = camera.method_19326();
        double camX = cam.field_1352;
        double camY = cam.field_1351;
        double camZ = cam.field_1350;
        // Squared so the cull test needs no square root; a render distance of 12 chunks gives 192
        // blocks and a limit of 36864.
        double maxDistSq = square(DecalManager.levelRenderDistanceBlocks());

        long now = level.method_8510();
        BloodConfig cfg = BloodConfig.get();

        // One buffer source and one layer bound to TEXTURE serve every quad this frame.
        class_4597.class_4598 source = class_4597.method_22991(class_289.method_1348().method_1349());
        class_4588 builder = source.getBuffer(class_1921.method_23580(TEXTURE));

        // The expiry queue is walked in heap order, so decals are not drawn sorted by time or
        // distance.
        for (DecalManager.Decal d : DecalManager.get().allDecals()) {
            // surface position in world space
            double cxw = d.pos.method_10263() + 0.5 + d.face.method_10148() * 0.501;
            // Using 0.501 rather than 0.5 lifts the quad a thousandth of a block off the face, so
            // a decal on the top of a block at y 64 sits at 65.001 and does not z-fight with the
            // surface.
            double cyw = d.pos.method_10264() + 0.5 + d.face.method_10164() * 0.501;
            double czw = d.pos.method_10260() + 0.5 + d.face.method_10165() * 0.501;

            // Vertices are emitted as offsets from the camera rather than world coordinates.
            double dx = cxw - camX;
            double dy = cyw - camY;
            double dz = czw - camZ;
            if (dx * dx + dy * dy + dz * dz > maxDistSq) continue;

            // basis: normal = face normal, right/up = tangent plane
            Vector3f normal = new Vector3f(d.face.method_10148(), d.face.method_10164(), d.face.method_10165());
            Vector3f up;
            // For up and down faces the normal is vertical, so a vertical up vector would make the
            // cross product zero; Z is used instead.
            if (d.face.method_10164() != 0) {
                up = new Vector3f(0f, 0f, 1f);
            } else {
                up = new Vector3f(0f, 1f, 0f);
            }
            Vector3f right = new Vector3f(normal).cross(up);
            // Guards against a degenerate basis if the cross product still comes out near zero.
            if (right.lengthSquared() < 1.0e-4f) right.set(1f, 0f, 0f);
            // For a north face, normal (0,0,-1) and up (0,1,0) give right (1,0,0), and this gives
            // up2 (0,1,0).
            Vector3f up2 = new Vector3f(right).cross(normal);

            // Half-size, so a puddle of 0.55 covers 1.1 blocks square.
            float s = d.size;
            int[] color = colorFor(d, now);
            int alpha = color[3];

            // texture rotation
            float rad = (float) Math.toRadians(d.rotation);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);

            float[][] corners = {
                    {-s, -s}, {s, -s}, {s, s}, {-s, s}
            };
            float[][] uvs = {
                    {0f, 1f}, {1f, 1f}, {1f, 0f}, {0f, 0f}
            };
            for (int i = 0; i < 4; i++) {
                // 2D rotation in the face plane; at 90 degrees the corner (-s,-s) moves to (s,-s).
                float alongR = corners[i][0] * cos - corners[i][1] * sin;
                float alongU = corners[i][0] * sin + corners[i][1] * cos;
                float wx = (float) dx + right.x * alongR + up2.x * alongU;
                float wy = (float) dy + right.y * alongR + up2.y * alongU;
                float wz = (float) dz + right.z * alongR + up2.z * alongU;
                // Each vertex goes through the pose matrix with its colour, UV, overlay, the
                // full-bright light value and a normal transformed by the normal matrix.
                builder.method_22918(poseStack.method_23760().method_23761(), wx, wy, wz)
                        .method_1336(color[0], color[1], color[2], alpha)
                        .method_22913(uvs[i][0], uvs[i][1])
                        .method_22922(class_4608.field_21444)
                        .method_22916(0xF000F0)
                        .method_23763(poseStack.method_23760().method_23762(), normal.x, normal.y, normal.z)
                        .method_1344();
            }

            // Faded stains with alpha 8 or less get no gloss.
            if (cfg.wet_gloss_stains && alpha > 8) {
                // Second, soft-white specular quad while the stain is still wet.
                long total = d.expiryTime - d.spawnTime;
                // A lifetime of zero counts as fully aged, so no gloss is drawn.
                float ageFrac = total > 0 ? (float) (now - d.spawnTime) / total : 1f;
                if (ageFrac < 0.4f) {
                    // Falls linearly from 0.35 to 0 over the first 40% of life; with a lifetime of
                    // 1200 and an age of 240, ageFrac is 0.2, glossAlpha 0.175 and ga 44.
                    float glossAlpha = (1f - (ageFrac / 0.4f)) * 0.35f;
                    int ga = (int) (glossAlpha * 255f);
                    // The gloss quad uses 45% of the half-size with the same rotation and UVs,
                    // giving a smaller white copy of the sprite centred on the stain.
                    float gs = s * 0.45f;
                    float[][] gcorners = {{-gs, -gs}, {gs, -gs}, {gs, gs}, {-gs, gs}};
                    for (int i = 0; i < 4; i++) {
                        float alongR = gcorners[i][0] * cos - gcorners[i][1] * sin;
                        float alongU = gcorners[i][0] * sin + gcorners[i][1] * cos;
                        float wx = (float) dx + right.x * alongR + up2.x * alongU;
                        float wy = (float) dy + right.y * alongR + up2.y * alongU;
                        float wz = (float) dz + right.z * alongR + up2.z * alongU;
                        builder.method_22918(poseStack.method_23760().method_23761(), wx, wy, wz)
                                .method_1336(255, 255, 255, ga)
                                .method_22913(uvs[i][0], uvs[i][1])
                                .method_22922(class_4608.field_21444)
                                .method_22916(0xF000F0)
                                .method_23763(poseStack.method_23760().method_23762(), normal.x, normal.y, normal.z)
                                .method_1344();
                    }
                }
            }
        }
        // Ends the batch so the buffered quads are drawn.
        source.method_22993();
    }

    /**
     * Base colour, drying towards a dark red-brown over the last 200 ticks,
     * and fading to invisible over the last third of the lifetime.
     */
    private static int[] colorFor(DecalManager.Decal d, long now) {
        // Unpacks a 0xRRGGBB colour into channels.
        int r = (d.rgb >> 16) & 0xFF;
        int g = (d.rgb >> 8) & 0xFF;
        int b = d.rgb & 0xFF;

        long remaining = d.expiryTime - now;
        long total = d.expiryTime - d.spawnTime;
        // Runs from 1 at spawn to 0 at expiry; a non-positive total gives 0 and so an invisible
        // decal.
        float lifeFraction = total <= 0 ? 0f : (float) remaining / total;

        // Darken RGB towards a dried dark red as it nears expiry.
        if (remaining < 200) {
            // dry rises from 0 to 1 over the last 200 ticks; at 50 ticks left dry is 0.75, so a
            // red of 200 becomes 132.
            float dry = 1f - (remaining / 200f);
            r = (int) (r * (1f - dry) + 110 * dry);
            g = (int) (g * (1f - dry) + 45 * dry);
            b = (int) (b * (1f - dry) + 30 * dry);
        }

        // Alpha: solid for most of the life, fading over the last third.
        float alphaF = Math.min(1f, lifeFraction * 3f);
        // With a lifetime of 1200 and 300 ticks left, the fraction 0.25 times 3 gives 0.75 and
        // alpha 191; the clamp keeps the value within 0 to 255.
        int alpha = Math.max(0, Math.min(255, (int) (alphaF * 255f)));
        return new int[]{r, g, b, alpha};
    }

    private static double square(double v) {
        return v * v;
    }
}
