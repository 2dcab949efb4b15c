/*
 * Runs the converter under Robolectric with a plain Application. A 4-byte PCM file is converted,
 * and the WAV bytes are read back little-endian to check the header fields at their fixed offsets.
 * A path with no file must give false.
 */
package analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A recorded PCM file becomes a 16 kHz mono 16-bit WAV file, and the PCM file is removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PcmToWavConverterTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @Test
  public void writesTheWavHeaderBeforeThePcmData() throws Exception {
    File pcm = tmp.newFile("a.pcm");
    Files.write(pcm.toPath(), new byte[] {1, 2, 3, 4});
    File wav = new File(tmp.getRoot(), "a.wav");
    assertTrue(PcmToWavConverter.INSTANCE.pcmToWav(pcm.getPath(), wav.getPath()));

    ByteBuffer out = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
    // The 44 header bytes plus the 4 PCM bytes make 48.
    assertEquals(48, out.limit());
    assertEquals("RIFF", new String(out.array(), 0, 4, "US-ASCII"));
    // The RIFF size counts the file after its first 8 bytes: 48 - 8 = 40.
    assertEquals(40, out.getInt(4));
    assertEquals("WAVEfmt ", new String(out.array(), 8, 8, "US-ASCII"));
    assertEquals(1, out.getShort(22));
    assertEquals(16000, out.getInt(24));
    // Byte rate is 16000 samples × 1 channel × 2 bytes = 32000.
    assertEquals(32000, out.getInt(28));
    assertEquals(16, out.getShort(34));
    // The data chunk size is the PCM byte count, followed by those bytes unchanged.
    assertEquals(4, out.getInt(40));
    assertArrayEquals(new byte[] {1, 2, 3, 4}, java.util.Arrays.copyOfRange(out.array(), 44, 48));
    assertFalse(pcm.exists());
  }

  @Test
  public void aMissingPcmFileIsNotConverted() {
    // A missing source gives false rather than an exception.
    assertFalse(PcmToWavConverter.INSTANCE.pcmToWav(new File(tmp.getRoot(), "none.pcm").getPath(),
        new File(tmp.getRoot(), "none.wav").getPath()));
  }
}
