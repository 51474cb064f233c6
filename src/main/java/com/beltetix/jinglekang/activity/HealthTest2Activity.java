/*
 * Runs a spine self-test for either the cervical branch (type "1") or the lumbar branch, combining
 * a questionnaire grade with a grade read from a photo of a report. initData picks the keyword
 * list and starts fetching an OCR access token. The user then fills in the questionnaire, whose
 * result arrives in onActivityResult as Level, and picks an image, which is stored in images.
 * Submitting runs initUpOcr, which needs the token, Level and images. It shrinks the image if
 * needed on a worker thread, sends it for text recognition and passes the joined text to initWord.
 * initWord grades the text, merges that grade with Level into statusType, and initUpLeve posts it
 * to the server and opens HealthPointActivity with the reply.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.FileSizeUtil;
import com.beltetix.jinglekang.Utils.PictureUtil;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.HealthTeastBean;
import com.beltetix.jinglekang.bean.OcrBean;
import com.beltetix.jinglekang.content.Url;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康自测
 */
public class HealthTest2Activity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_add_diary)
    TextView tvAddDiary;
    /**
     * Bound to the title view; initWord overwrites its text with the grade read from the image.
     */
    @BindView(R.id.tv_title)
    TextView tvGrade;
    @BindView(R.id.add_pic)
    ImageView addPic;
    @BindView(R.id.tv_diary)
    TextView tvDiary;
    @BindView(R.id.tv_1)
    TextView tv1;
    /**
     * Shows the raw recognized text before it is graded.
     */
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Set from the launching bundle; HealthTestActivity passes "1" for cervical and "2" for
     * lumbar.
     */
    private String type;
    /**
     * Numeric branch code sent to the server as "type": 2 for cervical and 1 for lumbar, the
     * reverse of the string codes.
     */
    private int type2;

    /**
     * Request code for the image picker; 123 is used separately for the questionnaire.
     */
    private final static int REQUEST_CODE = 17;
    private Thread thread;
    /**
     * The literal string "null" means no token has arrived yet; initUpOcr refuses to submit until
     * initOcr's callback replaces it.
     */
    private String access_token="null";
    /**
     * String produced by PictureUtil.bitmapToString and sent as the OCR request's image parameter.
     */
    private String image="null";
    /**
     * Paths returned by the picker, of which only the first is used; stays null until a selection
     * comes back.
     */
    private ArrayList<String> images;
    /**
     * Concatenation of all recognized text lines; reset before each recognition and trimmed by
     * initWord.
     */
    private String word="";
    /**
     * Grading keywords whose position matters: initWord refers to entries by index, so the order
     * set in initData decides which grade each keyword gives.
     */
    private List<String> list=new ArrayList<>();
    private String OceLevel="";//骨专科评级
    /**
     * As with access_token, "null" means the questionnaire has not returned yet; it is set in
     * onActivityResult.
     */
    private String Level="null";//骨专科评级（问卷）
    /**
     * Combined grade, the more severe of OceLevel and Level, posted by initUpLeve.
     */
    private String statusType;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_test2;
    }

    @Override
    protected void initData() {
        super.initData();
        // Expects the launcher to have put a bundle under "bundle" holding a "type" string;
        // without it these lines throw.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        type = bundle.getString("type");
        if (type.equals("1")){//颈椎
            // Cervical: indexes 0–1 give 重度, 2–11 give 中度, and 12 gives 轻度 in initWord.
            type2=2;
            //重度诊断关键字
            list.add("颈髓受压");
            list.add("压迫颈髓");
            //中度诊断
            list.add("颈椎生理曲度反弓");
            list.add("T2WI示多个椎间盘信号减低");
            list.add("可见骨质增生");
            list.add("椎间盘膨隆");
            list.add("椎间盘突出");
            list.add("压迫硬膜囊");
            list.add("硬膜囊受压");
            list.add("神经根受压");
            list.add("椎间隙狭窄");
            list.add("椎管狭窄");
            list.add("颈椎生理曲度存在");
        }else {//腰椎
            // Lumbar: index 0 holds three comma-separated phrases that initWord turns into a regex
            // alternation for 重度; indexes 1–9 give 中度 and index 10 gives 轻度.
            type2=1;
            //重度诊断关键字
            list.add("椎间盘脱出,马尾神经受压,压迫马尾神经");
            list.add("T2WI示椎间盘信号减低");
            list.add("椎间盘增生");
            list.add("椎间盘变尖");
            list.add("椎间盘膨出");
            list.add("椎间盘突出");
            list.add("硬膜囊受压");
            list.add("神经根受压");
            list.add("椎间隙狭窄");
            list.add("椎管狭窄");
            list.add("腰椎生理曲度存在");
        }
        // Fetching the token up front means it is usually ready by the time the user submits.
        initOcr();
    }

    @OnClick({R.id.tv_back, R.id.tv_diary, R.id.tv_1,R.id.add_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_diary://填写问卷

                // Both questionnaires return with request code 123, which onActivityResult reads
                // as the questionnaire level.
                if (type.equals("1")){//颈椎问卷
                    Intent intent = new Intent(this, QuestionnaireActivity.class);
                    startActivityForResult(intent,123);
                }else{//腰椎问卷
                    Intent intent2 = new Intent(this, QuestionnaireActivity2.class);
                    startActivityForResult(intent2,123);
                }

                break;
            case R.id.add_pic:
                //选择图片
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .setViewImage(true) //是否点击放大图片查看
                        .start(this, REQUEST_CODE); // 打开相册
                break;
            case R.id.tv_1 ://提交
                // The loading dialog is shown before validation, so each early return in initUpOcr
                // calls dismiss.
                showLoad("正在识别图片...");
                initUpOcr();
                break;
        }
    }

    private void initOcr() {

        // Client-credentials token request; on success access_token is set, and on a parse error
        // it stays "null", so submitting keeps showing the retry toast.
        OkGo.<String>post(Url.OCR_URL + "oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_API_KEY&client_secret=YOUR_SECRET_KEY")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject=new JSONObject(response.body());
                            access_token=jsonObject.getString("access_token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    //上传识别
    private void initUpOcr() {

        // Checks run in the order token, questionnaire, image; each failure shows a toast and
        // closes the loading dialog.
        if (access_token.equals("null")) {
            Toast.makeText(this,"请稍后重试",Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        if (Level.equals("null")){
            Toast.makeText(this,"请先填写问卷",Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }

        if (images == null){
            Toast.makeText(this,"请先添加图片",Toast.LENGTH_SHORT).show();
            dismiss();
            return;
        }
        //开启压缩线程,以免阻塞主线程,造成用户体验感下降
        thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Unit flag 3 gives megabytes, per the existing comment. For example, a 2.4 MB
                // photo goes through compress, while a 0.8 MB one is used as it is.
                double fileOrFilesSize = FileSizeUtil.getFileOrFilesSize(images.get(0), 3);//获取指定文件大小 单位为MB
                Log.e("HealthTest2Activity", fileOrFilesSize + "");
                String path;

                if (fileOrFilesSize > 1) {
                    //如果原始图片大于1M,则进行压缩
                    path = compress(images.get(0));
                } else {
                    //如果原始图片小于1M,则直接使用原始图片
                    path = images.get(0);
                }

                FileSizeUtil.getFileOrFilesSize(path, 2);//获取指定文件大小 单位为KB
                image = PictureUtil.bitmapToString(path);
                Log.e("HealthTest2Activity", image.length() + "");

                // Sends the image with small-granularity, direction-detecting recognition; below,
                // only the words of each result line are used.
                OkGo.<String>post(Url.OCR_URL + "rest/2.0/ocr/v1/receipt?access_token="+access_token)
                        .params("image",image)
                        .params("recognize_granularity","small")
                        .params("probability","false")
                        .params("accuracy","normal")
                        .params("detect_direction", "true")
                        .tag(this)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                Log.e("baidubce", response.body());

                                Gson gson = new Gson();
                                OcrBean ocrBean = gson.fromJson(response.body(), OcrBean.class);
                                // A reply without words_result ends the flow here with a toast and
                                // closes the dialog.
                                if (ocrBean.getWords_result() == null) {
                                    Toast.makeText(HealthTest2Activity.this, "识别失败,请重试", Toast.LENGTH_SHORT).show();
                                    dismiss();
                                    return;
                                }

                                word = "";
                                // Lines are joined with no separator, so a keyword split across
                                // two OCR lines can still be found, e.g. "椎间盘" + "突出".
                                for (int i = 0; i < ocrBean.getWords_result().size(); i++) {
                                    word = word+ocrBean.getWords_result().get(i).getWords();
                                }
                                tv.setText(word);
                                // Grading uses the questionnaire Level captured before submission.
                                initWord();
                            }
                        });
            }
        });
        thread.start();
    }

    /**
     * Writes a downscaled JPEG at quality 40 to test_images/small.jpg under external storage and
     * returns that path, overwriting the same file on each call. Any exception falls back to
     * returning the original path.
     */
    private String compress(final String path) {

        try {

            //1. 获取原始图片资源的抽象路径
            File localFile = new File(path);

            //2.压缩图片
            Bitmap bitmap = PictureUtil.getSmallBitmap(path);

            //3.获取外部存储下的test_images目录
            String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path2 = sdcardPath + "/test_images/";
            File dir = new File(path2);
            // The result of mkdirs is not checked; if the folder is missing, the stream
            // constructor throws and the original path is returned.
            dir.mkdirs();

            //4.将压缩后的图片写入test_images/small.jpg
            FileOutputStream fos;//文件输出类
            fos = new FileOutputStream(new File(dir, "small.jpg"));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 40, fos);
            fos.close();

            //5.返回压缩后的图片路径
            return path2 + "small.jpg";

        } catch (Exception e) {
        }
        return path;
    }

    /**
     * Tests keywords in list order so the first hit decides: severe keywords come before moderate
     * ones, and no match defaults to 轻度. It then merges this grade with the questionnaire level
     * and calls initUpLeve.
     */
    private void initWord() {
        // Strips these fixed normal-finding phrases from the text before any keyword is tested.
        word=word.replace("未见骨质增生","");
        word=word.replace("未见明显骨质增生","");
        word=word.replace("椎间隙正常","");
        word=word.replace("椎管未见狭窄","");
        // Only "2" takes the lumbar branch; every other type is graded with the cervical rules.
        if (type.equals("2")){//腰椎
            //重度
            if (Pattern.compile(list.get(0).replace(",", "|")).matcher(word).find()){
                tvGrade.setText("重度");
                OceLevel="重度";
                Log.e("HealthPointActivity","/////////////1");
            }

            else if (word.contains(list.get(1))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////2");
            }

            else if (word.contains(list.get(2))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////3");
            }

            else if (word.contains(list.get(3))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////4");
            }

            else if (word.contains(list.get(4))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////5");
            }

            else if (word.contains(list.get(5))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////6");
            }

            else if (word.contains(list.get(6))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////7");
            }

            else if (word.contains(list.get(7))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////8");
            }

            else if (word.contains(list.get(8))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////9");
            }

            else if (word.contains(list.get(9))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////10");
            }
            else if (word.contains(list.get(10))){
                tvGrade.setText("轻度");
                OceLevel="轻度";
                Log.e("HealthPointActivity","/////////////10");
            }
            else {
                OceLevel="轻度";
                tvGrade.setText("轻度");
                Log.e("HealthPointActivity","/////////////11");
            }
        }else {//颈椎
            //重度
            if (word.contains(list.get(0))){
                tvGrade.setText("重度");
                OceLevel="重度";
                Log.e("HealthPointActivity","/////////////1");
            }

            else if (word.contains(list.get(1))){
                tvGrade.setText("重度");
                OceLevel="重度";
                Log.e("HealthPointActivity","/////////////2");
            }

            else if (word.contains(list.get(2))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////3");
            }

            else if (word.contains(list.get(3))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////4");
            }

            else if (word.contains(list.get(4))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////5");
            }

            else if (word.contains(list.get(5))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////6");
            }

            else if (word.contains(list.get(6))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////7");
            }

            else if (word.contains(list.get(7))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////8");
            }

            else if (word.contains(list.get(8))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////9");
            }

            else if (word.contains(list.get(9))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////10");
            }

            else if (word.contains(list.get(10))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////11");
            }

            else if (word.contains(list.get(11))){
                tvGrade.setText("中度");
                OceLevel="中度";
                Log.e("HealthPointActivity","/////////////12");
            }

            else if (word.contains(list.get(12))){
                tvGrade.setText("轻度");
                OceLevel="轻度";
                Log.e("HealthPointActivity","/////////////13");
            }

            else {
                tvGrade.setText("轻度");
                OceLevel="轻度";
                Log.e("HealthPointActivity","/////////////14");
            }
        }

        //综合图片识别等级与问卷等级，取较重者
        if (OceLevel.equals("轻度")&&Level.equals("轻度")){
            statusType="轻度";
        }else if (OceLevel.equals("轻度")&&Level.equals("中度")){
            statusType="中度";
        }else if (OceLevel.equals("轻度")&&Level.equals("重度")){
            statusType="重度";
        }else if (OceLevel.equals("中度")&&Level.equals("轻度")){
            statusType="中度";
        }else if (OceLevel.equals("中度")&&Level.equals("中度")){
            statusType="中度";
        }else if (OceLevel.equals("中度")&&Level.equals("重度")){
            statusType="重度";
        }else if (OceLevel.equals("重度")&&Level.equals("轻度")){
            statusType="重度";
        }else if (OceLevel.equals("重度")&&Level.equals("中度")){
            statusType="重度";
        }else if (OceLevel.equals("重度")&&Level.equals("重度")){
            statusType="重度";
        }
        initUpLeve();
    }

    /**
     * Posts type2 and statusType. On result "200" it opens HealthPointActivity with the server's
     * statusType and detail in a bundle under "bundle"; otherwise it shows the server message. The
     * dialog is closed on each path, including a JSON parse error.
     */
    private void initUpLeve() {
        Log.e("HealthPointActivity",type2+"///"+statusType);
        OkGo.<String>post( Url.URL+"healthyIface/getHealthTesting.do")
                .params("type",type2)
                .params("statusType",statusType)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                //跳转结果界面，传入等级和详情
                                Gson gson = new Gson();
                                HealthTeastBean healthTeastBean = gson.fromJson(response.body(), HealthTeastBean.class);
                                Log.e("HealthPointActivity",response.body());
                                Intent intent = new Intent(HealthTest2Activity.this, HealthPointActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("statusType",healthTeastBean.getData().getStatusType());
                                bundle.putString("detail",healthTeastBean.getData().getDetail());
                                intent.putExtra("bundle",bundle);
                                startActivity(intent);
                                dismiss();
                            } else {
                                Toast.makeText(HealthTest2Activity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                                dismiss();
                            }

                        } catch (JSONException e) {
                            dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results are matched by request code and non-null data whatever the resultCode;
        // questionnaire results also need RESULT_OK.
        if (requestCode == REQUEST_CODE && data != null) {
            images = data.getStringArrayListExtra("select_result");
            //获取路径到File
            File file = new File(images.get(0));

            //设置到Glide
            Glide.with(this)
                    .load(file)
                    .into(addPic);

        }else if (requestCode==123&&resultCode==RESULT_OK){
            //问卷评级
            Level = data.getStringExtra("level");
            Log.e("HealthPointActivity",Level);
        }
    }
    /**
     * Sample text holding both phrases that initWord strips.
     */
    String healthText="adadadadadad未见骨质增生未见明显骨质增生sdsdsdsdsadaqdadacac";

    /**
     * Removes 未见骨质增生 from healthText and logs it before and after; 未见明显骨质增生 stays, since 明显 breaks
     * the match.
     */
    @OnClick(R.id.tv_2)
    public void onViewClicked() {
        Log.e("Healthreplace",healthText);
        healthText=healthText.replace("未见骨质增生","");
        Log.e("Healthreplace",healthText);
    }
}
