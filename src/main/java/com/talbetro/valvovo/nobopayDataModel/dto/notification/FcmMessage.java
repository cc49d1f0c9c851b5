/*
 * Outgoing push request that pairs device registration tokens with one FcmData payload. Tokens may
 * be given as a list or an array, and both constructors end up storing an array.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.List;

public class FcmMessage implements Serializable
{
    private static final long serialVersionUID = 1L;

    private String[] registration_ids;
    private FcmData data;

    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("registration_ids", registration_ids);
        helper.add("data", data);

        return helper.toString();
    }

    /**
     * The no-argument form starts with an empty FcmData so getData is not null, but
     * registration_ids stays null until it is set.
     */
    public FcmMessage()
    {
        data = new FcmData();
    }

    /**
     * Copies the list into a new array of the same size, so an empty list gives an empty array.
     */
    public FcmMessage(List<String> tokens, FcmData data)
    {
        this(tokens.toArray(new String[tokens.size()]), data);
    }

    public FcmMessage(String[] tokens, FcmData data)
    {
        this.registration_ids = tokens;
        this.data = data;
    }

    public FcmData getData()
    {
        return data;
    }

    public String[] getRegistration_ids()
    {
        return registration_ids;
    }

    public void setData(FcmData data)
    {
        this.data = data;
    }

    public void setRegistration_ids(String[] registration_ids)
    {
        this.registration_ids = registration_ids;
    }

}
