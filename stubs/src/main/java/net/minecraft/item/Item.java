// Stand-in of the host: an item.
package net.minecraft.item;

public class Item {
}
