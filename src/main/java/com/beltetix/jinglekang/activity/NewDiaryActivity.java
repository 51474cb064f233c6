/*
 * Lets the signed-in user write a diary entry with text and up to six images and upload it.
 * initData reads the user id from preferences and weekId and type from the launching bundle. The
 * add_pic button opens ImageSelector, and onActivityResult stores the chosen paths in images and
 * shows them in the grid. tv_send checks that there is text and at least one image, then initInfo,
 * on a background thread, compresses files over 1 MB and posts everything in one multipart
 * request. On a "200" result the screen closes.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.FileSizeUtil;
import com.beltetix.jinglekang.Utils.PictureUtil;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.adapter.ImageAdapter;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.content.Url;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDiaryActivity extends BaseActivity {
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.add_pic)
    ImageView addPic;
    /**
     * weekId and type come from the launching bundle and are sent as weekId and logType; id is the
     * signed-in user from "userinfo" preferences.
     */
    private String weekId, type, id;
    /**
     * Must match in the picker call and onActivityResult, or the chosen images are ignored.
     */
    private static final int REQUEST_CODE = 17;
    /**
     * Empty until the picker returns; each pick replaces the whole list instead of adding to it.
     */
    ArrayList<String> images = new ArrayList<>();
    private String path;
    private ImageAdapter mAdapter;
    /**
     * Read and trimmed on the main thread before the upload thread uses it, so the thread never
     * reads the EditText.
     */
    private String comment = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_diary;
    }


    @Override
    protected void initData() {
        super.initData();
        SPHelper spHelper = new SPHelper(this, "userinfo");
        id = spHelper.getString("id");
        Bundle bundle = getIntent().getBundleExtra("bundle");
        weekId = bundle.getString("weekId");
        type = bundle.getString("type");
        // Selected images are shown three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rc.setLayoutManager(gridLayoutManager);
        mAdapter = new ImageAdapter(this);
        rc.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send:
                comment = etComment.getText().toString().trim();
                // Text is checked first, then images; the loading indicator and upload start only
                // when both checks pass.
                if (comment.length() == 0) {
                    Toast.makeText(NewDiaryActivity.this, "请输入文字", Toast.LENGTH_SHORT).show();
                } else {
                    if (images.size() < 1) {
                        Toast.makeText(NewDiaryActivity.this, "请上传图片", Toast.LENGTH_SHORT).show();

                    } else {
                        showLoad("正在载入...");
                        initInfo();
                    }
                }
                break;
        }
    }

    private void initInfo() {
        // File size checks and compression do disk I/O, so they run off the main thread before the
        // request is queued.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<File> files = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // size in MB; larger images are compressed before upload
                    double validImageSize = FileSizeUtil.getFileOrFilesSize(images.get(i), 3);
                    Log.e("HealthTest2Activity", validImageSize + "");
                    String path = "";
                    // Only files strictly over 1 MB are compressed: a 1.5 MB file is recompressed,
                    // while a 0.8 MB or exactly 1 MB file is sent as is.
                    if (validImageSize > 1) {
                        path = compress(images.get(i));
                    } else {
                        path = images.get(i);
                    }
                    File file = new File(path);
                    files.add(file);

                }
                Log.e("addUserrecoverylog", "weekId:" + weekId + "////logType:" + type);
                // All files go under the single "file" key in one multipart request, together with
                // weekId, userId, logDetail and logType.
                OkGo.<String>post(Url.URL + "userDiary/addUserrecoverylog.do")
                        .params("weekId", weekId).params("userId", id)
                        .params("logDetail", comment).params("logType", type)
                        .addFileParams("file", files)
                        .tag(this).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("response12138", response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String code = jsonObject.getString("result");
                            // The server's message is shown for any parsed result; the screen
                            // finishes only on "200", and the loading indicator is closed either
                            // way.
                            Toast.makeText(NewDiaryActivity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            if (code.equals("200")) {
                                finish();
                            }
                            dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        dismiss();
                        Toast.makeText(NewDiaryActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });


            }
        }).start();
    }

    /**
     * Returns the input path unchanged if anything fails, for example when the test_images
     * directory can't be made, so the original file is uploaded instead.
     */
    private String compress(String path) {
        if (path != null) {
            try {
                // The reduced bitmap is written as JPEG at quality 40 to the external test_images
                // folder, and the new path replaces the input.
                Bitmap bitmap = PictureUtil.getSmallBitmap(path);
                String path1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test_images/";
                // one output file per source image, so several compressed images don't overwrite each other
                String name = "small_" + new File(path).getName();
                // Creates the folder before opening the stream, so writing does not fail when it
                // is missing; mkdirs returns false when the folder already exists, which is fine
                // here.
                new File(path1).mkdirs();
                FileOutputStream out = new FileOutputStream(new File(path1, name));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);
                out.close();
                // Set only after the write and close succeed, so an exception at any earlier step
                // keeps the original path.
                path = path1 + name;
            } catch (Exception e) {
            }
        }

        return path;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && data != null) {
            // The picker returns its paths under "select_result"; they become the upload list and
            // the grid contents.
            images = data.getStringArrayListExtra("select_result");
            mAdapter.refresh(images);
            Log.e("onActivityResult", images.get(0));
        }
    }

    /**
     * Writes the bitmap to filePath as full-quality JPEG; an I/O error is only printed and no
     * result is returned.
     */
    public void saveBitmapFile(Bitmap bitmap, String filePath) {
        File file = new File(filePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encodes at quality 100, then lowers quality by 10 each pass until the output is at most 200
     * KB. Integer division counts whole KB, so 205,600 bytes gives 200 and stops. For example, 350
     * KB at 100 is retried at 90, then 80, and so on. The final bytes are decoded back into a new
     * Bitmap.
     */
    private Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        return bitmap;
    }

    /**
     * Opens the gallery picker for multiple images without the camera, at most six, with preview.
     * The result arrives in onActivityResult under REQUEST_CODE.
     */
    @OnClick(R.id.add_pic)
    public void onViewClicked() {
        ImageSelector.builder()
                .useCamera(false)
                .setSingle(false)
                .setMaxSelectCount(6)
                .setViewImage(true)
                .start(this, REQUEST_CODE);
    }
}
