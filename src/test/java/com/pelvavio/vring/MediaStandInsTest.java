/*
 * Drives app screens that rely on native media and service libraries under Robolectric and checks
 * what reaches the user: DIY video playback and looping, the cropper refusing a short clip, a
 * microphone session that yields a WAV file and an empty transcript, a voice effect returned to
 * its caller, and a web screen that keeps followed links in its own view. Each test builds its
 * activity from an intent, moves time with the main looper's shadow, and asserts on shadow
 * players, activity results and views. The short clip comes from MiddleVersionTest.soundClip.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.aliyun.demo.crop.AliyunVideoCrop;
import com.pelvavio.vring.activity.DIYActivity;
import com.pelvavio.vring.activity.reminder.SoundEffectDialog;
import com.pelvavio.vring.activity.ring.LinkActivity;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.reminder.SpeechRecognizerUtil;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.robolectric.Shadows.shadowOf;

/** Media engines and service SDKs stood in for in this host: ijkplayer, iFlytek, FMOD voice effects, X5. */
@RunWith(RobolectricTestRunner.class)
public class MediaStandInsTest {

    @Test
    public void diyScreenPlaysTheRingVideoThroughIjkPlayerAndLoopsIt() throws Exception {
        // The name is both the file stem under the ring video directory and the file_name extra,
        // so the screen finds the empty file created here.
        String name = "1600000000123";
        File video = new File(Constants.RING_VIDEO_FILE_PATH, name + ".mp4");
        video.getParentFile().mkdirs();
        new FileOutputStream(video).close();
        // The shadow player can only prepare a path with registered media info: a 3000 ms duration
        // and a 100 ms preparation delay, which is why the looper is moved 100 ms before playback
        // is checked and 3000 ms more before completion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 100));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DIYActivity.class).putExtra("file_name", name);
        DIYActivity screen = Robolectric.buildActivity(DIYActivity.class, intent).setup().get();
        FVideoTextureView view = screen.findViewById(R.id.fv_video);
        final List<String> calls = new ArrayList<>();
        // The listener is attached after setup and records only completions, so the list counts
        // how often playback reached its end.
        view.setFvMediaPlayerListener(new FVideoTextureView.FvMediaPlayerListener() {
            @Override
            public void onPrepared() {
            }

            @Override
            public void onCompletion() {
                calls.add("completed");
            }
        });
        // Advancing 100 ms covers the preparation delay, after which the player reports playing
        // with the registered 3000 ms duration.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(view.getMediaPlayer().isPlaying());
        assertEquals(3000, view.getMediaPlayer().getDuration());
        // Another 3000 ms runs through the whole registered duration, so exactly one completion is
        // delivered.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3000));
        assertEquals("[completed]", calls.toString());
        // The screen restarts the video on completion.
        assertTrue(view.getMediaPlayer().isPlaying());
    }

    @Test
    public void diyScreenClosesWhenTheCropperRefusesAVideoShorterThanItsMinimum() throws Exception {
        // A 1.2 s MP4; DIYActivity asks for at least 4 s.
        File clip = MiddleVersionTest.soundClip("short");

        // Built without extras, the screen starts the cropper for a result at once; the test takes
        // that request from the shadow.
        DIYActivity diy = Robolectric.buildActivity(DIYActivity.class).setup().get();
        ShadowActivity.IntentForResult crop = shadowOf(diy).getNextStartedActivityForResult();
        // The cropper is built from the intent DIYActivity sent, and it asks another activity to
        // pick a video; that request is answered with the short clip's file URI.
        AliyunVideoCrop cropper = Robolectric.buildActivity(AliyunVideoCrop.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(cropper).getNextStartedActivityForResult();
        shadowOf(cropper).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        // The cropper's check ends asynchronously, so the loop sleeps and drains the main looper
        // up to 100 times (about 5 s) until the cropper is finishing.
        for (int i = 0; i < 100 && !cropper.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cropper).getResultCode());
        // Handing the cropper's code and intent to DIYActivity mimics the system's result
        // delivery; a cancel makes the DIY screen finish.
        shadowOf(diy).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(diy.isFinishing());
    }

