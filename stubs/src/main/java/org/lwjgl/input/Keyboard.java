// Stand-in of the host: LWJGL 2's keyboard, holding the key event that the host sets.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_RSHIFT = 54;

    private static int eventKey;
    private static boolean eventKeyState;

    /** Stand-in only: the host's part, the key event that the game then posts. */
    public static void setEvent(int key, boolean down) {
        eventKey = key;
        eventKeyState = down;
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }
}
