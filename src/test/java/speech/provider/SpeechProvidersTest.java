/*
 * Exercises the speech provider layer without a real service. findDescriptor is probed with an
 * exact id and with a differently cased one. isProviderConfigured is asked of two configs that
 * differ in one field per provider. A PcmRecognitionSession is given a recording WebSocket so that
 * the first packet sendAudio produces can be inspected, and its executor is shut down once that
 * check has run.
 */
package speech.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import app.recording.callback.PcmRecognitionSession;
import com.cylazo.course.template.CallbackDispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okio.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which speech provider can be chosen: the known descriptors and whether each is configured. */
@RunWith(RobolectricTestRunner.class)  // OkHttp's Android platform logs through android.util.Log
public class SpeechProvidersTest {

  @Test
  public void findsOnlyTheThreeKnownProvidersByValue() {
    // The same descriptor object comes back, not an equal copy, and the lookup matches the id's
    // value exactly, so "Doubao" with its capital finds nothing.
    assertSame(SpeechProviders.INSTANCE.getDoubao(),
        SpeechProviders.INSTANCE.findDescriptor(new SpeechProviderId("doubao_websocket")));
    assertNull(SpeechProviders.INSTANCE.findDescriptor(new SpeechProviderId("Doubao")));
  }

  @Test
  public void aProviderIsConfiguredOnlyWithEveryRequiredField() {
    SpeechSessionConfig config = new SpeechSessionConfig(60L, new ArrayList<>(), "Doubao", null,
        new MicrosoftSpeechConfig(false, "", "", "", "key", "", "", "", "", "", "", "", "", ""),
        new AzureFileSpeechConfig("https://azure", "", "en", "", "whisper"),
        new DoubaoSpeechConfig("key", "", "wss://doubao", 200));
    // Microsoft needs a key and one of endpoint, host or region.
    assertFalse(config.isProviderConfigured(SpeechProviderId.Companion.getMicrosoft()));
    // The full config below differs from this one only in Microsoft's "eastasia", Azure's "enc"
    // and Doubao's "volc.asr", so each of those single fields decides its provider's answer.
    assertFalse(config.isProviderConfigured(SpeechProviderId.Companion.getAzureTranscribe()));
    assertFalse(config.isProviderConfigured(SpeechProviderId.Companion.getDoubao()));
    // An id outside the known descriptors counts as unconfigured.
    assertFalse(config.isProviderConfigured(new SpeechProviderId("other")));

    SpeechSessionConfig full = new SpeechSessionConfig(60L, new ArrayList<>(), "Doubao", null,
        new MicrosoftSpeechConfig(false, "", "", "", "key", "eastasia", "", "", "", "", "", "", "", ""),
        new AzureFileSpeechConfig("https://azure", "enc", "en", "", "whisper"),
        new DoubaoSpeechConfig("key", "volc.asr", "wss://doubao", 200));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getMicrosoft()));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getAzureTranscribe()));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getDoubao()));
  }

  @Test
  public void aDoubaoAudioPacketStartsWithItsProtocolHeader() {
    PcmRecognitionSession session = new PcmRecognitionSession(new RecognitionRequest(1L, "", "zh", 60L, ""),
        new CallbackDispatcher(null, 0), new DoubaoSpeechConfig("key", "volc.asr", "wss://doubao", 200), new OkHttpClient());
    ArrayList<byte[]> sent = new ArrayList<>();
    session.setWebSocket(new WebSocket() {
      @Override public Request request() { return null; }
      @Override public long queueSize() { return 0; }
      @Override public boolean send(String text) { return false; }
      @Override public boolean send(ByteString bytes) { return sent.add(bytes.toByteArray()); }
      @Override public boolean close(int code, String reason) { return true; }
      @Override public void cancel() { }
    });
    assertTrue(session.sendAudio(new byte[] {1, 2, 3, 4}, false));
    // version 1, 4-byte header; audio only, positive sequence; no serialization, gzip
    assertArrayEquals(new byte[] {0x11, 0x21, 0x01, 0x00}, Arrays.copyOf(sent.get(0), 4));
    // Shut down so that the executor's threads do not outlive the test.
    session.getExecutor().shutdown();
  }
}
