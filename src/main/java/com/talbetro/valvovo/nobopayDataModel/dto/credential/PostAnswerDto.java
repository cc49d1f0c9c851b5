/*
 * Carries a new answer to a security question: the answer text and the id of the question it
 * answers, bound from the JSON keys answer_text and question_id.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PostAnswerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("answer_text")
    private String answerText;

    @JsonProperty("question_id")
    private int questionId;

    public String getAnswerText() {
        return answerText;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        // Prints only questionId, so the answer text never appears in log or debug output built
        // from toString.
        MoreObjects.ToStringHelper moreObjects = MoreObjects.toStringHelper(this);
        moreObjects.add("questionId", questionId);
        return moreObjects.toString();
    }
}
