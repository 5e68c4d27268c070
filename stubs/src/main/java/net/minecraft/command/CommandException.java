// Stand-in of the host: a command's failure.
package net.minecraft.command;

public class CommandException extends Exception {
}
