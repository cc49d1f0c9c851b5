/*
 * Bundles a credential, an is_fp_auth flag and a list of PutAnswerDto changes into one request
 * body, so several security answers can be updated at once.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateAnswerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String credential;

    /**
     * Bound from the JSON key is_fp_auth; the accessors are named isFpAuth and setFpAuth.
     */
    @JsonProperty("is_fp_auth")
    private boolean isFpAuth;

    private List<PutAnswerDto> answers;

    public List<PutAnswerDto> getAnswers() {
        return answers;
    }

    public String getCredential() {
        return credential;
    }

    public boolean isFpAuth() {
        return isFpAuth;
    }

    public void setAnswers(List<PutAnswerDto> answers) {
        this.answers = answers;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public void setFpAuth(boolean fpAuth) {
        isFpAuth = fpAuth;
    }

    @Override
    public String toString() {
        // Leaves credential out, and each answer in the list prints through
        // PutAnswerDto.toString(), so only question ids show.
        MoreObjects.ToStringHelper moreObjects = MoreObjects.toStringHelper(this);
        moreObjects.add("isFpAuth", isFpAuth);
        moreObjects.add("answers", answers);
        return moreObjects.toString();
    }
}
