// Stand-in of the host: Forge's event base.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
