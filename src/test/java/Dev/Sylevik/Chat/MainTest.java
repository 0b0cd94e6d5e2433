/*
 * JUnit tests that drive the plugin through the stub server with scripted input lines and check
 * what it prints. run replaces standard input and output, starts Server.main on a temporary
 * folder, asserts that each expected fragment occurs and returns the whole output. Every printed
 * line starts with the receiver's name in brackets, so a fragment such as "[CONSOLE] ..." also
 * fixes who got the message.
 */
package Dev.Sylevik.Chat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	/**
	 * Each test method gets its own folder, which is kept across that test's runs, so a config
	 * saved by one run is read by the next.
	 */
	@Rule public TemporaryFolder dir = new TemporaryFolder();

	String run(String input, String... expected) throws Exception {
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		// The folder passed as args[0] holds the plugin's data, so its config lands at
		// CustomChat/config.yml.
		Server.main(new String[] { dir.getRoot().getPath() });
		String out = bytes.toString("UTF-8");
		for (String e : expected) assertTrue(out, out.contains(e));
		return out;
	}

	Path config() { return dir.getRoot().toPath().resolve("CustomChat/config.yml"); }

	/**
	 * This is a plain text replacement, so config.yml must already exist from an earlier run and
	 * must contain exactly on-death: false.
	 */
	void deathOn() throws Exception { Files.writeString(config(), Files.readString(config()).replace("on-death: false", "on-death: true")); }

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
	 * match count; for example "a,b," split on "," gives 3 pieces and 2 matches.
	 */
	int count(String out, String regex) { return out.split(regex, -1).length - 1; }

	@Test public void startAndStop() throws Exception {
		run("", "[CONSOLE] §7[§bCustomChat§7]§b CustomChat has been Enabled!\n[CONSOLE] §7[§bCustomChat§7]§4 CustomChat has been Disabled!");
		deathOn();
		run("");
		assertTrue(Files.readString(config()).contains("on-death: true\nclearChatPermission: Chat.Clear"));
	}

	@Test public void muteChat() throws Exception {
		String out = run("join ann Chat.Chat\njoin bob\nchat ann /mutechat\nchat bob /mutechat\nchat bob /mutechat toggle\nchat bob hi\nchat ann /mutechat toggle\nchat bob hush\nchat ann ok\nchat ann /mutechat toggle\nchat bob back\nchat CONSOLE /mutechat toggle",
			"[ann] §c/mutechat toggle", "[bob] §cYou don't have permission!\n[bob] §cYou", "<bob> hi", "[CONSOLE] §7[§bClearChat§7]§b The Chat Has Been Muted By ann\n",
			"[bob] §cThe chat is muted!\n[bob] The Chat Has Been Muted\n", "[CONSOLE] <ann> ok", "UnMuted By ann", "<bob> back", " Muted By CONSOLE");
		assertFalse(out.contains("<bob> hush"));
	}

	@Test public void clearChat() throws Exception {
		String out = run("join ann op\njoin cy Chat.Clear\njoin dan\nchat ann /clearchat\nchat cy /clearchat\nchat dan /clearchat\nchat CONSOLE /clearchat",
			"[CONSOLE] §bChat cleared by ann\n", "cleared by cy\n", "[dan] /clearchat\n", "cleared by CONSOLE");
		// Only the clears by ann, cy and the console succeed, giving 297 console lines that hold a
		// single space, 99 per clear.
		assertEquals(297, count(out, "\\[CONSOLE]  \n"));
	}

	@Test public void joinAndLeave() throws Exception {
		run("join ann op\njoin bob\nquit bob\nquit ann", "[bob] Welcome to the server!", "[CONSOLE] §cann §7(staff) joined\n",
			"[CONSOLE] bob joined the game\n", "[bob] See you soon!\n[ann] bob left", "[CONSOLE] bob left the game\n[ann] See you soon!\n[CONSOLE] §cann §7(staff) left\n");
	}

	@Test public void kick() throws Exception {
		run("join bob\nkick bob", "[CONSOLE] §cbob was kicked\n");
	}

	@Test public void death() throws Exception {
		// Deaths are not announced until deathOn sets on-death: true.
		assertFalse(run("join bob\ndie bob").contains("died"));
		deathOn();
		run("join bob\ndie bob", "[CONSOLE] bob died\n");
	}

	@Test public void reload() throws Exception {
		String out = run("join ann op\njoin bob\nchat ann /rl\nchat ann /reload\nchat bob /reload\nchat ann /reload confirm");
		// Without DOTALL each .* stays on one line, so a match needs four consecutive lines, from
		// the reload broadcast to ann's confirmation.
		assertEquals(2, count(out, "CONSOLE] §bServer Reloading!\n.*Disabled!\n.*Enabled!\n\\[ann] §bServer Has been Reloaded"));
		assertEquals(2, count(out, "Unknown command."));
	}
}
