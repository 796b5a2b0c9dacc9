/*
 * Models a push protocol packet: a 52-byte header followed by a body, converted to and from raw
 * bytes. Outgoing packets are built from a MessageType and a string body, with the network type
 * and the digits from the user-agent tag filled in. Incoming packets are parsed from a byte array
 * after length checks. copyFrom and toBytes do field-by-field copying and serialization, and
 * getBodyJson exposes the body to the handlers as JSON.
 */
package com.mirovik.sdaccountkey.push.model;

import android.util.Log;

import com.mirovik.sdaccountkey.settings.CommonUtils;
import com.mirovik.sdaccountkey.util.codec.ByteCodec;

import org.json.JSONException;
import org.json.JSONObject;

public class Packet {
  
  private static final String TAG = Packet.class.getSimpleName();
  public PacketHeader header;
  public byte[] body;

  public Packet()
  {
  }
  
  /**
   * Sets only the header with its sequence number; the body stays null.
   */
  public Packet(int seqNo)
  {
    this.header = new PacketHeader();
    this.header.seqNo = seqNo;
  }
  
  /**
   * Sets version -1, all reserved fields to zero, extra to 16 zero bytes and header length to 52.
   * A null body becomes empty, and the body is encoded with the platform default charset. Total
   * length is 52 plus the body's byte count; for example, a 10-byte body gives 62.
   */
  public Packet(MessageType type, String body, int senq)
  {
    this.header = new PacketHeader();    
    this.header.version = -1;
    this.header.networkType = getNetworkType();
    this.header.deviceDigits = extractDeviceDigits();
    
    this.header.type = type.getCode();
    this.header.seqNo = senq;
    this.header.reserved1 = 0;
    this.header.reserved2 = 0;
    this.header.reserved3 = 0;
    this.header.reserved4 = 0;
    this.header.extra = new byte[16];
    this.header.headerLength = 52;
    if (body != null)
      this.body = body.getBytes();
    else
      this.body = new byte[0];
    this.header.totalLength = (this.header.headerLength + this.body.length);
  }
  
  /**
   * The header layout is: byte 0 version, byte 1 network type, bytes 2–3 header length, then ints
   * at 4 (device digits), 8 (total length), 12 (type), 16 (sequence), 20–35 (four reserved), with
   * extra at 36–51. The body is always read from offset 52, whatever the header-length field says.
   */
  public Packet(byte[] packetData) {
    if (packetData == null || packetData.length < 52) {
      throw new IllegalArgumentException("packet shorter than header");
    }
    this.header = new PacketHeader();
    this.header.version = packetData[0];
    this.header.networkType = packetData[1];
    this.header.headerLength = ByteCodec.readShort(packetData, 2);
    this.header.deviceDigits = ByteCodec.readInt(packetData, 4);
    this.header.totalLength = ByteCodec.readInt(packetData, 8);
    this.header.type = ByteCodec.readInt(packetData, 12);
    this.header.seqNo = ByteCodec.readInt(packetData, 16);
    this.header.reserved1 = ByteCodec.readInt(packetData, 20);
    this.header.reserved2 = ByteCodec.readInt(packetData, 24);
    this.header.reserved3 = ByteCodec.readInt(packetData, 28);
    this.header.reserved4 = ByteCodec.readInt(packetData, 32);
    this.header.extra = new byte[16];
    ByteCodec.readBytes(this.header.extra, packetData, 16, 36);
    // Computed as long so the difference cannot wrap before the check. For example, total 60 with
    // header 52 gives an 8-byte body, which needs at least 60 bytes of data.
    long bodyLength = (long) this.header.totalLength - this.header.headerLength;
    if (bodyLength < 0 || bodyLength > packetData.length - 52) {
      throw new IllegalArgumentException("invalid packet length");
    }
    this.body = new byte[(int) bodyLength];
    ByteCodec.readBytes(this.body, packetData, this.body.length, 52);
  }

  /**
   * Collects ASCII digits from the last five bytes of the user-agent tag and packs the first three
   * into separate bytes. For example, a tag ending "1.2.3" gives (1<<16)+(2<<8)+3 = 66051. A tag
   * shorter than five bytes gives 0, and so does more than three digits, because the array
   * overflow is caught.
   */
  private int extractDeviceDigits() {
    int digit = 0;
    try {
      byte[] tagBytes = CommonUtils.getUserAgentTag().getBytes();
      if (tagBytes.length < 5) {
        return 0;
      }
      byte[] digitBytes = new byte[3];
      int i = tagBytes.length - 5;
      int j = 0;
      while (i < tagBytes.length) {
        if ((48 <= tagBytes[i]) && (tagBytes[i] <= 57)) {
          digitBytes[j] = tagBytes[i];
          j++;
        }
        i++;
      }
      digit = (digitBytes[0] - 48 << 16) + (digitBytes[1] - 48 << 8)
          + (digitBytes[2] - 48);
    } catch (Exception localException) {

    }
    return digit;
  }
  
