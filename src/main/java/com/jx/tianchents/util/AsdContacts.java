/*
 * Shared static state and constants for the BLE detector screens: the chosen device, the
 * characteristic UUIDs, the channel count, the resend interval and the ready-made read frames.
 * Every field is static, so a value set by one screen is the value the next screen sees.
 */
package com.jx.tianchents.util;

/**
 * The BLE detector: its GATT UUIDs, the device picked from the scan list, and the request frames
 * the screens poll with. Frames are A5 5A cc op + ten payload bytes + checksum + AA; a read is
 * op 00 with an empty payload.
 */
public class AsdContacts {
    /** MAC of the detector picked in AsdBlueActivity. */
    public static String address;
    /** The detector's service. */
    public static final String UUID2 = "0000fff0-0000-1000-8000-00805f9b34fb";
    /** Write and notify characteristics of UUID2; BlueSBaseActivity sets them from the service found at connect. */
    public static String SER_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public static String SER_NOTIFY = "0000fff1-0000-1000-8000-00805f9b34fb";
    /** Channel count the detector reports (2 or 4); 0 until read. */
    public static int qytdh;
    /** Resend interval of unanswered requests, ms. */
    public static int timeover = 1000;
    /** Local passwords of the two NB row sets. */
    public static final String NBONEPSW = "111111";
    public static final String NBTWOPSW = "222222";

    /**
     * Each read frame is sixteen bytes written as 32 hex characters: A55A, the command byte, op
     * 00, ten zero payload bytes, the checksum and AA. Only the command byte and the checksum
     * differ between them.
     */
    public static final String GET_BJYZ = "A55A01000000000000000000000000AA";       // 01 alarm thresholds
    public static final String GET_SCYS = "A55A02000000000000000000000001AA";       // 02 output delay
    public static final String GET_FSZS = "A55A03000000000000000000000002AA";       // 03 fan gear
    public static final String GET_PBSZ = "A55A04000000000000000000000003AA";       // 04 channel shields
    public static final String GET_TDDZ = "A55A05000000000000000000000004AA";       // 05 channel addresses
    public static final String GET_LMD = "A55A06000000000000000000000005AA";        // 06 sensitivity
    public static final String GET_FSCZ = "A55A07000000000000000000000006AA";       // 07 wind-speed differences
    public static final String GET_RQSZ = "A55A08000000000000000000000007AA";       // 08 date and time
    public static final String GET_BJDZ = "A55A09000000000000000000000008AA";       // 09 local address
    public static final String GET_MMSZ = "A55A0A000000000000000000000009AA";       // 0A passwords
    public static final String GET_XSXX = "A55A0B00000000000000000000000AAA";       // 0B display option
    public static final String GET_DYDZ = "A55A0C00000000000000000000000BAA";       // 0C power address
    public static final String GET_ZXX = "A55A0E00000000000000000000000DAA";        // 0E self-learning
    /** 0F restore factory settings: a write (op 80), answered A55A0F81. */
    public static final String GET_HFCC = "A55A0F80000000000000000000008EAA";
    public static final String GET_CSDZ = "A55A1000000000000000000000000FAA";       // 10 transport address
    public static final String GET_SSFSZ = "A55A12000000000000000000000011AA";      // 12 real-time smoke and wind
    public static final String GET_NB_CXZSBBH = "A55AA000000000000000000000009FAA"; // A0 real version
    public static final String GET_NB_SJ = "A55AA10000000000000000000000A0AA";      // A1 debug A
    public static final String GET_NB_JS = "A55AA20000000000000000000000A1AA";      // A2 debug B
    public static final String GET_NB_CHSMM = "A55AA30000000000000000000000A2AA";   // A3 initial password
    public static final String GET_NB_SDBD = "A55AA40000000000000000000000A3AA";    // A4 manual calibration
    public static final String GET_NB_LCKG = "A55AA50000000000000000000000A4AA";    // A5 process switch
    public static final String GET_NB_TDSL = "A55AA60000000000000000000000A5AA";    // A6 channel count
    public static final String GET_NB_FSSJ = "A55AA70000000000000000000000A6AA";    // A7 wind-speed time
    public static final String GET_NB_CXLX = "A55AA80000000000000000000000A7AA";    // A8 program type
    public static final String GET_NB_SSYZ = "A55AA90000000000000000000000A8AA";    // A9 real-time smoke
    public static final String GET_NB_MSSZ = "A55AAB0000000000000000000000AAAA";    // AB mode
}
