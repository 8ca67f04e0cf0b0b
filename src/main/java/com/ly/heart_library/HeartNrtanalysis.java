/*
 * Handles hex-text packets from a heart-rate device and answers each one by writing reply frames
 * through HeartBleService. The low nibble of the first byte picks the branch. History packets are
 * collected between a start packet and a finish packet. The end packet sent after a handshake
 * makes setbledate decode the collected records into timestamped readings, drop duplicate times,
 * sort them and pass them to CallBack. The field index links the handshake branch to the end
 * branch, so a 0x01 packet must come before the end packet for the callback to fire.
 */
package com.ly.heart_library;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HeartNrtanalysis {


    private static final String TAG = "HeartNrtanalysis";


    /**
     * Set to 1 by each handshake packet and to 2 when a delivery starts, so only the first end
     * packet after a handshake triggers setbledate.
     */
    int index = 0;

    /**
     * Hex text of the history record being received. It is reset by a type-1 packet and grown by
     * the other non-5 types.
     */
    private StringBuffer mTempHeartRateData = new StringBuffer();
    /**
     * Finished records as hex strings. setbledate replaces the list after decoding, so each
     * delivery covers only records received since the previous one.
     */
    private List<String> mHeartRateDataCollection = new ArrayList<>();
    private CallBack callback;


    public interface CallBack {
        void solve(List<HeartRateDataInfo> list);
    }

    /**
     * The if blocks are independent rather than else-if. Every packet must decode to at least two
     * bytes, because the last condition reads value[1] unconditionally.
     */
    public void setdata(String values, HeartBleService mService) {
        byte[] value = Util.hexStringToByte(values.replace(" ", "").toUpperCase());

        //接收历史心率数据
        if (Utils.getLowBit4(value[0]) == 8) {
            // Drops the first six and last two characters of the raw text; for unspaced hex this
            // removes three leading bytes and the final byte.
            collectHistoryData(value, values.substring(6, values.length() - 2), mService);
            Log.e(TAG, "接收到歷史心率  value==" + values);
        }
        if (value[0] == 0x01) {//设备和app握手
            index = 1;
            byte[] cmd1 = new byte[12];
            cmd1[0] = (byte) 0xE1;
            cmd1[1] = 0x00;
            cmd1[2] = 0x00;
            cmd1[3] = 0x00;
            cmd1[4] = 0x00;
            cmd1[5] = 0x00;
            cmd1[6] = 0x00;
            cmd1[7] = 0x00;
            cmd1[8] = 0x00;
            cmd1[9] = 0x00;
            cmd1[10] = 0x00;
            // Checksum is the unsigned byte sum modulo 256. Here only 0xE1 is nonzero, so b = 225
            // and cmd1[11] = 0xE1.
            int b = 0;
            for (int x = 0; x <= 10; x++) {
                if (cmd1[x] < 0) {
                    b += (cmd1[x] + 256);
                } else {
                    b += cmd1[x];
                }
            }
            cmd1[11] = (byte) (b & 0xff);
            mService.write(cmd1);
        }

        //app时间同步
        if ((value[0] & 0x0F) == 0x02) {

            Calendar cal = Calendar.getInstance();
            // Both calendars hold the current instant; only cale supplies the zone offset.
            // ZONE_OFFSET excludes daylight saving.
            Calendar cale = Calendar.getInstance(Locale.getDefault());
            long c = cal.getTimeInMillis();
            long d = cale.get(Calendar.ZONE_OFFSET);
            // Local seconds, split big-endian into four bytes (16^6 = 2^24). For example, b =
            // 0x12345678 gives b1..b4 = 0x12, 0x34, 0x56, 0x78. The casts keep only the low 8 bits
            // of each part.
            long b = (c / 1000) + (d / 1000);
            long b1 = b / (16 * 16 * 16 * 16 * 16 * 16);
            long b2 = (b % (16 * 16 * 16 * 16 * 16 * 16)) / (16 * 16 * 16 * 16);
            long b3 = (b % (16 * 16 * 16 * 16)) / (16 * 16);
            long b4 = b % (16 * 16);

            byte[] cmd2 = new byte[]{(byte) 0xE2, 0x01
                    , (byte) b1, (byte) b2, (byte) b3, (byte) b4,
                    0x00};
            // Sums bytes 0..5 only; cmd2[6] starts as 0 and receives the checksum.
            int sum = 0;
            for (int x = 0; x <= 5; x++) {
                if (cmd2[x] < 0) {
                    sum += (cmd2[x] + 256);
                } else {
                    sum += cmd2[x];
                }
            }
            cmd2[6] = (byte) (sum & 0xFF);
            mService.write(cmd2);
        }


        //获取历史心率
        if ((value[0] & 0x0F) == 0x03) {
            // A fixed request frame is sent whenever the low nibble is 3.
            mService.write(Util.hexStringToByte(("E0 02 00 E2").replace(" ", "")));
        }
        //获取所有历史计步
        if ((value[0] & 0x0F) == 0x04) {
            byte b = value[1];
        }
        //获取所有历史计步2
        if ((value[0] & 0x0F) == 0x04) {
            byte b = value[1];
        }
        //应答历史计步
        if ((value[0] & 0x0F) == 0x04 && (value[1] & 0x0F) == 0x03) {
            // The high nibble of the first byte is echoed as the second reply byte. For example,
            // 0x34 gives flag 3 and the reply E0 03 00 E3.
            int flag = (value[0] & 0xF0) / 16;

            byte[] cmd41 = new byte[4];
            cmd41[0] = (byte) 0xE0;
            cmd41[1] = ((byte) flag);
            cmd41[2] = 0;
            int c = 0;
            for (int x = 0; x <= 2; x++) {
                if (cmd41[x] < 0) {
                    c += (cmd41[x] + 256);
                } else {
                    c += cmd41[x];
                }
            }
            cmd41[3] = (byte) (c & 0xFF);
            mService.write(cmd41);
        }

        //获取今日计步
        if ((value[0] & 0x0F) == 0x05) {
            byte b = value[1];
        }

        //应答今日计步
        if ((value[0] & 0x0F) == 0x05 && (value[1] & 0x0F) == 0x03) {
            int flag = (value[0] & 0xF0) / 16;

            byte[] cmd41 = new byte[4];
            cmd41[0] = (byte) 0xE0;
            cmd41[1] = ((byte) flag);
            cmd41[2] = 0;
            int c = 0;
            for (int x = 0; x <= 2; x++) {
                if (cmd41[x] < 0) {
                    c += (cmd41[x] + 256);
                } else {
                    c += cmd41[x];
                }
            }
            cmd41[3] = (byte) (c & 0xFF);
            mService.write(cmd41);
        }
        //获取今日记录     距离,卡路里   大卡
        if ((value[0] & 0x0F) == 0x07) {

            byte b = value[2];//kcal对比 1-50%  2-100%
            byte b1 = value[3];//路程  公制
            byte b2 = value[4];//路程  英制
            byte b3 = value[5];//平均心率
            byte b4 = value[6];//最高心率
            byte b5 = value[7];//最低心率


            // A 20-byte reply echoing the flag with a fixed payload; its checksum covers bytes
            // 0..18.
            int flag = (value[0] & 0xF0) / 16;
            byte[] cmd11 = new byte[20];
            cmd11[0] = (byte) 0xE4;
            cmd11[1] = ((byte) flag);
            cmd11[2] = 0x01;

            cmd11[3] = (byte) 0x00;
            cmd11[4] = (byte) 0x00;
            cmd11[5] = (byte) 0x00;

            cmd11[6] = (byte) 0x00;//每日目标步数
            cmd11[7] = (byte) 0x00;
            cmd11[8] = (byte) 0x00;

            cmd11[9] = (byte) 0x0A;//配置信息
            cmd11[10] = (byte) 0x28;
            cmd11[11] = (byte) 0x08;
            cmd11[12] = (byte) 0x30;


            cmd11[13] = 0x00;
            cmd11[14] = 0x00;
            cmd11[15] = 0x00;

            cmd11[16] = 0x00;
            cmd11[17] = 0x00;
            cmd11[18] = 0x00;
            int c = 0;
            for (int x = 0; x <= 18; x++) {
                if (cmd11[x] < 0) {
                    c += (cmd11[x] + 256);
                } else {
                    c += cmd11[x];
                }
            }
            cmd11[19] = (byte) (c & 0xFF);
            mService.write(cmd11);
        }

        // Acknowledges with the same E0-flag frame as other replies, then delivers the results
        // only once per handshake.
        if ((value[0] & 0x0F) == 0x06) {//历史心率接收结束
            int flag = (value[0] & 0xF0) / 16;
            byte[] cmd0 = new byte[4];
            cmd0[0] = (byte) 0xE0;
            cmd0[1] = (byte) (flag);
            cmd0[2] = 0;
            int sum = 0;
            for (int x = 0; x <= 2; x++) {
                if (cmd0[x] < 0) {
                    sum += (cmd0[x] + 256);
                } else {
                    sum += cmd0[x];
                }
            }
            cmd0[3] = (byte) (sum & 0xFF);
            mService.write(cmd0);
            if (index == 1) {
                index = 2;
                Log.e("ly", "数据结束");
                setbledate();
            }
        }

        if (((value[0] & 0xFF) == 0xD1 || (value[1] & 0xFF) == 0x0C) && ((value[0] & 0xFF) == 0xD1 || (value[1] & 0xFF) == 0x10)
                && (value[0] & 0xFF) != 0xD1 && (value[1] & 0xFF) != 0x0D) {
            byte b = value[2];
        }

    }

    //接受完毕,调接口
    public void setbledate() {

        // Decoding reads mHeartRateDataCollection, so it must run before the list is reset on the
        // next line.
        List<HeartRateDataInfo> list = analysisHeartRateHistoryData();

        mHeartRateDataCollection = new ArrayList<String>();
        Map<String, HeartRateDataInfo> maps = new HashMap<String, HeartRateDataInfo>();

        for (int i = 0; i < list.size(); i++) {
            String key = list.get(i).getHeartRateTime();
            // Keeps the first reading seen for each time string and drops later readings with the
            // same time.
            if (!maps.containsKey(key)) {
                maps.put(key, list.get(i));
            }
        }

        List<HeartRateDataInfo> dataArray = new ArrayList<HeartRateDataInfo>();

        // HashMap iteration order is arbitrary, which is why the sort below is needed.
        for (String key : maps.keySet()) {
            dataArray.add(maps.get(key));
        }

        //排序的
        Collections.sort(dataArray, new SortByTime());


        // Without a callback the results are only logged away, and the collected records are
        // already cleared.
        if (callback != null) {

            callback.solve(dataArray);
        } else {
            Log.e("ly", "callback==null");
        }


    }


    /**
     * 收集历史心率数据：type为1时重新开始收集，type为5时回复并保存已收集的数据，其余追加
     */
    private void collectHistoryData(byte[] value, String tempData, HeartBleService mService) {
        // The second byte is the packet type. Type 1 clears the buffer and then also appends its
        // own payload, because it is not type 5. Type 5 replies and stores the buffer without
        // appending its own payload, and the buffer is not cleared afterward.
        int type = HexUtil.byteArrayToInt(value[1]);
        if (type == 1) {
            mTempHeartRateData = new StringBuffer();
        }
        if (type == 5) {
            /**
             * 回复  收到历史心率
             */
            mService.write(getReplyX0E0(value));
            mHeartRateDataCollection.add(mTempHeartRateData.toString());
        } else {
            mTempHeartRateData.append(tempData);
        }
    }


    /**
     * 获取回复X0E0命令
     *
     * @param value 原始数据
     * @return byte[]
     */
    private static byte[] getReplyX0E0(byte[] value) {
        // Builds the same E0-flag frame as the inline acknowledgements; the last byte comes from
        // Utils.getSumFromByteArray.
        int flag = (value[0] & 0xF0) / 16;
        byte[] cmd0 = new byte[4];
        cmd0[0] = (byte) 0xE0;
        cmd0[1] = (byte) (flag);
        cmd0[2] = 0;
        cmd0[3] = Utils.getSumFromByteArray(cmd0);
        return cmd0;
    }

    /**
     * 解析历史心率数据
     */
    private List<HeartRateDataInfo> analysisHeartRateHistoryData() {
        List<HeartRateDataInfo> dataList = new ArrayList<>();
        // Readings start at byte 4, after the four timestamp bytes.
        int firstReadingIndex = 4;
        for (int i = 0; i < mHeartRateDataCollection.size(); i++) {
            byte[] bytes = HexUtil.hexStringToBytes(mHeartRateDataCollection.get(i).replace(" ", ""));

            long date = HexUtil.byteArrayToLong(bytes[0], bytes[1], bytes[2], bytes[3]);//[0-3]时间戳
            if (bytes.length > 4) {
                int hearts = HexUtil.byteArrayToInt(bytes[4]);//心跳
                String time = String.valueOf((date - getZome()) * 1000);
                String time1 = TimeUtils.stampToDate(time);

                //已包含这条数据则跳过
                if (dataList.contains(new HeartRateDataInfo(time1, hearts))) {
                    continue;
                }
            }
            //每个心率间隔2秒，时间减去时区偏移
            for (int a = firstReadingIndex; a < bytes.length; a++) {
                int res = getZome();
                int hearts = HexUtil.byteArrayToInt(bytes[a]);

                // Reading a is 2*(a-4) seconds after the start, minus the offset that the sync
                // branch added. For example, date = 1000, a = 6, res = 28800 gives (1000 + 4 -
                // 28800) * 1000 ms.
                String time = String.valueOf(((date + (((a - firstReadingIndex) * 2)) - res) * 1000));

                String time1 = TimeUtils.stampToDate(time);
                dataList.add(new HeartRateDataInfo(time1, hearts));
            }
        }
        return dataList;
    }

    /**
     * Converts ZONE_OFFSET from milliseconds to seconds; for example, 28800000 becomes 28800. It
     * is called once per reading, although the value is the same each time.
     */
    private static int getZome() {// 时区

        Calendar cale = Calendar.getInstance(Locale.getDefault());
        long d = cale.get(Calendar.ZONE_OFFSET);
        return (int) d / 1000;
    }

    /**
     * Must be set before an end packet arrives, or that delivery is lost.
     */
    public void SetDataCallBack(CallBack callback) {
        this.callback = callback;
    }

    static class SortByTime implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            HeartRateDataInfo s1 = (HeartRateDataInfo) o1;
            HeartRateDataInfo s2 = (HeartRateDataInfo) o2;

            // Returns 1 when s1 is later and -1 otherwise, including equal times, so it never
            // returns 0.
            if (dateToStamp(s2.getHeartRateTime()) < dateToStamp(s1.getHeartRateTime())) {
                return 1;
            }
            return -1;
        }
    }


    /**
     * 将字符串转为时间戳
     */
    public static long dateToStamp(String s) {
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

}