  /**
   * Returns 0 with no active network, 1 for WIFI and 2 for any other type.
   */
  private static byte getNetworkType() {
    String type = CommonUtils.getActiveNetworkType();
    if (type == null) {
      return 0;
    }
    if ("WIFI".equals(type)) {
      return 1;
    }
    return 2;
  }

  /**
   * Copies every header field and the body from src, reusing this packet's extra and body arrays
   * when possible. src must have a header, extra and body; the method always returns true.
   */
  public boolean copyFrom(Packet src) {
    if (this.header == null) {
      this.header = new PacketHeader();
    }
    this.header.version = src.header.version;
    this.header.networkType = src.header.networkType;
    this.header.headerLength = src.header.headerLength;
    this.header.deviceDigits = src.header.deviceDigits;
    this.header.totalLength = src.header.totalLength;
    this.header.type = src.header.type;
    this.header.seqNo = src.header.seqNo;
    this.header.reserved1 = src.header.reserved1;
    this.header.reserved2 = src.header.reserved2;
    this.header.reserved3 = src.header.reserved3;
    this.header.reserved4 = src.header.reserved4;

    if (this.header.extra == null) {
      this.header.extra = new byte[16];
    }
    ByteCodec.writeBytes(this.header.extra, 0, src.header.extra, 16);
    if (this.body == null || this.body.length != src.body.length) {
      this.body = new byte[src.body.length];
    }
    ByteCodec.readBytes(this.body, src.body, this.body.length, 0);
    return true;
  }

  /**
   * Allocates exactly totalLength bytes and writes each field at the offset the byte-array
   * constructor reads it from. Returns null when totalLength is 0 or less.
   */
  public byte[] toBytes() {
    byte[] packetData = null;

    if (this.header.totalLength > 0) {
      packetData = new byte[this.header.totalLength];
      packetData[0] = this.header.version;
      packetData[1] = this.header.networkType;

      ByteCodec.writeBytes(packetData, 2, ByteCodec.toBytes(this.header.headerLength), 2);
      ByteCodec.writeBytes(packetData, 4, ByteCodec.toBytes(this.header.deviceDigits), 4);
      ByteCodec.writeBytes(packetData, 8, ByteCodec.toBytes(this.header.totalLength), 4);
      ByteCodec.writeBytes(packetData, 12, ByteCodec.toBytes(this.header.type), 4);
      ByteCodec.writeBytes(packetData, 16, ByteCodec.toBytes(this.header.seqNo), 4);
      ByteCodec.writeBytes(packetData, 20, ByteCodec.toBytes(this.header.reserved1), 4);
      ByteCodec.writeBytes(packetData, 24, ByteCodec.toBytes(this.header.reserved2), 4);
      ByteCodec.writeBytes(packetData, 28, ByteCodec.toBytes(this.header.reserved3), 4);
      ByteCodec.writeBytes(packetData, 32, ByteCodec.toBytes(this.header.reserved4), 4);
      ByteCodec.writeBytes(packetData, 36, this.header.extra, 16);
      if (this.body != null) {
        // Relies on totalLength being headerLength plus the body length, as the constructors set
        // it, so the body fits after the 52-byte header.
        ByteCodec.writeBytes(packetData, 52, this.body, this.body.length);
      }
    }
    return packetData;
  }

  public byte[] getBody() {
    return this.body;
  }

  /**
   * Returns 0 when there is no header; getVersion, by contrast, needs one.
   */
  public int getSeqNo() {
    return this.header != null ? this.header.seqNo : 0;
  }

  public int getType() {
    return this.header != null ? this.header.type : 0;
  }

  public byte getVersion() {
    return this.header.version;
  }

  /**
   * Decodes the body with the platform default charset and returns null when it is not valid JSON;
   * the handlers treat null as nothing to do.
   */
  public JSONObject getBodyJson() {
    JSONObject json = null;
    try {
      json = new JSONObject(new String(this.getBody()));
    } catch (JSONException e) {
      Log.e(TAG, "create json exception:", e);
    }
    return json;
  }
}
