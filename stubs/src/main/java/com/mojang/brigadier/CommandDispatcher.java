// Stand-in for Brigadier's CommandDispatcher (com.mojang.brigadier.CommandDispatcher): literal commands with a requirement.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command);
    }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> command = commands.get(input);
        // Only an exact literal matches, throwing IllegalArgumentException, unlike Brigadier's
        // argument parsing and CommandSyntaxException.
        if (command == null || !command.getRequirement().test(source)) {
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
