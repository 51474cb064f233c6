/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector): the picker screen. It lists the
 * image files (jpg, jpeg, png) in the device's Pictures folder, one CheckBox per file; the user
 * ticks up to the allowed number and taps 确定, which returns RESULT_OK with the paths as an
 * ArrayList<String> under "select_result". Back returns no data. Its UI is built in code.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Pictures folder is read directly, and each file is offered as a text CheckBox in a list. The
 * ImageSelector library instead queries the MediaStore and shows thumbnails in a grid.
 */
public class ImageSelectorActivity extends Activity {
    /** Most images to tick: 1 for a single choice, 0 for no limit. */
    public static final String EXTRA_MAX_COUNT = "max_select_count";

    private final List<CheckBox> boxes = new ArrayList<>();
    private final List<File> images = new ArrayList<>();
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择图片");
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 0);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        // listFiles gives only the top level, so images in subfolders, or anywhere outside
        // Pictures, never appear here, unlike the MediaStore-based picker.
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                }
            }
        }
        for (File file : images) {
            CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setOnCheckedChangeListener(onChecked);
            boxes.add(box);
            list.addView(box);
        }
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("图片文件夹里没有图片");
            list.addView(empty);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        layout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    // A tick past the limit is undone; with a single choice the new tick replaces the old one.
    private final CompoundButton.OnCheckedChangeListener onChecked = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (!isChecked || maxCount == 0 || checkedCount() <= maxCount) {
                return;
            }
            if (maxCount == 1) {
                for (CheckBox box : boxes) {
                    if (box != button) {
                        box.setChecked(false);
                    }
                }
            } else {
                button.setChecked(false);
                Toast.makeText(ImageSelectorActivity.this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private int checkedCount() {
        int count = 0;
        for (CheckBox box : boxes) {
            if (box.isChecked()) {
                count++;
            }
        }
        return count;
    }

    private void confirm() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                paths.add(images.get(i).getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }
}
