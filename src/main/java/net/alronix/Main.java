/*
 * Starts a JDA Discord bot only when run from a console. Without one, it shows a Swing error
 * dialog and exits; otherwise it builds a client with a playing activity and one MessageEvent
 * listener.
 */
package net.alronix;

import javax.security.auth.login.LoginException;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import net.alronix.events.MessageEvent;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.Activity;
import net.dv8tion.jda.api.hooks.ListenerAdapter;

public class Main extends ListenerAdapter {

    public static void main(String[] args) throws LoginException {
        //ValidateConsole
        if (System.console() == null) {
            JOptionPane.showMessageDialog(new JFrame(), "Must run in console!", "Error Message", JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }
        String token = "YOUR_BOT_TOKEN";

        // build() returns before login finishes, so the print below can appear before the bot is
        // online.
        JDABuilder.createDefault(token).setActivity(Activity.playing("around with the server!")).addEventListeners(new MessageEvent()).build();
        System.out.println("RUNNING!!");
    }
}
