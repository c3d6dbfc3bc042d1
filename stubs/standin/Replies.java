// Part of the device stand-in (see DeviceStandIn): registers the answers of each group of screens.
package standin;

class Replies {
    static void register(DeviceStandIn device) {
        DeviceReplies.register(device);
        FirmwareReplies.register(device);
        RootReplies.register(device);
        GatewayReplies.register(device);
    }
}
