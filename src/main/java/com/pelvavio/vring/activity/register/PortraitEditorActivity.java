/*
 * Lets the user crop a picture and returns the cropped result to the caller. A static helper
 * starts this screen with the source path in the "imagePath" extra. onCreate decodes that file
 * into the clipping layout's zoom view and makes sure the output folder and its .nomedia marker
 * exist. The "use" button clips the visible area and passes it to saveCompressToFile. That method
 * returns the new file's name and path as "pictureName" and "picturePath" with RESULT_OK, the
 * extras RegisterActivity reads.
 */
package com.pelvavio.vring.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.common.Constants;
import com.elnefen.commoncomponents.portrait.ClipImageLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.bither.util.NativeUtil;

public class PortraitEditorActivity extends BaseActivity{
    @BindView(R.id.portrait_clipImageLayout)
    ClipImageLayout clipImageLayout;

    /**
     * Output folder: the standard pictures directory name under Constants.FILE_BEGIN. It is set
     * once per instance in the constructor and shared by onCreate and saveCompressToFile.
     */
    private final String beginPictures;

    /**
     * The caller must handle requestCode in onActivityResult. An empty or null imagePath opens the
     * editor with no image loaded.
     */
    public static void startPortraitForResult(Activity activity, int requestCode, String imagePath){
        Intent intent = new Intent(activity,PortraitEditorActivity.class);
        intent.putExtra("imagePath",imagePath);
        activity.startActivityForResult(intent,requestCode);
    }

    public PortraitEditorActivity(){
        super();
        beginPictures = Constants.FILE_BEGIN + "/" + Environment.DIRECTORY_PICTURES;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_portrait);
        ButterKnife.bind(this);

        String imagePath = getIntent().getStringExtra("imagePath");
        if (!TextUtils.isEmpty(imagePath)){
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            clipImageLayout.getZoomImageView().setImageBitmap(bitmap);
        }
        File fileDir = new File(beginPictures);
        if (!fileDir.exists()){
            fileDir.mkdirs();
        }
        // A .nomedia file tells the Android media scanner to skip this folder, which keeps saved
        // portraits out of the gallery. A failure to create it is only logged.
        File noMedia = new File(beginPictures + "/" + ".nomedia");
        if (!noMedia.exists()){
            try {
                noMedia.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.portrait_back)
    public void onBack(){
        // Finishing without setResult makes the caller receive RESULT_CANCELED, which
        // RegisterActivity ignores.
        finish();
    }

    @OnClick(R.id.portrait_use)
    public void onUse(){
        Bitmap bitmap = clipImageLayout.clip();
        saveCompressToFile(bitmap);
    }

    private void saveCompressToFile(Bitmap bitmap){
        // The name is the current time in epoch milliseconds plus ".jpg", so a clock reading of
        // 1000 gives "1000.jpg" inside the output folder.
        String imageName = System.currentTimeMillis() + ".jpg";
        String filePath = beginPictures + "/" + imageName;
        File file = new File(filePath);
        // The bitmap and the target path are handed to NativeUtil.a. The result is reported as OK
        // as soon as this call returns.
        NativeUtil.a(bitmap,file.getPath());
        Intent intent = new Intent();
        intent.putExtra("pictureName",imageName);
        intent.putExtra("picturePath",filePath);
        setResult(RESULT_OK,intent);
        finish();
    }

    /** 不压缩的图片保存方式 */
    private void saveBitmapToFile(Bitmap bitmap) {
        try {
            String pictureName = System.currentTimeMillis() + ".png";
            String pictureFilePath = Constants.FILE_BEGIN + "/" + pictureName;
            File file = new File(pictureFilePath);
            boolean isCreate = true;
            if (!file.exists()) {
                isCreate = file.createNewFile();
            }

            if (isCreate) {
                FileOutputStream outStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();

                Intent intent = new Intent();
                intent.putExtra("pictureName", pictureName);
                intent.putExtra("picturePath", pictureFilePath);
                setResult(RESULT_OK, intent);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }
}
