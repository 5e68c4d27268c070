// Stand-in of the host: Gui.drawRect records each rectangle (left, top, right, bottom, ARGB).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class Gui {
    public static final List<int[]> rects = new ArrayList<>();

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        rects.add(new int[] {Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom), color});
    }
}
