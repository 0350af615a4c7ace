/*
 * Shows a device information screen covering build, memory, storage, display, camera, CPU, GPU and
 * live battery details. onCreate reads the static values into fields, writes them to their
 * TextViews, then refreshes the camera line after a background camera lookup. Two other sources
 * run off the main path and meet in messageHandler. The battery receiver, registered in onResume,
 * posts a string array as message 1. The GL renderer, on its own thread, stores renderer and
 * vendor strings in fields and posts message 2. loadDeviceInfo must run before bindViews, and
 * bindViews before onResume, because onResume uses glSurfaceView and the handler writes to views
 * bound there.
 */
package mobi.caldador.booster.modules.deviceinfo;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cyvolor.AppContext;
import org.cyvolor.BaseActivity;
import org.cyvolor.HardwareInfo;
import org.cyvolor.MemoryInfo;
import org.cyvolor.PrefsHelper;
import org.cyvolor.SizeFormatter;
import org.cyvolor.TemperatureFormatter;
import org.cyvolor.ThreadPool;

import speedupram.freeclean.boost.junkclean.R;

public class DeviceInfoActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView deviceBrandText;
    private TextView manufacturerModelText;
    private TextView storageTotalText;
    private TextView totalMemoryText;
    private TextView screenResolutionText;
    private TextView cameraText;
    private TextView androidVersionText;
    private TextView cpuHardwareText;
    private TextView cpuNameText;
    private TextView cpuFreqRangeText;
    private TextView glVendorText;
    private TextView cpuMaxFreqText;
    private TextView glRendererText;

    private GLSurfaceView glSurfaceView;
    private TextView batteryHealthText;
    private TextView batteryLevelText;
    private TextView batteryCapacityText;
    private TextView batteryVoltageText;
    private TextView batteryTempText;
    private TextView batteryStatusText;
    private TextView batteryPluggedText;
    private TextView batteryTechText;

    /**
     * These values are gathered by loadDeviceInfo and rendered by bindViews; the camera pixel
     * fields stay 0 when the matching camera is absent and nothing is cached.
     */
    private String deviceModel;
    private String osVersion;
    private String deviceBrand;
    private String manufacturer;
    private long storageTotal;
    private long totalMemory;
    private int screenWidth;
    private int screenHeight;
    private int frontCameraPx;
    private int backCameraPx;
    private String[] cpuInfo;
    /**
     * glRenderer and glVendor are written on the GL thread in onSurfaceCreated and read on the
     * main thread only after message 2 arrives.
     */
    private String glRenderer;
    private String glVendor;
    /**
     * Battery capacity in mAh, truncated to an int from HardwareInfo's value; updateBatteryInfo
     * scales it by the current charge level.
     */
    private int batteryCapacity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad);
        setupToolbar();
        loadDeviceInfo();
        bindViews();
        HardwareInfo.collectCpuStats();
        // The camera lookup runs on a pool thread, and updateCameraText is then posted back to the
        // main thread because views may only be touched there; bindViews has already assigned
        // cameraText by this point.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                HardwareInfo.loadCameraInfo();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateCameraText();
                    }
                });
            }
        });
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.ex);
        toolbar.setTitle(getString(2131296418));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar; the up arrow simply finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadDeviceInfo() {
        batteryCapacity = (int) HardwareInfo.getBatteryCapacity(this);
        deviceModel = Build.MODEL;
        osVersion = Build.VERSION.RELEASE;
        deviceBrand = Build.BRAND.toUpperCase();
        manufacturer = Build.MANUFACTURER;
        storageTotal = MemoryInfo.getTotalStorage(Environment.getExternalStorageDirectory().getAbsolutePath());
        totalMemory = MemoryInfo.getTotalMemory();
        Point point = new Point();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // On API 17 and later getRealSize includes system decoration areas such as the navigation
        // bar; older versions fall back to getSize, which excludes them, so the reported
        // resolution can be smaller there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealSize(point);
        } else {
            defaultDisplay.getSize(point);
        }
        screenWidth = point.x;
        screenHeight = point.y;
        // Camera resolutions are cached in preferences after the first lookup
        if (PrefsHelper.getInt(AppContext.get(), "back_camera_px", 0) != 0) {
            backCameraPx = PrefsHelper.getInt(AppContext.get(), "back_camera_px", 0);
        } else if (HardwareInfo.hasBackCamera()) {
            backCameraPx = SizeFormatter.normalize(HardwareInfo.getCameraPixels(Camera.CameraInfo.CAMERA_FACING_BACK));
            PrefsHelper.putInt(AppContext.get(), "back_camera_px", backCameraPx);
        }
        if (PrefsHelper.getInt(AppContext.get(), "front_camera_px", 0) != 0) {
            frontCameraPx = PrefsHelper.getInt(AppContext.get(), "front_camera_px", 0);
        } else if (HardwareInfo.hasFrontCamera()) {
            frontCameraPx = SizeFormatter.normalize(HardwareInfo.getCameraPixels(Camera.CameraInfo.CAMERA_FACING_FRONT));
            PrefsHelper.putInt(AppContext.get(), "front_camera_px", frontCameraPx);
        }
        // bindViews reads indices 0 and 1 of this array, so getCpuInfo must return at least two
        // entries.
        cpuInfo = HardwareInfo.getCpuInfo();
    }

    private void bindViews() {
        deviceBrandText = findViewById(R.id.fv);
        deviceBrandText.setText(deviceBrand);
        manufacturerModelText = findViewById(R.id.fw);
        manufacturerModelText.setText(manufacturer + " " + deviceModel);
        totalMemoryText = findViewById(R.id.fy);
        totalMemoryText.setText(SizeFormatter.format(totalMemory, true, 2));
        storageTotalText = findViewById(R.id.fz);
        storageTotalText.setText(SizeFormatter.format(storageTotal, true, 1));
        screenResolutionText = findViewById(R.id.g0);
        // Height is printed first, so a real size of 1080 by 2340 shows as "2340x1080".
        screenResolutionText.setText(screenHeight + "x" + screenWidth);
        cameraText = findViewById(R.id.g1);
        updateCameraText();
        androidVersionText = findViewById(R.id.g2);
        androidVersionText.setText(osVersion);
        cpuHardwareText = findViewById(R.id.g3);
        cpuHardwareText.setText(cpuInfo[1]);
        cpuNameText = findViewById(R.id.g4);
        cpuNameText.setText(cpuInfo[0]);
        cpuFreqRangeText = findViewById(R.id.g5);
        cpuFreqRangeText.setText(HardwareInfo.getCpuMinFreq() + "MHz-" + HardwareInfo.getCpuMaxFreq() + "MHz");

        glSurfaceView = findViewById(R.id.gr);
        glSurfaceView.setZOrderOnTop(true);
        // RGBA 8888 with a 16-bit depth buffer gives the surface an alpha channel. The TRANSLUCENT
        // holder format and setZOrderOnTop rely on that channel so the surface, whose renderer
        // draws nothing, stays see-through above the window.
        glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        glSurfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // Setting the renderer starts the GL thread; its onSurfaceCreated later fills
        // glRendererText and glVendorText through message 2.
        glSurfaceView.setRenderer(new GlInfoRenderer());
        glVendorText = findViewById(R.id.gd);
        glRendererText = findViewById(R.id.ge);
        cpuMaxFreqText = findViewById(R.id.gf);
        cpuMaxFreqText.setText(HardwareInfo.getCpuMaxFreqCore() + "MHz");
        batteryHealthText = findViewById(R.id.g6);
        batteryLevelText = findViewById(R.id.g7);
        batteryCapacityText = findViewById(R.id.g8);
        batteryVoltageText = findViewById(R.id.g9);
        batteryTempText = findViewById(R.id.g_);
        batteryStatusText = findViewById(R.id.ga);
        batteryPluggedText = findViewById(R.id.gb);
        batteryTechText = findViewById(R.id.gc);
    }

    @SuppressLint("SetTextI18n")
    private void updateCameraText() {
        boolean hasBackCamera = HardwareInfo.hasBackCamera();
        boolean hasFrontCamera = HardwareInfo.hasFrontCamera();
        // Back and front entries are joined with a newline only when both cameras exist, and with
        // no cameras the text is empty. Pixel fields are divided by 100.0, so a stored 1200 prints
        // as 12.0 between the f0 (or hg) and iz strings.
        cameraText.setText((hasBackCamera ? (getString(R.string.f0) + backCameraPx / 100.0 + getString(R.string.iz)) : "") +
                (hasFrontCamera ? (((hasBackCamera ? "\n" : "") + getString(R.string.hg) + frontCameraPx / 100.0 + getString(R.string.iz))) : ""));
    }

    /**
     * The Handler is built during construction on the main thread, so it uses the main looper.
     * Both the battery receiver and the GL thread can therefore hand results to it for view
     * updates.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                updateBatteryInfo((String[]) message.obj);
            }
            if (message.what == 2) {
                // The CPU frequency appended here is sampled when the message is handled, not when
                // the GL surface was created.
                glRendererText.setText(glRenderer + "\n" + HardwareInfo.getCurrentCpuFreq() + "MHz");
                glVendorText.setText(glVendor);
            }
            // Returning false lets Handler.handleMessage run as well; the base implementation does
            // nothing.
            return false;
        }
    });
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter registers only ACTION_BATTERY_CHANGED, so this test holds for every
            // delivery made through that registration.
            if (action.equals(Intent.ACTION_BATTERY_CHANGED)) {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                boolean present = intent.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                int iconSmall = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                // Unrecognized status or health codes leave these strings empty. Any plugged value
                // other than AC or USB, including 0 for unplugged, gets the n0 string.
                String statusString = "";
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        statusString = getString(R.string.fl);
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusString = getString(R.string.g3);
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusString = getString(R.string.fj);
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusString = getString(R.string.fi);
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusString = getString(R.string.fk);
                        break;
                }
                String healthStatusString = "";
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthStatusString = getString(R.string.fb);
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthStatusString = getString(R.string.ho);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthStatusString = getString(R.string.jj);
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthStatusString = getString(R.string.gi);
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthStatusString = getString(R.string.ji);
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthStatusString = getString(R.string.n2);
                        break;
                }
                String pluggedString;
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        pluggedString = getString(R.string.kh);
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        pluggedString = getString(R.string.ki);
                        break;
                    default:
                        pluggedString = getString(R.string.n0);
                        break;
                }
                // EXTRA_VOLTAGE is in millivolts, so 4123 becomes 4.123 and is formatted as
                // "4.1V". Temperature arrives in tenths of a degree, so 312 is passed on as 31.2.
                String voltageString = new DecimalFormat("0.0").format((float) (voltage / 1000.0)) + "V";
                String tempString = TemperatureFormatter.format(((double) temperature) / 10);
                String levelString = "" + level;
                String scaleString = "" + scale;
                // The slot order is the contract with updateBatteryInfo: health, level, scale,
                // voltage, temperature, status, plugged, technology.
                String[] batteryInfo = new String[]{healthStatusString, levelString, scaleString, voltageString, tempString, statusString, pluggedString, technology};
                Message message = new Message();
                message.what = 1;
                message.obj = batteryInfo;
                // Routing the array through messageHandler keeps every view update on the main
                // thread.
                messageHandler.sendMessage(message);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state at
        // once and the battery views fill without waiting for a change.
        registerReceiver(batteryReceiver, intentFilter);
        // GLSurfaceView needs the activity's onResume and onPause forwarded to it to resume and
        // pause its rendering thread.
        glSurfaceView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(batteryReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        glSurfaceView.onPause();
    }

    private void updateBatteryInfo(String[] batteryInfo) {
        batteryHealthText.setText(batteryInfo[0]);
        // Charge in mAh is capacity times the level percentage, using integer division. For
        // example, 3000 mAh at 57% gives 3000*57/100 = 1710, shown as "1710mAh / 57%". The level
        // string is parsed and taken as a percentage as is.
        batteryLevelText.setText((batteryCapacity * Integer.valueOf(batteryInfo[1]) / 100) + "mAh / " + batteryInfo[1] + "%");
        batteryCapacityText.setText(batteryCapacity + "mAh");
        batteryVoltageText.setText(batteryInfo[3]);
        batteryTempText.setText(batteryInfo[4]);
        batteryStatusText.setText(batteryInfo[5]);
        batteryPluggedText.setText(batteryInfo[6]);
        batteryTechText.setText(batteryInfo[7]);
    }

    /**
     * This renderer only queries the GL driver's renderer and vendor strings once a context
     * exists; it draws nothing in its frame callbacks.
     */
    class GlInfoRenderer implements GLSurfaceView.Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            // glGetString needs a current GL context, which exists on the GL thread inside these
            // callbacks; the results reach the views through message 2.
            glRenderer = gl.glGetString(GL10.GL_RENDERER);
            glVendor = gl.glGetString(GL10.GL_VENDOR);
            messageHandler.sendEmptyMessage(2);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int width, int height) {

        }

        @Override
        public void onDrawFrame(GL10 gl) {

        }
    }
}
