package org.cyvolor;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;

import java.io.File;
import java.util.List;

/**
 * Hardware facts for the device info page: CPU (from /proc/cpuinfo and the cpufreq files),
 * battery capacity (from the framework's power profile) and cameras (from the Camera API).
 * Frequencies are in MHz; a value the device does not report is 0.
 */
public class HardwareInfo {

    private static final String CPU_DIR = "/sys/devices/system/cpu/";

    private static long[] minFreqs, maxFreqs;
    private static boolean[] cameraFacings;

    /** Reads the minimum and maximum frequency of every core. */
    public static synchronized void collectCpuStats() {
        int cores = 0;
        while (new File(CPU_DIR + "cpu" + cores).isDirectory()) {
            cores++;
        }
        long[] min = new long[Math.max(cores, 1)];
        long[] max = new long[min.length];
        for (int i = 0; i < cores; i++) {
            min[i] = readKhz(CPU_DIR + "cpu" + i + "/cpufreq/cpuinfo_min_freq");
            max[i] = readKhz(CPU_DIR + "cpu" + i + "/cpufreq/cpuinfo_max_freq");
        }
        minFreqs = min;
        maxFreqs = max;
    }

    /** Finds which cameras there are, back and front (Camera.CameraInfo facing). */
    public static synchronized void loadCameraInfo() {
        boolean[] facings = new boolean[2];
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK || info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                facings[info.facing] = true;
            }
        }
        cameraFacings = facings;
    }

    public static boolean hasBackCamera() {
        if (cameraFacings == null) loadCameraInfo();
        return cameraFacings[Camera.CameraInfo.CAMERA_FACING_BACK];
    }

    public static boolean hasFrontCamera() {
        if (cameraFacings == null) loadCameraInfo();
        return cameraFacings[Camera.CameraInfo.CAMERA_FACING_FRONT];
    }

    /** Pixels of the largest picture the camera facing this way takes (0 back, 1 front). */
    public static int getCameraPixels(int facing) {
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing != facing) continue;
            Camera camera = null;
            try {
                camera = Camera.open(i);
                int best = 0;
                List<Camera.Size> sizes = camera.getParameters().getSupportedPictureSizes();
                if (sizes != null) {
                    for (Camera.Size size : sizes) {
                        best = Math.max(best, size.width * size.height);
                    }
                }
                return best;
            } catch (RuntimeException e) {
                return 0;
            } finally {
                if (camera != null) camera.release();
            }
        }
        return 0;
    }

    /** Battery capacity in mAh from the power profile, 0 if it cannot be read. */
    public static double getBatteryCapacity(Context context) {
        try {
            Class<?> profile = Class.forName("com.android.internal.os.PowerProfile");
            Object instance = profile.getConstructor(Context.class).newInstance(context);
            return (Double) profile.getMethod("getAveragePower", String.class).invoke(instance, "battery.capacity");
        } catch (Exception e) {
            return 0;
        }
    }

    /** [0] the CPU's name, [1] its hardware name. */
    public static String[] getCpuInfo() {
        String name = null, hardware = null;
        // an unreadable file gives no lines: the build's values below
        for (String line : FileHelper.readText("/proc/cpuinfo").split("\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name == null && (key.equals("model name") || key.equals("Processor")) && value.length() > 0) {
                name = value;
            } else if (hardware == null && key.equals("Hardware")) {
                hardware = value;
            }
        }
        if (hardware == null) hardware = Build.HARDWARE;
        if (name == null) name = hardware;
        return new String[]{name, hardware};
    }

    public static long getCpuMinFreq() {
        if (minFreqs == null) collectCpuStats();
        return minFreqs[0] / 1000;
    }

    public static long getCpuMaxFreq() {
        if (maxFreqs == null) collectCpuStats();
        return maxFreqs[0] / 1000;
    }

    /** The highest maximum frequency of any core (the big core on big.LITTLE CPUs). */
    public static long getCpuMaxFreqCore() {
        if (maxFreqs == null) collectCpuStats();
        long best = 0;
        for (long f : maxFreqs) best = Math.max(best, f);
        return best / 1000;
    }

    public static long getCurrentCpuFreq() {
        return readKhz(CPU_DIR + "cpu0/cpufreq/scaling_cur_freq") / 1000;
    }

    private static long readKhz(String path) {
        try {
            return Long.parseLong(FileHelper.readText(path).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
