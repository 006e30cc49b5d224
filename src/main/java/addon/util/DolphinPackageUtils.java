/*
 * Finds which of three known Dolphin browser package names are installed by asking the package
 * manager for each one and keeping those it knows.
 */
package addon.util;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class DolphinPackageUtils {

    /** Package names under which the Dolphin browser is installed. */
    private static final String[] DOLPHIN_PACKAGES = {
        "mobi.mgeek.TunnyBrowser",
        "com.dolphin.browser",
        "com.dolphin.browser.cn"
    };

    /**
     * Returns the Dolphin browser packages installed on the device; empty when none is.
     */
    public static List<PackageInfo> getInstalledDolphinPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        for (String packageName : DOLPHIN_PACKAGES) {
            try {
                // Flags 0 asks for basic package info only. The list keeps the order of
                // DOLPHIN_PACKAGES, so with all three installed the first entry is the
                // TunnyBrowser package.
                packages.add(pm.getPackageInfo(packageName, 0));
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed under this name.
            }
        }
        return packages;
    }
}
