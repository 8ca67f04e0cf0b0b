/*
 * Starts and stops heart-rate and characteristic notifications on a HeartBleService by giving its
 * supported GATT services to GattServices. Each method builds a new GattServices, so no state is
 * kept between calls, and the boolean result comes straight from GattServices.
 */
package com.ly.heart_library;

public class HeartBleOperation {
    /**
     * 打开心率检测
     * 返回是否成功
     */
    public boolean openheartChannel(HeartBleService service ){
        return  new GattServices().SetheartGattServices(service, service.getSupportedGattServices());
    
    }

    /**
     * 关闭心率检测
     * 返回是否成功
     */
    public boolean closeheartChannel(HeartBleService service ){
        return  new GattServices().SetheartGattServicesfalse(service, service.getSupportedGattServices());

    }
    
    /**
     *打开uuid 
     */
    public boolean OpenAppointCharacteristic(HeartBleService service ,String serviceUuid, String characteristicUuid){
        // The service and characteristic strings are passed on unchanged, so they must be in the
        // form GattServices expects.
        return  new GattServices().OpenAppointCharacteristic(service, service.getSupportedGattServices(),serviceUuid,characteristicUuid);
    }
    
    /**
     *关闭uuid
     */
    
    public boolean CloseAppointCharacteristic(HeartBleService service ,String serviceUuid, String characteristicUuid){
      return  new GattServices().CloseAppointCharacteristic(service, service.getSupportedGattServices(),serviceUuid,characteristicUuid);
    }

    /**
     * This and CloseOldNrtdecideProtocol use the _old GattServices methods, a separate path from
     * the heart channel methods above.
     */
    public boolean OpenOldNrtdecideProtocol(HeartBleService service){
        return new GattServices().SetGattServices_old(service,service.getSupportedGattServices());
    }
    
    
    public boolean CloseOldNrtdecideProtocol(HeartBleService service){
        return  new GattServices().SetGattServicesfalse_old(service,service.getSupportedGattServices());
    }

}
