package ca.galtevik.sahr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

class ShapeDrawerTest {
	private Set<Integer> enabledBefore;
	
	@BeforeEach
	void clear() {
		GL11.calls.clear();
		GL11.vertices.clear();
		enabledBefore = new HashSet<>(GL11.enabled);
	}
	
	// What a shape drew, after checking that it left GL as it found it.
	private List<double[]> drawn() {
		assertEquals(enabledBefore, GL11.enabled, "every enable and disable undone");
		assertTrue(GL11.matrixStack.isEmpty(), "every push popped");
		assertEquals(1.0, GL11.scale, 1e-9, "the scale put back");
		List<double[]> points = new ArrayList<>(GL11.vertices);
		GL11.vertices.clear();
		return points;
	}
	
	@Test
	void hexColorSetsTheColourOfAnArgbInt() {
		ShapeDrawer.hexColor(0x80336699);
		assertArrayEquals(new float[] {0x33 / 255f, 0x66 / 255f, 0x99 / 255f, 0x80 / 255f}, GL11.color);
	}
	
	@Test
	void theArrowDrawsOneOfItsTwoShapes() {
		ShapeDrawer.drawArrow(10, 20, true, -1);
		List<double[]> right = drawn();
		ShapeDrawer.drawArrow(10, 20, false, -1);
		List<double[]> down = drawn();
		assertEquals(4, right.size());
		assertArrayEquals(new double[] {12, 18.5}, right.get(0), 1e-5);
		assertArrayEquals(new double[] {12, 18.5 + 6 * 1.3}, right.get(3), 1e-5);
		assertArrayEquals(new double[] {10, 20}, down.get(0), 1e-5);
		assertArrayEquals(new double[] {10 + 6 * 1.3, 20}, down.get(3), 1e-5);
		assertTrue(GL11.calls.contains("glDisable[3553]"));
	}
	
	@Test
	void theCheckmarkDrawsItsTwoStrokes() {
		ShapeDrawer.drawCheckmark(10, 20, 0xFF00FF00);
		List<double[]> points = drawn();
		assertEquals(4, points.size());
		assertArrayEquals(new double[] {11, 21}, points.get(0), 1e-9);
		assertArrayEquals(new double[] {13, 24}, points.get(1), 1e-9);
		assertArrayEquals(points.get(1), points.get(2));
		assertArrayEquals(new double[] {16, 18}, points.get(3), 1e-9);
		assertEquals(1f, GL11.color[1]);
	}
	
	@Test
	void theCircleIsAFanOfPointsAtItsRadius() {
		ShapeDrawer.drawFullCircle(30, 40, 5, -1);
		List<double[]> points = drawn();
		assertEquals(361, points.size());
		for (double[] point : points) {
			assertEquals(5, Math.hypot(point[0] - 30, point[1] - 40), 1e-9);
		}
		assertTrue(GL11.calls.contains("glBegin[6]"));
		assertFalse(GL11.enabled.contains(3042));
	}
}
