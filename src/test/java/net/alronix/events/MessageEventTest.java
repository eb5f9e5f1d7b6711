/*
 * Tests the MessageEvent listener by handing it mocked messages and checking what it sends to one
 * mocked channel. Each test calls receive, which stubs a message's text and channel and passes it
 * to a new listener. The test then checks the exact reply text and that the returned action was
 * queued.
 */
package net.alronix.events;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.entities.Message;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.message.MessageReceivedEvent;
import net.dv8tion.jda.api.requests.restaction.MessageAction;

public class MessageEventTest {

    private final TextChannel channel = mock(TextChannel.class);
    private final MessageAction action = mock(MessageAction.class);

    @Before
    public void setUp() {
        // Every send on the channel returns the shared action mock, so assertReply can check that
        // the reply was queued.
        when(channel.sendMessage(any(CharSequence.class))).thenReturn(action);
    }

    /** Hands a message to the listener the way JDA does. */
    private void receive(String text) {
        Message message = mock(Message.class);
        when(message.getContentDisplay()).thenReturn(text);
        when(message.getChannel()).thenReturn(channel);
        new MessageEvent().onEvent(new MessageReceivedEvent(mock(JDA.class), 0, message));
    }

    private void assertReply(String reply) {
        // Default verification expects exactly one call with this text, so a duplicate reply also
        // fails.
        verify(channel).sendMessage(reply);
        verify(action).queue();
    }

    @Test
    public void conanIntroducesItself() {
        receive("!conan");
        assertReply("I am ConanBot!");
    }

    @Test
    public void conanTest() {
        receive("!conan test");
        assertReply("Testing 1 2 3!");
    }

    @Test
    public void conanHello() {
        receive("!conan hello");
        assertReply("Hello! :)");
    }

    @Test
    public void testCommandRepliesAndPrints() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush is on so the printed text reaches the buffer before it is read.
        System.setOut(new PrintStream(printed, true));
        try {
            receive("!test");
        } finally {
            // Restoring in finally keeps later tests printing to the real console even if receive
            // throws.
            System.setOut(out);
        }
        assertReply("Testing 1 2 3!");
        // trim drops the trailing line separator.
        Assert.assertEquals("Testing 1 2 3!", printed.toString().trim());
    }

    @Test
    public void commandsMatchInAnyLetterCase() {
        receive("!CoNaN HELLO");
        assertReply("Hello! :)");
    }

    @Test
    public void otherWordsGetNoAnswer() {
        receive("!conan bye");
        // Checks that a command word followed directly by more letters is not treated as a match.
        receive("!conanx");
        // JUnit creates a fresh test instance per test, so these mocks saw only the two messages
        // above.
        verify(channel, never()).sendMessage(any(CharSequence.class));
    }
}
