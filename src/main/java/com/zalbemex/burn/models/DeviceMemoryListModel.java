package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The readings of one workout read from a bracelet's memory.
 */
public class DeviceMemoryListModel implements Serializable {
    private ArrayList<DeviceMemoryModel> list_memory_device;

    public ArrayList<DeviceMemoryModel> getList_memory_device() {
        return list_memory_device;
    }

    public void setList_memory_device(ArrayList<DeviceMemoryModel> list_memory_device) {
        this.list_memory_device = list_memory_device;
    }
}
