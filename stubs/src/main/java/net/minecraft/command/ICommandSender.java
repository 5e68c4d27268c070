// Stand-in of the host: whoever runs a command, and can be shown chat lines.
package net.minecraft.command;

import net.minecraft.util.IChatComponent;

public interface ICommandSender {
    void func_145747_a(IChatComponent component);
}
