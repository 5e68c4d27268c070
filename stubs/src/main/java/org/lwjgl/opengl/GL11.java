// Stand-in of the host: LWJGL 2's GL11, with no renderer behind it. It records each call and
// keeps the state the calls set (enabled capabilities, the matrix stack's scale, the colour and
// the vertices, scaled as drawn), so a run can print what was drawn.
package org.lwjgl.opengl;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class GL11 {
    public static final List<String> calls = new ArrayList<>();
    /** GL_TEXTURE_2D (3553) is on while the game draws its screens. */
    public static final Set<Integer> enabled = new HashSet<>(Arrays.asList(3553));
    public static final Deque<Double> matrixStack = new ArrayDeque<>();
    public static final List<double[]> vertices = new ArrayList<>();
    public static final float[] color = {1, 1, 1, 1};
    public static double scale = 1;

    private GL11() {
    }

    private static void record(String name, Object... args) {
        calls.add(name + Arrays.toString(args));
    }

    public static void glPushMatrix() {
        record("glPushMatrix");
        matrixStack.push(scale);
    }

    public static void glPopMatrix() {
        record("glPopMatrix");
        // An empty stack throws here, where OpenGL only flags a stack underflow.
        scale = matrixStack.pop();
    }

    public static void glScaled(double x, double y, double z) {
        record("glScaled", x, y, z);
        // Only x is kept, and y and z scaling is ignored.
        scale *= x;
    }

    public static void glScalef(float x, float y, float z) {
        record("glScalef", x, y, z);
        scale *= x;
    }

    public static void glEnable(int cap) {
        record("glEnable", cap);
        enabled.add(cap);
    }

    public static void glDisable(int cap) {
        record("glDisable", cap);
        enabled.remove(cap);
    }

    public static void glBlendFunc(int source, int destination) {
        record("glBlendFunc", source, destination);
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
        record("glColor4f", red, green, blue, alpha);
        color[0] = red;
        color[1] = green;
        color[2] = blue;
        color[3] = alpha;
    }

    public static void glLineWidth(float width) {
        record("glLineWidth", width);
    }

    public static void glBegin(int mode) {
        record("glBegin", mode);
    }

    public static void glEnd() {
        record("glEnd");
    }

    public static void glVertex2d(double x, double y) {
        record("glVertex2d", x, y);
        vertices.add(new double[] {x * scale, y * scale});
    }
}
