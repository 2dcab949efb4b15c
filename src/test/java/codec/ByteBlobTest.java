package codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The byte blobs keep their own copy of the key bytes; one is private, the other public. */
public class ByteBlobTest {

  @Test
  public void blobsCopyTheirBytes() {
    byte[] data = {1, 2, 3};
    ByteBlob secret = new ByteBlob(data);
    CopiedByteBlob shared = new CopiedByteBlob(data);
    data[0] = 9;
    assertArrayEquals(new byte[] {1, 2, 3}, secret.bytes);
    assertArrayEquals(new byte[] {1, 2, 3}, shared.bytes);
    assertNotSame(secret.bytes, shared.bytes);
    assertTrue(secret.isPrivate());
    assertFalse(shared.isPrivate());
    assertNull(new ByteBlob(null).bytes);
  }
}
