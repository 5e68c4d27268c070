// Stand-in of the host: a block position (only named by ICommand's tab completion).
package net.minecraft.util;

public class BlockPos {
}
