/*
 * Growable short array drawn from and returned to a shared VertexPool. Callers obtain a chain,
 * append values two to four at a time, write them into a ShortBuffer and free the chain. data
 * grows as needed, and size counts the values written so far.
 */
package unnamed;

import java.nio.ShortBuffer;

/**
 * Growing list of shorts (vertices or indices), taken from and freed to a pool.
 */
public class ShortChain extends Poolable {

	/**
	 * Shared by all chains, and obtain casts what get returns, so the pool must hand out
	 * ShortChain objects.
	 */
	static final VertexPool pool = new VertexPool();

	short[] data = new short[64];
	int size;

	public static ShortChain obtain() {
		return (ShortChain) pool.get();
	}

	public void free() {
		pool.release(this);
	}

	private void grow(int n) {
		if (size + n > data.length) {
			// Grows to twice the length or to exactly what is needed, whichever is larger; e.g.
			// length 64 with size 63 and n 4 gives max(128, 67) = 128.
			short[] d = new short[Math.max(data.length * 2, size + n)];
			System.arraycopy(data, 0, d, 0, size);
			data = d;
		}
	}

	public void add(short a, short b) {
		grow(2);
		data[size++] = a;
		data[size++] = b;
	}

	public void add(short a, short b, short c) {
		grow(3);
		data[size++] = a;
		data[size++] = b;
		data[size++] = c;
	}

	public void add(short a, short b, short c, short d) {
		grow(4);
		data[size++] = a;
		data[size++] = b;
		data[size++] = c;
		data[size++] = d;
	}

	/**
	 * Puts all shorts into the buffer and returns their count.
	 */
	public int writeTo(ShortBuffer buffer) {
		// Throws BufferOverflowException if the buffer has fewer than size places left; on success
		// the buffer position moves on by size.
		buffer.put(data, 0, size);
		return size;
	}
}
