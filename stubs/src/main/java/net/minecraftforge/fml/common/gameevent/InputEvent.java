// Stand-in of the host: input events; the key itself is read from org.lwjgl.input.Keyboard.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** Posted when a key is pressed or released. */
    public static class KeyInputEvent extends InputEvent {
    }
}
