/*
 * Turns broadcast intents about the heart-rate BLE link into Handler messages for the owner of the
 * given handler. The action picks the message's arg1 code, and heart-rate data is decoded into a
 * bpm value placed in obj. Bracelet data is not put in the message but handed with the service to
 * HeartNrtanalysis.
 */
package com.ly.heart_library;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class HeartBleReceiver extends BroadcastReceiver {
    public HeartBleService bluetoothLeService;
    public Handler handler;
    private boolean mConnected = false;
    public HeartBleOperation funtion = new HeartBleOperation();
    public HeartNrtanalysis heartNrtanalysis;

    public HeartBleReceiver(Handler mhandler, HeartBleService bluetoothLeServicemy,  HeartNrtanalysis heartNrtanalysismy){
        handler = mhandler;
        bluetoothLeService = bluetoothLeServicemy;
        heartNrtanalysis = heartNrtanalysismy;
    }
        @Override
                public void onReceive(Context context, Intent intent) {

                final String action = intent.getAction();
                // A new Message is made for each broadcast, so arg1 stays 0 and obj stays null
                // when no branch sets them, as happens with bracelet data.
                Message msg = new  Message();
                if ("com.heart.ble.ACTION_GATT_CONNECTED".equals(action)) {
                    msg.arg1= 9;
                } else if ("com.heart.blei.ACTION_GATT_DISCONNECTED".equals(action)) {
                    msg.arg1= 12;

                } else if ("com.heart.ble.ACTION_GATT_SERVICES_DISCOVERED".equals(action)) {
                    msg.arg1= 10;
                } else if ("com.heart.ble.ACTION_DATA_AVAILABLE".equals(action)) {

                    // The "uuid" extra must be present on every data broadcast, since equals is
                    // called on it without a null check.
                    if(intent.getStringExtra("uuid").equals( HeartSampleGattAttributes.HEARTREAD_UUID )){
                        msg.arg1 = 14;
                        String data = intent.getStringExtra("com.heart.ble.ui.EXTRA_DATA");
                        // Spaces are removed and letters uppercased before hex parsing, so "16 a0"
                        // becomes "16A0", which gives the bytes 0x16 and 0xA0.
                        data = data.replace(" ","");
                        data = data.toUpperCase();
                        byte[] bytedata = Util.hexStringToByte(data);
                        // The bpm is the second byte, so the data must hold at least two bytes;
                        // Java bytes are signed, so 0xA0 reads as -96 and adding 256 gives 160.
                        int bpm = bytedata[1];
                        if(bpm < 0 )
                            bpm+= 256;
                        msg.obj = bpm;

                    }else  if(intent.getStringExtra("uuid").equals( HeartSampleGattAttributes.BRACELETREAD_UUID )){
                        //手环
                        String data = intent.getStringExtra("com.heart.ble.ui.EXTRA_DATA");
                        // Bracelet data is passed on unchanged, spaces included.
                        heartNrtanalysis.setdata(data,bluetoothLeService);

                    }

                }

                // A message is sent for every broadcast this receiver gets, including actions that
                // match no branch.
                handler.sendMessage(msg);   //发送msg到Handler
            }
            
}
