// Stand-in of the host: commands by name and alias; a chat line "/word args" runs the one named by its first word.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CommandHandler {
    private final Map<String, ICommand> commandMap = new HashMap<>();

    public ICommand func_71560_a(ICommand command) {
        commandMap.put(command.func_71517_b(), command);
        for (String alias : command.func_71514_a()) {
            commandMap.put(alias, command);
        }
        return command;
    }

    public int func_71556_a(ICommandSender sender, String line) {
        if (line.startsWith("/")) {
            line = line.substring(1);
        }
        String[] words = line.split(" ", -1);
        ICommand command = commandMap.get(words[0]);
        if (command == null) {
            return 0;
        }
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
            return 1;
        } catch (CommandException e) {
            return 0;
        }
    }
}
