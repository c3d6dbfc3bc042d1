/*
 * connect() claims the socket field at once and queues the real connect on the writer thread, and
 * sendMessage() queues its writes behind it. The reader thread splits incoming bytes into frames
 * at the tail. lost() and disConnect() share one rule: only the current socket may be cleared or
 * reported.
 */
package com.jx.tianchents.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one TCP client to the device (host/port from the System properties device.host and
 * device.port). Connecting and writing run in order on one background thread, so a frame sent
 * right after connect() goes out once the socket is up; a reader thread hands every frame it
 * receives to the listener as space-separated hex.
 */
public class ConnManager {
    private static final byte[] TAIL = {0x23, 0x41, 0x41, 0x46, 0x46, 0x23};

    /** Device password, taken from the heartbeat by ConnService. */
    public static String password = "";

    private static ConnManager instance;

    /**
     * One daemon thread runs connects and writes in the order they were submitted, so frames never
     * interleave on the stream.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ConnManager-write");
        thread.setDaemon(true);
        return thread;
    });
    private Socket socket;
    private ConnectionListener listener;

    public interface ConnectionListener {
        /** One received frame, up to and with its tail, e.g. "41 35 35 41 0A … 23 41 41 46 46 23". */
        void pushData(String message);

        /** The connection could not be made or was lost. */
        void error();
    }

    private ConnManager() {
    }

    public static synchronized ConnManager getInstance() {
        if (instance == null) {
            instance = new ConnManager();
        }
        return instance;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.listener = listener;
    }

    /** Opens the connection; does nothing while one is open or being opened. */
    public synchronized void connect() {
        if (socket != null) {
            return;
        }
        final Socket s = new Socket();
        // Set before connecting, so a second connect() made while this one is in progress returns
        // early.
        socket = s;
        writer.execute(() -> {
            try {
                s.connect(new InetSocketAddress(System.getProperty("device.host", "10.10.100.254"),
                        Integer.getInteger("device.port", 8899)), 5000);
                Thread reader = new Thread(() -> read(s), "ConnManager-read");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                lost(s, e);
            }
        });
    }

    /** Writes the frame on the background thread. */
    public void sendMessage(final byte[] msg) {
        writer.execute(() -> {
            Socket s = socket;
            // A frame queued behind a failed connect finds socket null, or a newer socket not yet
            // connected, and is dropped rather than kept for later.
            if (s == null || !s.isConnected()) {
                Log.e("ConnManager", "not connected, frame dropped");
                return;
            }
            try {
                OutputStream os = s.getOutputStream();
                os.write(msg);
                os.flush();
            } catch (IOException e) {
                lost(s, e);
            }
        });
    }

    /** Closes the connection; its reader ends without reporting an error. */
    public synchronized void disConnect() {
        if (socket != null) {
            // Closing makes the reader's blocked read fail. Because socket is cleared here, lost()
            // then returns without calling error().
            close(socket);
            socket = null;
        }
    }

    private void read(Socket s) {
        try {
            InputStream in = s.getInputStream();
            byte[] buffer = new byte[1024];
            byte[] pending = new byte[0];
            int len;
            while ((len = in.read(buffer)) != -1) {
                // One frame per pushData: a read may hold several frames or part of one.
                pending = Arrays.copyOf(pending, pending.length + len);
                System.arraycopy(buffer, 0, pending, pending.length - len, len);
                int end;
                // Example: 20 bytes holding one 14-byte frame and the start of the next give one
                // pushData of 14 bytes, and the other 6 bytes wait for the rest.
                while ((end = frameEnd(pending)) > 0) {
                    ConnectionListener l = listener;
                    if (l != null) {
                        // Called on the reader thread, so the listener must move any UI work to
                        // the main thread itself.
                        l.pushData(Utils.byte2HexStr(Arrays.copyOf(pending, end)));
                    }
                    pending = Arrays.copyOfRange(pending, end, pending.length);
                }
            }
            // A clean end of stream is reported like any other loss.
            lost(s, new IOException("closed by the device"));
        } catch (IOException e) {
            lost(s, e);
        }
    }

    /** The length up to and with the first frame tail `#AAFF#`, or 0 when none has come yet. */
    private static int frameEnd(byte[] data) {
        for (int i = 0; i + TAIL.length <= data.length; i++) {
            // Compares a six-byte window at every offset. A match returns at least 6, which is why
            // 0 can mean that no tail has arrived.
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + TAIL.length), TAIL)) {
                return i + TAIL.length;
            }
        }
        return 0;
    }

    /** The socket s failed: unless it was closed on purpose, forget it and tell the listener. */
    private void lost(Socket s, IOException e) {
        synchronized (this) {
            // After disConnect() or a newer connect(), s is no longer current, so its failure is
            // dropped silently.
            if (socket != s) {
                return;
            }
            socket = null;
        }
        // Closed outside the lock. The listener is read once, so a concurrent
        // setConnectionListener cannot change it between the null check and the call.
        close(s);
        Log.e("ConnManager", "connection lost: " + e);
        ConnectionListener l = listener;
        if (l != null) {
            l.error();
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
