/*
 * The library's Bluetooth LE client: connects to one device by address, discovers its services and
 * turns what happens on the link into the broadcasts HeartBleReceiver reads ("com.heart.ble.*"; the
 * disconnect action is spelled "com.heart.blei.*" there). A characteristic's value is handed on as
 * upper-case hex text without spaces, with the characteristic's uuid. write() sends a frame to a
 * storage bracelet's write characteristic.
 */
package com.ly.heart_library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Holds at most one connection. connect closes the earlier one before opening the next, and close
 * drops the reference, so afterwards write, setCharacteristicNotification and
 * getSupportedGattServices see no connection.
 */
public class HeartBleService {

    public static final String ACTION_GATT_CONNECTED = "com.heart.ble.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED = "com.heart.blei.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.heart.ble.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE = "com.heart.ble.ACTION_DATA_AVAILABLE";
    /**
     * Key of the hex text of a value; the characteristic's uuid travels under the plain key
     * "uuid".
     */
    public static final String EXTRA_DATA = "com.heart.ble.ui.EXTRA_DATA";

    private final Context context;
    private BluetoothGatt bluetoothGatt;

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Keeps the gatt object that reported this state, so later calls use that connection.
            bluetoothGatt = gatt;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                broadcast(new Intent(ACTION_GATT_CONNECTED));
                // Discovery starts straight after connecting and its result arrives in
                // onServicesDiscovered; services are looked up after that broadcast.
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The connection object is not closed here; close releases it, and connect also
                // closes it before the next device.
                broadcast(new Intent(ACTION_GATT_DISCONNECTED));
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery sends no broadcast at all, so a listener waiting for the services
            // broadcast gets nothing.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                broadcast(new Intent(ACTION_GATT_SERVICES_DISCOVERED));
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                dataAvailable(characteristic);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // A notification carries no status, so every change with a non-empty value is passed
            // on.
            dataAvailable(characteristic);
        }
    };

    public HeartBleService(Context context) {
        // Holding the application context keeps this object from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Starts connecting; the outcome comes as a broadcast. False when Bluetooth is missing or off. */
    public boolean connect(String address) {
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // checkBluetoothAddress wants the "00:11:22:AA:BB:CC" form with upper-case hex, so
        // lower-case text makes connect return false.
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return false;
        }
        close();
        // autoConnect false makes one direct attempt; success or failure arrives later in
        // onConnectionStateChange.
        bluetoothGatt = adapter.getRemoteDevice(address).connectGatt(context, false, gattCallback);
        return bluetoothGatt != null;
    }

    public void disconnect() {
        if (bluetoothGatt != null) {
            // Only asks the link to drop; the callback then reports DISCONNECTED, and the object
            // stays until close.
            bluetoothGatt.disconnect();
        }
    }

    public void close() {
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }

    public List<BluetoothGattService> getSupportedGattServices() {
        // A new empty list when nothing is connected, so callers can loop without a null check.
        return bluetoothGatt == null ? new ArrayList<BluetoothGattService>() : bluetoothGatt.getServices();
    }

    /** Turns the characteristic's notifications on or off, on the phone and on the device. */
    public boolean setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
        // The phone-side switch has to succeed first; it routes the device's notifications to
        // onCharacteristicChanged.
        if (bluetoothGatt == null || !bluetoothGatt.setCharacteristicNotification(characteristic, enabled)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(HeartSampleGattAttributes.CLIENT_CHARACTERISTIC_CONFIG));
        if (descriptor == null) {
            // A characteristic without the configuration descriptor counts as done once the phone
            // side is switched.
            return true;
        }
        descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        // Returns whether the descriptor write was started, not whether the device accepted it.
        return bluetoothGatt.writeDescriptor(descriptor);
    }

    /** Sends a frame to the bracelet. */
    public boolean write(byte[] value) {
        // No connection, or a device without the bracelet service, gives false.
        BluetoothGattService service = bluetoothGatt == null ? null : bluetoothGatt.getService(UUID.fromString(HeartSampleGattAttributes.BRACELET_SERVICE_UUID));
        if (service == null) {
            return false;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(UUID.fromString(HeartSampleGattAttributes.BRACELETWRITE_UUID));
        characteristic.setValue(value);
        // True means the write was started, not that the bracelet received it.
        return bluetoothGatt.writeCharacteristic(characteristic);
    }

    private void dataAvailable(BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        // A value of zero bytes sends nothing.
        if (value != null && value.length > 0) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            intent.putExtra("uuid", characteristic.getUuid().toString());
            // For example the bytes {0x16, 0x4E} go out as "164E".
            intent.putExtra(EXTRA_DATA, HexUtil.bytesToHexString(value));
            broadcast(intent);
        }
    }

    private void broadcast(Intent intent) {
        // Sends the intent only to receivers in this app's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
