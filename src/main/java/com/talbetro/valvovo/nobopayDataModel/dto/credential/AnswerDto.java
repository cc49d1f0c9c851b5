/*
 * Describes a stored answer to a security question as it travels in JSON: the answer and question
 * ids, the question's type and text, the minimum answer length, and creation and update times.
 * Every JSON key is snake_case through @JsonProperty, and unknown keys are ignored. It carries no
 * answer text, only data about which question was answered.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.QuestionType;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnswerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The int ids read as 0 when their key is missing from the JSON.
     */
    @JsonProperty("answer_id")
    private int answerId;

    @JsonProperty("question_id")
    private int questionId;

    @JsonProperty("question_type")
    private EnumConstant.QuestionType questionType;

    @JsonProperty("question_text")
    private String questionText;

    /**
     * Stored as given; no method here checks an answer against it.
     */
    @JsonProperty("answer_min_length")
    private int answerMinLength;

    /**
     * Both dates are mutable Date objects held by reference, so a caller that changes a returned
     * Date changes this object too.
     */
    @JsonProperty("created_at")
    private Date createdAt;

    @JsonProperty("updated_at")
    private Date updatedAt;


    public int getAnswerId() {
        return answerId;
    }

    public int getAnswerMinLength() {
        return answerMinLength;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public EnumConstant.QuestionType getQuestionType() {
        return questionType;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public void setAnswerMinLength(int answerMinLength) {
        this.answerMinLength = answerMinLength;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(EnumConstant.QuestionType questionType) {
        this.questionType = questionType;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // Lists five fields and leaves createdAt and updatedAt out of the string.
        MoreObjects.ToStringHelper moreObjects = MoreObjects.toStringHelper(this);
        moreObjects.add("answerId", answerId);
        moreObjects.add("questionId", questionId);
        moreObjects.add("questionType", questionType);
        moreObjects.add("questionText", questionText);
        moreObjects.add("answerMinLength", answerMinLength);
        return moreObjects.toString();
    }
}
