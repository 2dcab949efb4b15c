package cloudspeech;

import java.io.File;

/**
 * Stands in for the cloud speech services the app reaches with the keys of its session config
 * (Microsoft Speech, Azure transcription, Doubao): none can be had here. Recognition hears no
 * words in a recording, and synthesis writes no audio.
 */
public final class SpeechCloud {
    private SpeechCloud() {
    }

    /** The text spoken in the recording at path, in the given language: none. */
    public static String recognize(String path, String language) {
        return "";
    }

    /** Writes the spoken text to file; returns whether audio was written: never. */
    public static boolean synthesize(String text, String voiceCode, File file) {
        return false;
    }
}
