/*
 * Static lookups that turn raw one-byte codes from a device into display strings: a channel
 * frequency in MHz and a device-type label. Both methods keep no state and can be called in any
 * order. An unknown code gives an empty frequency string or a label prefix with no type, never an
 * exception.
 */
package com.jx.tianchents;

public class ConversionUtil {
    //频点数据转换
    public static String readingContent(int Content) {
        // Codes 0x01 to 0x1A and 0x1D to 0x39 map linearly to 470.0 + (code - 0x1D) * 0.2 MHz. For
        // example, 0x01 is 28 steps down, giving 464.4MHz, 0x2A is 13 steps up, giving 472.6MHz,
        // and 0x39 is 28 steps up, giving 475.6MHz. Any other code, including 0, returns the empty
        // string, so callers must handle "".
        String content = "";
        // Locale.ROOT keeps the decimal point a dot, so the result matches the hand-written
        // literals below whatever the device locale is. The %.1f format also rounds away float
        // error from multiplying by 0.2; for example, 470.0 + (-28) * 0.2 prints as 464.4.
        if (Content >= 0x01 && Content <= 0x1A) {
            return String.format(java.util.Locale.ROOT, "%.1fMHz", 470.0 + (Content - 0x1D) * 0.2);
        }
        // Codes 0x1D to 0x39 are spelled out one by one. 0x1B and 0x1C match neither the range
        // check above nor any case here, so they fall through to the empty string.
        switch (Content) {
            case 0x1D:
                content = "470.0MHz";
                break;
            case 0x1E:
                content = "470.2MHz";
                break;
            case 0x1F:
                content = "470.4MHz";
                break;
            case 0x20:
                content = "470.6MHz";
                break;
            case 0x21:
                content = "470.8MHz";
                break;
            case 0x22:
                content = "471.0MHz";
                break;
            case 0x23:
                content = "471.2MHz";
                break;
            case 0x24:
                content = "471.4MHz";
                break;
            case 0x25:
                content = "471.6MHz";
                break;
            case 0x26:
                content = "471.8MHz";
                break;
            case 0x27:
                content = "472.0MHz";
                break;
            case 0x28:
                content = "472.2MHz";
                break;
            case 0x29:
                content = "472.4MHz";
                break;
            case 0x2A:
                content = "472.6MHz";
                break;
            case 0x2B:
                content = "472.8MHz";
                break;
            case 0x2C:
                content = "473.0MHz";
                break;
            case 0x2D:
                content = "473.2MHz";
                break;
            case 0x2E:
                content = "473.4MHz";
                break;
            case 0x2F:
                content = "473.6MHz";
                break;
            case 0x30:
                content = "473.8MHz";
                break;
            case 0x31:
                content = "474.0MHz";
                break;
            case 0x32:
                content = "474.2MHz";
                break;
            case 0x33:
                content = "474.4MHz";
                break;
            case 0x34:
                content = "474.6MHz";
                break;
            case 0x35:
                content = "474.8MHz";
                break;
            case 0x36:
                content = "475.0MHz";
                break;
            case 0x37:
                content = "475.2MHz";
                break;
            case 0x38:
                content = "475.4MHz";
                break;
            case 0x39:
                content = "475.6MHz";
                break;
        }
        return content;
    }

    /*UID的状态返回*/
    public static String stateContent(int Content) {
        String content = "";
        // Each device kind has a wired code and a wireless code, and the pairs sit at no fixed
        // offset (0x0b/0x0e, 0x17/0x1A, 0x21/0x26, 0x79/0x7F, 0x80/0x81). That is why every code
        // is listed on its own.
        switch (Content) {
            /*有线和无线  气体探测器*/
            case 0x0b:
                content = "  设备类型：  可燃气体探测器";
                break;
            case 0x0e:
                content = "  设备类型：  可燃气体探测器(无线)";
                break;
            /*有线和无线 手动报警的开关*/
            case 0x17:
                content = "  设备类型：  手动报警开关";
                break;
            case 0x1A:
                content = "  设备类型：  手动报警开关(无线)";
                break;
            /*温度报警器*/
            case 0x21:
                content = "  设备类型：  温度报警器";
                break;
            case 0x26:
                content = "  设备类型：  温度报警器(无线)";
                break;
            /*有线和无线 烟雾报警器*/
            case 0x2a:
                content = "  设备类型：  烟雾报警器";
                break;
            case 0x2D:
                content = "  设备类型：  烟雾报警器(无线)";
                break;
            /*声光警报器*/
            case 0x79:
                content = "  设备类型：  声光警报器";
                break;
            case 0x7F:
                content = "  设备类型：  声光警报器(无线)";
                break;
            /*故障电弧*/
            case 0x7c:
                content = "  设备类型：  故障电弧探测器";
                break;
            case 0x7D:
                content = "  设备类型：  故障电弧探测器(无线)";
                break;
            /* 电气火灾*/
            case 0x80:
                content = "  设备类型：  电气火灾探测器";
                break;
            case 0x81:
                content = "  设备类型：  电气火灾探测器(无线)";
                break;
            // Unlike readingContent, an unrecognised code still returns the two-space-indented
            // "device type:" prefix with the type left blank, so the result is never empty.
            default:
                content = "  设备类型：  ";
                break;
        }
        return content;
    }
}
