// Stand-in for the IDTP client SDK (com.binimoy.clientsdk, not served): the channel the SDK uses to reach the app's backend.
package com.binimoy.clientsdk.communicators;

public interface ICommunicator {

    String callM1(String input);

    String callM2(String input);
}
