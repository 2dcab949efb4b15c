// Stand-in for the SkEgn speech evaluation SDK's engine manager (com.ralrato, not served by Maven
// Central): the members the app calls. Its engine records the microphone (android.media.AudioRecord,
// 16 kHz mono) into a WAV file and, when the recording stops, scores it against the reference: it
// hears no words, so each word of the reference is scored by the voice heard in its share of the
// spoken part (frames louder than a floor), cut down when the voice is shorter than the reference
// takes to say (150 ms a syllable). Silence scores 0. Tones are not heard: no tone score is given.
package com.ralrato;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.ralrato.listener.OnInitEngineListener;
import com.ralrato.listener.OnRecordListener;
import com.ralrato.setting.EngineSetting;
import com.ralrato.setting.RecordSetting;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SkEgnManager {
    public enum engine_status { IDLE, RECORDING }

    /** The native engine handle; 0 while no engine is initialised. */
    public static long engine;

    private static final int RATE = 16000;
    /** A frame of 20 ms; a frame whose RMS reaches VOICE counts as voice. */
    private static final int FRAME = RATE / 50;
    private static final double VOICE = 500;
    private static final int MS_PER_SYLLABLE = 150;

    private static SkEgnManager instance;
    private Context context;
    private Handler handler;
    private EngineSetting engineSetting;
    private String engineType;
    private engine_status status = engine_status.IDLE;
    private AudioRecord recorder;
    private RecordSetting setting;
    private OnRecordListener listener;
    private ByteArrayOutputStream pcm;
    private final List<Double> frames = new ArrayList<>();
    private String lastRecordPath;
    private final Runnable tick = this::readAudio;

    public static synchronized SkEgnManager getInstance(Context context) {
        if (instance == null) {
            instance = new SkEgnManager();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return instance;
    }

    /**
     * No native engine starts here: the keys and user id are ignored, engine is set to 1 in place
     * of a handle and engineType to multi, and the listener hears the start and then success at
     * once, within this call.
     */
    public void initEngine(String appKey, String secretKey, String userId, EngineSetting setting) {
        engineSetting = setting;
        OnInitEngineListener listener = setting.getOnInitEngineListener();
        if (listener != null) {
            listener.onStartInitEngine();
        }
        engine = 1;
        engineType = "multi";
        if (listener != null) {
            listener.onInitEngineSuccess();
        }
    }

    /** Opens the microphone; the listener hears the start, the voice level every 100 ms and the result. */
    public void startRecord(RecordSetting setting, OnRecordListener listener) {
        if (status == engine_status.RECORDING) {
            return;
        }
        this.setting = setting;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        try {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), RATE);
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            recorder.startRecording();
        } catch (RuntimeException e) {
            recorder = null;
            listener.onRecordEnd(error(e.getMessage()));
            return;
        }
        pcm = new ByteArrayOutputStream();
        frames.clear();
        status = engine_status.RECORDING;
        listener.onRecordStart();
        handler.postDelayed(tick, 100);
    }

    private void readAudio() {
        if (status != engine_status.RECORDING) {
            return;
        }
        short[] samples = new short[RATE / 10];
        int n = recorder.read(samples, 0, samples.length);
        double loudest = 0;
        for (int start = 0; start + FRAME <= n; start += FRAME) {
            double sum = 0;
            for (int i = start; i < start + FRAME; i++) {
                sum += (double) samples[i] * samples[i];
            }
            double rms = Math.sqrt(sum / FRAME);
            frames.add(rms);
            loudest = Math.max(loudest, rms);
        }
        for (int i = 0; i < Math.max(n, 0); i++) {
            pcm.write(samples[i] & 0xff);
            pcm.write((samples[i] >> 8) & 0xff);
        }
        // vad status 1 while voice is heard, else 0; the volume 0..100
        listener.onRecording(loudest >= VOICE ? 1 : 0, (int) Math.min(100, loudest * 100 / 32768 * 4));
        handler.postDelayed(tick, 100);
    }

    /** Ends the recording: its file is written and the evaluation handed to the listener. */
    public void stopRecord() {
        if (status != engine_status.RECORDING) {
            return;
        }
        handler.removeCallbacks(tick);
        status = engine_status.IDLE;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
        }
        recorder.release();
        recorder = null;
        byte[] audio = pcm.toByteArray();
        String result;
        try {
            File dir = new File(context.getCacheDir(), "skegn");
            dir.mkdirs();
            File file = new File(dir, "record_" + System.currentTimeMillis() + ".wav");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(wavHeader(audio.length));
                out.write(audio);
            }
            lastRecordPath = file.getAbsolutePath();
            result = evaluate(units(setting)).toString();
        } catch (Exception e) {
            result = error(e.getMessage());
        }
        OnRecordListener done = listener;
        String answer = result;
        handler.post(() -> done.onRecordEnd(answer));
    }

    /** The reference's syllables: the pinyin's, else each Chinese character and each other word. */
    private static List<String> units(RecordSetting setting) {
        List<String> units = new ArrayList<>();
        if (setting.refPinyin != null && !setting.refPinyin.trim().isEmpty()) {
            for (String s : setting.refPinyin.trim().split("\\s+")) {
                if (s.codePoints().anyMatch(Character::isLetterOrDigit)) {
                    units.add(s);
                }
            }
            return units;
        }
        String text = setting.refText == null ? "" : setting.refText;
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int c = text.codePointAt(i);
            i += Character.charCount(c);
            boolean han = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
            if (!han && Character.isLetterOrDigit(c)) {
                word.appendCodePoint(c);
                continue;
            }
            if (word.length() > 0) {
                units.add(word.toString());
                word.setLength(0);
            }
            if (han) {
                units.add(new String(Character.toChars(c)));
            }
        }
        if (word.length() > 0) {
            units.add(word.toString());
        }
        return units;
    }

    private JSONObject evaluate(List<String> units) throws Exception {
        int first = -1;
        int last = -1;
        for (int i = 0; i < frames.size(); i++) {
            if (frames.get(i) >= VOICE) {
                if (first < 0) {
                    first = i;
                }
                last = i;
            }
        }
        int spoken = first < 0 ? 0 : last - first + 1;
        // The score comes from timing alone, not from the sounds said. For example, 3 units with
        // voice over 15 frames (300 ms) give coverage 15*20/(3*150) = 0.667. Each unit then gets 5
        // frames, and if all 5 are voice its score is (int)(100*5/5*0.667) = 66, so the overall is
        // 198/3 = 66.
        double coverage = units.isEmpty() ? 0 : Math.min(1.0, spoken * 20.0 / (units.size() * MS_PER_SYLLABLE));
        JSONArray words = new JSONArray();
        int total = 0;
        for (int u = 0; u < units.size(); u++) {
            int from = first + spoken * u / units.size();
            int to = first + spoken * (u + 1) / units.size();
            int voiced = 0;
            for (int i = from; i < to && i >= 0; i++) {
                voiced += frames.get(i) >= VOICE ? 1 : 0;
            }
            int score = to > from ? (int) (100.0 * voiced / (to - from) * coverage) : 0;
            total += score;
            JSONObject scores = new JSONObject().put("overall", score).put("pronunciation", score);
            words.put(new JSONObject().put("word", units.get(u)).put("scores", scores));
        }
        JSONObject result = new JSONObject()
                .put("overall", units.isEmpty() ? 0 : total / units.size())
                .put("words", words);
        return new JSONObject().put("result", result);
    }

    private static String error(String message) {
        return "{\"result\":{\"errorMsg\":" + JSONObject.quote(String.valueOf(message)) + "}}";
    }

    private static byte[] wavHeader(int length) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + length).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(length);
        return b.array();
    }

    public void clearActivityListener() {
    }

    public void clearInitListener() {
        if (engineSetting != null) {
            engineSetting.setOnInitEngineListener(null);
        }
    }

    public String getLastRecordPath() {
        return lastRecordPath;
    }

    public engine_status getEngineStatus() {
        return status;
    }

    /** The type of the initialised engine; null while none is. */
    public String getCurrentEngineType() {
        return engineType;
    }
}
