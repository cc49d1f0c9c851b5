/*
 * Describes one security question: its id, type, text, whether it is active and the minimum length
 * an answer must have. Type, text and minimum length use snake_case JSON keys, while id and active
 * keep their Java names. The values are stored as given and only read back through the getters.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.credential;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.QuestionType;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SecurityQuestionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    @JsonProperty("question_type")
    private EnumConstant.QuestionType questionType;

    @JsonProperty("question_text")
    private String questionText;

    /**
     * Defaults to false when the JSON omits it.
     */
    private boolean active;

    /**
     * Defaults to 0 when absent; AnswerDto carries the same value under the same JSON key.
     */
    @JsonProperty("answer_min_length")
    private int answerMinLength;

    public int getAnswerMinLength() {
        return answerMinLength;
    }

    public int getId() {
        return id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public EnumConstant.QuestionType getQuestionType() {
        return questionType;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAnswerMinLength(int answerMinLength) {
        this.answerMinLength = answerMinLength;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(EnumConstant.QuestionType questionType) {
        this.questionType = questionType;
    }

    @Override
    public String toString() {
        // Prints all five fields; none of them holds answer text.
        MoreObjects.ToStringHelper moreObjects = MoreObjects.toStringHelper(this);
        moreObjects.add("id", id);
        moreObjects.add("questionType", questionType);
        moreObjects.add("questionText", questionText);
        moreObjects.add("active", active);
        moreObjects.add("answerMinLength", answerMinLength);
        return moreObjects.toString();
    }
}
