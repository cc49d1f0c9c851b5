/*
 * Carries a change to an existing security answer: the answer id, the question id and the new
 * answer text, bound from snake_case JSON keys. UpdateAnswerDto holds a list of these.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PutAnswerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("answer_id")
    private int answerId;

    @JsonProperty("question_id")
    private int questionId;

    @JsonProperty("answer_text")
    private String answerText;

    public int getAnswerId() {
        return answerId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    @Override
    public String toString() {
        // Prints only questionId and leaves answerId and answerText out, which also keeps them out
        // of UpdateAnswerDto's string.
        MoreObjects.ToStringHelper moreObjects = MoreObjects.toStringHelper(this);
        moreObjects.add("questionId", questionId);
        return moreObjects.toString();
    }
}
