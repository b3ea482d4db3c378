/*
 * Runs the inherited ChatTest cases through a BungeeProxy, which scans a folder for plug-ins, so
 * start copies the built jar there first.
 */
package me.dranorio.globalchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.BungeeProxy;
import standin.Host;

class BungeeTest extends ChatTest {
	@Override
	Host<?> start() throws Exception {
		Files.copy(JAR.toPath(), new File(plugins, JAR.getName()).toPath());
		return new BungeeProxy(plugins);
	}

	@Test
	void reloadNeedsPermissionAndAnswersToItsName() throws Exception {
		startWithPlayers();
		Files.writeString(data("symbols.yml").toPath(), EDITED);
		// bob has no chat.reload, unlike alice, so he gets the untranslated no_permission key, and
		// '!' stays ordinary chat until alice reloads under the full name.
		assertEquals(List.of("[to bob] <translation 'no_permission' missing>"), say("bob: /gcp reload"));
		assertEquals(3, say("alice: !hi").size());
		assertEquals(List.of(RELOADED), say("alice: /globalchatplus reload"));
		assertEquals(List.of(TO_BOB), say("alice: !hi"));
	}
}
