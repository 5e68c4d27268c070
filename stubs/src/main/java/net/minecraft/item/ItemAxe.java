// Stand-in of the host: an axe.
package net.minecraft.item;

public class ItemAxe extends Item {
}
