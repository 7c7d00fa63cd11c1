/*
 * Wraps a speech recognizer from the iFlytek cloud SDK that transcribes Mandarin dictation. It
 * saves the audio as a wav file, and the transcript as a txt file, under paths derived from a hash
 * of the given name plus the current user id. Partial results are kept in mIatResults keyed by
 * their sn field. Their concatenation goes to AudioRecognizerListener and is written to the txt
 * file. Volume readings are mapped to levels 0 to 6 and sent to ReminderRecordDialog while it is
 * shown, otherwise to AudioVolumeListener. Expected order: construct, start with speechRecognizer
 * or speechRecognizerShowDialog, end with stop or stopAndDialog, and call finish to release the
 * engine.
 */
package com.pelvavio.vring.common.utils.reminder;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.pelvavio.vring.R;
import com.pelvavio.vring.common.MD5Utils;
import com.pelvavio.vring.common.iflytek.JsonParser;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.widget.ReminderRecordDialog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechRecognizerUtil {
    // 语音识别器
    private SpeechRecognizer mIat;
    // 语音识别听写
    private RecognizerDialog mIatDialog;
    // 引擎类型
    private String mEngineType = "cloud";
    // 缓存
    private static final String PREFER_NAME = "com.iweishijie.setting";
    private SharedPreferences mSharedPreferences;
    /**
     * A LinkedHashMap keeps sn keys in arrival order, so the joined text follows speech order. A
     * repeated sn replaces its earlier text.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    private Toast mToast;
    private AudioRecognizerListener mAudioRecognizerListener;
    private String audioFilePath = "";
    private String soundTextPath = "";
    private String conversationId = "";

    private ReminderRecordDialog dialog;
    /**
     * Chooses the volume target: the dialog when true, volumeListener when false.
     */
    private boolean isDialog = false;
    private AudioVolumeListener volumeListener;

    public SpeechRecognizerUtil(Context context, String name) {
        // The same name and user always give the same id, so each session overwrites the previous
        // session's files. A current user must exist, because getUser() is dereferenced.
        conversationId = MD5Utils.getMD5String(name + UserDBManager.getInstance().getUser().getUserId());
        audioFilePath = Environment.getExternalStorageDirectory() + "/Ti/sound/" + "sound-" + conversationId + ".wav";
        soundTextPath = Environment.getExternalStorageDirectory() + "/Ti/sound/" + "sound-" + conversationId + ".txt";

        mSharedPreferences = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);

         mIat.setParameter("engine_type", mEngineType);
         mIat.setParameter("result_type", "json");
         mIat.setParameter("domain", "iat");
         mIat.setParameter("language", "zh_cn");
         mIat.setParameter("accent", "mandarin ");
         mIat.setParameter("speech_timeout", "-1");
         // Overrides the -1 set just before, so the effective timeout is 10000 ms.
         mIat.setParameter("speech_timeout", "10000");
         // Values are read as strings from preferences, with defaults of 4000 ms for leading and
         // trailing silence and "1" for punctuation.
         mIat.setParameter("vad_bos", mSharedPreferences.getString("iat_vadbos_preference", "4000"));
         mIat.setParameter("vad_eos", mSharedPreferences.getString("iat_vadeos_preference", "4000"));
         mIat.setParameter("asr_ptt", mSharedPreferences.getString("iat_punc_preference", "1"));
         mIat.setParameter("audio_format", "wav"); // 设置wav格式录音
         mIat.setParameter("asr_audio_path", audioFilePath);// 保存音频文件

        mIatDialog = new RecognizerDialog(context, mInitListener);
        mIatDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult result, boolean isLast) {
                LogUtils.e(result.getResultString());
                // 获取当前识别结果
                if (mAudioRecognizerListener != null && !isLast) {
                    String results = printResult(result);
                    if (!TextUtils.isEmpty(results)) {
                        mAudioRecognizerListener.onResult(results);
                        writeToSdFile(results);
                    }
                }
            }

            @Override
            public void onError(SpeechError error) {

            }
        });

        // Shows the volume levels from onVolumeChanged while isDialog is true.
        dialog = new ReminderRecordDialog(context, R.style.RecordDialog);
        mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public String getConversationId() {
        return conversationId;
    }


    /**
     * 语音识别
     */
    public void speechRecognizer(AudioRecognizerListener mAudioRecognizerListener) {
        // Replaces any earlier listener, deletes the previous wav file and clears earlier partial
        // results so the joined text starts empty.
        this.mAudioRecognizerListener = mAudioRecognizerListener;
        deleteAudioFile();
        mIatResults.clear();
        mIat.startListening(mRecognizerListener);
    }

    public void setAudioVolumeListener(AudioVolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public void speechRecognizerShowDialog(AudioRecognizerListener mAudioRecognizerListener) {
        this.mAudioRecognizerListener = mAudioRecognizerListener;
        deleteAudioFile();
        mIatResults.clear();
        dialog.show();
        isDialog = true;
        // Listening starts 500 ms after the dialog appears. The no-argument Handler binds to the
        // calling thread's Looper, so this must be called on a thread that has one, such as the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mIat.startListening(mRecognizerListener);
            }
        }, 500);
    }

    /**
     * Stopping is delayed by 500 ms, so audio keeps being captured briefly after the call.
     */
    public void stop() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mIat.stopListening();
            }
        }, 500);
    }

    /**
     * Dismisses the dialog and clears isDialog before stopping, so later volume callbacks go to
     * volumeListener.
     */
    public void stopAndDialog() {
        dialog.dismiss();
        isDialog = false;
        mIat.stopListening();
        new Handler().postDelayed(new Runnable() {
            public void run() {

            }
        }, 500);
    }

    public String getAudioFilePath() {
        return audioFilePath;
    }

    public String getSoundTextPath() {
        return soundTextPath;
    }

    /**
     * 初始化监听器。
     */
    private static InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            LogUtils.e("SpeechRecognizer init() code = " + code);
            if (code != 0) {
                LogUtils.e("初始化失败，错误码：" + code);
            }
        }
    };

    /**
     * Only replaces the text of the single Toast created in the constructor.
     */
    private void showTip(final String str) {
        mToast.setText(str);
    }

    /**
     * 识别监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            showTip("开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            // Only error codes 20006 and 20001 reach the caller. Every other error just becomes
            // tip text, and the caller gets no callback.
            if (error.getErrorCode() == 20006 || error.getErrorCode() == 20001) {
                if (mAudioRecognizerListener != null) {
                    mAudioRecognizerListener.onError(error.getErrorCode());
                }
            } else {
                showTip(error.getPlainDescription(true));
            }

        }

        @Override
        public void onEndOfSpeech() {
            showTip("结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtils.e("result:" + results.getResultString());

            // Runs for every result so that mIatResults collects each segment. The caller gets the
            // full joined text once, when isLast is true.
            String resultStr = printResult(results);

            if (isLast) {
                if (mAudioRecognizerListener != null) {
                    mAudioRecognizerListener.onResult(resultStr);
                    writeToSdFile(resultStr);
                }
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            showTip("当前正在说话，音量大小：" + volume);

            if (isDialog && dialog != null) {
                // Example: volume 7 falls in 7 to 9 and gives level 2, volume 22 gives 6, and 0 or
                // negative values fall to the final else and give 0.
                if (volume >= 1 && volume <= 3) {
                    dialog.updateVolume(0);
                } else if (volume > 3 && volume <= 6) {
                    dialog.updateVolume(1);
                } else if (volume > 6 && volume <= 9) {
                    dialog.updateVolume(2);
                } else if (volume > 9 && volume <= 12) {
                    dialog.updateVolume(3);
                } else if (volume > 12 && volume <= 15) {
                    dialog.updateVolume(4);
                } else if (volume > 15 && volume <= 21) {
                    dialog.updateVolume(5);
                } else if (volume > 21) {
                    dialog.updateVolume(6);
                } else {
                    dialog.updateVolume(0);
                }
            }

            // Same bands as above, sent to volumeListener only while no dialog is shown.
            if (!isDialog && volumeListener != null) {
                if (volume >= 1 && volume <= 3) {
                    volumeListener.onVolumeLevel(0);
                } else if (volume > 3 && volume <= 6) {
                    volumeListener.onVolumeLevel(1);
                } else if (volume > 6 && volume <= 9) {
                    volumeListener.onVolumeLevel(2);
                } else if (volume > 9 && volume <= 12) {
                    volumeListener.onVolumeLevel(3);
                } else if (volume > 12 && volume <= 15) {
                    volumeListener.onVolumeLevel(4);
                } else if (volume > 15 && volume <= 21) {
                    volumeListener.onVolumeLevel(5);
                } else if (volume > 21) {
                    volumeListener.onVolumeLevel(6);
                } else {
                    volumeListener.onVolumeLevel(0);
                }
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    /**
     * Returns the text of all segments so far, not just this one. Example: sn "1" holding "set"
     * and sn "2" holding " alarm" give "set alarm". If the JSON fails to parse, sn stays null, and
     * that null key is allowed by the map.
     */
    private String printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        return resultBuffer.toString();
    }

    /**
     * Cancels any session, then destroys the engine; the object cannot recognise again afterwards.
     */
    public void finish() {
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * Replaces the txt file with the latest text, using the platform default charset, and only
     * while external storage is mounted. The sound directory is not created here; if it is
     * missing, the write throws inside the catch and nothing is saved.
     */
    private void writeToSdFile(String text) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File file = new File(soundTextPath);
                if (file.exists()) {
                    file.delete();
                }
                try {
                    file.createNewFile();
                } catch (IOException e) {
                }

                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                raf.write(text.getBytes());
                raf.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before each start so the SDK writes a fresh wav file at audioFilePath.
     */
    private void deleteAudioFile() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(audioFilePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 音频识别监听器
     */
    public interface AudioRecognizerListener {
        /**
         * Receives the joined text of all segments in the current session.
         */
        void onResult(String result);

        /**
         * Receives only error code 20006 or 20001.
         */
        void onError(int errorCode);
    }

    /**
     * 音频音量大小监听器
     */
    public interface AudioVolumeListener {
        /**
         * level ranges from 0 to 6.
         */
        void onVolumeLevel(int level);
    }
}
