// Stand-in for Google Play services at run time (geofencing), which this machine lacks: GeofencingClient.addGeofences
// of the served play-services-location hands the request to its GeofencingApi (internal.location.zzaf), which would
// call Play services; this shadow (robolectric.properties) answers there as Play services would: the task succeeds,
// the request's geofences are kept with the app's PendingIntent, and when the device's location (what its
// LocationManager reports, e.g. ShadowLocationManager.simulateLocation) enters or leaves a kept geofence, or is inside
// it when added with INITIAL_TRIGGER_ENTER, the PendingIntent is sent with the extras GeofencingEvent.fromIntent reads.
package com.zalbemex.burn.device;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

@Implements(className = "com.google.android.gms.internal.location.zzaf", isInAndroidSdk = false)
public class PlayServicesGeofencing {

    /**
     * The kept geofences by request id, of one run of the app: Robolectric resets only its own shadows between
     * tests, so the store notes the run's application and a new run starts with none.
     */
    private Context device;
    private final Map<String, KeptGeofence> kept = new LinkedHashMap<>();

    @Implementation
    protected PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent intent) {
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        if (device != RuntimeEnvironment.getApplication()) {
            device = RuntimeEnvironment.getApplication();
            kept.clear();
            locations.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, (LocationListener) here -> {
                for (KeptGeofence geofence : new ArrayList<>(kept.values())) {
                    geofence.moveTo(here);
                }
            }, Looper.getMainLooper());
        }
        Location here = locations.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
        for (Geofence geofence : request.getGeofences()) {
            KeptGeofence added = new KeptGeofence(geofence, intent);
            kept.put(geofence.getRequestId(), added);
            added.inside = here != null && added.contains(here);
            if (added.inside && (request.getInitialTrigger() & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                added.send(Geofence.GEOFENCE_TRANSITION_ENTER, here);
            }
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    private final class KeptGeofence {
        final Geofence geofence;
        final PendingIntent intent;
        boolean inside;

        KeptGeofence(Geofence geofence, PendingIntent intent) {
            this.geofence = geofence;
            this.intent = intent;
        }

        /** The circle the library's geofence (internal.location.zzbh) holds: latitude, longitude, radius. */
        boolean contains(Location here) {
            float[] metres = new float[1];
            Location.distanceBetween(here.getLatitude(), here.getLongitude(),
                    ReflectionHelpers.<Double>getField(geofence, "zzah"), ReflectionHelpers.<Double>getField(geofence, "zzai"), metres);
            return metres[0] <= ReflectionHelpers.<Float>getField(geofence, "zzaj");
        }

        void moveTo(Location here) {
            if (contains(here) != inside) {
                inside = !inside;
                send(inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT, here);
            }
        }

        /** Sends the transition if the geofence watches for it (its transition types, zzae). */
        void send(int transition, Location here) {
            if ((ReflectionHelpers.<Integer>getField(geofence, "zzae") & transition) == 0) {
                return;
            }
            ArrayList<byte[]> triggering = new ArrayList<>();
            triggering.add(SafeParcelableSerializer.serializeToBytes((SafeParcelable) geofence));
            try {
                intent.send(device, 0, new Intent()
                        .putExtra("com.google.android.location.intent.extra.transition", transition)
                        .putExtra("com.google.android.location.intent.extra.geofence_list", triggering)
                        .putExtra("com.google.android.location.intent.extra.triggering_location", here));
            } catch (PendingIntent.CanceledException cancelled) {
                kept.remove(geofence.getRequestId());
            }
        }
    }
}
