package codec;

import org.spongycastle.crypto.params.AsymmetricKeyParameter;

public final class ByteBlob extends AsymmetricKeyParameter {
    public final byte[] bytes;

    public ByteBlob(byte[] data) {
        // Differs from CopiedByteBlob only in passing true (private key) to AsymmetricKeyParameter.
        super(true);
        bytes = org.spongycastle.util.Arrays.clone(data);
    }
}
