// Stand-in for the big-file manager, a separate module that can't be had here: a screen that
// lists the largest files on external storage, biggest first.
package mobi.supo.cleaner.bigfilemanager.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BigFileActivity extends Activity {

    static final int MAX_FILES = 50;

    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Big files");
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        setContentView(list);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<File> files = new ArrayList<>();
                collect(Environment.getExternalStorageDirectory(), files);
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(b.length(), a.length());
                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (File f : files.subList(0, Math.min(MAX_FILES, files.size()))) {
                            adapter.add(f.getName() + "  " + Formatter.formatFileSize(BigFileActivity.this, f.length()));
                        }
                    }
                });
            }
        }).start();
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, out);
            else out.add(child);
        }
    }
}
