// Stand-in for IBM's com.ibm.landp.RmtReq, which can't be had. It plays the local LANDP
// Java manager, the supervisor (SPV) and the servers of a workgroup, and computes every
// reply from the workgroup description file that the system property landp.workgroup
// names, read anew at every request (its format is in README.md).
package com.ibm.landp;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class RmtReq {
	static final int SERVER_LENGTH = 24;
	static final int SESSION_LENGTH = 94;
	private Cprb cprb;
	/** Per server, the session its next ZI reply starts at, while its last one ended in '+'. */
	private final Map<String, Integer> nextSession = new HashMap<>();

	public RmtReq(Cprb inCprb, int type) {
		cprb = inCprb;
	}

	public void setCprb(Cprb inCprb) {
		cprb = inCprb;
	}

	public boolean register() throws LandpCommunicationException {
		workgroup();
		return true;
	}

	public boolean unregister() throws LandpCommunicationException {
		workgroup();
		return true;
	}

	public Cprb send() throws InvalidCprbException, BadServerRCException, LandpCommunicationException,
			BadRouterRCException {
		Properties workgroup = workgroup();
		List<String> servers = list(workgroup.getProperty("servers"));
		String server = cprb.serverName.trim();
		cprb.routerRC = 0;
		cprb.repliedDataLength = 0;
		if (server.equals("SPV")) {
			if (cprb.functionID.equals("SI"))
				serverInformation(workgroup, servers);
			return cprb;
		}
		String rc = servers.contains(server) ? workgroup.getProperty(server + ".routerRC") : "L1";
		if (rc != null) {
			cprb.routerRC = rc.charAt(0) << 8 | rc.charAt(1);
			throw new BadRouterRCException("Router return code " + rc + " for " + server);
		}
		if (cprb.functionID.equals("ZI"))
			sessionInformation(server, list(workgroup.getProperty(server + ".sessions")));
		return cprb;
	}

	/** SI: 24 bytes a server, its name at 1, the PWS id at 19 and the system code at 21. */
	private void serverInformation(Properties workgroup, List<String> servers) {
		for (int i = 0; i < servers.size(); i++) {
			String name = servers.get(i);
			int at = i * SERVER_LENGTH;
			Arrays.fill(cprb.rData, at, at + SERVER_LENGTH, (byte) ' ');
			put(at + 1, name, 8);
			put(at + 19, workgroup.getProperty(name + ".pws"), 2);
			put(at + 21, workgroup.getProperty(name + ".os"), 1);
		}
		cprb.rParm[0] = (byte) servers.size();
		cprb.repliedDataLength = servers.size() * SERVER_LENGTH;
	}

	/** ZI: 94 bytes a session, as many as the reply holds; RParm[3] is '+' while more follow. */
	private void sessionInformation(String server, List<String> sessions) {
		int first = nextSession.getOrDefault(server, 0);
		int count = Math.min(sessions.size() - first, cprb.rDataLength / SESSION_LENGTH);
		boolean more = first + count < sessions.size();
		if (more)
			nextSession.put(server, first + count);
		else
			nextSession.remove(server);
		for (int i = 0; i < count; i++) {
			// node, session number, status, session, PWS, DLC type
			String[] field = sessions.get(first + i).split("\\s+");
			int at = i * SESSION_LENGTH;
			Arrays.fill(cprb.rData, at, at + SESSION_LENGTH, (byte) ' ');
			put(at, field[0], 8);
			cprb.rData[at + 8] = (byte) Integer.parseInt(field[1]);
			put(at + 9, field[2], 1);
			put(at + 10, field[3], 2);
			put(at + 12, field[4], 2);
			put(at + 56, field[5], 8);
		}
		cprb.rParm[0] = (byte) count;
		cprb.rParm[3] = (byte) (more ? '+' : ' ');
		cprb.repliedDataLength = count * SESSION_LENGTH;
	}

	/** Writes text into the reply data at offset, blank padded or cut to length. */
	private void put(int offset, String text, int length) {
		byte[] bytes = String.format("%-" + length + "s", text).getBytes(StandardCharsets.US_ASCII);
		System.arraycopy(bytes, 0, cprb.rData, offset, length);
	}

	private static List<String> list(String value) {
		return value == null || value.isBlank() ? List.of() : Arrays.asList(value.trim().split("\\s*,\\s*"));
	}

	private static Properties workgroup() throws LandpCommunicationException {
		String path = System.getProperty("landp.workgroup");
		if (path == null)
			throw new LandpCommunicationException("No workgroup: the system property landp.workgroup is not set");
		Properties workgroup = new Properties();
		try (Reader reader = new FileReader(path)) {
			workgroup.load(reader);
		} catch (IOException e) {
			throw new LandpCommunicationException("Workgroup " + path + " can't be read: " + e);
		}
		return workgroup;
	}
}
