package link.e4mc.command;

import example.ExampleHost;
import link.e4mc.Config;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CommandE4mcTest {
	static final String ONLINE = "e4all: Offline mode disabled (Online Mode).", OFFLINE = "e4all: Offline mode enabled.", FIX = "e4all: Offline mode + UUID Fix enabled.";
	static final ExampleHost host = start();

	static ExampleHost start() {
		try {
			ExampleHost host = new ExampleHost("Alice", "Bob");
			host.run("join Alice");
			return host;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static void expect(String message, String line) {
		assertEquals(message, String.join("\n", host.run(line)));
	}

	static void expectModes(boolean offline, boolean uuidFix) {
		assertEquals(offline + " " + uuidFix + " " + !offline, Config.INSTANCE.offlineMode.value() + " " + Config.INSTANCE.uuidFixer.value() + " " + host.server.func_71266_T());
	}

	@Test
	public void offlineTogglesOrSets() {
		expect(ONLINE, "Host /e4all offline online");
		expectModes(false, false);
		expect(OFFLINE, "Host /e4all offline");
		expectModes(true, false);
		expect(ONLINE, "Host /e4all offline");
		expect(FIX, "Host /e4all offline uuidfix");
		expectModes(true, true);
		expect(OFFLINE, "Host /e4all offline offline");
	}

	@Test
	public void uuidfixerTurnsOnWithOfflineAndOffKeepingIt() {
		expect(ONLINE, "Host /e4all offline online");
		expect(FIX, "Host /e4all uuidfixer");
		expectModes(true, true);
		expect(OFFLINE, "Host /e4all uuidfixer");
		expect(FIX, "Host /e4all uuidfixer on");
		expect(OFFLINE, "Host /e4all uuidfixer off");
		expect(ONLINE, "Host /e4all offline online");
		expect(ONLINE, "Host /e4all uuidfixer off");
	}

	@Test
	public void usageAliasAndWhoMayManage() {
		expect("error: Usage: /e4all <offline|uuidfixer|stop|restart|conninfo|doctor|voice>", "Host /e4all");
		expect(OFFLINE, "console /e4mc offline offline");
		expect("error: Unknown or incomplete command", "Alice /e4all offline online");
		expect(ONLINE, "console /e4all offline online");
	}
}
