package com.example.bleedfx.client;

import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_742;
import net.minecraft.class_922;

/** Render layer that tints the player model red according to the current blood intensity. */
public class PlayerBloodLayer
    extends class_3887<class_742, class_591<class_742>> {

  public PlayerBloodLayer(class_5617.class_5618 context) {
    super(null);
    // no parent is kept: the model is looked up from the render dispatcher at render time
  }

  @Override
  public void method_4199(
      class_4587 poseStack,
      class_4597 bufferSource,
      int packedLight,
      class_742 player,
      float limbSwing,
      float limbSwingAmount,
      float partialTick,
      float ageInTicks,
      float netHeadYaw,
      float headPitch) {
    float intensity = PlayerBloodManager.getIntensity();
    if (intensity <= 0.02f) return;
    // we grab the model from the renderer dispatched for this player, then paint it ourselves
    @SuppressWarnings({"unchecked", "rawtypes"})
    class_922<class_742, class_591<class_742>> renderer =
        (class_922) class_310
            .method_1551()
            .method_1561()
            .method_3953(player);
    if (renderer == null) return;
    class_591<class_742> model = renderer.method_4038();
    class_1921 renderType = class_1921.method_23580(player.method_3117());
    class_4588 consumer = bufferSource.getBuffer(renderType);
    // we paint a dark red "shadow" that grows with the hurt intensity
    float alpha = intensity * 0.55f;
    model.method_2828(
        poseStack,
        consumer,
        packedLight,
        class_4608.field_21444,
        0.75f,
        0.05f,
        0.05f,
        alpha);
  }
}
