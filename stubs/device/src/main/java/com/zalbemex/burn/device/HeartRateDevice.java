// Stand-in for the studio's Bluetooth heart-rate devices (stubs/device, see README): a heart-rate monitor, or a
// storage bracelet that also keeps past workouts, played under Robolectric's Bluetooth shadows.
package com.zalbemex.burn.device;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * One device near the phone. It advertises itself to the phone's running LE scans, accepts the phone's GATT
 * connection and serves the Heart Rate service (measurement notifications: [flags, bpm]). A bracelet also serves
 * a vendor service with a notify and a write characteristic and talks its memory protocol there: handshake
 * (0x01), clock request (0x02), "history available" (0x03), then each kept workout as record fragments (low nibble
 * 8; type 1 first, 2 next, 5 closes; payload = 4 bytes of start time in the clock the phone set, then one bpm every
 * 2 s) and an end packet (low nibble 6), moving on as the phone answers.
 */
public final class HeartRateDevice {

    public static final UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    public static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    public static final UUID BRACELET_SERVICE = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID BRACELET_NOTIFY = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID BRACELET_WRITE = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final BluetoothDevice device;
    private final BluetoothGattCharacteristic measurement;
    private final BluetoothGattCharacteristic braceletNotify;
    private final List<BluetoothGattService> services = new ArrayList<>();
    private final List<long[]> workouts = new ArrayList<>();
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private long clockOffsetSeconds;
    private int nextWorkout = -1;
    private int sequence;

    private HeartRateDevice(String name, String address, boolean storage) {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        BluetoothGattService heartRate = new BluetoothGattService(HEART_RATE_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        measurement = notifying(heartRate, HEART_RATE_MEASUREMENT);
        services.add(heartRate);
        if (storage) {
            BluetoothGattService vendor = new BluetoothGattService(BRACELET_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            braceletNotify = notifying(vendor, BRACELET_NOTIFY);
            vendor.addCharacteristic(new BluetoothGattCharacteristic(BRACELET_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_WRITE));
            services.add(vendor);
        } else {
            braceletNotify = null;
        }
        shadowOf(device).setGattConnectionInterceptor(this::accept);
    }

    /** A chest strap or arm band: heart rate only. */
    public static HeartRateDevice monitor(String name, String address) {
        return new HeartRateDevice(name, address, false);
    }

    /** A bracelet that also keeps the workouts worn without the phone. */
    public static HeartRateDevice bracelet(String name, String address) {
        return new HeartRateDevice(name, address, true);
    }

    private static BluetoothGattCharacteristic notifying(BluetoothGattService service, UUID uuid) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        return characteristic;
    }

    public String address() {
        return device.getAddress();
    }

    /** Sends one advertisement to every LE scan the phone is running. */
    public void advertise(int rssi) {
        for (BluetoothAdapter.LeScanCallback scan : new ArrayList<>(shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
            scan.onLeScan(device, rssi, new byte[0]);
        }
    }

    /** A workout kept in the bracelet's memory: it began at startMillis, one reading every 2 s. */
    public void keepWorkout(long startMillis, int... bpms) {
        long[] workout = new long[bpms.length + 1];
        workout[0] = startMillis;
        for (int i = 0; i < bpms.length; i++) {
            workout[i + 1] = bpms[i];
        }
        workouts.add(workout);
    }

    /** True once the phone has turned on the heart-rate notifications. */
    public boolean isSendingHeartRate() {
        return Arrays.equals(measurement.getDescriptor(CLIENT_CONFIG).getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
    }

    /** One heart-rate measurement, sent when the phone listens. */
    public void beat(int bpm) {
        if (isSendingHeartRate()) {
            send(measurement, new byte[]{0x16, (byte) bpm});
        }
    }

    private void accept(BluetoothGatt connection) {
        gatt = connection;
        ShadowBluetoothGatt shadow = shadowOf(connection);
        phone = shadow.getGattCallback();
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phone.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phone.onDescriptorWrite(g, descriptor, status);
                if (descriptor.getCharacteristic() == braceletNotify
                        && Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                    send(braceletNotify, new byte[]{0x01, 0x00});
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                phone.onCharacteristicWrite(g, characteristic, status);
                received(characteristic.getValue().clone());
            }
        });
        for (BluetoothGattService service : services) {
            shadow.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                shadow.allowCharacteristicNotification(characteristic);
            }
        }
        shadow.notifyConnection(device.getAddress());
    }

    /** The bracelet's side of the memory protocol. */
    private void received(byte[] frame) {
        int command = frame[0] & 0xFF;
        if (command == 0xE1) {
            send(braceletNotify, new byte[]{0x02, 0x00});
        } else if (command == 0xE2) {
            long phoneClock = ((frame[2] & 0xFFL) << 24) | ((frame[3] & 0xFF) << 16) | ((frame[4] & 0xFF) << 8) | (frame[5] & 0xFF);
            clockOffsetSeconds = phoneClock - System.currentTimeMillis() / 1000;
            send(braceletNotify, new byte[]{0x03, 0x00});
        } else if (command == 0xE0 && nextWorkout < 0 && frame[1] == 0x02) {
            nextWorkout = 0;
            sendNextWorkout();
        } else if (command == 0xE0 && nextWorkout >= 0) {
            sendNextWorkout();
        }
    }

    private void sendNextWorkout() {
        if (nextWorkout == workouts.size()) {
            nextWorkout++;
            send(braceletNotify, new byte[]{(byte) (header() | 0x06), 0x00});
            return;
        }
        if (nextWorkout > workouts.size()) {
            return;
        }
        long[] workout = workouts.get(nextWorkout++);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        long start = workout[0] / 1000 + clockOffsetSeconds;
        record.write((int) (start >> 24));
        record.write((int) (start >> 16));
        record.write((int) (start >> 8));
        record.write((int) start);
        for (int i = 1; i < workout.length; i++) {
            record.write((int) workout[i]);
        }
        byte[] bytes = record.toByteArray();
        for (int from = 0; from < bytes.length; from += 16) {
            byte[] payload = Arrays.copyOfRange(bytes, from, Math.min(bytes.length, from + 16));
            fragment(from == 0 ? 1 : 2, payload);
        }
        fragment(5, new byte[0]);
    }

    /** [header, type, length, payload..., checksum] */
    private void fragment(int type, byte[] payload) {
        byte[] packet = new byte[payload.length + 4];
        packet[0] = (byte) (header() | 0x08);
        packet[1] = (byte) type;
        packet[2] = (byte) payload.length;
        System.arraycopy(payload, 0, packet, 3, payload.length);
        int sum = 0;
        for (int i = 0; i < packet.length - 1; i++) {
            sum += packet[i] & 0xFF;
        }
        packet[packet.length - 1] = (byte) sum;
        send(braceletNotify, packet);
    }

    private int header() {
        return (sequence++ & 0x0F) << 4;
    }

    private void send(BluetoothGattCharacteristic characteristic, byte[] value) {
        characteristic.setValue(value);
        phone.onCharacteristicChanged(gatt, characteristic);
    }
}
