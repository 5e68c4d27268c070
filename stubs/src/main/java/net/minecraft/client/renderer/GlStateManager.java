// Stand-in of the host: the game's GL state manager, passing on to GL11.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;

public class GlStateManager {
    public static void func_179094_E() {
        GL11.glPushMatrix();
    }

    public static void func_179121_F() {
        GL11.glPopMatrix();
    }

    public static void func_179152_a(float x, float y, float z) {
        GL11.glScalef(x, y, z);
    }
}
