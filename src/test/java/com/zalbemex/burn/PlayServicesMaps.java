// Stand-in for Google Play services at run time (maps), which this machine lacks: the app's code runs up to
// getMapAsync; this makes what Play services would hand back - the factories MapsInitializer sets up and a
// GoogleMap for OnMapReadyCallback - on plain delegates that keep the markers the app puts on the map.
package com.zalbemex.burn;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

final class PlayServicesMaps {

    /** Titles of the markers on the map, in the order they were put there. */
    final List<String> markers = new ArrayList<>();
    final GoogleMap map;

    PlayServicesMaps() {
        InvocationHandler plain = (proxy, method, args) -> answer(method, args);
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, plain));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zze.class, plain));
        map = new GoogleMap(proxy(IGoogleMapDelegate.class, (proxy, method, args) -> {
            if (method.getName().equals("addMarker")) {
                markers.add(((MarkerOptions) args[0]).getTitle());
            } else if (method.getName().equals("clear")) {
                markers.clear();
            }
            return answer(method, args);
        }));
    }

    private static Object answer(Method method, Object[] args) {
        Class<?> type = method.getReturnType();
        if (type == IObjectWrapper.class) {
            return ObjectWrapper.wrap(args == null || args.length == 0 ? method.getName() : args[0]);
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
