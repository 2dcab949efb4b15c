package codec;

import ek.Frame;

public final class ByteBlob extends Frame {
    public final byte[] bytes;

    public ByteBlob(byte[] data) {
        // Differs from CopiedByteBlob only in passing true to Frame.
        super(true);
        bytes = com.azure.core.util.a_2.i(data);
    }
}
