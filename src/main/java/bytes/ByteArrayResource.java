/*
 * Wraps a non-null byte array as a Resource. get returns that same array, getSize is its length,
 * and recycle does nothing, so the array stays in use.
 */
package bytes;

import java.util.Objects;

import resource.Resource;

public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] data) {
    Objects.requireNonNull(data, "Argument must not be null");
    this.data = data;
  }

  @Override
  public byte[] get() {
    return this.data;
  }

  @Override
  public int getSize() {
    return this.data.length;
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public void recycle() {}
}
