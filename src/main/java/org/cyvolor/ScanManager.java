package org.cyvolor;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * Holds the SD scan state and reports animated progress to a ScanCallback.
 * </p>
 */
public class ScanManager {

    // The application context, used for accessing application-specific resources.
    private Context context = null;

    // These variables are used for progress tracking.
    private List<File> apkFiles = new ArrayList<>();
    long totalSize = 0;
    private long lastProgressTime = 0;
    private long scannedSize;
    long progressValue = 0;


    Map<String, Integer> pathCounts;

    private long startTime = 0;

    // These Lists store all scanned and pending items.
    List<Object> scannedItems = new ArrayList<>();
    List<Object> pendingItems = new ArrayList<>();


    // This callback is notified of scan progress and findings.
    private ScanCallback callback;

    private final short version = 1;

    ScanComponents components;


    // Drives the simulated progress.
    ProgressAnimator progressDriver;


    // Forwards animated progress to the callback.
    ProgressListener progressListener = new ProgressListener() {

        @Override
        public void onProgress( float pValue) {
            // do progress update

            String path = currentPath;
            // Unless scanAll is set, a random recent path is shown instead of currentPath.
            if (!scanAll && recentPaths.size() > 0 ) {
                int pos = random.nextInt(recentPaths.size());
                if ( pos <= 0 ) {
                    pos = 0;
                }
                path = recentPaths.get(pos);
            }

            // Example: totalSize 2000 at pValue 25 gives 500.
            long size = (long) (totalSize * pValue * 1.0f / 100);

            // Below 1, for example at 0% or with a tiny total, nothing is shown yet.
            if (size < 1) {
                size = 0;
            }

            // Keeps the reported size from going backwards between ticks.
            if (size < progressValue) {
                size = progressValue;
            }

            progressValue = size;

            // update size display
            callback.onProgressUpdate(pValue, progressValue);
            callback.onScanItem( "", "", path);

            // At 100 the size is pinned to the total and the finished lists are reported.
            if (pValue >= 100) {
                progressValue = totalSize;
                callback.onScanFinished( pendingItems, scannedItems, totalSize, hasError );

            }
        }
    };

    boolean hasError = false;

    private Random random;

    boolean finished = false;

    private String cacheDir;

    private final String LOG_TAG = "SDScanManager";

    boolean scanAll = false;

    /* Preference key of the cached APK path map */
    private final String PREF_APK_PATH_KEY = "PREF_APK_PATH";

    /**
     * Built with a bound of 50. It only feeds the random path shown during progress.
     */
    BoundedList<String> recentPaths = new BoundedList<String>(50);

    String currentPath = "";

    ConcurrentHashMap<String, Integer> apkPathCache;

    public ScanManager(Context context, ScanComponents components) {
        cacheDir = FileHelper.getCacheDir();
        this.context = context;
        // progressListener is a field initializer, so it is already set when handed to the
        // animator.
        progressDriver = new ProgressAnimator(progressListener);
        // Seeding with the current time makes the displayed path order differ between runs.
        this.random = new Random(System.currentTimeMillis());

        pathCounts = new HashMap<>();

        apkPathCache = new ConcurrentHashMap<>();

        ConfigManager.init(this.context);
        this.components = components;

        // Restores the cached APK path map. An empty string or a null parse keeps the empty map.
        String json = PrefsStore.getString( context, PREF_APK_PATH_KEY, "");
        if (!TextUtils.isEmpty(json))
        {
            ConcurrentHashMap<String, Integer> cached = new Gson().fromJson(json, new TypeToken<ConcurrentHashMap<String, Integer>>(){}.getType());

            if ( cached != null ) {
                apkPathCache = cached;
            }
        }
    }

    private AtomicInteger counter = new AtomicInteger();

    private final String[] targetPackages = {"root", "virus"};

    Map<String, Integer> nameCounts = new HashMap<String, Integer>();

}
