// Stand-in for Google Play services at run time (maps), which this machine lacks: the served play-services-maps
// looks Play services up in zzbz.zza(Context); this shadow (robolectric.properties) answers there as Play services
// would, on plain delegates: the factories MapsInitializer sets up, the map fragment's view (the map, showing the
// title of each marker the app puts on it) and, on the main thread after getMapAsync, the GoogleMap that the
// library hands to the app's OnMapReadyCallback.
package com.zalbemex.burn.device;

import android.app.Activity;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zze;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

@Implements(className = "com.google.android.gms.maps.internal.zzbz", isInAndroidSdk = false)
public class PlayServicesMaps {

    /** Play services' maps creator. */
    @Implementation
    protected static zze zza(android.content.Context context) {
        return proxy(zze.class, (proxy, method, args) -> method.getName().equals("zzc")
                ? mapFragment((Activity) ObjectWrapper.unwrap((IObjectWrapper) args[0])) : answer(method, args));
    }

    /** A map fragment's delegate: its view lists the markers' titles. */
    private static IMapFragmentDelegate mapFragment(Activity activity) {
        LinearLayout markers = new LinearLayout(activity);
        markers.setOrientation(LinearLayout.VERTICAL);
        IGoogleMapDelegate map = proxy(IGoogleMapDelegate.class, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) {
                TextView marker = new TextView(activity);
                marker.setText(((MarkerOptions) args[0]).getTitle());
                markers.addView(marker);
            } else if (method.getName().equals("clear")) {
                markers.removeAllViews();
            }
            return answer(method, args);
        });
        return proxy(IMapFragmentDelegate.class, (proxy, method, args) -> {
            if (method.getName().equals("onCreateView")) {
                if (markers.getParent() != null) {
                    ((ViewGroup) markers.getParent()).removeView(markers);
                }
                return ObjectWrapper.wrap(markers);
            }
            if (method.getName().equals("getMapAsync")) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    try {
                        ((zzap) args[0]).zza(map);
                    } catch (RemoteException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
            return answer(method, args);
        });
    }

    private static Object answer(Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (type == IObjectWrapper.class) {
            return ObjectWrapper.wrap(args == null || args.length == 0 ? method.getName() : args[0]);
        }
        if (IInterface.class.isAssignableFrom(type)) {
            return proxy(type, (proxy, inner, innerArgs) -> answer(inner, innerArgs));
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == float.class) {
            return 0f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
