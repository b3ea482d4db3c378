// Stand-in host, not a Minecraft server or proxy: takes typed lines as players joining and chatting, prints and keeps what players are sent.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Host<P> {
	public final List<String> sent = new ArrayList<>();
	protected final Map<String, P> players = new LinkedHashMap<>();

	protected abstract P player(String name, List<String> permissions);

	protected abstract void chat(P player, String line) throws Exception;

	protected void print(String line) {
		System.out.println(line);
		sent.add(line);
	}

	/** "join NAME PERMISSION..." adds a player; "NAME: text" is that player's chat line or command. */
	public void type(String line) throws Exception {
		String[] words = line.trim().split(" +");
		int colon = line.indexOf(": ");
		if (words[0].equals("join") && words.length > 1) players.put(words[1], player(words[1], Arrays.asList(words).subList(2, words.length)));
		else if (colon > 0 && players.containsKey(line.substring(0, colon))) chat(players.get(line.substring(0, colon)), line.substring(colon + 2));
	}

	public void run() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) type(line);
	}
}
