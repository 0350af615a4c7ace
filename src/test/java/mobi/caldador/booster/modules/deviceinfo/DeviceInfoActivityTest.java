/*
 * Verifies that DeviceInfoActivity fills its text views from build properties, the camera list and
 * the sticky battery broadcast. The test seeds two cameras through ShadowCamera, stores a
 * temperature unit in SettingsStore and sends the sticky broadcast before the activity is built.
 * Whatever the activity reads while starting is therefore already in place. It then lets the main
 * looper run 100 ms for work posted after setup.
 */
package mobi.caldador.booster.modules.deviceinfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.cyvolor.SettingsStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import speedupram.freeclean.boost.junkclean.R;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {

    /**
     * Registers a camera whose only set field is its facing; the other CameraInfo fields keep
     * their defaults.
     */
    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    private static String text(DeviceInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWhatTheDeviceReportsAndLiveBattery() {
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
        // With the unit stored as 1, the temperature below is expected in Fahrenheit.
        SettingsStore.put("temperature_unit", 1);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));

        DeviceInfoActivity activity = Robolectric.buildActivity(DeviceInfoActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals("Device info", ((Toolbar) activity.findViewById(R.id.ex)).getTitle().toString());
        assertEquals(Build.BRAND.toUpperCase(), text(activity, R.id.fv));
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, text(activity, R.id.fw));
        assertEquals(Build.VERSION.RELEASE, text(activity, R.id.g2));
        // Robolectric's camera takes 800x600 pictures at most: 0.48 MP, shown rounded to a tenth
        assertEquals("Back camera: 0.5 MP\nFront camera: 0.5 MP", text(activity, R.id.g1));
        assertEquals("Good", text(activity, R.id.g6));
        // The total capacity comes from the device, so it is read back from the screen rather than
        // fixed; stripping the unit leaves a plain integer for parseInt.
        int capacity = Integer.parseInt(text(activity, R.id.g8).replace("mAh", ""));
        // Level 50 of scale 100 is half, so a capacity of 3000 gives "1500mAh / 50%"; the expected
        // value uses integer division, so 3001 would also give 1500mAh.
        assertEquals(capacity / 2 + "mAh / 50%", text(activity, R.id.g7));
        // The voltage extra is in millivolts: 4123 becomes 4.123 V, shown to one decimal as 4.1V.
        assertEquals("4.1V", text(activity, R.id.g9));
        // The temperature extra is in tenths of a degree Celsius: 300 is 30.0 °C, and 30 × 9/5 +
        // 32 gives 86.0 °F.
        assertEquals("86.0°F", text(activity, R.id.g_));
        assertEquals("Charging", text(activity, R.id.ga));
        assertEquals("USB", text(activity, R.id.gb));
        assertEquals("Li-ion", text(activity, R.id.gc));
    }
}
