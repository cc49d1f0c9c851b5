/*
 * Holds the summary that a push send returns: a multicast id, counts of successful, failed and
 * canonical-id results, and one string map per result. The class only stores these values and
 * prints them in toString.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.notification;

import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FcmMessageResponse implements Serializable
{
    /**
     * The underscores are kept in the accessors too, as in getMulticast_id, so bean-based mapping
     * sees properties spelled multicast_id, canonical_ids and so on.
     */
    private long multicast_id;
    private int success;
    private int failure;
    private int canonical_ids;
    /**
     * Starts as an empty list so getResults does not return null on a fresh object; setResults
     * replaces it with whatever is passed, null included.
     */
    private List<Map<String, String>> results = new ArrayList<>();


    @Override
    public String toString()
    {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);

        helper.add("multicast_id", multicast_id);
        helper.add("success", success);
        helper.add("failure", failure);
        helper.add("canonical_ids", canonical_ids);
        helper.add("results", results);

        return helper.toString();
    }

    public int getCanonical_ids()
    {
        return canonical_ids;
    }

    public int getFailure()
    {
        return failure;
    }

    public long getMulticast_id()
    {
        return multicast_id;
    }

    public List<Map<String, String>> getResults()
    {
        return results;
    }

    public int getSuccess()
    {
        return success;
    }

    public void setCanonical_ids(int canonical_ids)
    {
        this.canonical_ids = canonical_ids;
    }

    public void setFailure(int failure)
    {
        this.failure = failure;
    }

    public void setMulticast_id(long multicast_id)
    {
        this.multicast_id = multicast_id;
    }

    public void setResults(List<Map<String, String>> results)
    {
        this.results = results;
    }

    public void setSuccess(int success)
    {
        this.success = success;
    }

}
