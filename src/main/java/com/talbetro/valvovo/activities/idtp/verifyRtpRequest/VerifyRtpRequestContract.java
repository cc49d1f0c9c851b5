/*
 * Marker contract reusing RtpListContract unchanged; it declares no members of its own.
 */
package com.talbetro.valvovo.activities.idtp.verifyRtpRequest;

import com.talbetro.valvovo.activities.idtp.rtpList.RtpListContract;

public interface VerifyRtpRequestContract extends RtpListContract
{
}
