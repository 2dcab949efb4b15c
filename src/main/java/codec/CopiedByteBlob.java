package codec;

import org.spongycastle.crypto.params.AsymmetricKeyParameter;

public final class CopiedByteBlob extends AsymmetricKeyParameter {
    public final byte[] bytes;

    public CopiedByteBlob(byte[] data) {
        // Differs from ByteBlob only in passing false (public key) to AsymmetricKeyParameter.
        super(false);
        bytes = org.spongycastle.util.Arrays.clone(data);
    }
}
