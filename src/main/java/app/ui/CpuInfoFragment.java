/*
 * Shows memory and CPU details for the device. onCreateView reads ActivityManager memory figures
 * into text views, animates a used-memory percentage, stores the total in totalRamBytes and starts
 * CpuInfoTask. The task runs cat on /proc/cpuinfo off the main thread and collects the output into
 * cpuInfoText and cpuLines. Back on the main thread it scans each line for known keys to fill the
 * CPU views, counts cores and derives rounded RAM text from totalRamBytes. The two stages share
 * their state through the fragment's fields.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import landatro.device.manager.pro.R;

import app.device.util.DeviceUtils;

import app.util.time.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class CpuInfoFragment extends Fragment {
    public TextView totalRamTxt;
    public TextView systemAppsRamTxt;
    public TextView abiTxt;
    /**
     * Set to the host activity in onCreateView and read again by the task's background calls.
     */
    public Context context;
    public TextView availableRamTxt, percentText, cpuModelTxt, coresTxt, actualRamTxt,physicalRamAvailableTxt;
    /**
     * Written in onCreateView before the task starts and read in onPostExecute for the two RAM
     * rows.
     */
    public long totalRamBytes;
    public ProgressBar progressBar;
    public View rootView;

    public TextView cpuVariantTxt, serialTxt, cpuImplementerTxt, cpuPartTxt, cpuRevisionTxt, hardwareTxt, featuresTxt;

    public String cpuInfoText = "";
    /**
     * Run directly as a process, not through a shell, so the path and argument reach cat
     * unchanged.
     */
    public String[] cpuInfoCommand = {"/system/bin/cat", "/proc/cpuinfo"};
    /**
     * Filled in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible to that main-thread read.
     */
    public List<String> cpuLines;
    /**
     * Counts lines containing lowercase "processor". Reset to 0 before each task run.
     */
    public int processorCount = 0;
    public byte[] buffer;
    public ProcessBuilder processBuilder;
    /**
     * Kept as fields so the finally block can still close the stream and destroy the process after
     * a failed read.
     */
    public Process process;
    public InputStream inputStream;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cpu_fragment, container, false);
        context=getActivity();


        systemAppsRamTxt=rootView.findViewById(R.id.systemAppsRamTxt);
        availableRamTxt = rootView.findViewById(R.id.avaiableRamTxt);
        totalRamTxt=rootView.findViewById(R.id.totalRamTxt);
        abiTxt=rootView.findViewById(R.id.abiTxt);
        percentText = rootView.findViewById(R.id.percentText);
        cpuModelTxt = rootView.findViewById(R.id.cpuModelTxt);
        coresTxt = rootView.findViewById(R.id.coresTxt);
       actualRamTxt=rootView.findViewById(R.id.actualRamTxt);
       physicalRamAvailableTxt=rootView.findViewById(R.id.physicalRamAvailableTxt);
       cpuVariantTxt=rootView.findViewById(R.id.cpuVariantTxt);

        serialTxt=rootView.findViewById(R.id.serialTxt);
        cpuImplementerTxt=rootView.findViewById(R.id.cpuImplementerTxt);
        cpuPartTxt=rootView.findViewById(R.id.cpuPartTxt);
        cpuRevisionTxt=rootView.findViewById(R.id.cpuRevisionTxt);
        hardwareTxt=rootView.findViewById(R.id.hardwareTxt);
        featuresTxt=rootView.findViewById(R.id.featuresTxt);

        progressBar = rootView.findViewById(R.id.externalProgressBar);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(memoryInfo);

        long availableMemory = memoryInfo.availMem;
        long lowAvailableMemory = memoryInfo.totalMem;


        // lowAvailableMemory holds totalMem, so this shows used memory: with 4 GB total and 1.5 GB
        // available, it shows 2.5 GB.
        systemAppsRamTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(Math.round((double) (lowAvailableMemory - availableMemory))));
        availableRamTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(memoryInfo.availMem));
        totalRamTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(Math.round(memoryInfo.totalMem)));
        totalRamBytes = memoryInfo.totalMem;
        abiTxt.setText(android.os.Build.CPU_ABI);
        // Truncates the available share: 1.5 of 4 GB is 37.5, cast down to 37, so 63% is shown and
        // animated.
        int percent = 100 - (int) ((double) availableMemory / (double) lowAvailableMemory * 100);
        percentText.setText(percent + "%");
        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", 0, percent);
        animation.setDuration(1000); // 1 second duration
        animation.setInterpolator(new LinearInterpolator()); // Smooth animation
        animation.start();

        long val = memoryInfo.totalMem;
        // Step past an exact multiple of 1024 by single bytes
        while (val % 1024 == 0) {
            val++;
        }
        totalRamTxt.setText(DeviceUtils.INSTANCE.formatFileSizeOneDecimal(val));

        String filePath=Environment.getExternalStorageDirectory()+"";
        File directory = new File(filePath);

        // Started only after totalRamBytes is set, because onPostExecute reads it.
        new CpuInfoFragment.CpuInfoTask().execute();


        return rootView;
    }

    public class CpuInfoTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clearing here, on the main thread before the background step, keeps a rerun from
            // appending to earlier output or counts.
            cpuInfoText = "";
            processorCount = 0;
        }

        @Override
        public Void doInBackground(Void... voids) {
            DeviceUtils.INSTANCE.getActiveNetworkType(context);
            DeviceUtils.INSTANCE.getWlanMacAddress(context);
            DeviceUtils.INSTANCE.getWifiInfo(context);
            // Output is read in chunks of up to 2048 bytes, each decoded with the default charset
            // and appended to cpuInfoText.
            buffer = new byte[2048];
            try {
                processBuilder = new ProcessBuilder(cpuInfoCommand);
                process = processBuilder.start();
                inputStream = process.getInputStream();
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    cpuInfoText += new String(buffer, 0, read);
                }
                inputStream.close();


            } catch (IOException e) {
                // The failure is dropped, and parsing goes on with whatever text was read before
                // it, which may be none.
                Intrinsics.checkNotNullParameter(e, "e");
            } finally {
                // Runs on success and on failure alike, releasing the stream and ending the child
                // process.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                if (process != null) {
                    process.destroy();
                }
            }
            cpuLines = DeviceUtils.INSTANCE.splitByRegex(cpuInfoText, "\n");
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            // With no lines, none of the CPU, core or RAM views are touched.
            if (!cpuLines.isEmpty()) {
                for (String s : cpuLines) {
                    // Checks are case-sensitive and chained, so only the first matching key
                    // handles a line; each lowercase "processor" line counts one core, so entries
                    // processor 0 through 7 give 8. A key repeated on several lines is written
                    // each time, so its last value stays shown.
                    if (s.contains("processor")) {
                        processorCount++;
                    }  else if (s.contains("Processor")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            // Takes the piece after the first colon: "Processor : ARMv7 rev 3"
                            // shows "ARMv7 rev 3", while an all-digit value leaves the view as it
                            // was.
                            if (!value.matches("[0-9]+")) { // Filter out numeric-only values
                                cpuModelTxt.setText(value);
                            }
                        } else {
                            // Here and for each key below, a line without a colon splits into
                            // fewer than two pieces and shows a dash.
                            cpuModelTxt.setText("-");
                        }
                    } else if (s.contains("Features")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            featuresTxt.setText(value);
                        } else {
                            featuresTxt.setText("-");
                        }
                    } else if (s.contains("CPU variant")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            cpuVariantTxt.setText(value);
                        } else {
                            cpuVariantTxt.setText("-");
                        }

                    } else if (s.contains("CPU implementer")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            cpuImplementerTxt.setText(value);
                        } else {
                            cpuImplementerTxt.setText("-");
                        }

                    } else if (s.contains("Serial")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            serialTxt.setText(value);
                        } else {
                            serialTxt.setText("-");
                        }

                    } else if (s.contains("Hardware")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            hardwareTxt.setText(value);
                        } else {
                            hardwareTxt.setText("-");
                        }

                    }
                    else if (s.contains("CPU revision")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            cpuRevisionTxt.setText(value);
                        } else {
                            cpuRevisionTxt.setText("-");
                        }

                    }
                    else if (s.contains("CPU part")) {
                        List<String> model = DeviceUtils.INSTANCE.splitByRegex(s, ":");
                        if (model.size() >= 2) {
                            String value = model.get(1).trim();
                            cpuPartTxt.setText(value);
                        } else {
                            cpuPartTxt.setText("-");
                        }

                    }

                }
                AppUtils.appendIntAndSetText(new StringBuilder(),
                        processorCount, "", coresTxt);
               String formattedSize= DeviceUtils.INSTANCE.formatFileSizeOneDecimal(totalRamBytes);
                // Expects the number, a space, then the unit; the unit at index 1 is appended
                // below, so the text must split into at least two pieces.
                List<String> actualRam = DeviceUtils.INSTANCE.splitByRegex(formattedSize, " ");
                physicalRamAvailableTxt.setText(formattedSize);
                // Parse the numeric part of the formatted size, falling back to 0
                String ramAmount = actualRam.get(0);
                double ramValue = 0.0;
                // A blank number leaves ramValue at 0, and an unparsable one is logged and also
                // leaves 0.
                if (ramAmount != null && !ramAmount.trim().equals("")) {
                    try {
                        ramValue = Double.parseDouble(ramAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Math.rint rounds to the nearest integer with ties to even: 3.7 gives 4 and 2.5
                // gives 2, so "3.7 GB" is shown as "4 GB".
                int formattedSizeInt = (int) Math.rint(ramValue);
                actualRamTxt.setText(formattedSizeInt+" "+actualRam.get(1));

            }
        }
    }


}
