/*
 * Finds a characteristic among a device's discovered services and has HeartBleService turn its
 * notifications on or off: the Heart Rate Measurement of heart-rate monitors, the notify
 * characteristic of storage bracelets (the "old" protocol of HeartNrtanalysis), or any named one.
 */
package com.ly.heart_library;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class GattServices {

    /**
     * True only when the heart-rate service and its measurement characteristic are both found and
     * the notification switch succeeds, so a device without the standard heart-rate service gives
     * false.
     */
    public boolean SetheartGattServices(HeartBleService service, List<BluetoothGattService> services) {
        return OpenAppointCharacteristic(service, services, HeartSampleGattAttributes.HEART_SERVICE_UUID, HeartSampleGattAttributes.HEARTREAD_UUID);
    }

    public boolean SetheartGattServicesfalse(HeartBleService service, List<BluetoothGattService> services) {
        return CloseAppointCharacteristic(service, services, HeartSampleGattAttributes.HEART_SERVICE_UUID, HeartSampleGattAttributes.HEARTREAD_UUID);
    }

    public boolean SetGattServices_old(HeartBleService service, List<BluetoothGattService> services) {
        return OpenAppointCharacteristic(service, services, HeartSampleGattAttributes.BRACELET_SERVICE_UUID, HeartSampleGattAttributes.BRACELETREAD_UUID);
    }

    public boolean SetGattServicesfalse_old(HeartBleService service, List<BluetoothGattService> services) {
        return CloseAppointCharacteristic(service, services, HeartSampleGattAttributes.BRACELET_SERVICE_UUID, HeartSampleGattAttributes.BRACELETREAD_UUID);
    }

    /** The uuids are the full lower-case text form, e.g. "0000180d-0000-1000-8000-00805f9b34fb". */
    public boolean OpenAppointCharacteristic(HeartBleService service, List<BluetoothGattService> services, String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic characteristic = find(services, serviceUuid, characteristicUuid);
        // The && short-circuits: a missing service or characteristic returns false without
        // touching the connection, and true means the local switch was set and, when the
        // characteristic has a configuration descriptor, its write was started.
        return characteristic != null && service.setCharacteristicNotification(characteristic, true);
    }

    public boolean CloseAppointCharacteristic(HeartBleService service, List<BluetoothGattService> services, String serviceUuid, String characteristicUuid) {
        BluetoothGattCharacteristic characteristic = find(services, serviceUuid, characteristicUuid);
        return characteristic != null && service.setCharacteristicNotification(characteristic, false);
    }

    /**
     * Returns the characteristic of the first service whose uuid matches, and the search stops
     * there, so if that service lacks the characteristic the result is null. UUID.fromString
     * compares by value, so upper-case text matches as well, while text that is not a uuid throws
     * IllegalArgumentException.
     */
    private static BluetoothGattCharacteristic find(List<BluetoothGattService> services, String serviceUuid, String characteristicUuid) {
        for (BluetoothGattService gattService : services) {
            if (gattService.getUuid().equals(UUID.fromString(serviceUuid))) {
                return gattService.getCharacteristic(UUID.fromString(characteristicUuid));
            }
        }
        // No service had that uuid, which is also the result for an empty list, such as
        // getSupportedGattServices returns while no connection is held; every public method then
        // returns false.
        return null;
    }
}
