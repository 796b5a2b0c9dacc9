/*
 * Builds a reply from a received packet. It copies the packet, sets version to -1, adds one to the
 * type and swaps in the new body, recomputing total length; for example, type 4096 becomes 4097.
 */
package com.mirovik.sdaccountkey.push.model;

public class PacketFactory {

	public static Packet cloneWithBody(Packet src, String body) {
		Packet ackPacket = new Packet();
		ackPacket.copyFrom(src);
		ackPacket.header.version = -1;
		ackPacket.header.type += 1;
		ackPacket.body = body.getBytes();
		ackPacket.header.totalLength = (ackPacket.header.headerLength + ackPacket.body.length);
		return ackPacket;
	}
}
