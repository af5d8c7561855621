/*
 * Collects memory and file-descriptor diagnostics as plain text. The two memory methods read the
 * kernel's meminfo and the process's statm files, spawning cat before Lollipop and opening the
 * file directly otherwise. The descriptor listing always runs ls on the process's fd directory.
 * Each returns whatever text was gathered, or an empty string when reading fails, and errors are
 * only logged.
 */
package com.yy.sdk.crashreport.util;

import android.os.Build;

import com.yy.sdk.crashreport.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class MemFdInfoUtil {

    private static final String TAG = "CrashReportUtil";

    public static String getSystemMemInfo() {
        StringBuilder builder = new StringBuilder();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The shell path reads line by line and appends a newline after each line, so
                // nonempty output always ends with one.
                Process process = Runtime.getRuntime().exec("cat /proc/meminfo");
                InputStreamReader instr = new InputStreamReader(process.getInputStream());
                BufferedReader buffer = new BufferedReader(instr, 1024);

                String line;
                while ((line = buffer.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                buffer.close();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        } else {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/meminfo")))) {
                int ch;
                // Reads one character at a time and stops at end of stream (-1) or at the first
                // NUL character (0); the file's own newlines are kept as they are.
                while ((ch = reader.read()) > 0) {
                    builder.append((char) ch);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    public static String getSelfMemInfo() {
        StringBuilder builder = new StringBuilder();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The pid is inserted explicitly because the command runs in a separate process,
                // where self would refer to cat rather than this app.
                Process process = Runtime.getRuntime().exec("cat /proc/" + android.os.Process.myPid() + "/statm");
                InputStreamReader instr = new InputStreamReader(process.getInputStream());
                BufferedReader buffer = new BufferedReader(instr, 1024);

                String line;
                while ((line = buffer.readLine()) != null) {
                    builder.append(line).append("\n");
                }
                buffer.close();
            } catch (Exception e) {
                Log.i(TAG, e.getMessage());
            }
        } else {
            // Here self resolves to this process because the app opens the file itself; statm
            // holds page counts such as total size, resident and shared.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/statm")))) {
                int ch;
                while ((ch = reader.read()) > 0) {
                    builder.append((char) ch);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    public static String getSelfFDinfo() {
        StringBuilder builder = new StringBuilder();
        try {
            // Each listed line shows one open descriptor and, as a symlink, the file or socket it
            // points to.
            Process process = Runtime.getRuntime().exec("ls /proc/" + android.os.Process.myPid() + "/fd -al");
            InputStreamReader instr = new InputStreamReader(process.getInputStream());
            BufferedReader buffer = new BufferedReader(instr, 1024);

            String line;
            while ((line = buffer.readLine()) != null) {
                builder.append(line).append("\n");
            }
            buffer.close();
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
        }
        return builder.toString();
    }
}
