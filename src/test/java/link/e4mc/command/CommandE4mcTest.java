/*
 * Drives one ExampleHost with scripts of pairs: a typed line, then text its output must contain.
 * The tests cover modes, the alias, permissions, stopping and restarting the session, UUID fixing
 * and voice retry. check waits out STARTING before each line, so each line runs against a session
 * that has settled.
 */
package link.e4mc.command;

import example.ExampleHost;
import link.e4mc.*;
import org.junit.Test;

import static org.junit.Assert.*;

public class CommandE4mcTest {
	/**
	 * Static and built only once, so options, cached UUIDs, joined players and the session carry
	 * over from one test to the next.
	 */
	static ExampleHost host;

	// Runs each command once the session settles; its messages must hold the text after it.
	static void check(String... script) throws Exception {
		// Alice, Bob, Gina and Hank get random account UUIDs in the profile cache; any other name,
		// such as Dave, has none.
		if (host == null) host = new ExampleHost("Alice", "Bob", "Gina", "Hank");
		for (int i = 0; i < script.length; i += 2) {
			while (E4mcClient.session.state == QuiclimeSession.State.STARTING) Thread.sleep(9);
			String out = host.run(script[i]);
			// The output doubles as the failure message; an expected "" is contained in any
			// output, so such a step only runs its line.
			assertTrue(out, out.contains(script[i + 1]));
		}
	}

	@Test
	public void offlineAndUuidfixerToggleOrSetTheModes() throws Exception {
		check("Host /e4all offline online", "(Online", "Host /e4all offline", "mode enabled", "Host /e4all offline uuidfix", "+ UUID");
		assertFalse(host.server.func_71266_T());
		check("Host /e4all offline online", "(Online", "Host /e4all uuidfixer", "+ UUID", "Host /e4all uuidfixer", "mode enabled", "Host /e4all uuidfixer off", "mode enabled");
	}

	@Test
	public void usageAliasAndWhoMayManage() throws Exception {
		check("Host /e4all", "error: Usage", "Host /e4mc offline offline", "enabled", "join Bob", "", "Bob /e4all offline", "Unknown", "console /e4all offline online", "(Online");
	}

	@Test
	public void stopAndRestartCloseOrRebuildTheSessionOrShowItsFailure() throws Exception {
		check("Host /e4all restart", "");
		// This is read before the next check waits, so old may still be connecting; that wait is
		// on this same session and ends before its domain is compared.
		QuiclimeSession old = E4mcClient.session;
		check("Host /e4all restart", "Restarting", "Host /e4all doctor", "STARTED\n  p2p active: false");
		QuiclimeSession now = E4mcClient.session;
		assertTrue(now != old && now.mcChildHandler() == old.mcChildHandler() && now.mcGroup() == old.mcGroup() && now.ownerServer() == host.server && !now.assignedDomain.equals(old.assignedDomain));
		check("Host /e4all stop", "Session closed", "Host /e4all stop", "already closed", "Host /e4all doctor", "STOPPED", "Host /e4all doctor", "error: java.lang.UnsatisfiedLinkError");
		// setProperty returns the old relay address, which is restored below. Port 1 on localhost
		// is expected to refuse, so the restarted session fails with ConnectException and stop
		// moves it to STOPPED, which ends the wait in check.
		String relay = System.setProperty("e4mc.relay", "localhost:1");
		check("Host /e4all restart", "", "Host /e4all doctor", "failure: java.net.ConnectException");
		System.setProperty("e4mc.relay", relay);
	}

	@Test
	public void uuidFixerKeepsTheAccountUuidsOfJoins() throws Exception {
		// Alice's found id is cached, while Dave's null lookup is not stored, which is why the
		// status then shows 1 cached UUID.
		check("console /e4all offline uuidfix", "", "console /e4all uuidfixer clear", "", "join Alice", "" + host.server.func_152358_ax().get("Alice").getId(), "join Dave", "80333097-598c-3d5f-9b99-4ef1a3920f06",
			"Host /e4all uuidfixer status", "UUID Fixer: ON | Cached UUIDs: 1", "Host /e4all uuidfixer clear", "Cleared 1 cached", "Host /e4all offline offline", "",
			"join Alice", "10920508-d5d8-3eed-93d2-92f193afe7d7", "Host /e4all uuidfixer status", "UUIDs: 0");
	}

	@Test
	public void voiceRetryTakesGuestsAndSkipsTheLocalHost() throws Exception {
		check("join Gina", "", "Host /e4all voice retry", "with guests", "console /e4all voice retry", "with guests", "Gina /e4all voice retry", "Retrying voice.", "Host /e4all voice retry Gina", "with guests",
			"Host /e4all voice retry Host", "error: Voice is not", "Host /e4all voice", "error: Usage");
	}

	@Test
	public void conninfoTellsWhetherAVoiceStreamIsOpen() throws Exception {
		check("join Hank", "", "Host /e4all conninfo Hank", "unknown | voice=none", "Hank /e4all voice retry", "", "Host /e4all conninfo Hank", "voice=P2P", "Host /e4all conninfo X", "error: No player");
	}
}
