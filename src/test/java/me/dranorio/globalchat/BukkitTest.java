/*
 * Runs the inherited ChatTest cases against the built jar in a BukkitServer host, and checks that
 * the first console line announces version 1.1.0.
 */
package me.dranorio.globalchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import standin.BukkitServer;
import standin.Host;

class BukkitTest extends ChatTest {
	@Override
	Host<?> start() throws Exception {
		return new BukkitServer(JAR, plugins);
	}

	@Test
	void startTellsConsoleTheVersion() throws Exception {
		host = start();
		assertEquals("§6[GlobalChatPlus] version 1.1.0 has been enabled!", host.sent.get(0));
	}
}
