/*
 * Answers chat commands by lower-casing each received message's display text and replying in the
 * same channel. Messages starting with "!conan" get an intro reply when nothing follows, or a
 * reply chosen by the second space-separated word; "!test" gets its own reply plus a console
 * print.
 */
package net.alronix.events;

import net.dv8tion.jda.api.events.message.MessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

import org.jetbrains.annotations.NotNull;

public class MessageEvent extends ListenerAdapter {

    @Override
    public void onMessageReceived(@NotNull MessageReceivedEvent event) {
        String message = event.getMessage().getContentDisplay().toLowerCase();
        String botPrefix = "!conan";
        String prefix = "!";


        // Any text starting with the prefix matches, so "!conanxyz hello" splits into
        // ["!conanxyz", "hello"] and still gets "Hello! :)".
        if (message.startsWith(botPrefix)) {
            if (message.equals(botPrefix)) {
                event.getChannel().sendMessage("I am ConanBot!").queue();

            } else {
                // Splitting on single spaces means "!conan  test" (two spaces) yields an empty
                // second word, so nothing is sent.
                String[] commandsplit = message.split(" ");
                // no word after the prefix falls through to the default case
                String command = commandsplit.length > 1 ? commandsplit[1] : "";

                switch (command) {
                    case "test":
                        event.getChannel().sendMessage("Testing 1 2 3!").queue();
                        break;
                    case "hello":
                        event.getChannel().sendMessage("Hello! :)").queue();
                        break;
                    default:
                        break;
                }
            }
        }
        if (message.equals(prefix + "test")) {
            event.getChannel().sendMessage("Testing 1 2 3!").queue();
            System.out.println("Testing 1 2 3!");
        }

    }
}
