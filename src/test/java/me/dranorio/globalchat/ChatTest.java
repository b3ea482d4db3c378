/*
 * End-to-end chat tests shared by every host: a subclass supplies start, and each test types
 * players' lines into it with a fresh temporary plugins folder. say clears host.sent first, so it
 * returns only that line's output.
 */
package me.dranorio.globalchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.Host;

abstract class ChatTest {
	/**
	 * Every start loads this built jar, so it must be packaged before the tests run.
	 */
	static final File JAR = new File("target/GlobalChatPlus-1.1.0.jar");
	/**
	 * Sets the global symbol to '!' instead of the '#' the tests otherwise use, so the output
	 * shows which symbols file is in effect.
	 */
	static final String EDITED = "Version: 1.1.0\nglobal: '!'\nstaff: '@'\n";
	static final String TO_BOB = "[to bob] §f[§eglobal§e] §a[Rank 1] alice §7: §fhi";
	static final String RELOADED = "[to alice] §8[§6§lGlobalChat§8] §aReloaded configuration.";

	@TempDir
	File plugins;
	Host<?> host;

	abstract Host<?> start() throws Exception;

	File data(String name) {
		return new File(plugins, "GlobalChatPlus/" + name);
	}

	Object yaml(File file) throws Exception {
		return new Yaml().load(Files.readString(file.toPath()));
	}

	/**
	 * Returns host.sent itself, not a copy, so its contents change with the next typed line.
	 */
	List<String> say(String line) throws Exception {
		host.sent.clear();
		host.type(line);
		return host.sent;
	}

	void startWithPlayers() throws Exception {
		host = start();
		host.type("join alice chat.global.write chat.staff.write chat.rank.rank3 chat.rank.rank1 chat.reload");
		host.type("join bob chat.global.read chat.rank.rank2");
		host.type("join carol chat.staff.read");
	}

	@Test
	void startWritesDefaultFiles() throws Exception {
		host = start();
		// Parsed YAML is compared, so only content, not layout or comments, must match the bundled
		// defaults.
		assertEquals(yaml(new File("src/main/resources/config.yml")), yaml(data("config.yml")));
		assertEquals(yaml(new File("src/main/resources/symbols.yml")), yaml(data("symbols.yml")));
	}

	@Test
	void startKeepsEditedFiles() throws Exception {
		// Creates the plug-in's folder so the edited file exists before start runs.
		data("").mkdirs();
		Files.writeString(data("symbols.yml").toPath(), EDITED);
		startWithPlayers();
		assertEquals(EDITED, Files.readString(data("symbols.yml").toPath()));
		assertEquals(List.of(TO_BOB), say("alice: !hi"));
	}

	@Test
	void globalChatReachesGlobalReadersInFirstRankFormat() throws Exception {
		startWithPlayers();
		// alice has rank3 and rank1 yet gets the Rank 1 format; &c becomes §c.
		assertEquals(List.of("[to bob] §f[§eglobal§e] §a[Rank 1] alice §7: §fhi §cthere"), say("alice: #hi &cthere"));
		host.type("join dave chat.global.write chat.global.read");
		assertEquals(List.of("[to bob] §f[§eglobal§e] §7dave §7: §fhi", "[to dave] §f[§eglobal§e] §7dave §7: §fhi"), say("dave: #hi"));
	}

	@Test
	void staffChatReachesStaffReadersOnly() throws Exception {
		startWithPlayers();
		assertEquals(List.of("[to carol] §f[§8staffchat§f] §a[Rank 1] alice §7: §fhi"), say("alice: @hi"));
	}

	@Test
	void messagesWithoutSymbolOrPermissionStayNormalChat() throws Exception {
		startWithPlayers();
		// 3 lines means ordinary chat reached all three players.
		assertEquals(3, say("bob: #hi").size());
		assertEquals(3, say("carol: @hi").size());
		assertEquals(3, say("alice: hi").size());
		// A bare symbol, even with a trailing space, produces no output at all.
		assertEquals(List.of(), say("alice: #"));
		assertEquals(List.of(), say("alice: @ "));
	}

	@Test
	void reloadReadsEditedSymbols() throws Exception {
		startWithPlayers();
		Files.writeString(data("symbols.yml").toPath(), EDITED);
		assertEquals(3, say("alice: !hi").size());
		assertEquals(List.of(RELOADED), say("alice: /gcp reload"));
		assertEquals(List.of(TO_BOB), say("alice: !hi"));
		assertEquals(List.of("[to alice] §8[§6§lGlobalChat§8] §cUsage: /gcp reload"), say("alice: /gcp"));
		assertEquals(List.of("[to alice] §8[§6§lGlobalChat§8] §cInvalid arguments!"), say("alice: /gcp other"));
	}
}
