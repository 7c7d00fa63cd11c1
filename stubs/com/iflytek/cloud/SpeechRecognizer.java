// Stand-in for the iFlytek speech SDK (com.iflytek.cloud, Msc.jar): not served on Maven Central; the real SDK is a
// cloud recogniser with native code. This recogniser records from the microphone (16 kHz mono 16-bit PCM) and
// reports like the SDK on the main thread: onBeginOfSpeech, onVolumeChanged (0-30) for each ~100 ms of sound,
// onEndOfSpeech, then one last result. Nothing here recognises speech: what was said is the host's input, like the
// sound, given as the system property vring.speech.words (words separated by spaces, read when a session ends). The
// result is the SDK's JSON with one "ws" entry per word, or an empty "ws" list when the property is not set.
// The session ends on stopListening, after "speech_timeout" ms, "vad_eos" ms of quiet after speech or "vad_bos" ms
// without speech. With "asr_audio_path" set, the recording is saved there as a WAV file.
// When the microphone cannot record, onError gets code 20006 like the SDK's.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizer {

    private static final int SAMPLE_RATE = 16000;
    private static final int CHUNK_MS = 100;
    private static final int ERROR_AUDIO_RECORD = 20006;
    /** Volume (0-30) from which a chunk counts as speech. */
    private static final int SPEECH_VOLUME = 6;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private Session session;

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        final SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public synchronized boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value.trim());
        }
        return true;
    }

    /** Starts a session; a running one is cancelled first. Returns 0 (errors come through the listener). */
    public synchronized int startListening(RecognizerListener listener) {
        if (session != null) {
            session.cancelled = true;
        }
        session = new Session(listener, intParam("speech_timeout", 60000), intParam("vad_bos", 5000),
                intParam("vad_eos", 1800), params.get("asr_audio_path"));
        new Thread(session, "SpeechRecognizer").start();
        return 0;
    }

    public synchronized void stopListening() {
        if (session != null) {
            session.stopped = true;
        }
    }

    public synchronized void cancel() {
        if (session != null) {
            session.cancelled = true;
            session = null;
        }
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    private int intParam(String key, int def) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return def;
        }
    }

    private class Session implements Runnable {
        final RecognizerListener listener;
        final int timeoutMs;
        final int bosMs;
        final int eosMs;
        final String audioPath;
        volatile boolean stopped;
        volatile boolean cancelled;

        Session(RecognizerListener listener, int timeoutMs, int bosMs, int eosMs, String audioPath) {
            this.listener = listener;
            this.timeoutMs = timeoutMs;
            this.bosMs = bosMs;
            this.eosMs = eosMs;
            this.audioPath = audioPath;
        }

        @Override
        public void run() {
            int chunkBytes = SAMPLE_RATE * 2 * CHUNK_MS / 1000;
            AudioRecord record;
            try {
                int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, chunkBytes * 2));
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    throw new IllegalStateException("AudioRecord not initialized");
                }
                record.startRecording();
            } catch (RuntimeException e) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(new SpeechError(ERROR_AUDIO_RECORD, "录音失败"));
                    }
                });
                return;
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onBeginOfSpeech();
                }
            });
            ByteArrayOutputStream pcm = new ByteArrayOutputStream();
            long started = System.nanoTime();
            int recordedMs = 0;
            int lastSpeechMs = -1;
            byte[] chunk = new byte[chunkBytes];
            try {
                while (!stopped && !cancelled) {
                    int n = record.read(chunk, 0, chunk.length);
                    if (n < 0) {
                        break;
                    }
                    if (n == 0) {
                        Thread.sleep(CHUNK_MS / 10);
                        continue;
                    }
                    pcm.write(chunk, 0, n);
                    recordedMs += n * 1000 / (SAMPLE_RATE * 2);
                    final int volume = volume(chunk, n);
                    final byte[] data = java.util.Arrays.copyOf(chunk, n);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVolumeChanged(volume, data);
                        }
                    });
                    if (volume >= SPEECH_VOLUME) {
                        lastSpeechMs = recordedMs;
                    }
                    if ((timeoutMs > 0 && recordedMs >= timeoutMs)
                            || (lastSpeechMs < 0 && recordedMs >= bosMs)
                            || (lastSpeechMs >= 0 && recordedMs - lastSpeechMs >= eosMs)) {
                        break;
                    }
                    // A microphone delivers sound in real time; keep that pace when a read returns at once.
                    long ahead = recordedMs - (System.nanoTime() - started) / 1000000L;
                    if (ahead > 0) {
                        Thread.sleep(ahead);
                    }
                }
            } catch (InterruptedException e) {
                cancelled = true;
            } finally {
                record.stop();
                record.release();
            }
            if (cancelled) {
                return;
            }
            if (audioPath != null && audioPath.length() > 0) {
                writeWav(audioPath, pcm.toByteArray());
            }
            final String json = resultJson(System.getProperty("vring.speech.words", ""));
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onEndOfSpeech();
                    listener.onResult(new RecognizerResult(json), true);
                }
            });
        }

        private void post(final Runnable r) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!cancelled) {
                        r.run();
                    }
                }
            });
        }
    }

    /** The SDK's last dictation result: each word as a "ws" entry with one candidate ("cw") word "w". */
    private static String resultJson(String words) {
        JSONArray ws = new JSONArray();
        try {
            for (String w : words.trim().split("\\s+")) {
                if (w.length() > 0) {
                    ws.put(new JSONObject().put("bg", 0).put("cw", new JSONArray().put(new JSONObject().put("sc", 0).put("w", w))));
                }
            }
            return new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0).put("ws", ws).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loudness of 16-bit little-endian PCM on the SDK's 0-30 scale. */
    private static int volume(byte[] pcm, int n) {
        if (n < 2) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i + 1 < n; i += 2) {
            int s = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            sum += (double) s * s;
        }
        double rms = Math.sqrt(sum / (n / 2));
        if (rms < 1) {
            return 0;
        }
        double db = 20 * Math.log10(rms);
        return (int) Math.max(0, Math.min(30, (db - 30) / 2));
    }

    private static void writeWav(String path, byte[] pcm) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            int byteRate = SAMPLE_RATE * 2;
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + pcm.length);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, 1);
            writeInt(out, SAMPLE_RATE);
            writeInt(out, byteRate);
            writeShort(out, 2);
            writeShort(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, pcm.length);
            out.write(pcm);
        } catch (IOException e) {
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }
}
