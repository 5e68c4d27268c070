// Stand-in of the host: a sword.
package net.minecraft.item;

public class ItemSword extends Item {
}
