package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;

import com.pelvavio.vring.common.utils.reminder.SpeechRecognizerUtil;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;

import io.realm.Realm;

import java.io.File;
import java.io.RandomAccessFile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/** Media engines and service SDKs stood in for in this host: ijkplayer, iFlytek, FMOD voice effects. */
@RunWith(RobolectricTestRunner.class)
public class MediaStandInsTest {

    @Test
    public void ringVideoPlaysThroughIjkPlayerAndLoopsOnCompletion() throws Exception {
        String video = "/sdcard/vring/video/1600000000123.mp4";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(3000, 100));
        final List<String> calls = new ArrayList<>();
        // As the screens drive it: load the libraries, start on prepared, restart on completion.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        final IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                calls.add("prepared " + mp.getDuration());
                mp.start();
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                calls.add("completed");
                if (calls.size() < 3) {
                    mp.start();
                }
            }
        });
        player.setDataSource(video);
        player.prepareAsync();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("[prepared 3000]", calls.toString());
        assertTrue(player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6000));
        assertEquals("[prepared 3000, completed, completed]", calls.toString());
        player.release();
    }

    @Test
    public void recordingSessionSavesWavAndAnswersWithNoWords() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalUser user = new LocalUser();
        user.setUserId(21);
        UserDBManager.getInstance().updateUserLocalData(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The microphone hears a loud 440 Hz tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private int t;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i + 1 < size; i += 2, t++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * t / 16000.0));
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                return size;
            }
        });
        SpeechRecognizerUtil speech = new SpeechRecognizerUtil(activity, "question-1");
        final List<String> calls = new ArrayList<>();
        final List<Integer> levels = new ArrayList<>();
        speech.setAudioVolumeListener(new SpeechRecognizerUtil.AudioVolumeListener() {
            @Override
            public void onVolumeLevel(int level) {
                levels.add(level);
            }
        });
        speech.speechRecognizer(new SpeechRecognizerUtil.AudioRecognizerListener() {
            @Override
            public void onResult(String result) {
                calls.add("result '" + result + "'");
            }

            @Override
            public void onError(int errorCode) {
                calls.add("error " + errorCode);
            }
        });
        Thread.sleep(300);
        speech.stop();
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals("[result '']", calls.toString());
        assertTrue(levels.toString(), levels.size() >= 2 && levels.contains(6));
        RandomAccessFile wav = new RandomAccessFile(speech.getAudioFilePath(), "r");
        byte[] head = new byte[44];
        wav.readFully(head);
        assertEquals("RIFFWAVE", new String(head, 0, 4, "US-ASCII") + new String(head, 8, 4, "US-ASCII"));
        assertEquals(wav.length() - 8, (head[4] & 0xff) | (head[5] & 0xff) << 8 | (head[6] & 0xff) << 16);
        assertTrue(wav.length() >= 44 + 3200);
        wav.close();
        assertEquals(0, new File(speech.getSoundTextPath()).length());
        speech.finish();
    }
}
