// Stand-in of the host: Forge's initialization event, handed to the mod's init.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
