// Stand-in for an outside zlib library's ZlibOutputStream: writes a zlib stream through java.util.zip's Deflater.
package com.compress.zlib;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class ZlibOutputStream extends DeflaterOutputStream {

	/** level is a Deflater level (0-9, or Deflater.DEFAULT_COMPRESSION). */
	public ZlibOutputStream(OutputStream out, int level) {
		super(out, new Deflater(level));
	}

	/** Finishes the stream, closes the underlying one and frees the deflater. */
	@Override
	public void close() throws IOException {
		try {
			super.close();
		} finally {
			def.end();
		}
	}
}
