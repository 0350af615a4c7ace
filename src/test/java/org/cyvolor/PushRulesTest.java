/*
 * Checks when each push rule's shouldNotify holds, against device state that Robolectric lets the
 * test set. That state covers a sticky battery broadcast, the active network, Wi-Fi, thermal zone
 * files, StatFs figures, a camera with a flash, the torch state and timestamps in prefs. Each
 * notification is built again after the state changes, so it reads the state current at that
 * point. The temperature unit chosen partway through stays set for the rest of the first test, so
 * both temperature texts come out in °F.
 */
package org.cyvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;

import mobi.caldador.booster.junkclean.SwiftBoosterService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    @Rule
    public TemporaryFolder thermal = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The level over a scale of 100 gives a percentage, plugged 0 means running on battery, and
     * the temperature is in tenths of a degree Celsius (420 is 42.0°C).
     */
    private void battery(int level, int plugged, int tenthsOfDegree) {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree));
    }

    private void network(int type) {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void deviceRulesHoldOnlyPastTheirThresholds() throws Exception {
        // At 15 % but charging on AC and at 30.0°C, neither rule fires, so being plugged in keeps
        // the low-battery push quiet.
        battery(15, BatteryManager.BATTERY_PLUGGED_AC, 300);
        assertFalse(new BatteryLowNotification().shouldNotify());
        assertFalse(new TemperatureNotification().shouldNotify());
        battery(15, 0, 420);
        SettingsStore.put("temperature_unit", 1);   // °F chosen in Settings
        assertTrue(new BatteryLowNotification().shouldNotify());
        TemperatureNotification hot = new TemperatureNotification();
        assertTrue(hot.shouldNotify());
        // 42.0°C × 9/5 + 32 = 107.6°F, shown in °F because of the setting made above.
        assertEquals("The battery is at 107.6°F", hot.getContent());

        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Wi-Fi is switched on but no Wi-Fi network is active yet, and that is when the Wi-Fi push
        // fires.
        assertTrue(new WifiNotification().shouldNotify());
        network(ConnectivityManager.TYPE_WIFI);
        // A connected Wi-Fi network silences both the network and Wi-Fi pushes, while mobile data
        // makes the network push fire.
        assertFalse(new NetworkNotification().shouldNotify());
        assertFalse(new WifiNotification().shouldNotify());
        network(ConnectivityManager.TYPE_MOBILE);
        assertTrue(new NetworkNotification().shouldNotify());

        // Points the CPU reader at the temporary folder, which holds a thermal_zone3/temp file.
        TestDevice.thermalZones(thermal.getRoot());
        File zone = new File(thermal.getRoot(), "thermal_zone3");
        zone.mkdirs();
        try (FileWriter out = new FileWriter(new File(zone, "temp"))) {
            out.write("49");
        }
        assertFalse(new CpuNotification().shouldNotify());
        try (FileWriter out = new FileWriter(new File(zone, "temp"))) {
            // 55000 is read as 55.0°C, so the value is in thousandths of a degree; 55 × 1.8 + 32
            // gives 131.0°F.
            out.write("55000");
        }
        CpuNotification cpu = new CpuNotification();
        assertTrue(cpu.shouldNotify());
        assertEquals("The CPU is at 131.0°F", cpu.getContent());

        // 100 blocks with 30 free and available does not fire, while 10 of 100 does, so the
        // storage threshold lies between those two figures.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 30, 30);
        assertFalse(new StorageNotification().shouldNotify());
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 10, 10);
        assertTrue(new StorageNotification().shouldNotify());

        // A camera with a flash must be present; the torch push holds only once TorchState reports
        // the torch as on.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", flash);
        assertFalse(new TorchNotification().shouldNotify());
        TorchState.getInstance(app).setOn(true);
        assertTrue(new TorchNotification().shouldNotify());
    }

    @Test
    public void junkPushCountsDaysFromTheLastCleanAndDayRulesFireOnTheirDay() throws Exception {
        // A first run three days and one minute ago makes the share push fire but not the protect
        // push, so the two rules are tied to different days.
        PrefsHelper.putLong(app, "firstRunTime", System.currentTimeMillis() - 3 * 86400000L - 60000L);
        assertTrue(new ShareNotification().shouldNotify());
        assertFalse(new ProtectNotification().shouldNotify());

        // The service is created before the static cleanJunk call and destroyed at the end of the
        // test.
        ServiceController<SwiftBoosterService> service = Robolectric.buildService(SwiftBoosterService.class).create();
        SwiftBoosterService.cleanJunk(null);
        // The clean runs in the background, so the test waits until it has stored its timestamp.
        LocalServer.await(() -> PrefsHelper.getLong(app, "last_junk_clean_time", 0L) != 0L);
        JunkCleanNotification junk = new JunkCleanNotification();
        junk.shouldNotify();
        // Passing the content as the message shows the actual text if the "0 days" check fails.
        assertTrue(junk.getContent(), junk.getContent().contains("0 days"));
        service.destroy();
    }
}
