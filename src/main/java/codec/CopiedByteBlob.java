package codec;

import ek.Frame;

public final class CopiedByteBlob extends Frame {
    public final byte[] bytes;

    public CopiedByteBlob(byte[] data) {
        // Differs from ByteBlob only in passing false to Frame.
        super(false);
        bytes = com.azure.core.util.a_2.i(data);
    }
}
