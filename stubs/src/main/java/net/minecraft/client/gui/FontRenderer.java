// Stand-in of the host: the game's font, 6 pixels a character. Drawing records the text and
// where it stands on the screen (GL11's current scale applied).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class FontRenderer {
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return draw(text, x, y);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return draw(text, x, y);
    }

    private int draw(String text, float x, float y) {
        drawn.add(text + " @ " + x * GL11.scale + "," + y * GL11.scale);
        return (int) x + func_78256_a(text);
    }
}