    @Test
    public void recordingSessionSavesWavAndAnswersWithNoWords() throws Exception {
        // Realm must be set up before UserDBManager stores the local user, and external storage is
        // made to report mounted before the recognizer is created.
        Realm.init(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LocalUser user = new LocalUser();
        user.setUserId(21);
        UserDBManager.getInstance().updateUserLocalData(user);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The microphone hears a loud 440 Hz tone.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // t counts samples across reads, so the sine carries on without a jump between calls.
            private int t;

            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Each sample is a 16-bit value of amplitude 8000 at 440 Hz over 16000 samples per
                // second; for t = 10 the angle is 2π·0.275 ≈ 1.728 rad, giving about 7901. A
                // trailing odd byte is left unwritten, yet size is still returned.
                for (int i = 0; i + 1 < size; i += 2, t++) {
                    short v = (short) (8000 * Math.sin(2 * Math.PI * 440 * t / 16000.0));
                    // Low byte first, then high byte: little-endian order.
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
        // Up to 200 rounds of 50 ms (about 10 s) let the recorder deliver three volume levels to
        // the main looper before recording stops.
        for (int i = 0; i < 200 && levels.size() < 3; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        speech.stop();
        // The result arrives only after stop, so the looper is moved in 500 ms steps until a
        // result or an error is recorded.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // The tone carries no words, so the recognizer answers with an empty result rather than an
        // error code.
        assertEquals("[result '']", calls.toString());
        // The list is the failure message; the loud tone must give at least two levels, one of
        // them 6.
        assertTrue(levels.toString(), levels.size() >= 2 && levels.contains(6));
        RandomAccessFile wav = new RandomAccessFile(speech.getAudioFilePath(), "r");
        byte[] head = new byte[44];
        wav.readFully(head);
        // A WAV header has RIFF at byte 0 and WAVE at byte 8.
        assertEquals("RIFFWAVE", new String(head, 0, 4, "US-ASCII") + new String(head, 8, 4, "US-ASCII"));
        // Bytes 4 on hold the little-endian size of everything after the first 8 bytes; only the
        // three low bytes are combined, each masked with 0xff to undo sign extension, so a
        // 3244-byte file must hold 3236 there.
        assertEquals(wav.length() - 8, (head[4] & 0xff) | (head[5] & 0xff) << 8 | (head[6] & 0xff) << 16);
        // The 44 header bytes plus at least 3200 bytes of samples.
        assertTrue(wav.length() >= 44 + 3200);
        wav.close();
        // The transcript file exists but is empty, matching the empty result.
        assertEquals(0, new File(speech.getSoundTextPath()).length());
        speech.finish();
    }

    /** The effect runs through VoicerUtils' natives (stand-in libraries built from stubs/native). */
    @Test
    public void chosenVoiceEffectPlaysAndGoesBackToTheCaller() throws Exception {
        Realm.init(RuntimeEnvironment.getApplication());
        LocalUser user = new LocalUser();
        user.setUserId(22);
        UserDBManager.getInstance().updateUserLocalData(user);
        // Ten thousand zero bytes serve as the recording; its media info gives 2000 ms of duration
        // and no preparation delay.
        File recording = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question.wav");
        FileOutputStream out = new FileOutputStream(recording);
        out.write(new byte[10000]);
        out.close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundEffectDialog.class)
                .putExtra("soundPath", recording.getPath()).putExtra("questionStr", "null");
        ActivityController<SoundEffectDialog> controller = Robolectric.buildActivity(SoundEffectDialog.class, intent).setup();
        SoundEffectDialog dialog = controller.get();
        // Choosing an effect selects its button and disables the other effect buttons while it
        // plays; after the full 2000 ms they are enabled again.
        dialog.findViewById(R.id.effect_dashu).performClick();
        assertTrue(dialog.findViewById(R.id.effect_dashu).isSelected());
        assertTrue(!dialog.findViewById(R.id.effect_luoli).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));
        assertTrue(dialog.findViewById(R.id.effect_luoli).isEnabled());

        // Confirming finishes the dialog with RESULT_OK and a type extra, 2 for the chosen button.
        dialog.findViewById(R.id.ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        assertEquals(2, shadowOf(dialog).getResultIntent().getIntExtra("type", -1));
        // Takes the dialog through the rest of its lifecycle so its teardown runs before the test
        // ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void linkPageOpensInTheX5ViewAndKeepsClickedLinksInIt() {
        // The shadow WebView records loaded URLs without fetching them, so the loopback address
        // need not answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LinkActivity.class)
                .putExtra("linkUrl", "http://127.0.0.1:1/page").putExtra("linkTitle", "活动");
        LinkActivity screen = Robolectric.buildActivity(LinkActivity.class, intent).setup().get();
        android.webkit.WebView web = screen.findViewById(R.id.link_web);
        assertEquals("活动", ((android.widget.TextView) screen.findViewById(R.id.link_title)).getText().toString());
        assertEquals("http://127.0.0.1:1/page", shadowOf(web).getLastLoadedUrl());
        // Calling the client's override hook directly mimics a link click; the screen loads the
        // new address in the same view, which becomes the last loaded URL.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/next");
        assertEquals("http://127.0.0.1:1/next", shadowOf(web).getLastLoadedUrl());
    }
}
