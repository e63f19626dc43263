/*
 * Answers questions about connectivity, roaming, Wi-Fi, cellular data and GPS from Android system
 * services. Each method fetches the relevant manager from the given context, returns false when
 * that service is missing, and prints a short status tag to standard output. All methods are
 * static and read the current system state on every call, so no result is cached.
 */
package com.alnevio.counselor.network;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alnevio.counselor.frame.Constants;

import java.util.List;

public class NetworkHelpers implements Constants {

    /**
     * Private so the class cannot be instantiated.
     */
    private NetworkHelpers() {
    }

    /**
     * Looks only at the active network. A connected Wi-Fi network always passes. Any other
     * connected type passes only when mobile is true and either roaming is true or the network is
     * not roaming. For example, mobile=true and roaming=false on a roaming cellular link gives
     * false.
     */
    public static boolean isNetworkAvailable(final Context context,
                                             final boolean mobile, final boolean roaming) {
        boolean isConnected = false;
        boolean isAvailable = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            System.out.println("EROR-12");
        } else {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // A null info counts as not connected, and the short-circuit below then keeps
            // info.getType() from being called on null.
            isConnected = info != null && info.isConnected();
            // wifi always counts; mobile only if allowed, and roaming only if allowed too
            if (isConnected && (info.getType() == ConnectivityManager.TYPE_WIFI
                    || mobile && (roaming || !info.isRoaming()))) {
                isAvailable = true;
            } else {
                isAvailable = false;
            }
            System.out.println(isAvailable ? "INFO-5" : "EROR-2");
        }
        return isAvailable;
    }

    /**
     * Unlike the three-argument overload, this scans every network the manager reports and returns
     * true at the first one in the CONNECTED state, whether or not it is the active one. A null or
     * empty array falls through to false.
     */
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            System.out.println("EROR-12");
        } else {
            final NetworkInfo[] infos = connectivityManager
                    .getAllNetworkInfo();
            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        System.out.println("INFO-5");
                        return true;
                    }
                }
            }
        }
        // Reached both when the manager is missing and when no network is connected, so the two
        // cases print the same tag.
        System.out.println("EROR-2");
        return false;
    }

    /**
     * Returns true only when the active network is mobile and the telephony service reports
     * roaming. Wi-Fi, no active network or a missing service all give false.
     */
    public static boolean isNetworkRoaming(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            System.out.println("EROR-12");
        } else {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                final TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null
                        && telephonyManager.isNetworkRoaming()) {
                    System.out.println("INFO-6");
                    return true;
                } else {
                    System.out.println("INFO-7");
                }
            } else {
                System.out.println("EROR-14");
            }
        }
        return false;
    }

    /**
     * Searches only the enabled providers (getProviders(true)), so a device whose GPS is switched
     * off reports false.
     */
    public static boolean isGpsEnabled(final Context context) {
        boolean isGpsEnabled = false;
        final LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            System.out.println("EROR-13");
        } else {
            List<String> accessibleProviders = locationManager
                    .getProviders(true);
            isGpsEnabled = accessibleProviders != null
                    && accessibleProviders.contains(LocationManager.GPS_PROVIDER);
        }
        return isGpsEnabled;
    }

    /**
     * 判断WIFI网络是否可用
     */
    public static boolean isWirelessAvailable(Context context) {
        // True when the active network's type is Wi-Fi. Unlike isNetworkAvailable, it does not
        // check that this network is connected.
        boolean flag = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            System.out.println("EROR-12");
        } else {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_WIFI) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * 判断GPRS网络是否可用
     */
    public static boolean isCellularAvailable(Context context) {
        // Same test as isWirelessAvailable, but for TYPE_MOBILE.
        boolean flag = false;
        final ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            System.out.println("EROR-12");
        } else {
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null
                    && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                flag = true;
            }
        }
        return flag;
    }

}
