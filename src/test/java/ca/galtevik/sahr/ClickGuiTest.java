package ca.galtevik.sahr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.gui.Gui;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

// The COMBAT panel stands at (10, 10), 105 wide with a 12-pixel header; Criticals' button is below it at y 22 to 34.
class ClickGuiTest extends HostTest {
	
	private void press(int key) {
		Keyboard.setEvent(key, true);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
	}
	
	private ClickGui open() {
		press(Keyboard.KEY_RSHIFT);
		ClickGui gui = (ClickGui) mc.field_71462_r;
		gui.func_73863_a(0, 0, 0);
		return gui;
	}
	
	@Test
	void rightShiftOpensTheClickGui() {
		press(Keyboard.KEY_RSHIFT - 1);
		assertNull(mc.field_71462_r);
		Keyboard.setEvent(Keyboard.KEY_RSHIFT, false);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		assertNull(mc.field_71462_r, "key released");
		press(Keyboard.KEY_RSHIFT);
		assertTrue(mc.field_71462_r instanceof ClickGui);
	}
	
	@Test
	void leftClickOnAButtonSwitchesItsModule() {
		ClickGui gui = open();
		Module criticals = module(Criticals.class);
		gui.func_73864_a(20, 28, 0);
		assertTrue(criticals.isToggled());
		gui.func_73864_a(20, 28, 1);
		assertTrue(criticals.isToggled(), "a right click on a button does nothing");
		gui.func_73864_a(20, 28, 0);
		assertFalse(criticals.isToggled());
		gui.func_73864_a(20, 50, 0);
		assertFalse(module(Knockback.class).isToggled(), "below the last button");
	}
	
	@Test
	void rightClickOnTheHeaderClosesThePanel() {
		ClickGui gui = open();
		gui.func_73864_a(20, 15, 1);
		gui.func_73864_a(20, 28, 0);
		assertFalse(module(Criticals.class).isToggled());
		gui.func_73864_a(20, 15, 1);
		gui.func_73864_a(20, 28, 0);
		assertTrue(module(Criticals.class).isToggled(), "open again");
	}
	
	@Test
	void aButtonDrawsLighterWhileHoveredAndMarksAModuleOn() {
		ClickGui gui = open();
		Gui.rects.clear();
		gui.func_73863_a(0, 0, 0);
		int[] plain = Gui.rects.get(1);
		int rectsOff = Gui.rects.size();
		Gui.rects.clear();
		module(Criticals.class).toggle();
		gui.func_73863_a(20, 28, 0);
		int[] hovered = Gui.rects.get(1);
		assertEquals(11, hovered[0]);
		assertEquals(22, hovered[1]);
		assertEquals(113, hovered[2]);
		assertEquals(34, hovered[3]);
		assertNotEquals(plain[4], hovered[4]);
		assertTrue((hovered[4] & 0xFF) > (plain[4] & 0xFF), "lighter");
		assertEquals(rectsOff + 1, Gui.rects.size(), "the enabled mark");
	}
	
	@Test
	void drawCenteredStringPutsTheTextsMiddleAtX() {
		mc.field_71466_p.drawn.clear();
		new TextHelper().drawCenteredString("abcd", 50, 7, -1);
		assertEquals("abcd @ 38.0,7.0", mc.field_71466_p.drawn.get(0));
	}
}
