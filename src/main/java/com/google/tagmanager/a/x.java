/*
 * Abstract subclass of t that keeps one q in field a, taken from q.a() or from a w source, and
 * routes I, R and a through it.
 */
package com.google.tagmanager.a;

import java.io.IOException;

public abstract class x extends t implements y {
	final q a;

	protected x() {
		a = q.a();
	}

	protected x(w source) {
		a = w.access$3800(source);
	}

	protected boolean I() {
		return a.e();
	}

	@Override
	protected void R() {
		a.c();
	}

	@Override
	protected boolean a(k source, m stream, o audioFormat, int nextSyncOffset)
			throws IOException {
		return t.b(a, p(), source, stream, audioFormat, nextSyncOffset);
	}
}
