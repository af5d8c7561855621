/*
 * Reads per-core CPU frequency data from the Linux cpufreq sysfs files through getSysInfo. Static
 * per-core limits go in mLogicCpuInfoMap, and timed samples of current frequencies go in
 * mLogicCpuFreqSetList; averages and usage percentages are derived from them. initialize must run
 * first: it fills the map once and starts the worker thread that getProcessStat posts to, and
 * processStatImpl then fills in cores that were unreadable earlier and appends one sample per
 * call. showCpuStatisticInfo summarises all samples against each core's maximum. stop drops
 * pending work and ends the thread, so a later initialize can start a new one.
 */
package com.yy.videoplayer.codecrank;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.yy.videoplayer.utils.YMFLog;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class CpuFreqStatistic
{
    /**
     * Lazily created under the class lock in getInstance.
     */
    private static CpuFreqStatistic mInstance;
    /**
     * True once every core 0..mCpuCoreNum-1 has a map entry after the latest scan; while false,
     * the query methods rescan all cores and processStatImpl probes only the missing ones.
     */
    private boolean isInitAllLogicCpuInfo;

    //工作线程的Handler
    private Handler mWorkHandler;
    /**
     * Number of cores probed; core i is read from the cpu<i> sysfs directory and keyed as "cpu" +
     * i everywhere.
     */
    private final int mCpuCoreNum;
    private boolean mInitialized;

    /**
     * Holds only cores whose scalable frequency list was read; an absent key marks a core still
     * unread.
     */
    private final HashMap<String, LogicCpuInfo> mLogicCpuInfoMap;
    // 只有执行process_stat中有操作
    private ArrayList<LogicCpuFreqSet> mLogicCpuFreqSetList;

    private static final String SYS_CPU_PATH = "/sys/devices/system/cpu/cpu";

    // 每个逻辑CPU信息
    static class LogicCpuInfo {
        /**
         * Static limits of one core; an entry reaches the map only with _online set to true, by
         * either scan method.
         */
        String _name;
        boolean _online;
        int _cpu_max_freq;
        int _cpu_min_freq;
        ArrayList<Integer> _range_scalable_frequencies;
        // 预留权重变量
        float _cpu_freq_weight = -1;

        public LogicCpuInfo(){
            _cpu_max_freq = 0;
            _cpu_min_freq = 0;
            _range_scalable_frequencies = new ArrayList<>();
        }

        @Override
        public String toString() {
            return "LogicCpuInfo{" +
                    " _name='" + _name + '\'' +
                    ", _online=" + _online +
                    ", _cpu_max_freq=" + _cpu_max_freq +
                    ", _cpu_min_freq=" + _cpu_min_freq +
                    ", _range_scalable_frequencies=" + _range_scalable_frequencies +
                    '}';
        }
    }

    // 每个CPU的频率
    static class LogicCpuFreqSet {
        /**
         * One timestamped sample of every core's current frequency, keyed "cpu<i>".
         */
        long currentTimeMillis;
        HashMap<String, Integer> cpux_freq_pair ;

        public LogicCpuFreqSet() {
            cpux_freq_pair = new HashMap<>(12);
        }
        @Override
        public String toString() {
            return "LogicCpuFreqSet{" +
                    "CurrentTimeMillis=" + currentTimeMillis +
                    ", cpux_freq_pair=" + cpux_freq_pair +
                    '}';
        }
        public void setCurrentTimeMillis(long time){
            currentTimeMillis = time;
        }
        public void put(String key,Integer value){
            cpux_freq_pair.put(key,value);
        }
        /**
         * Returns 0 for a core missing from the sample, so the sums in showCpuStatisticInfo need
         * no null check.
         */
        public int get(String key){
            Integer freq = cpux_freq_pair.get(key);
            return freq == null ? 0 : freq;
        }
        public void release(){
            cpux_freq_pair.clear();
        }
    }

    /**
     * Leaves the map empty; the sysfs scan happens in initialize or on a later query.
     */
    private CpuFreqStatistic() {
        mCpuCoreNum = Runtime.getRuntime().availableProcessors();
        mInitialized = false;
        mLogicCpuInfoMap = new HashMap<>();
        mLogicCpuFreqSetList = new ArrayList<>();
    }

    /**
     * Synchronized on the class so concurrent first calls share one instance.
     */
    public static CpuFreqStatistic getInstance() {
        synchronized (CpuFreqStatistic.class){
            if (mInstance == null) {
                mInstance = new CpuFreqStatistic();
            }
            return mInstance;
        }
    }

    /**
     * mInitialized makes this path scan sysfs at most once, while the worker thread is recreated
     * on any call that finds the handler cleared by stop.
     */
    public static void initialize(){
        CpuFreqStatistic instance = getInstance();
        synchronized (CpuFreqStatistic.class){
            if (!instance.mInitialized){
                instance.initLogicCpuInfo();
                instance.mInitialized = true;
            }
            instance.initWorkerHandlerThread();
        }
    }

    private void initWorkerHandlerThread(){
        if (null == mWorkHandler){
            // The thread must be started before getLooper can hand a looper to the Handler.
            HandlerThread work_thread = new HandlerThread("T-CpuFreqStatistic");
            work_thread.start();
            mWorkHandler = new Handler(work_thread.getLooper());
        }
    }

    private void initLogicCpuInfo(){
        // Set true first and cleared by any core whose frequency list is missing, so it ends true
        // only if all cores were read.
        isInitAllLogicCpuInfo = true;
        YMFLog.info(this, PkgConfig.RANK_PREPARE, "Runtime.getRuntime.availableProcessors : " + mCpuCoreNum);
        for(int i=0; i<mCpuCoreNum; i++){
            String cpu_max_freq  = SYS_CPU_PATH + i + "/cpufreq/cpuinfo_max_freq";
            String cpu_min_freq  = SYS_CPU_PATH + i + "/cpufreq/cpuinfo_min_freq";
            String range_scalable_frequencies = SYS_CPU_PATH + i + "/cpufreq/scaling_available_frequencies";

            // CPU Max Frequency
            String max_str = getSysInfo(cpu_max_freq);
            String min_str = getSysInfo(cpu_min_freq);
            // An unreadable limit becomes 0, which calcCpuMaxFreqThreshold skips but
            // getCpuRunningTimeMaxFreq still averages in.
            int max = TextUtils.isEmpty(max_str) ? 0 : Integer.parseInt(max_str);
            int min = TextUtils.isEmpty(min_str) ? 0 : Integer.parseInt(min_str);

            // 逻辑cpu刻度频率
            LogicCpuInfo logicCpuInfo  = new LogicCpuInfo();
            logicCpuInfo._name = "cpu" + i;
            logicCpuInfo._cpu_max_freq = max;
            logicCpuInfo._cpu_min_freq = min;
            String freq_str = getSysInfo(range_scalable_frequencies);
            // A core counts as online only if its scalable frequency list was read; readable max
            // and min alone are not enough.
            if(null != freq_str && !TextUtils.isEmpty(freq_str)){
                // Splits on runs of spaces, e.g. "300000 600000 900000" gives three entries.
                String[] split = freq_str.split("[ ]+");
                for (String s : split) {
                    logicCpuInfo._range_scalable_frequencies.add(Integer.parseInt(s));
                }
                logicCpuInfo._online=true;
                mLogicCpuInfoMap.put(logicCpuInfo._name,logicCpuInfo);
                YMFLog.info(this, PkgConfig.RANK_PREPARE, logicCpuInfo.toString());
            } else {
                logicCpuInfo._online = false;
                isInitAllLogicCpuInfo = false;
            }
        }
    }

    /**
     * 计算门限相对每个逻辑CPU最大频率的比值的均值
     * @param threshold medaiCodec一阶规则门限
     * @return 各核比值的均值，没有CPU信息时为NaN
     */
    public float calcCpuMaxFreqThreshold(int threshold){
        // A partial earlier scan triggers a full rescan here, on the caller's thread, overwriting
        // existing entries.
        if (!isInitAllLogicCpuInfo){
            YMFLog.warn(this, PkgConfig.RANK_TASK,"isInitAllLogicCpuInfo false");
            initLogicCpuInfo();
        }

        float result = 0;
        Set<String> keySet = mLogicCpuInfoMap.keySet();
        if(keySet.size()==0){
            YMFLog.warn(this, PkgConfig.RANK_TASK,"LogicCpuInfoMap size is 0!");
            return Float.NaN;
        }

        int valid_count = 0;
        for(String cpu : keySet){
            LogicCpuInfo logicCpuInfo = mLogicCpuInfoMap.get(cpu);
            int cur_max_freq = logicCpuInfo._cpu_max_freq;
            // Example: threshold 1000 with maxima 2000, 4000 and 0 skips the zero and returns (0.5
            // + 0.25) / 2 = 0.375.
            if (cur_max_freq <= 0)
                continue;
            result += (float)threshold/cur_max_freq;
            valid_count++;
        }
        // Averages over stored cores with a known maximum only, not over mCpuCoreNum.
        return valid_count == 0 ? Float.NaN : result/valid_count;
    }

    /**
     * 所有逻辑CPU最大频率的均值，没有CPU信息时为NaN
     */
    public float getCpuRunningTimeMaxFreq(){
        if (!isInitAllLogicCpuInfo){
            YMFLog.warn(this, PkgConfig.RANK_TASK,"isInitAllLogicCpuInfo false");
            initLogicCpuInfo();
        }

        float result = 0;
        Set<String> keySet = mLogicCpuInfoMap.keySet();
        if(keySet.size()==0){
            YMFLog.warn(this, PkgConfig.RANK_TASK,"LogicCpuInfoMap size is 0!");
            return Float.NaN;
        }

        for(String cpu : keySet){
            LogicCpuInfo logicCpuInfo = mLogicCpuInfoMap.get(cpu);
            int max_freq = logicCpuInfo._cpu_max_freq;
            result += max_freq;
        }
        // Divides by every stored core, zeros included; e.g. maxima 1800000 and 2400000 give
        // 2100000.
        return result/keySet.size();
    }

    public void stop(){
        if(mWorkHandler!=null) {
            try {
                // Pending processStatImpl posts are removed before the looper quits; quitSafely
                // needs API 18.
                mWorkHandler.removeCallbacksAndMessages(null);
                if (Build.VERSION.SDK_INT >= 18)
                    mWorkHandler.getLooper().quitSafely();
                else
                    mWorkHandler.getLooper().quit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Cleared even if quitting threw, so getProcessStat becomes a no-op and initialize
                // can start a fresh thread.
                mWorkHandler = null;
            }
        }
    }

    /**
     * CPU统计信息
     * @note Post给mWorkHandler工作线程中执行
     */
    public void getProcessStat(){
        // Before initialize or after stop, no sample is taken.
        if (null == mWorkHandler)
            return;
        mWorkHandler.post(new Runnable(){
            public void run(){
                processStatImpl();
            }
        });
    }

    /**
     * 补全尚未读取到的逻辑CPU信息，并记录各核当前频率
     */
    private void processStatImpl() {
        // Only cores still missing from the map are probed again, unlike the full rescan in the
        // query methods.
        if(!isInitAllLogicCpuInfo)
            suppleLogicCpuInfo();
        try {
            LogicCpuFreqSet local_freq_set = new LogicCpuFreqSet();
            local_freq_set.setCurrentTimeMillis(System.currentTimeMillis()); // 精度ms
            for(int i=0; i<mCpuCoreNum; i++){
                String key = "cpu" + i;
                String tag = SYS_CPU_PATH + i + "/cpufreq/scaling_cur_freq";
                String temp = getSysInfo(tag);
                // An unreadable current frequency is recorded as 0; if a core's total stays 0,
                // showCpuStatisticInfo raises its warning.
                if (TextUtils.isEmpty(temp))
                    local_freq_set.put(key, 0);
                else
                    local_freq_set.put(key, Integer.valueOf(temp));
            }
            // Samples accumulate across calls; showCpuStatisticInfo reads the whole list.
            mLogicCpuFreqSetList.add(local_freq_set);
        } catch (Exception e){
            e.printStackTrace() ;
        }
    }

    private void suppleLogicCpuInfo(){
        isInitAllLogicCpuInfo = true;
        for(int i=0; i<mCpuCoreNum; i++){
            String key = "cpu" + i;
            if(!mLogicCpuInfoMap.containsKey(key)){
                String cpu_max_freq  = SYS_CPU_PATH + i + "/cpufreq/cpuinfo_max_freq";
                String cpu_min_freq  = SYS_CPU_PATH + i + "/cpufreq/cpuinfo_min_freq";
                String range_scalable_frequencies = SYS_CPU_PATH + i + "/cpufreq/scaling_available_frequencies";

                // CPU Max Frequency
                String max_str = getSysInfo(cpu_max_freq);
                String min_str = getSysInfo(cpu_min_freq);

                // 逻辑cpu刻度频率
                LogicCpuInfo logicCpuInfo  = new LogicCpuInfo();
                logicCpuInfo._name = "cpu" + i;
                logicCpuInfo._cpu_max_freq = TextUtils.isEmpty(max_str) ? 0 : Integer.parseInt(max_str);
                logicCpuInfo._cpu_min_freq = TextUtils.isEmpty(min_str) ? 0 : Integer.parseInt(min_str);
                String freq_str = getSysInfo(range_scalable_frequencies);
                // 若不存在可能读取NULL
                if(TextUtils.isEmpty(max_str) || TextUtils.isEmpty(min_str) || TextUtils.isEmpty(freq_str)){
                    // Reached when max, min or the frequency list is unreadable, which is stricter
                    // than initLogicCpuInfo; the core stays out of the map, and the cleared flag
                    // makes the next sample retry it.
                    logicCpuInfo._online = false;
                    isInitAllLogicCpuInfo = false;
                    continue;
                }

                if(null != freq_str){
                    String[] split = freq_str.split("[ ]+");
                    for (String s : split) {
                        logicCpuInfo._range_scalable_frequencies.add(Integer.parseInt(s));
                    }
                    logicCpuInfo._online=true;
                    mLogicCpuInfoMap.put(logicCpuInfo._name,logicCpuInfo);
                }
            }
        }
    }


    public void showCpuStatisticInfo(){
        boolean bWarning = false;
        if(mLogicCpuFreqSetList.size() == 0) {
            return;
        }
        int statistic_count = mLogicCpuFreqSetList.size();
        LogicCpuFreqSet logicCpuFreqSet = mLogicCpuFreqSetList.get(0);
        // Span between the first and last sample times.
        long cost_time = mLogicCpuFreqSetList.get(statistic_count-1).currentTimeMillis - logicCpuFreqSet.currentTimeMillis;
        YMFLog.info(this, PkgConfig.RANK_STATISTIC, "statistic_count : " + statistic_count + "   cost time : " + cost_time);
        for(int i=0; i<mCpuCoreNum; i++) {
            String key = "cpu" + i;
            LogicCpuInfo logicCpuInfo = mLogicCpuInfoMap.get(key);
            if(null == logicCpuInfo){
                bWarning = true;
                continue;
            }
            int max_freqs = logicCpuInfo._cpu_max_freq;
            // Widened to long before multiplying, so many samples at a high maximum do not
            // overflow int.
            long all_max_freq = (long) statistic_count * max_freqs;
            long freq = 0;
            for(int j=0; j<mLogicCpuFreqSetList.size(); j++) {
                LogicCpuFreqSet logicCpuFreqSet_in = mLogicCpuFreqSetList.get(j);
                int cur_freq = logicCpuFreqSet_in.get(key);
                freq += cur_freq ;
            }
            // A core whose every sample read 0 raises the warning, as does a core missing from the
            // map.
            bWarning = freq == 0 ? true : bWarning;
            // Average current frequency as a percentage of the maximum; e.g. samples 1000000,
            // 1500000 and 2000000 against max 2000000 give 4500000 * 100 / 6000000 = 75. A maximum
            // of 0 makes this float division give Infinity or NaN instead of throwing.
            float cpu_consume_re = freq*100.0f/all_max_freq;
            YMFLog.info(this, PkgConfig.RANK_STATISTIC, key + " max frequencies " + max_freqs + ", consume percent : " + cpu_consume_re);
        }
        if(bWarning)
            YMFLog.warn(this, PkgConfig.RANK_STATISTIC, "Warning! 检查该款设备出现锁频现象！");
    }

    /**
     * Reads the whole file, joining lines with a newline and dropping the last one, so "1800000"
     * plus a newline yields "1800000". Any failure yields null, including a missing file or an
     * empty one, where substring gets an end of -1.
     */
    static String getSysInfo(String file) {
        RandomAccessFile reader = null;
        String load = null;
        try {
            reader = new RandomAccessFile(file, "r");
            StringBuffer sb = new StringBuffer();
            String temp = null;
            while((temp = reader.readLine()) != null){
                sb.append(temp);
                sb.append("\n");
            }
            load = sb.toString().substring(0, sb.length()-1);
        } catch (Exception e){
            // 读取失败时返回null
        } finally {
            try {
                if(null != reader)
                    reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return load;
    }
}
