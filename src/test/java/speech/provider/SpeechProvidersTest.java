package speech.provider;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

/** Which speech provider can be chosen: the known descriptors and whether each is configured. */
public class SpeechProvidersTest {

  @Test
  public void findsOnlyTheThreeKnownProvidersByValue() {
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
    assertFalse(config.isProviderConfigured(SpeechProviderId.Companion.getAzureTranscribe()));
    assertFalse(config.isProviderConfigured(SpeechProviderId.Companion.getDoubao()));
    assertFalse(config.isProviderConfigured(new SpeechProviderId("other")));

    SpeechSessionConfig full = new SpeechSessionConfig(60L, new ArrayList<>(), "Doubao", null,
        new MicrosoftSpeechConfig(false, "", "", "", "key", "eastasia", "", "", "", "", "", "", "", ""),
        new AzureFileSpeechConfig("https://azure", "enc", "en", "", "whisper"),
        new DoubaoSpeechConfig("key", "volc.asr", "wss://doubao", 200));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getMicrosoft()));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getAzureTranscribe()));
    assertTrue(full.isProviderConfigured(SpeechProviderId.Companion.getDoubao()));
  }
}
