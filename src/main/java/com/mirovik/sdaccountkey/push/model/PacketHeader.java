package com.mirovik.sdaccountkey.push.model;

/**
 * 推送报文头，共52字节：version(1) networkType(1) headerLength(2) deviceDigits(4) totalLength(4)
 * type(4) seqNo(4) reserved1~4(4*4) extra(16)
 */
public class PacketHeader {
	public byte version;
	public byte networkType;
	public short headerLength;
	public int deviceDigits;
	public int totalLength;
	public int type;
	public int seqNo;
	public int reserved1;
	public int reserved2;
	public int reserved3;
	public int reserved4;
	public byte[] extra;
}
