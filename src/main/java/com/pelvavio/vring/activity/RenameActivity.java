/*
 * Renames a video file, keeping its directory and extension, and moves its path in the MediaStore
 * and in the local xUtils database along with it. onCreate splits the oldPath extra into a
 * directory prefix and an extension, and the OK handler joins them around the typed name. For
 * example, /sdcard/v/clip.mp4 gives /sdcard/v/ and .mp4, so typing new yields /sdcard/v/new.mp4.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.io.File;
import java.io.IOException;
import java.util.List;

//重命名activity

public class RenameActivity extends Activity{

    @ViewInject(R.id.edit_rename)
    private EditText edit_rename;//重命名
    private String newPath = null;
    private String oldPath = null;
    private String suffixName = null;

    /**
     * Any failure, from the rename itself or from either update, shows the failure toast and keeps
     * the screen open; only a full success finishes it.
     */
    @OnClick(R.id.btn_ok)
    public void btn_okOnClick(View v){
        try{
            String newPath = this.newPath + edit_rename.getText().toString() + suffixName;

            File file = new File(oldPath);
            // renameTo reports failure by returning false, so it is turned into an exception to
            // reach the shared catch.
            if (!file.renameTo(new File(newPath))) { //重命名文件动作
                throw new IOException("rename failed: " + newPath);
            }

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, newPath);
            // The MediaStore row and the database row are found by the old path, so both updates
            // run only after the file has moved.
            getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, MediaStore.MediaColumns.DATA + " = ?", new String[]{oldPath});

            DbUtils db = DbUtils.create(this);
            List<Video> tempList = db.findAll(Selector.from(Video.class).where("voiceurl","=",oldPath));
            // Only the first matching record is updated, with the new path and the typed name
            // without extension.
            if(tempList != null && tempList.size() != 0){
                Video video = tempList.get(0);
                video.setVoiceurl(newPath);
                video.setName(edit_rename.getText().toString());
                db.saveOrUpdate(video);
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(this, "重命名失败", Toast.LENGTH_SHORT).show();
            return;
        }
        finish();
    }

    @OnClick(R.id.btn_cancle)
    public void btn_cancleOnClick(View v){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename);
        ViewUtils.inject(this);

        oldPath = getIntent().getStringExtra("oldPath");
        // oldPath must be present and contain both a slash and a dot; the prefix keeps the last
        // slash and the suffix starts at the last dot.
        int tempindex = oldPath.lastIndexOf("/");
        newPath = oldPath.substring(0, tempindex + 1);
        tempindex = oldPath.lastIndexOf(".");
        suffixName = oldPath.substring(tempindex, oldPath.length());

    }
}
