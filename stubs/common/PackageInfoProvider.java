package common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** Stand-in for the package manager wrapper that ConnectionTracker asks for a package's flags. */
public final class PackageInfoProvider {
    private final PackageManager packageManager;

    private PackageInfoProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public static PackageInfoProvider get(Context context) {
        return new PackageInfoProvider(context.getPackageManager());
    }

    /** The package's application info, whose flags tell whether it is stopped. */
    public ApplicationInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return packageManager.getApplicationInfo(packageName, flags);
    }
}
