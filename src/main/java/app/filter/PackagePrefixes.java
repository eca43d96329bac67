package app.filter;

import com.google.common.collect.s0_2;

import config.AppInfo;

/**
 * The package prefixes PackageFilter's rule (camera.CallbackDispatcher) checks the app's package
 * against: the app's own application id (config.AppInfo), the one package name the code knows as
 * its own.
 */
public final class PackagePrefixes {
    public static final s0_2<String> prefixes = new s0_2.a_2<String>().a(new AppInfo().getApplicationId()).e();

    private PackagePrefixes() {
    }
}
