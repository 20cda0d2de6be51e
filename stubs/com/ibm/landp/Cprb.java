// Stand-in for IBM's com.ibm.landp.Cprb, which can't be had: the request block of one
// LANDP request, with its query and reply buffers. RmtReq fills in the reply.
package com.ibm.landp;

public class Cprb {
	String serverName;
	String functionID;
	int rDataLength;
	int repliedDataLength;
	int routerRC;
	byte[] rParm;
	byte[] rData;

	public void setServerName(String name) {
		serverName = name;
	}

	public void setFunctionID(String id) {
		functionID = id;
	}

	public void setQParmLength(int length) {
	}

	public void setQDataLength(int length) {
	}

	public void setRParmLength(int length) {
	}

	public void setRDataLength(int length) {
		rDataLength = length;
	}

	public void setQParm(byte[] qParm) {
	}

	public void setQData(byte[] qData) {
	}

	public void setRParm(byte[] parm) {
		rParm = parm;
	}

	public void setRData(byte[] data) {
		rData = data;
	}

	public byte[] getRParm() {
		return rParm;
	}

	public byte[] getRData() {
		return rData;
	}

	public int getRepliedDataLength() {
		return repliedDataLength;
	}

	public int getRouterRC() {
		return routerRC;
	}
}
