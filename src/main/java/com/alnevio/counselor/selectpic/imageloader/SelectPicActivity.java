/*
 * onCreate queries the image paths once and hands them, the selected list and a thumbnail loader
 * to SelectPicAdapter. Taps toggle a path in selected, which the adapter reads by reference to
 * draw its marks, so every change is followed by notifyDataSetChanged and a new count. The loader
 * lives as long as the screen and is shut down in onDestroy.
 */
package com.alnevio.counselor.selectpic.imageloader;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alnevio.counselor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's images (MediaStore, newest first) for picking up to three. "完成" returns
 * RESULT_OK with the chosen file paths as the String ArrayList extra "result"; back, or
 * "完成" with none chosen, returns nothing.
 */
public class SelectPicActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** A picture remark shows at most three pictures. */
    private static final int MAX_COUNT = 3;

    private GridView gv_select_pic;
    private TextView tv_select_pic_done;
    private SelectPicAdapter adapter;
    private LocalImageLoader loader;
    /**
     * Shared with the adapter, not copied; its order is the tap order, and that becomes the order
     * of the result.
     */
    private ArrayList<String> selected = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pic);

        findViewById(R.id.tv_select_pic_back).setOnClickListener(this);
        tv_select_pic_done = (TextView) findViewById(R.id.tv_select_pic_done);
        tv_select_pic_done.setOnClickListener(this);
        gv_select_pic = (GridView) findViewById(R.id.gv_select_pic);
        gv_select_pic.setEmptyView(findViewById(R.id.tv_select_pic_empty));

        // Thumbnails are sampled for the grid cell's size, so no more pixels are decoded than a
        // cell shows.
        loader = new LocalImageLoader(getResources().getDimensionPixelSize(R.dimen.select_pic_item_size));
        adapter = new SelectPicAdapter(this, queryImages(), selected, loader);
        gv_select_pic.setAdapter(adapter);
        gv_select_pic.setOnItemClickListener(this);
        showCount();
    }

    private List<String> queryImages() {
        List<String> paths = new ArrayList<String>();
        // Only the path column is fetched, so getString(0) reads the path.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        // A null cursor leaves the list empty instead of failing, and the grid then shows its
        // empty view.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so the adapter never hands null to the loader.
                if (path != null) {
                    paths.add(path);
                }
            }
            cursor.close();
        }
        return paths;
    }

    private void showCount() {
        tv_select_pic_done.setText(getString(R.string.select_pic_done, selected.size(), MAX_COUNT));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = adapter.getItem(position);
        // Removing works even at the limit; only adding is refused, so with 3 chosen, a tap on a
        // new image shows the toast and changes nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= MAX_COUNT) {
            Toast.makeText(this, getString(R.string.select_pic_max, MAX_COUNT), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        showCount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_pic_done:
                // When setResult is never called, the caller gets RESULT_CANCELED, which is how an
                // empty choice is reported.
                if (!selected.isEmpty()) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("result", selected);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            case R.id.tv_select_pic_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Pending decodes stop and cached bitmaps are dropped, so they don't outlive the screen.
        loader.shutdown();
        super.onDestroy();
    }
}
